package click;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.income.IncomeActivity;
import com.galmedex.gamebox.withdrawal.WithdrawalActivity;

/**
 * Income screen "withdraw" button (target: the IncomeActivity): opens the withdrawal screen for
 * the app shown, with its app_mark, app_name and key_platform_type.
 */
public final class ClickListener implements View.OnClickListener {
    private final Object target;

    public ClickListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        IncomeActivity activity = (IncomeActivity) target;
        Intent intent = new Intent(activity, WithdrawalActivity.class);
        intent.putExtra("app_mark", activity.appMark);
        intent.putExtra("app_name", activity.appName);
        intent.putExtra("key_platform_type", activity.platform);
        activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
    }
}
