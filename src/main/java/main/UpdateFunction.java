package main;

import com.galmedex.gamebox.MainActivity;
import com.galmedex.gamebox.bean.AppVersionBean;
import com.galmedex.gamebox.bean.UiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.dialog.AppUpdateDialog;

/**
 * Handles the update check of the main screen: when the server offers a newer version than the
 * installed one, the update dialog opens with the offered download URL. An error shows nothing,
 * the check runs again on the next start.
 */
public final class UpdateFunction extends Lambda implements Function1 {
    public final MainActivity activity;

    public UpdateFunction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        UiResult<AppVersionBean> result = (UiResult<AppVersionBean>) o;
        AppVersionBean version = result.getSuccess();
        // versionCode holds the installed version code; newversion is the offered version code as
        // text. Text that is not a number offers no update.
        if (version != null && versionCode(version.getNewversion()) > activity.versionCode) {
            new AppUpdateDialog(version.getDownloadurl()).show(activity.getSupportFragmentManager(), "AppUpdateDialog");
        }
        return Unit.INSTANCE;
    }

    private static int versionCode(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return Integer.MIN_VALUE;
        }
    }
}
