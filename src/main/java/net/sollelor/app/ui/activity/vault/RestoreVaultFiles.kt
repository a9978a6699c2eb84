/*
 * Replaces the vault list's backing data with each observed value, refreshes its adapter, then
 * moves matching thumbnail files into the vault directory. Only entries whose thumbPath starts
 * with the internal app data path plus a fixed suffix are moved. Each is copied first, and its
 * source is deleted only once the copy is confirmed. Moved entries go to a background task on a
 * single-thread pool, and their new paths are sent to a media scan.
 */
package net.sollelor.app.ui.activity.vault

import androidx.appcompat.app.ActivityTask
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ThreadUtils
import com.vungle.warren.utility.try__2
import app.utils2.FileHelper
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.utils.FileViewUtils
import vault.VaultFileImporter
import java.io.File

class RestoreVaultFiles(val activity: VaultListActivity) : (List<VaultFileBean>?) -> Unit {
    override fun invoke(value: List<VaultFileBean>?) {
        var files: List<VaultFileBean>? = value
        // Clearing first means a null or empty input leaves the activity's list empty rather than
        // stale.
        activity.files.clear()
        var isEmpty: Boolean = files == null || files.isEmpty()
        var list: ArrayList<VaultFileBean> = activity.files
        if (!isEmpty) {
            list.addAll(files!!)
        }
        activity.adapter?.notifyDataSetChanged()
        if (!activity.files.isEmpty()) {

            var pathPrefix: String =
                PathUtils.getInternalAppDataPath() + try__2.native__3(byteArrayOf(), byteArrayOf())
            var movedFiles: ArrayList<VaultFileBean> = arrayListOf()
            var movedPaths: ArrayList<String> = arrayListOf()
            val iterator = activity.files.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (bean.thumbPath.startsWith(pathPrefix)) {
                    // The destination is the entry's path inside the vault directory, e.g. a path
                    // of a.jpg gives vaultDir/a.jpg.
                    var vaultPath: String = VaultFileImporter.vaultDir + "/" + bean.path
                    var copied = false
                    try {
                        FileHelper.copyFile(File(bean.thumbPath), File(vaultPath))
                        copied = true
                    } catch (e: Exception) {
                        // A failed copy keeps the original where it is
                    }
                    if (copied && FileUtils.isFileExists(vaultPath)) {
                        FileUtils.delete(bean.thumbPath)
                        // thumbPath is updated in place, so the adapter's list and movedPaths both
                        // see the new vault location.
                        bean.thumbPath = vaultPath
                        movedFiles.add(bean)
                        movedPaths.add(bean.thumbPath)
                    }
                }
            }
            if (!movedFiles.isEmpty()) {
                ThreadUtils.getSinglePool().submit(ActivityTask(movedFiles, 9))
                FileViewUtils.scanMediaFiles(activity, movedPaths.toTypedArray())
            }
        }
    }
}
