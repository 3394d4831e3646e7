package click;

import android.view.View;

import app.school.StudyListFragment;

/** Study page back button (target: the StudyListFragment): closes the study screen. */
public final class ClickAction implements View.OnClickListener {
    private final Object target;

    public ClickAction(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        ((StudyListFragment) target).requireActivity().finish();
    }
}
