/*
 * Shows a titled pull-to-refresh list of school content for one school type. initView binds the
 * title, subscribes SchoolResultObserver to schoolResult, attaches the lazily built adapter and
 * registers the fragment as the refresh and load-more listener before the first load. Initial
 * loads, refreshes and load-more requests all go through loadData with the current page, and
 * results come back only through the observer.
 */
package app.school

import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import base.BaseFragment
import click.ClickAction
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmedex.gamebox.R
import databinding.StudyListBinding
import livedata.ObserverWrapper

class StudyListFragment(val schoolTypeId:Int, private val name: String) : BaseFragment<StudyListBinding>(), OnRefreshLoadMoreListener {
    /**
     * Starts at 1; each result advances it, and a refresh sets it back to 1.
     */
    @JvmField
    var page = 1

    /**
     * Scoped to this fragment, so it outlives configuration changes but not the fragment itself.
     */
    private val viewModel by viewModels<SchoolListViewModel>()

    @JvmField
    val adapter: Lazy<SchoolListAdapter> = lazy {
        SchoolListAdapter(ItemClickReference(this))
    }

    lateinit var smartLayout: SmartRefreshLayout

    @JvmField
    val loadingDialog: Lazy<Dialog> = lazy {
        // Built on first access with requireContext, so it must first be read while the fragment
        // is attached.
        Dialog(requireContext(), R.style.dialog).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val message = ""
            if (!TextUtils.isEmpty(message)) {
                (findViewById<View>(R.id.text) as TextView).text = message
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = StudyListBinding.inflate(inflater, container)


    override fun initView() {
        binding.titleText.text = name

        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed and
        // never touch a dead binding.
        viewModel.schoolResult.observe(viewLifecycleOwner, ObserverWrapper(SchoolResultObserver(this), 0))


        binding.recyclerView.adapter = adapter.value


        // Only assigned here, so reading smartLayout before initView throws for an uninitialized
        // lateinit property.
        smartLayout = binding.smartLayout
        smartLayout.setOnRefreshLoadMoreListener(this)
        loadData()

        binding.actionButton.setOnClickListener(ClickAction(5, this))
    }

    fun loadData() {
        viewModel.getSchoolContentList(page,schoolTypeId)
    }

    /**
     * A pull-to-refresh reloads the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    /** Loading more asks for the page after the last one received. */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is left as is here, so the request uses whatever value the last result left.
        loadData()
    }
}
