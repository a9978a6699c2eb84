/*
 * Animator update listener that invalidates a parent view on every frame. It casts the holder back
 * to default__2$for and reads this$0.new__4, and that view's parent must be a View or the cast
 * throws.
 */
package app.compat;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.app.default__2$for;

public final class InvalidateOnAnimationUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatorHolder holder;
    public final View view;

    public InvalidateOnAnimationUpdate(default__2$for animatorHolder, View view) {
        this.holder = animatorHolder;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((default__2$for) holder).this$0.new__4.getParent()).invalidate();
    }
}
