package main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.applist.AppListFragment;

import com.galmedex.gamebox.bean.AppClassicBean;

import java.util.ArrayList;
import java.util.List;

/** The main screen's pager: one game list page per category, in the order of the categories. */
public final class CategoryPagerAdapter extends FragmentStateAdapter {
    public final List<AppClassicBean> categories;

    public CategoryPagerAdapter(FragmentActivity activity, List<AppClassicBean> categories) {
        super(activity);
        this.categories = new ArrayList<>(categories);
    }

    @Override
    public Fragment createFragment(int position) {
        AppClassicBean category = categories.get(position);
        return new AppListFragment(category.getId(), category.getName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
