package app.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.reflect.Field;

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
        // The behavior keeps its running animation in a private field that has no setter.
        try {
            Field currentAnimation = ExpandableTransformationBehavior.class.getDeclaredField("currentAnimation");
            currentAnimation.setAccessible(true);
            currentAnimation.set(this.behavior, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
