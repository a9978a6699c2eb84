/*
 * Dispatches one View click to one of five handlers chosen by the integer type, casting owner and
 * payload to the pair of objects that handler expects. Type 0 passes a vault file to its adapter's
 * item callback, throttled by the click time stored in UiHelper.lastClickTime and shared with
 * every other reader of that field. Type 1 reports a delete, type 2 fires a dialog's positive
 * listener, and type 3 stores a counter value, shows a toast, then dismisses and confirms. Any
 * other type passes a directory title to a callback.
 */
package vault

import app.adapter.FileItem
import app.adapter.ResultAdapter
import android.view.View
import app.ui.binding.ResultBinding
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.play.core.appupdate.UiHelper
import com.vungle.warren.utility.try__2
import app.dialog.CounterDialog
import app.dialog.MessageDialog
import kotlin.jvm.internal.Ref
import net.sollelor.app.R
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.activity.vault.VaultListActivity
import net.sollelor.app.ui.unzip.DirectoryTitleView

/**
 * onClick casts owner and payload according to type, so a pair that does not match the type throws
 * ClassCastException only when the view is clicked.
 */
class VaultClickListener(@JvmField val type: Int, @JvmField val owner: Any, @JvmField val payload: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
         if (type == 0) {
            val adapter = owner as VaultListActivity.VaultFileAdapter
            val fileBean = payload as VaultFileBean
            // Clicks within one second of the last accepted click are ignored
            val currentTimeMillis = System.currentTimeMillis()
            var accepted = false
            // Suppose the last accepted click was at 5000 ms. A click at 5800 is dropped and the
            // stored time stays 5000, while a click at 6000 is accepted and becomes the new
            // reference.
            if (currentTimeMillis - UiHelper.lastClickTime >= 1000L) {
                UiHelper.lastClickTime = currentTimeMillis
                accepted = true
            }
            if (accepted) {
                adapter.onItemClick?.invoke(fileBean)
            }
        } else if (type == 1) {
            val itemAdapter = owner as ResultAdapter
            val fileItem = payload as FileItem
            itemAdapter.listener?.onItemDelete(fileItem)
        } else if (type == 2) {
            val dialog = owner as MessageDialog
            val binding = payload as ResultBinding
            dialog.positiveListener?.onClick(dialog, binding.viewOne.id)
        } else if (type == 3) {
            val selectedNumber = owner as Ref.IntRef
            val dialog = payload as CounterDialog
            val kvHelp = SPUtils.getInstance()
            kvHelp.put(try__2.native__3(byteArrayOf(), byteArrayOf()), selectedNumber.element)
            ToastUtils.showShort(dialog.context.getString(R.string.setting_saved), *emptyArray<Any>())
            dialog.dismiss()
            dialog.onConfirm?.invoke()
        } else {
            val onChildClick = owner as (String) -> Unit
            val titleView = payload as DirectoryTitleView
            onChildClick.invoke(titleView.title)
        }
    }
}
