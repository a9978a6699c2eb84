/*
 * Maps a progress count to a percentage shown on the activity's progress ring.
 */
package app.click

import net.sollelor.app.ui.activity.ScanFileActivity
import app.scan2.FileScanUtils

class ScanProgressHandler(private val activity: ScanFileActivity) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        val count = FileScanUtils.lastFileCount
        // Above the last total it caps at 99. For example, 3 of 12 gives 25, and a zero total
        // divides by 1.
        val progressValue = (if (progress > count) 99F else (progress * 1.0F / count.coerceAtLeast(1)) * 100F)
        activity.binding.progressRing.setPercentage(progressValue)
    }
}
