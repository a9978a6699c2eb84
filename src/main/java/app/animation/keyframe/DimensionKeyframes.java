/*
 * Keyframe list that builds one of two animation types depending on kind.
 */
package app.animation.keyframe;

import java.util.List;

import animatable.BaseKeyframes;
import animations.DimensionAnimation;
import animations.SizeAnimation;
import animations.ValueAnimation;

public final class DimensionKeyframes extends BaseKeyframes {
    // Selects which animation createKeyframe builds.
    public final int kind;

    public DimensionKeyframes(int kind, List list) {
        super(list, 1);
        this.kind = kind;
    }

    @Override  // animatable.BaseKeyframes
    public final ValueAnimation createKeyframe() {
        // Only kind 0 yields DimensionAnimation. Every other value, such as 1 or -1, falls to
        // SizeAnimation.
        switch(this.kind) {
            case 0: {
                return new DimensionAnimation((List)this.keyframes);
            }
            default: {
                return new SizeAnimation((List)this.keyframes);
            }
        }
    }
}
