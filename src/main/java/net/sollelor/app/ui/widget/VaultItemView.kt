/*
 * Compound view that inflates a vault item layout with a count text, a label text and an icon, and
 * fills them from styled attributes. The two-argument constructor inflates the layout, builds the
 * binding and reads the attributes. The other two constructors delegate to it and then call
 * refresh a second time. refresh applies placeholderResId, label and background, so it must be
 * called again after any of them changes.
 */
package net.sollelor.app.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.manager.ImageLoader
import com.vungle.warren.utility.try__2
import databinding.VaultItemBinding
import net.sollelor.app.R
import viewutil.ViewLookup

class VaultItemView : FrameLayout {

    /**
     * The icon is loaded from this resource only when refresh runs. It is taken from attribute
     * index 1, falling back to the default mipmap.
     */
    var placeholderResId: Int = R.mipmap.ic_vault_default

    private var background: Drawable? = null

    var label: String? = ""

    lateinit var binding: VaultItemBinding

    /**
     * With null attributes the typed array has no values, so the background stays null and label
     * becomes null instead of the empty string.
     */
    constructor(context: Context) : this(context, null) {
        refresh()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VaultItemView)
        val view =
            LayoutInflater.from(context).inflate(2131492968, this)

        // Look up the required child views, remembering the first one that is missing
        var missingId = 2131296578
        val countView = ViewLookup.findChildViewById(2131296578, view) as TextView?
        if (countView != null) {
            missingId = 2131296788
            val labelView = ViewLookup.findChildViewById(2131296788, view) as TextView?
            if (labelView != null) {
                missingId = 2131297102
                val iconView = ViewLookup.findChildViewById(2131297102, view) as ImageView?
                if (iconView != null) {
                    this.binding = VaultItemBinding(view as FrameLayout, countView, labelView, iconView)

                    // Each attribute is read only after all three child views are found.
                    this.placeholderResId = a.getResourceId(1, R.mipmap.ic_vault_default)
                    this.background = a.getDrawable(0)
                    this.label = a.getString(2)
                    a.recycle()

                    refresh()
                    return
                }
            }
        }
        // Reached only when a child view is missing. The message ends with the resource name of
        // the first id that failed the lookup.
        throw NullPointerException(
            try__2.native__3(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(missingId))
    }

    /**
     * defStyle is not passed on, so this behaves like the two-argument constructor plus an extra
     * refresh.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs) {
        refresh()
    }

    /**
     * The value is shown as plain decimal text with no range check, so a value of -3 displays as
     * "-3".
     */
    fun setCount(value: Int) {
        binding.count.text = value.toString()
    }

    /**
     * binding must already be assigned, which happens before the constructor's own call. Otherwise
     * the lateinit access throws.
     */
    fun refresh() {
        ImageLoader.showResource(context, placeholderResId, binding.icon)

        binding.label.text = this.label

        // A null background leaves the label's existing background in place rather than clearing
        // it.
        background?.let {
            binding.label.setBackgroundDrawable(it)
        }
    }


}
