package main;

import adapter.GameClassAdapter;

import com.galmedex.gamebox.MainActivity;
import com.galmedex.gamebox.bean.AppClassicBean;
import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;

import databinding.ActivityMainBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import util.ToastUtil;

/**
 * Handles the game categories of the main screen: they fill the category list, the first one
 * selected, and the pager gets one game list page per category, in the same order, so a category's
 * position is its page. An error shows the server's message.
 */
public final class GameListFunction extends Lambda implements Function1 {
    public final MainActivity activity;

    public GameListFunction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        UiResult<List<AppClassicBean>> result = (UiResult<List<AppClassicBean>>) o;
        List<AppClassicBean> categories = result.getSuccess();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                categories.get(i).setSelect(i == 0);
            }
            GameClassAdapter adapter = (GameClassAdapter) activity.adapter.getValue();
            adapter.items.clear();
            adapter.items.addAll(categories);
            adapter.notifyDataSetChanged();
            ((ActivityMainBinding) activity.getBinding()).pager.setAdapter(new CategoryPagerAdapter(activity, categories));
        }
        ErrorObj errorObj = result.getErrorObj();
        if (errorObj != null) {
            ToastUtil.show(activity, errorObj.getMsg());
        }
        return Unit.INSTANCE;
    }
}
