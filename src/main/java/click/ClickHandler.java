/*
 * Handles the login screen's register button. The constructor keeps only the target. On click, it
 * starts RegisterActivity with a custom animation: the new screen slides in from the right while
 * the login screen slides out to the left.
 */
package click;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.login.LoginActivity;
import com.galmedex.gamebox.register.RegisterActivity;

/** Login screen "register" button (target: the LoginActivity): opens registration. */
public final class ClickHandler implements View.OnClickListener {
    private final Object target;

    public ClickHandler(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // If the target is not a LoginActivity, this cast throws ClassCastException when the
        // button is clicked.
        LoginActivity activity = (LoginActivity) target;
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
    }
}
