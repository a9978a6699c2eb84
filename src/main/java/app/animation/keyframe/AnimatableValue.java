/*
 * Contract for a keyframed value: its keyframe list, an animation built from it, and whether it is
 * constant.
 */
package app.animation.keyframe;

import java.util.List;

import animations.ValueAnimation;
import frames.Keyframe;

public interface AnimatableValue<K, A> {
    ValueAnimation<K, A> createAnimation();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
