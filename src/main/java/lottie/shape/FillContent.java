/*
 * Paints one filled shape for an animation layer. The constructor creates color and opacity
 * animations from the ShapeFill, plus blur and drop-shadow animations when the layer defines them.
 * It hands each of these to the layer and listens for updates; any update invalidates the drawable
 * so it redraws. setContents gathers the sibling path contents that follow this fill. draw and
 * getBounds then rebuild one shared Path from those contents under the given matrix. draw paints
 * that path with the animated color, an alpha combined from the caller's alpha and the animated
 * opacity, and the optional color filter, blur and shadow. addValueCallback lets callers override
 * any of these animated properties by property key.
 */
package lottie.shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.animation.content.BaseKeyframeAnimation;
import app.animation.content.ColorKeyframeAnimation;
import app.animation.content.DropShadowAnimation;
import app.animation.content.ShapeKeyframeAnimation;
import app.animation.content.ValueCallbackAnimation;
import app.animation.keyframe.FloatKeyframes;
import app.animation.keyframe.MultiKeyframes;
import app.keypath.KeyPath;
import app.shape.ShapeFill;
import app.trace.Tracing;
import app.util.MiscUtils;
import app.value.ValueCallback;
import graphics.AlphaPaint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class FillContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener, DrawableContent {
    /**
     * Null until a color-filter callback is set through addValueCallback. While it is null, draw
     * leaves the paint's color filter untouched.
     */
    public ValueCallbackAnimation colorFilter;
    public final BaseLayer layer;
    /**
     * Blur value seen by the previous draw. It lets draw skip replacing the mask filter when the
     * blur is unchanged.
     */
    public float lastBlur;
    public final boolean hidden;
    public final String name;
    /**
     * Reused by both draw and getBounds, each of which resets and rebuilds it, so neither keeps a
     * result across calls.
     */
    public final Path path = new Path();
    public final LottieDrawable drawable;
    public BaseKeyframeAnimation<Float, Float> blurAnimation;
    public DropShadowAnimation dropShadowAnimation;
    public final ShapeKeyframeAnimation fillColorAnimation;

    public final ShapeKeyframeAnimation opacityAnimation;

    public FillContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeFill shapeFill) {
        this.layer = baseLayer;
        this.name = shapeFill.name;
        this.hidden = shapeFill.hidden;
        this.drawable = lottieDrawable;
        // A blur animation is created only when the layer returns a non-null class__3. Otherwise
        // blurAnimation stays null until a blur callback is added.
        if (baseLayer.class__3() != null) {
            BaseKeyframeAnimation createKeyframe = ((FloatKeyframes) baseLayer.class__3().try__4).createKeyframe();
            this.blurAnimation = createKeyframe;
            createKeyframe.addUpdateListener(this);
            baseLayer.try__4(this.blurAnimation);
        }
        if (baseLayer.const__3() != null) {
            this.dropShadowAnimation = new DropShadowAnimation(this, baseLayer, baseLayer.const__3());
        }
        MultiKeyframes multiKeyframes = shapeFill.color;
        // If either the color or the opacity source is missing, both animation fields stay null
        // and the path's fill type is left at its default.
        if (multiKeyframes == null || shapeFill.opacity == null) {
            this.fillColorAnimation = null;
            this.opacityAnimation = null;
            return;
        }
        this.path.setFillType(shapeFill.fillType);
        BaseKeyframeAnimation createKeyframe2 = multiKeyframes.createKeyframe();
        this.fillColorAnimation = (ShapeKeyframeAnimation) createKeyframe2;
        createKeyframe2.addUpdateListener(this);
        baseLayer.try__4(createKeyframe2);
        BaseKeyframeAnimation createKeyframe3 = shapeFill.opacity.createKeyframe();
        this.opacityAnimation = (ShapeKeyframeAnimation) createKeyframe3;
        createKeyframe3.addUpdateListener(this);
        baseLayer.try__4(createKeyframe3);
    }

    @Override // app.animation.content.BaseKeyframeAnimation.AnimationListener
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }

    @Override // lottie.shape.Content
    public final String getName() {
        return this.name;
    }

    @Override // lottie.shape.DrawingContent
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (!this.hidden) {
            ColorKeyframeAnimation colorAnimation = (ColorKeyframeAnimation) this.fillColorAnimation;
            int color = colorAnimation.getColor(colorAnimation.getStartIndex(), colorAnimation.getEndIndex());
            // Alpha math: the caller's alpha i (0 to 255) is scaled by opacity, a percent from 0
            // to 100. For example, i=255 and opacity 50 give 255/255*50/100*255 = 127.5, truncated
            // to 127.
            int intValue = (int) (((((float) i) / 255.0f) * ((float) ((Integer) this.opacityAnimation.getValue()).intValue())) / 100.0f * 255.0f);
            PointF pointF = MiscUtils.ZERO_POINT;
            AlphaPaint alphaPaint = this.fillPaint;
            // The alpha is clamped to the 0 to 255 range and placed in the top byte. The mask
            // 16777215 keeps only the color's red, green and blue bytes.
            alphaPaint.setColor((Math.max(0, Math.min(255, intValue)) << 24) | (16777215 & color));
            ValueCallbackAnimation valueCallbackAnimation = this.colorFilter;
            if (valueCallbackAnimation != null) {
                alphaPaint.setColorFilter((ColorFilter) valueCallbackAnimation.getValue());
            }
            BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation = this.blurAnimation;
            if (baseKeyframeAnimation != null) {
                float floatValue = baseKeyframeAnimation.getValue().floatValue();
                // A blur of exactly 0 removes any mask filter. Any other value replaces the filter
                // only when it differs from lastBlur.
                if (floatValue == 0.0f) {
                    alphaPaint.setMaskFilter(null);
                } else if (floatValue != this.lastBlur) {
                    // The layer caches one blur filter per radius.
                    BaseLayer baseLayer = this.layer;
                    BlurMaskFilter blurMaskFilter;
                    // A cached filter is reused when the layer's finally__3 already equals this
                    // blur value. Otherwise a new filter is created with half the value as its
                    // radius (blur 10 gives radius 5) and stored back on the layer.
                    if (baseLayer.finally__3 == floatValue) {
                        blurMaskFilter = baseLayer.package__3;
                    } else {
                        blurMaskFilter = new BlurMaskFilter(floatValue / 2.0f, BlurMaskFilter.Blur.NORMAL);
                        baseLayer.package__3 = blurMaskFilter;
                        baseLayer.finally__3 = floatValue;
                    }
                    alphaPaint.setMaskFilter(blurMaskFilter);
                }
                // Recorded even when the value is 0, so a later nonzero blur always differs from
                // it and installs a filter.
                this.lastBlur = floatValue;
            }
            DropShadowAnimation dropShadowAnimation2 = this.dropShadowAnimation;
            if (dropShadowAnimation2 != null) {
                dropShadowAnimation2.applyTo(alphaPaint);
            }
            Path path2 = this.path;
            path2.reset();
            // Each collected path is added under the caller's matrix. With no path contents the
            // path stays empty and nothing visible is drawn.
            for (int i2 = 0; i2 < this.pathContents.size(); i2++) {
                path2.addPath(((PathContent) this.pathContents.get(i2)).getPath(), matrix);
            }
            canvas.drawPath(path2, alphaPaint);
            Tracing.endSection();
        }
    }

    @Override // lottie.shape.DrawingContent
    public final void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        Path path2 = this.path;
        path2.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            path2.addPath(((PathContent) this.pathContents.get(i)).getPath(), matrix);
        }
        // Passing false to computeBounds asks for fast bounds that include control points, so the
        // box can be larger than the drawn curve.
        path2.computeBounds(rectF, false);
        // Each edge is pushed out by one unit. For example, bounds (0,0,10,10) become
        // (-1,-1,11,11).
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override // app.keypath.KeyPathElement
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        MiscUtils.resolveKeyPath(keyPath, i, arrayList, keyPath2, this);
    }

    @Override // app.keypath.KeyPathElement
    public final void addValueCallback(ValueCallback valueCallback, Object property) {
        // Properties are matched by object identity. A property that matches none of the branches
        // is ignored.
        if (property == LottieProperty.do__5) {
            this.fillColorAnimation.setValueCallback(valueCallback);
        } else if (property == LottieProperty.new__4) {
            this.opacityAnimation.setValueCallback(valueCallback);
        } else {
            final BaseLayer baseLayer = this.layer;
            // Any earlier color filter is first passed to the layer's throw__3. A null callback
            // then clears the filter; a non-null one installs a new callback animation that the
            // layer receives and this fill listens to.
            if (property == LottieProperty.implements__3) {
                ValueCallbackAnimation valueCallbackAnimation = this.colorFilter;
                if (valueCallbackAnimation != null) {
                    baseLayer.throw__3(valueCallbackAnimation);
                }
                if (valueCallback == null) {
                    this.colorFilter = null;
                    return;
                }
                ValueCallbackAnimation valueCallbackAnimation2 = new ValueCallbackAnimation(valueCallback, null);
                this.colorFilter = valueCallbackAnimation2;
                valueCallbackAnimation2.addUpdateListener(this);
                baseLayer.try__4(this.colorFilter);
            } else if (property == LottieProperty.break__3) {
                BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation = this.blurAnimation;
                if (baseKeyframeAnimation != null) {
                    baseKeyframeAnimation.setValueCallback(valueCallback);
                    return;
                }
                ValueCallbackAnimation valueCallbackAnimation3 = new ValueCallbackAnimation(valueCallback, null);
                this.blurAnimation = valueCallbackAnimation3;
                valueCallbackAnimation3.addUpdateListener(this);
                baseLayer.try__4(this.blurAnimation);
            } else if (property == LottieProperty.try__4 && this.dropShadowAnimation != null) {
                this.dropShadowAnimation.colorAnimation.setValueCallback(valueCallback);
            } else if (property == LottieProperty.volatile__3 && this.dropShadowAnimation != null) {
                this.dropShadowAnimation.setOpacityCallback(valueCallback);
            } else if (property == LottieProperty.interface__3 && this.dropShadowAnimation != null) {
                this.dropShadowAnimation.directionAnimation.setValueCallback(valueCallback);
            } else if (property == LottieProperty.protected__3 && this.dropShadowAnimation != null) {
                this.dropShadowAnimation.distanceAnimation.setValueCallback(valueCallback);
            } else if (property == LottieProperty.transient__3 && this.dropShadowAnimation != null) {
                this.dropShadowAnimation.radiusAnimation.setValueCallback(valueCallback);
            }
        }
    }

    @Override // lottie.shape.Content
    public final void setContents(List<Content> list, List<Content> list2) {
        // Only contents that come after this fill and implement PathContent are kept. Each call
        // appends to the list, so calling this twice adds the same paths twice.
        for (int i = 0; i < list2.size(); i++) {
            Content content = (Content) list2.get(i);
            if (content instanceof PathContent) {
                this.pathContents.add((PathContent) content);
            }
        }
    }

    /**
     * Single paint reused for every draw. Its color, filters and mask carry over between frames
     * unless draw changes them.
     */
    public final AlphaPaint fillPaint = new AlphaPaint(1);
    public final ArrayList<PathContent> pathContents = new ArrayList<>();
}
