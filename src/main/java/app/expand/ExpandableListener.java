package app.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

/**
 * onAnimationEnd also fires after a cancel, so the field is cleared either way.
 */
public final class ExpandableListener extends AnimatorListenerAdapter
{
    public final ExpandableTransformationBehavior behavior;
    
    public ExpandableListener(final ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }
    
    // Drops the behavior's reference once the animation has ended
    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.behavior.b = null;
    }
}
