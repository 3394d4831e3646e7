package app.applist

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseFragment
import app.viewmodel2.GameViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import databinding.AppListBinding
import livedata.ObserverWrapper

class AppListFragment(private val categoryId: Int, private val title: String) : BaseFragment<AppListBinding>(),
    OnRefreshLoadMoreListener {
    @JvmField
    var page = 1
    @JvmField
    var shouldReload = false
    lateinit var smartLayout: SmartRefreshLayout
    val viewModel by viewModels<GameViewModel>()
    private val appListViewModel: AppListViewModel by viewModels()
    /** Set by a pull-to-refresh until its first page arrives and is toasted. */
    @JvmField
    var refreshing = false
    /**
     * Built on first use. The dialog needs requireContext(), so it must not be touched before the
     * fragment is attached.
     */
    @JvmField
    val adapter: Lazy<AppListAdapter> = lazy {
        AppListAdapter(CopyClickReference(this))
    }
    private val dialog: Dialog by lazy {
        requireContext().createLoadingDialog()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AppListBinding.inflate(inflater, container)

    override fun initView() {
        binding.titleView.text = title
        viewModel.loading.observe(viewLifecycleOwner, ObserverWrapper(LoadingObserver(this), 0))
        // Bound to the fragment's lifecycle, not viewLifecycleOwner like the other observers, so
        // it stays active while the view is gone.
        viewModel.codeResult.observe(this, ObserverWrapper(UrlResultHandler(this), 0))
        appListViewModel.apps.observe(viewLifecycleOwner, ObserverWrapper(AppListResultHandler(this), 0))
        binding.recyclerView.adapter = adapter.value
        smartLayout = binding.smartLayout
        smartLayout.setOnRefreshLoadMoreListener(this)
        binding.back.setOnClickListener { requireActivity().finish() }
        // The first load starts only after the observers and the adapter are in place.
        loadGameList()
    }


    fun loadGameList() {
        // The page size is fixed at 20. page is not advanced here but by each result.
        appListViewModel.getGameList(page, 20, categoryId)
    }

    /**
     * Pull-to-refresh reloads the first page of the same category and toasts when it arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        refreshing = true
        loadGameList()
    }

    /** Loading more asks for the page after the last one received. */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadGameList()
    }

    fun getLoadingDialog(): Dialog {
        return dialog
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
