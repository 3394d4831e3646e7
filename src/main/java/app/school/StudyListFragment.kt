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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galmedex.gamebox.R
import databinding.StudyListBinding

class StudyListFragment(val schoolTypeId:Int, private val name: String) : BaseFragment(), OnRefreshListener {
    /**
     * Starts at 1 and is not changed in this class, so every load and refresh asks for the first
     * page.
     */
    private var page = 1

    private val viewModel by viewModels<StudyListViewModel>()

    private val adapter by lazy {
        SchoolListAdapter(ItemClickReference(this))
    }

    private lateinit var refreshLayout: SmartRefreshLayout

    /**
     * Built on first use; requireContext throws if the fragment is not attached at that moment.
     */
    private val loadingDialog by lazy {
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
        (binding!! as StudyListBinding).titleText.text = name

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // not stacked on recreation.
        viewModel.schoolResult.observe(viewLifecycleOwner, SchoolResultObserver(this))


        (binding!! as StudyListBinding).recyclerView.adapter = adapter


        // Must be assigned before any refresh callback can run, since the field is lateinit.
        refreshLayout = (binding!! as StudyListBinding).smartLayout
        refreshLayout.setOnRefreshListener(this)
        loadData()

        (binding!! as StudyListBinding).actionButton.setOnClickListener(ClickAction(5, this))
    }

    fun loadData() {
        viewModel.getSchoolContentList(page,schoolTypeId)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * A pull-to-refresh reloads the same page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }
}
