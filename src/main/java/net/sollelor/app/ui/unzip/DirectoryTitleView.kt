/*
 * Inflates a directory title row into this LinearLayout, binds its title text and icon, and lets
 * callers show a path in it. Each constructor runs initViews, so binding is set before setTitle or
 * applyColors is called. setTitle stores the path, chooses how the text is truncated and wires a
 * click that reports the stored title.
 */
package net.sollelor.app.ui.unzip

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.DirectoryTitleBinding
import com.vungle.warren.utility.try__2
import androidx.core.content.ContextCompat
import net.sollelor.app.R
import vault.ViewFinder

class DirectoryTitleView : LinearLayout {

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews()
    }

    lateinit var binding: DirectoryTitleBinding
    var title: String = ""

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.directory_title, this)
        // Both children are required; the id of the first missing one is reported
        var id = R.id.title
        val titleView = ViewFinder.findChildViewById(R.id.title, view) as TextView?
        if (titleView != null) {
            id = R.id.icon
            val iconView = ViewFinder.findChildViewById(R.id.icon, view) as ImageView?
            if (iconView != null) {
                // Passing the inflated root as the binding root works because inflating into this
                // with a parent returns that parent, so view is this LinearLayout itself.
                binding = DirectoryTitleBinding(view as LinearLayout, titleView, iconView)
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reached only when a lookup returned null; the message ends with the resource name of the
        // id that failed, for example the icon's when only the title was found.
        throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    fun setTitle(isShrink: Boolean, dirPath: String, clickListener: (String) -> Unit) {
        title = dirPath
        if (isShrink) {
            binding.icon.visibility = View.GONE
            binding.title.ellipsize = TextUtils.TruncateAt.MIDDLE
        } else {
            binding.title.ellipsize = TextUtils.TruncateAt.END
        }
        binding.title.text = ViewFinder.withDefault(dirPath)
        // The listener reads the title field when clicked, not dirPath, so a later assignment to
        // title changes the value delivered to clickListener.
        binding.title.setOnClickListener { clickListener.invoke(title) }
    }

    fun applyColors() {
        binding.title.setTextColor(context.getColor(R.color.colorPrimary))
        binding.icon.imageTintList =
            ContextCompat.getColorStateList(context, R.color.colorPrimary)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
