/*
 * Describes a Boolean ViewProperties.Property whose reads and writes go through
 * ViewProperties.AppConstants and whose change test negates Property.isEqual.
 */
package app.compat;

import android.view.View;

public final class BooleanPropertyDelegate extends ViewProperties.Property {
    public BooleanPropertyDelegate(int id) {
        super(id, Boolean.class, 0, 28);
    }

    @Override
    public final boolean isDifferent(Object obj, Object obj2) {
        // Both values are cast to Boolean, so a non-Boolean throws ClassCastException.
        return !ViewProperties.Property.isEqual((Boolean) obj, (Boolean) obj2);
    }

    @Override
    public final void set(View view, Object obj) {
        ViewProperties.AppConstants.setValue(view, (Boolean) obj);
    }

    @Override
    public final Object get(View view) {
        return ViewProperties.AppConstants.getValue(view);
    }
}
