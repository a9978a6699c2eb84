package vault

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.utils.ArchiveEntry
import app.ui.unzip.FileListAdapter

class SelectionCheckListener(
	val item: Any,
	val holder: RecyclerView.Adapter<*>,
	val type: Int,
) : CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
		when(type) {
			0->{
				val file = item as VaultFileBean
				val holder = holder as VaultFileAdapter
				if(button.isPressed) {
					file.synced = checked
					holder.onItemCheckChanged(file,checked)
				}
			}
			else->{
				val entry = item as ArchiveEntry
				val mHolder = holder as FileListAdapter
				if(button.isPressed) {
					entry.marked = checked
					mHolder.onSelectionChanged(entry,checked)
				}
			}
		}
	}
}
