/*
 * Shows a list of FileItem entries in a RecyclerView, one row per element of the items list. Each
 * row is inflated from a layout and filled in the payload bind overload. Taps on a row and on its
 * more button go to the presenter as click and delete callbacks.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ResultPresenter
import net.sollelor.app.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ResultAdapter(val context: Context, presenter: ResultPresenter) : RecyclerView.Adapter<ResultAdapter.ResultViewHolder>() {
    /**
     * The presenter is stored as the listener directly, so ResultPresenter must implement
     * ResultListener.
     */
    val listener: ResultListener = presenter
    /**
     * The count and bind methods read this list directly, so whoever changes it must notify the
     * adapter.
     */
    val items = ArrayList<FileItem>()

    interface ResultListener {
        fun onItemClick(item: FileItem)
        fun onItemDelete(item: FileItem)
    }

    class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = itemView.findViewById(R.id.img_thumbnail)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val sizeView: TextView = itemView.findViewById(R.id.tv_size)
        val dateView: TextView = itemView.findViewById(R.id.tv_date)
        val moreButton: TextView = itemView.findViewById(R.id.btn_more)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_result, parent, false)
        return ResultViewHolder(view)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        // Binding is done in the payload overload below
    }

    /**
     * Payloads are ignored, and every bind redraws all fields and replaces both listeners, so a
     * recycled row never keeps the previous item's callbacks.
     */
    override fun onBindViewHolder(holder: ResultViewHolder, position: Int, payloads: MutableList<Any?>) {
        onBindViewHolder(holder, position)
        val item = items[position]
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.titleView.text = item.title;
        holder.sizeView.text = item.path;
        // A new formatter is built on each bind from the returned pattern, and the timestamp is
        // read as milliseconds since the epoch.
        holder.dateView.text = SimpleDateFormat(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())).format(Date(item.timestamp))
        holder.moreButton.setOnClickListener { listener.onItemDelete(item) }
        com.google.android.play.core.appupdate.AppHelper.loadUriImage(context, holder.thumbnail, item.title, item.uri)
    }

    override fun getItemCount(): Int = items.size

    /**
     * An id is just the position, so an item's id changes whenever earlier items are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
