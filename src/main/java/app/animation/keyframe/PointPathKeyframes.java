/*
 * PointF keyframe list whose createKeyframe wraps the inherited keyframes in a new
 * PointPathAnimation on each call, so separate calls give separate animations.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import animatable.BaseKeyframes;
import animations.PointPathAnimation;
import animations.ValueAnimation;

public final class PointPathKeyframes extends BaseKeyframes {
    public PointPathKeyframes(ArrayList list) {
        super(list, 1);
    }

    @Override  // animatable.BaseKeyframes
    public final ValueAnimation<PointF, PointF> createKeyframe() {
        return new PointPathAnimation((List)this.keyframes);
    }
}
