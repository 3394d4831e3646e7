package main;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.galmedex.gamebox.MainActivity;
import com.galmedex.gamebox.R;
import com.galmedex.gamebox.playedapp.PlayedAppActivity;
import com.galmedex.gamebox.servcie.ServiceActivity;

/**
 * Main screen buttons: kind 0 opens the played apps in withdrawal-record mode (key_type 2, so a
 * tapped app opens its withdrawal records), kind 1 the customer service screen.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final int kind;

    public ActionClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (kind == 0) {
            intent = new Intent(activity, PlayedAppActivity.class);
            intent.putExtra("key_type", 2);
        } else {
            intent = new Intent(activity, ServiceActivity.class);
        }
        activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
    }
}
