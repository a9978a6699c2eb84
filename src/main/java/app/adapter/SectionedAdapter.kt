/*
 * Makes each group header of an ExpandableAdapter take the full grid width, while child rows take
 * one cell each.
 */
package app.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** An [ExpandableAdapter] for a grid: each header row spans the whole width. */
abstract class SectionedAdapter<VH : ExpandableAdapter.ViewHolder> : ExpandableAdapter<VH>() {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only a GridLayoutManager already set at attach time gets the lookup; with any other
        // layout manager the base adapter's layout applies.
        val grid = recyclerView.layoutManager as? GridLayoutManager ?: return
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // spanCount is read on each call, so a later change to the grid's span count is
            // followed.
            override fun getSpanSize(position: Int) = if (isGroup(position)) grid.spanCount else 1
        }
    }
}
