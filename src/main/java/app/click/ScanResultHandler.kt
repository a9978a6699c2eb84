/*
 * Handles each file the scan finds. It hides the progress animation, reveals the footer and info
 * panel, tags the file with the activity's scan type, then passes it to scanCallback twice.
 */
package app.click

import com.vungle.warren.utility.try__2
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.ScanFileActivity
import app.utils.showView

class ScanResultHandler(private val activity: ScanFileActivity) : (ScanFileBean) -> Unit {

    override fun invoke(file: ScanFileBean) {
        activity.hideProgressAnimation()

        activity.binding.footer.showView()
        activity.binding.infoPanel.showView()

        file.scanType = activity.scanType

        // Makes sure an empty list exists for the file's folder before the callbacks run.
        activity.resultGroups[file.folder] ?: run {
            val list = java.util.ArrayList<app.scan.FileSelection>()
            activity.resultGroups.put(file.folder, list)
        }
        activity.scanCallback.invoke(file, try__2.native__3(byteArrayOf(), byteArrayOf()))
        activity.scanCallback.invoke(file, file.folder)
    }
}
