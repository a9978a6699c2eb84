/*
 * Groups the animatable properties of a shape (colour, position, multi keyframes, rotation, scale,
 * skew, skew angle, and start and end opacity) as final fields fixed at construction. The
 * no-argument constructor leaves every property null, so code reading a field must allow for null.
 * toContent returns null for any host and layer, so this model yields no ShapeContent.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.finally__2;

import content.ContentModel;

import lottie.shape.ShapeContent;

public final class AnimatableShapeValue implements ContentModel {
    public final AnimatableColorValue color;
    /**
     * Any AnimatableValue producing PointF fits here, for example SplitDimensionPathValue.
     */
    public final AnimatableValue<PointF, PointF> position;
    public final MultiKeyframes multiKeyframes;
    public final FloatKeyframes rotation;
    public final DimensionKeyframes scale;
    public final FloatKeyframes skew;
    public final FloatKeyframes skewAngle;
    public final FloatKeyframes startOpacity;
    public final FloatKeyframes endOpacity;

    public AnimatableShapeValue() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableShapeValue(AnimatableColorValue color, AnimatableValue<PointF, PointF> position, MultiKeyframes multiKeyframes, FloatKeyframes rotation, DimensionKeyframes scale, FloatKeyframes skew, FloatKeyframes skewAngle, FloatKeyframes startOpacity, FloatKeyframes endOpacity) {
        this.color = color;
        this.position = position;
        this.multiKeyframes = multiKeyframes;
        this.rotation = rotation;
        this.scale = scale;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override  // content.ContentModel
    public final ShapeContent toContent(finally__2 host, com.airbnb.lottie.model.layer.do__2 layer) {
        return null;
    }
}
