/*
 * Bundles a list screen's RecyclerView and toolbar with an empty-state RelativeLayout, a
 * RotateLoading indicator and a nested DialogHeaderBinding. The constructor stores each argument
 * in the field of the same name, with no lookup and no checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.loading.rotate.RotateLoading;

public final class ListScreenBinding {

    public final ConstraintLayout root;
    public final FrameLayout container;
    /**
     * Holds a DialogHeaderBinding object, not a view, despite its name.
     */
    public final DialogHeaderBinding swipeLayout;
    public final RelativeLayout emptyView;
    public final RecyclerView recycler;
    public final RotateLoading loading;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final View divider;

    public ListScreenBinding(ConstraintLayout root, FrameLayout container,
                          DialogHeaderBinding swipeLayout,
                          RelativeLayout emptyView,
                          RecyclerView recycler,
                          RotateLoading loading,
                          androidx.appcompat.widget.Toolbar toolbar,
                          View divider) {
        this.root = root;
        this.container = container;
        this.swipeLayout = swipeLayout;
        this.emptyView = emptyView;
        this.recycler = recycler;
        this.loading = loading;
        this.toolbar = toolbar;
        this.divider = divider;
    }
}
