/*
 * Wraps GridLayoutManager so that any Throwable raised while laying out children is caught and
 * discarded instead of propagating out of that layout pass.
 */
package net.sollelor.app.ui.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FRGridLayoutManager : GridLayoutManager {

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (throwable: Throwable) {
            // Errors thrown during layout are ignored
        }
    }
}
