/*
 * Float keyframe list whose createKeyframe builds a FloatAnimation over the inherited keyframes, a
 * type SplitDimensionPathValue relies on when it casts the result.
 */
package app.animation.keyframe;

import java.util.ArrayList;
import java.util.List;

import animatable.BaseKeyframes;
import animations.FloatAnimation;
import animations.ValueAnimation;

public final class FloatKeyframes extends BaseKeyframes {
    public FloatKeyframes(ArrayList list) {
        super(list, 1);
    }

    @Override  // animatable.BaseKeyframes
    public final ValueAnimation<Float, Float> createKeyframe() {
        return new FloatAnimation((List)this.keyframes);
    }
}
