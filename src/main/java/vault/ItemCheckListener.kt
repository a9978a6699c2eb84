/*
 * Checkbox listener that copies a user's tap on one row into that row's item and tells the item's
 * adapter. Type 0 treats the item as a VaultFileBean with a VaultFileAdapter; any other type
 * treats it as a ScanFileBean with a ScanFileAdapter.
 */
package vault

import app.adapter.ScanFileAdapter
import android.os.Parcelable
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.db.VaultFileBean

class ItemCheckListener(val item: Parcelable, val adapter: RecyclerView.Adapter<*>, val type: Int) : CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
		when(type) {
			0->{
				val file = item as VaultFileBean
				val vaultAdapter = adapter as VaultFileAdapter
				// The isPressed check ignores changes made in code while the button is not
				// pressed, such as setChecked during binding.
				if(button.isPressed) {
					file.synced = checked
					vaultAdapter.onItemCheckChanged(file,checked)
				}
			}
			else->{
				val file = item as ScanFileBean
				val scanAdapter = adapter as ScanFileAdapter
				if(button.isPressed) {
					file.isSelected = checked
					scanAdapter.onCheckChanged(checked,file, button)
				}
			}
		}

	}
}
