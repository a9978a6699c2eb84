/*
 * Loads a drawable resource, first through ColorCompat.getDrawable on context2, wrapped in the
 * given theme if one is passed. Otherwise it falls back to a plain Resources lookup using that
 * theme or context2's own theme.
 */
package image.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import res.ResourceHolder;
import wrapper.ThemeWrapper;
import globals.AppGlobals;
import content.ColorCompat;

public final class ResourceDrawableLoader {
    /**
     * Shared across threads; once cleared it stays false, so later calls go straight to the plain
     * lookup.
     */
    public static volatile boolean useResourcesEnabled = true;

    public static Drawable loadDrawable(Context context, Context context2, int i, Resources.Theme theme) {
        try {
            if (useResourcesEnabled) {
                return ColorCompat.getDrawable(theme != null ? new ThemeWrapper(context2, theme) : context2, i);
            }
        } catch (NoClassDefFoundError unused) {
            useResourcesEnabled = false;
        } catch (IllegalStateException e) {
            // For the app's own package the error is rethrown; for another package
            // AppGlobals.ResourceLoader.load is used instead.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }
            Object obj = AppGlobals.instance;
            return AppGlobals.ResourceLoader.load(context2, i);
        } catch (Resources.NotFoundException unused2) {
            // fall back to the plain resource lookup below
        }
        Resources.Theme theme2 = theme == null ? context2.getTheme() : theme;
        Resources resources = context2.getResources();
        ThreadLocal<TypedValue> typedValues = ResourceHolder.typedValue;
        return ResourceHolder.Loader.load(resources, i, theme2);
    }
}
