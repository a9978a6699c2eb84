/*
 * Base resource for one Drawable, passed to ViewFinder.checkNotNull before it is stored. get
 * returns a copy built from its ConstantState when it has one.
 */
package image.drawable;

import vault.ViewFinder;

import android.graphics.drawable.Drawable;

import resource.Initializable;
import resource.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        ViewFinder.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a ConstantState, every caller gets the one stored instance.
        if (constantState != null) {
            drawable = constantState.newDrawable();
        }
        return drawable;
    }
}
