package com.galmedex.gamebox.study

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.school.StudyListFragment
import app.tellerel.StudyViewModel
import base.BaseActivity
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bean.AppClassicBean
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import util.ToastUtil

/**
 * Study screen, opened from the main screen: loads the school types and shows one article page
 * (StudyListFragment) per type, with the type names as tabs. Each page has its own back button.
 */
class StudyActivity : BaseActivity() {
    private val viewModel by viewModels<StudyViewModel>()

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_study, null, false)
        return ViewBinding { view }
    }

    override fun init() {
        val tabs = binding.root.findViewById<TabLayout>(R.id.tabs)!!
        val pager = binding.root.findViewById<ViewPager2>(R.id.pager)!!
        viewModel.classifyList.observe(this) { result ->
            result.success?.let { types ->
                pager.adapter = TypePagerAdapter(types)
                TabLayoutMediator(tabs, pager) { tab, position -> tab.text = types[position].name }.attach()
            }
            result.errorObj?.let { ToastUtil.show(this, it.msg) }
        }
        viewModel.loadSchoolTypes()
    }

    /** One article page per school type, in the order of the types. */
    private inner class TypePagerAdapter(private val types: List<AppClassicBean>) : FragmentStateAdapter(this@StudyActivity) {
        override fun getItemCount() = types.size

        override fun createFragment(position: Int): Fragment =
            StudyListFragment(types[position].id, types[position].name)
    }
}
