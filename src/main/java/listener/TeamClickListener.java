package listener;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.galmedex.gamebox.MainActivity;
import com.galmedex.gamebox.R;
import com.galmedex.gamebox.team.TeamActivity;

/** Main screen "my team" button: opens the team screen. The kind is not used. */
public final class TeamClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public TeamClickListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TeamActivity.class);
        activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
    }
}
