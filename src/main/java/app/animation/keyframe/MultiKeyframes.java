/*
 * Keyframe list that builds either an XyAnimation or a ScaleAnimation depending on kind.
 */
package app.animation.keyframe;

import java.util.ArrayList;
import java.util.List;

import animatable.BaseKeyframes;
import animations.ScaleAnimation;
import animations.ValueAnimation;
import animations.XyAnimation;

public final class MultiKeyframes extends BaseKeyframes {
    // Selects which animation createKeyframe builds.
    public final int kind;

    public MultiKeyframes(int kind, ArrayList list) {
        super(list, 1);
        this.kind = kind;
    }

    @Override  // animatable.BaseKeyframes
    public final ValueAnimation createKeyframe() {
        // Kind 0 selects XyAnimation. Any other value, such as 1 or 7, selects ScaleAnimation.
        switch(this.kind) {
            case 0: {
                return new XyAnimation((List)this.keyframes);
            }
            default: {
                return new ScaleAnimation((List)this.keyframes);
            }
        }
    }
}
