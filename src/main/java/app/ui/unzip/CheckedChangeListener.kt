/*
 * Reacts to checkbox changes in one of two ways chosen by kind. Kind 0 treats the target as an
 * UnZipActivity and keeps its select-all state in step. Any other kind treats the target as a
 * RatingView and sets its star checkboxes. Both branches act only on presses by the user.
 */
package app.ui.unzip

import android.view.KeyEvent
import android.widget.CompoundButton
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.ui.widget.RatingView

class CheckedChangeListener(private val target: KeyEvent.Callback, private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            0 -> {
                val host = target as UnZipActivity
                // This skips changes set from code, such as rows being rebound, so only a real tap
                // drives select-all.
                if (button.isPressed) {
                    host.fileAdapter?.selectAll(checked)
                    if (checked) {
                        // This rebuilds selectedFiles from the marked non-folder entries, which
                        // matches selectAll, since selectAll never marks folders.
                        host.selectedFiles.clear()
                        host.fileAdapter?.let { adapter ->
                            host.selectedFiles.addAll(adapter.items.filter { !it.isFolder && it.marked })
                        }
                    } else {
                        host.selectedFiles.clear()
                    }
                    host.updateSelectionState()
                }
            }

            else -> {
                val host = target as RatingView
                if (button.isPressed) {
                    if (checked) {
                        host.binding.stateOne.checkBox.isChecked = true
                        host.binding.stateTwo.checkBox.isChecked = true
                        host.binding.stateThree.checkBox.isChecked = true
                    } else {
                        host.binding.stateFour.checkBox.isChecked = true
                        host.binding.stateFive.checkBox.isChecked = false
                    }
                    host.starCount = 4
                }
            }
        }
    }
}
