package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of groups, each shown as its header row followed by its children's rows.
 * Headers use the view type [getGroupTypeCount], children [getChildTypeCount].
 */
abstract class ExpandableAdapter<VH : ExpandableAdapter.ViewHolder> : RecyclerView.Adapter<VH>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    abstract fun getGroupCount(): Int
    abstract fun getChildCount(groupIndex: Int): Int
    abstract fun getGroupTypeCount(): Int
    abstract fun getChildTypeCount(): Int
    abstract fun createGroupHolder(parent: RecyclerView): VH
    abstract fun createChildHolder(parent: RecyclerView): VH
    abstract fun bindGroup(holder: VH, groupPosition: Int)
    abstract fun bindChild(holder: VH, groupPosition: Int, childPosition: Int)

    /** The group at [position] and the child's index in it, or -1 for the group's header. */
    fun positionOf(position: Int): Pair<Int, Int> {
        var rest = position
        for (group in 0 until getGroupCount()) {
            if (rest == 0) return group to -1
            rest--
            val children = getChildCount(group)
            if (rest < children) return group to rest
            rest -= children
        }
        return -1 to -1
    }

    fun isGroup(position: Int) = positionOf(position).second == -1

    override fun getItemCount(): Int = (0 until getGroupCount()).sumOf { 1 + getChildCount(it) }

    override fun getItemViewType(position: Int): Int =
        if (isGroup(position)) getGroupTypeCount() else getChildTypeCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (viewType == getGroupTypeCount()) createGroupHolder(parent as RecyclerView)
        else createChildHolder(parent as RecyclerView)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val (group, child) = positionOf(position)
        if (child == -1) bindGroup(holder, group) else bindChild(holder, group, child)
    }
}
