/*
 * Binds a list of FileItem entries to rows of a RecyclerView, showing a thumbnail, the file name
 * with the first matching entry of suffixes highlighted, the modification date, the size and an
 * action label for each row. All binding happens in the overload of onBindViewHolder that takes
 * payloads, which first calls the empty two-argument overload. Row clicks go to an
 * ActionClickListener and clicks on the action label go to a ClickHandler, each built with this
 * adapter and the bound item. suffixes is read on every bind, so changes to it show only after
 * rows are rebound.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ActionClickListener
import app.click.ClickHandler
import app.click.FileActionHandler
import app.scan.FileItem
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.utils.formatCompactNumber
import com.bumptech.glide.Glide
import com.vungle.warren.utility.try__2
import net.sollelor.app.R
import net.sollelor.app.utils.TextHighlighter
import java.sql.Date
import java.text.SimpleDateFormat

class FileListAdapter(
    val context: Context,
    files: ArrayList<FileItem>,
    handler: FileActionHandler
) : RecyclerView.Adapter<FileListAdapter.FileViewHolder>() {

    /**
     * This holds the caller's ArrayList reference under a read-only type, so the caller must
     * notify the adapter after changing the list.
     */
    val files: List<FileItem> = files
    /**
     * Storing handler here compiles only because FileActionHandler is a subtype of
     * FileActionListener.
     */
    val listener: FileActionListener = handler

    // 用于匹配并高亮文件名的后缀列表
    val suffixes = ArrayList<String>()

    /**
     * Looks up the row's views once per inflated layout, so rebinding a recycled row does not
     * search the view tree again.
     */
    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
        val nameView: TextView = view.findViewById(R.id.name)
        val dateView: TextView = view.findViewById(R.id.date)
        val sizeView: TextView = view.findViewById(R.id.size)
        val actionView: TextView = view.findViewById(R.id.action)
    }

    interface FileActionListener {
        fun onItemClick(file: FileItem)
        fun onItemLongClick(file: FileItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recyclerview_item_file, parent, false)
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
        val file = files[position]
        val inputData = file.file
        holder.thumbnail.run {
            // Directories get a fixed icon and skip the name-based choice below.
            if (file.directory) {
                setImageResource(R.drawable.dir)
            } else {
                // Matches the lowercased name against fixed strings: the first group of keys loads
                // the file itself as an image, and every other branch sets a drawable. Each branch
                // sets scaleType because holders are recycled and would otherwise keep the
                // previous row's setting.
                when (file.lowerName.value) {
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                        scaleType = ImageView.ScaleType.CENTER
                        // Glide loads from the path, center-crops the image and rounds its corners
                        // with a radius of 5.
                        Glide.with(this)
                            .load(file.path)
                            .transform(CenterCrop(), RoundedCorners(5))
                            .into(this)
                    }
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                        setImageResource(2131230941)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                        setImageResource(2131230964)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                        setImageResource(2131230950)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                        setImageResource(2131230952)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                        setImageResource(2131230954)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                        setImageResource(2131230955)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                        setImageResource(2131230941)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                        setImageResource(2131230964)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                        setImageResource(2131230952)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                        setImageResource(2131230941)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    else -> {
                        setImageResource(2131230961)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                }
            }
        }
        // 使用TextHighlighter高亮显示文件名中的匹配部分
        val name = inputData.name
        var matchedSuffix = ""
        val highlightColor = context.getColor(R.color.MatchedTextColor)  // 使用MatchedTextColor
        val ellipsis = TextHighlighter.CUT_PREFIX

        // Stops at the first hit. For example, with suffixes ["ab", "b"] and the name "xab.txt",
        // "ab" is chosen.
        for (suffix in suffixes) {
            if (name.indexOf(suffix, ignoreCase = true) >= 0) {
                matchedSuffix = suffix
                break
            }
        }

        // 应用到TextView
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(matchedSuffix)) {
            holder.nameView.text = name
        } else {
            // A width of zero or less means the view has not been laid out yet, so the work is
            // handed to HighlightPreDrawListener instead of being done here.
            if (holder.nameView.width <= 0) {
                // 延迟处理
                TextHighlighter.HighlightPreDrawListener(
                    holder.nameView, name, matchedSuffix, highlightColor)
            } else {
                // 首先居中专注于省略号，然后应用高亮
                TextHighlighter.ellipsizeAroundMatch(holder.nameView, name, matchedSuffix, true)
                // Reads the text back after ellipsizing, so the spans are placed on the text that
                // is actually shown rather than on the full name.
                val highlighted = TextHighlighter.highlightMatches(
                    highlightColor,
                    2,
                    holder.nameView.text.toString(),
                    matchedSuffix,
                    true)
                holder.nameView.text = highlighted
            }
        }

        // A new formatter is built on every bind, and the value from lastModified is wrapped in a
        // Date for formatting.
        holder.dateView.text = SimpleDateFormat(try__2.native__3(byteArrayOf(), byteArrayOf())).format(Date(inputData.lastModified()))
        holder.sizeView.text = formatCompactNumber(inputData.length())
        if (file.directory) {
            holder.actionView.setText(R.string.open)
        } else {
            holder.actionView.setText(R.string.preview)
        }

        // Listeners are set again on every bind so that a recycled row always reports the file it
        // currently shows.
        holder.itemView.setOnClickListener(ActionClickListener(7, this, file))
        holder.actionView.setOnClickListener(ClickHandler(1, this, file))
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        // 绑定在带 payloads 的重载中完成
    }

    override fun getItemCount(): Int = files.size

    /**
     * IDs equal positions, so an item's ID changes whenever it moves in the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

}
