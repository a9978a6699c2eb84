package app.click

import com.vungle.warren.utility.try__2
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.ScanFileActivity
import utils.showView

class ScanResultHandler(private val activity: ScanFileActivity) : (ScanFileBean) -> Unit {

    override fun invoke(file: ScanFileBean) {
        activity.resetUi()

        activity.binding.footer.showView()
        activity.binding.infoPanel.showView()

        file.scanType = activity.scanType

        activity.resultsByFolder[file.folder] ?: run {
            val list = java.util.ArrayList<ScanFileBean>()
            activity.resultsByFolder.put(file.folder, list)
        }
        activity.scanCallback.invoke(file, try__2.native__3(byteArrayOf(), byteArrayOf()))
        activity.scanCallback.invoke(file, file.folder)
    }
}
