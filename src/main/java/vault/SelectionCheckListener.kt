/*
 * Checkbox listener that copies a user's tap on one row into that row's item and reports it to the
 * row's adapter. Type 0 treats the item as a VaultFileBean with a VaultFileAdapter; any other type
 * treats it as an ArchiveEntry with a FileListAdapter.
 */
package vault

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.utils.ArchiveEntry
import app.ui.unzip.FileListAdapter

class SelectionCheckListener(
	val item: Any,
	val adapter: RecyclerView.Adapter<*>,
	val type: Int,
) : CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
		when(type) {
			0->{
				val file = item as VaultFileBean
				val vaultAdapter = adapter as VaultFileAdapter
				if(button.isPressed) {
					file.synced = checked
					vaultAdapter.onItemCheckChanged(file,checked)
				}
			}
			else->{
				val entry = item as ArchiveEntry
				val listAdapter = adapter as FileListAdapter
				// Changes made in code while the button is not pressed leave marked and the
				// adapter untouched.
				if(button.isPressed) {
					entry.marked = checked
					listAdapter.onSelectionChanged(entry,checked)
				}
			}
		}
	}
}
