/*
 * Resource over a drawable whose behaviour depends on type. Type 0 treats it as any Drawable: its
 * size is estimated from intrinsic dimensions, and recycle does nothing. Other types treat it as a
 * GifDrawable: size comes from its FrameLoader, and recycle tears the loader down. initialize
 * calls prepareToDraw on the bitmap it can reach.
 */
package image.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.const__2;

import gif.FrameLoader;
import gif.GifDrawable;

public final class DrawableWrapper extends DrawableResource {
    // 0 wraps any drawable, other values wrap a GifDrawable
    public final int type;

    public DrawableWrapper(Drawable drawable, int i) {
        super(drawable);
        this.type = i;
    }

    @Override
    public final int getSize() {
        switch (this.type) {
            case 0:
                Drawable drawable = (Drawable) this.drawable;
                // Four bytes per pixel, floored at 1. A 20 by 10 drawable gives 800, and a zero or
                // negative product, as when one side reports -1, gives 1.
                return Math.max(1, drawable.getIntrinsicHeight() * (drawable.getIntrinsicWidth() * 4));
            default:
                FrameLoader frameLoader = ((GifDrawable) this.drawable).state.frameLoader;
                // GIF size is the FrameLoader's frameQueue size plus its extraSize.
                return frameLoader.frameQueue.size() + frameLoader.extraSize;
        }
    }

    @Override
    public final void initialize() {
        switch (this.type) {
            // Only type 1 goes straight to the GifDrawable; type 0 and any other value take the
            // instanceof checks below.
            case 1:
                ((GifDrawable) this.drawable).state.frameLoader.currentFrame.prepareToDraw();
                return;
            default:
                Drawable drawable = (Drawable) this.drawable;
                // Bitmaps and GIF current frames get prepareToDraw; other drawables get nothing.
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).state.frameLoader.currentFrame.prepareToDraw();
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void recycle() {
        switch (this.type) {
            case 0:
                return;
            default:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                // Teardown order: stop the drawable, mark it recycled, then release the loader's
                // state.
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                FrameLoader frameLoader = gifDrawable.state.frameLoader;
                frameLoader.pendingFrames.clear();
                Bitmap bitmap = frameLoader.currentFrame;
                if (bitmap != null) {
                    // The current frame goes back to the bitmap pool and is nulled, so a second
                    // recycle cannot return it again.
                    frameLoader.bitmapPool.put(bitmap);
                    frameLoader.currentFrame = null;
                }
                frameLoader.loading = false;
                FrameLoader.FrameTarget target = frameLoader.startTarget;
                const__2 requestManager = frameLoader.requestManager;
                if (target != null) {
                    // Each held target is released through requestManager.this__3 and then nulled,
                    // so a repeated recycle skips it.
                    requestManager.this__3(target);
                    frameLoader.startTarget = null;
                }
                FrameLoader.FrameTarget target2 = frameLoader.endTarget;
                if (target2 != null) {
                    requestManager.this__3(target2);
                    frameLoader.endTarget = null;
                }
                FrameLoader.FrameTarget target3 = frameLoader.lastTarget;
                if (target3 != null) {
                    requestManager.this__3(target3);
                    frameLoader.lastTarget = null;
                }
                frameLoader.frameQueue.clear();
                // The loader is flagged recycled only after its queue is emptied.
                frameLoader.recycled = true;
                return;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                // Type 0 reports the drawable's runtime class rather than plain Drawable.
                return this.drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }
}
