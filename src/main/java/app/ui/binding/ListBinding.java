/*
 * Groups a list screen's views into final fields set by the constructor: root, container frame,
 * toolbar, RecyclerView, divider and three texts, one of them an empty-state text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {

    public final RecyclerView recycler;
    public final ConstraintLayout root;
    public final TextView titleText, subtitleText, emptyText;
    public final View divider;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final FrameLayout container;

    /**
     * emptyText comes after the toolbar, apart from the other two TextViews; swapping same-typed
     * arguments is not caught by the compiler.
     */
    public ListBinding(ConstraintLayout root, FrameLayout container,
                       TextView titleText, TextView subtitleText,
                       RecyclerView recycler,
                       androidx.appcompat.widget.Toolbar toolbar,
                       TextView emptyText, View divider) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.divider = divider;
    }

}
