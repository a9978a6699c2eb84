/*
 * Collects a recovery screen's views: four ConstraintLayout panels including the root, a
 * ReContainer, list and grid RecyclerViews, two texts, a divider, a toolbar and a nested
 * DialogHeaderBinding. The constructor copies each argument into the field of the same name, with
 * no lookup and no checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.sollelor.app.ui.widget.ReContainer;

public final class RecoverBinding {

    public final ReContainer container;
    public final RecyclerView recycler, gridRecycler;
    public final TextView emptyText, statusText;
    public final ConstraintLayout bottomPanel, root, toolbarPanel, contentPanel;
    public final DialogHeaderBinding swipeLayout;
    public final View divider;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Takes twelve positional arguments; the four ConstraintLayouts and the two RecyclerViews
     * share types, so mixing up their order compiles and only shows at run time.
     */
    public RecoverBinding(ConstraintLayout root, DialogHeaderBinding swipeLayout,
                          ConstraintLayout toolbarPanel, ConstraintLayout contentPanel,
                          TextView emptyText, View divider, ConstraintLayout bottomPanel,
                          TextView statusText, ReContainer container,
                          RecyclerView recycler, RecyclerView gridRecycler,
                          androidx.appcompat.widget.Toolbar toolbar) {
        this.root = root;
        this.swipeLayout = swipeLayout;
        this.toolbarPanel = toolbarPanel;
        this.contentPanel = contentPanel;
        this.emptyText = emptyText;
        this.divider = divider;
        this.bottomPanel = bottomPanel;
        this.statusText = statusText;
        this.container = container;
        this.recycler = recycler;
        this.gridRecycler = gridRecycler;
        this.toolbar = toolbar;
    }

}
