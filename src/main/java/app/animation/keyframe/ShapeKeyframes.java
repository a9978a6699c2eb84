/*
 * Keyframe list that builds either a ShapeAnimation or a ShapeDataAnimation depending on kind.
 */
package app.animation.keyframe;

import java.util.ArrayList;
import java.util.List;

import animatable.BaseKeyframes;
import animations.ShapeAnimation;
import animations.ShapeDataAnimation;
import animations.ValueAnimation;

public final class ShapeKeyframes extends BaseKeyframes {
    // Selects which animation createKeyframe builds.
    public final int kind;

    public ShapeKeyframes(int kind, ArrayList list) {
        super(list, 1);
        this.kind = kind;
    }

    @Override  // animatable.BaseKeyframes
    public final ValueAnimation createKeyframe() {
        // Kind 0 selects ShapeAnimation. Every other value, such as 1 or 2, selects
        // ShapeDataAnimation.
        switch(this.kind) {
            case 0: {
                return new ShapeAnimation((List)this.keyframes);
            }
            default: {
                return new ShapeDataAnimation((List)this.keyframes);
            }
        }
    }
}
