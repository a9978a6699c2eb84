/*
 * restore shows the fragment's progress animation. On the IO dispatcher, it copies the stored file
 * at thumbPath back to the original path in name when nothing is there, then deletes the vault
 * record and the stored copy. It then stops the animation and removes the fragment from
 * VaultListActivity.
 */
package vault

import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.db.dao.AppServices
import app.utils.logError
import net.sollelor.app.R
import net.sollelor.app.utils.FileViewUtils
import app.utils2.FileHelper
import net.sollelor.app.ui.activity.vault.VaultListActivity
import java.io.File

class VaultFileRestorer(private val fragment: VaultFileFragment) {
	suspend fun restore() {
		fragment.binding.run {
			contentPanel.visibility = View.VISIBLE
			animation.playAnimation()
		}
		withContext(Dispatchers.IO) {
			val fileBean = fragment.fileBean!!
			val file: File
			val exists: Boolean
			try {
				file = File(fileBean.name)
				// If building or checking the path throws, the rest of the IO block is skipped,
				// but the delay and the fragment removal below still run.
				exists = file.exists()
			} catch (e: Exception) {
				return@withContext
			}
			try {
				// An existing file at the original path is left untouched, and the vault entry is
				// still removed.
				if (!exists) {
					FileHelper.copyFile(File(fileBean.thumbPath), file)
					FileViewUtils.scanMediaFiles(fragment.requireContext(), arrayOf(fileBean.name))
				}
				AppServices.database().vaultFileDao().delete(fileBean)
				FileUtils.delete(fileBean.thumbPath)
			} catch (e: Exception) {
				// a failed restore leaves the vault entry as it is, and says so
				e.logError()
				ToastUtils.showLong(R.string.recover_failed)
			}
		}
		// The animation stays up for three more seconds after the IO work, however long that work
		// took.
		delay(3000L)
		fragment.binding.animation.cancelAnimation()
		(fragment.activity as VaultListActivity).removeFragment(fragment)
	}
}
