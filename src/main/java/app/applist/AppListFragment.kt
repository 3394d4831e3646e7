package app.applist

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.click.ClickHandler
import app.viewmodel2.GameViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import databinding.AppListBinding

class AppListFragment(private val categoryId: Int, private val title: String) : BaseFragment<AppListBinding>(),
    OnRefreshListener {
    private var page = 1
    private var shouldReload = false
    private lateinit var refreshLayout: SmartRefreshLayout
    private val viewModel by viewModels<GameViewModel>()
    private val appListViewModel: AppListViewModel by viewModels()
    private var flag = false
    /**
     * Built on first use. The dialog needs requireContext(), so it must not be touched before the
     * fragment is attached.
     */
    private val adapter: AppListAdapter by lazy {
        AppListAdapter(CopyClickReference(this))
    }
    private val dialog: Dialog by lazy {
        requireContext().createLoadingDialog()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AppListBinding.inflate(inflater, container)

    override fun initView() {
        binding.titleView.text = title
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(this))
        // Bound to the fragment's lifecycle, not viewLifecycleOwner like the other observers, so
        // it stays active while the view is gone.
        viewModel.codeResult.observe(this, UrlResultHandler(this))
        appListViewModel.apps.observe(viewLifecycleOwner, AppListResultHandler(this))
        binding.recyclerView.adapter = adapter
        refreshLayout = binding.smartLayout
        refreshLayout.setOnRefreshListener(this)
        binding.back.setOnClickListener(ClickHandler(3, this))
        // The first load starts only after the observers and the adapter are in place.
        loadGameList()
    }


    fun loadGameList() {
        // The page size is fixed at 20. page is not advanced here.
        appListViewModel.getGameList(page, limit = 20, cateId = categoryId)
    }

    /**
     * Pull-to-refresh reloads the current page with the same category.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadGameList()
    }

    fun getLoadingDialog(): Dialog {
        return dialog
    }

    companion object {
        const val defaultMode = 0
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on resume, only when shouldReload is set.
        if (shouldReload) {
            page = 1
            loadGameList()
        }
    }
}
