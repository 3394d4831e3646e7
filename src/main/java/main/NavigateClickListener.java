package main;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.galmedex.gamebox.MainActivity;
import com.galmedex.gamebox.R;
import com.galmedex.gamebox.study.StudyActivity;
import com.galmedex.gamebox.userinfo.UserInfoActivity;

/** Main screen buttons: kind 0 opens the profile, kind 1 the study screen. */
public final class NavigateClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final int kind;

    public NavigateClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, kind == 0 ? UserInfoActivity.class : StudyActivity.class);
        activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
    }
}
