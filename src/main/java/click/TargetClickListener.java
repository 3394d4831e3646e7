/*
 * Handles the main screen's search box. On click, it casts the stored target to MainActivity and
 * starts SearchActivity with the same right-in, left-out slide animation.
 */
package click;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.galmedex.gamebox.MainActivity;
import com.galmedex.gamebox.R;
import com.galmedex.gamebox.search.SearchActivity;

/** Main screen search box (target: the MainActivity): opens the search screen. */
public final class TargetClickListener implements View.OnClickListener {
    private final Object target;

    public TargetClickListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Any other target type throws ClassCastException here, on the first click.
        MainActivity activity = (MainActivity) target;
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
    }
}
