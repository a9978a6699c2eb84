/*
 * Accepts every input and wraps a Drawable in a type-0 DrawableWrapper, ignoring the requested
 * size and options.
 */
package image.drawable;

import android.graphics.drawable.Drawable;

import load.Options;
import load.ResourceDecoder;

import java.io.IOException;

import resource.Resource;

public final class DrawableResourceDecoder implements ResourceDecoder {
    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        Drawable drawable = (Drawable) obj;
        // A null drawable gives a null resource instead of throwing.
        if (drawable != null) {
            return new DrawableWrapper(drawable, 0);
        }
        return null;
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        return true;
    }
}
