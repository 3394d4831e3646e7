/*
 * Clickable span that opens the user agreement URL from UserSession in the web view screen,
 * drawing its text without an underline in the color_5339E5 resource color.
 */
package app.register;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.webview.WebViewActivity;

import session.UserSession;

// 点击用户协议文字后打开对应网页页面。
public final class UserAgreementSpan extends ClickableSpan {
    public final Activity activity;
    public UserAgreementSpan(Activity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View widget) {
        WebViewActivity.Launcher.launch(activity, UserSession.USER_AGREEMENT_URL);
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // Applied after super has set the default link styling, so this color and the removed
        // underline override it on every redraw.
        ds.setColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_5339E5));
    }
}
