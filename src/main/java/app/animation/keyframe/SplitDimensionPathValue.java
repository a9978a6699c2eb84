/*
 * Animates a PointF position from two separate float keyframe lists, one for x and one for y,
 * which are combined into a SplitXyAnimation.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import java.util.List;

import animations.FloatAnimation;
import animations.SplitXyAnimation;
import animations.ValueAnimation;
import frames.Keyframe;

public final class SplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    public final FloatKeyframes xValue;
    public final FloatKeyframes yValue;

    public SplitDimensionPathValue(FloatKeyframes xValue, FloatKeyframes yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override  // app.animation.keyframe.AnimatableValue
    public final ValueAnimation<PointF, PointF> createAnimation() {
        // Builds two new FloatAnimations on each call, so each result animates apart from earlier
        // ones.
        return new SplitXyAnimation((FloatAnimation)this.xValue.createKeyframe(), (FloatAnimation)this.yValue.createKeyframe());
    }

    @Override  // app.animation.keyframe.AnimatableValue
    public final List<Keyframe<PointF>> getKeyframes() {
        // No single PointF keyframe list exists here, since x and y keep their own keyframes.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override  // app.animation.keyframe.AnimatableValue
    public final boolean isStatic() {
        // Counts as constant only when both axes are, so a static x with an animated y counts as
        // animated.
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
