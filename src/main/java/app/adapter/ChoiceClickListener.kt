/*
 * Handles a click in one of two ways chosen by type, casting the three untyped arguments to match.
 * With type 0 it disables the file row's icon and hands the bean to the adapter's item callback;
 * with any other value it records the tapped language's locale in a shared reference and moves the
 * selected state to the clicked view.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import app.click.LanguageItem
import app.fragment.LanguageFragment
import java.util.Locale
import kotlin.jvm.internal.Ref
import net.sollelor.app.db.ScanFileBean

class ChoiceClickListener(
    val owner: Any, val target: Any, val data: Any, val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val holder = owner as SelectedFileAdapter.FileItemViewHolder
                val self = target as SelectedFileAdapter
                val bean = data as ScanFileBean

                holder.binding.icon.isClickable = false
                self.itemCallback.invoke(bean)

            }

            else -> {
                val language = owner as Ref.ObjectRef<Locale>
                val item = target as LanguageItem
                val options = data as Array<TextView>
                val order = LanguageFragment.defaultValue

                language.element = item.locale

                options.forEach { option ->
                    option.isSelected = false
                }
                item.selected = true
                v!!.isSelected = true
            }
        }
    }
}
