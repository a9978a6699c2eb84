/*
 * Turns the shared scan results into the result screen's list. For each key it sums the counts of
 * its month groups, collects up to three preview files for two scan types, and adds one FileGroup
 * that holds those subgroups.
 */
package net.sollelor.app.ui.activity

import com.vungle.warren.utility.try__2
import app.scan.FileGroup
import net.sollelor.app.db.ScanFileBean

object ScanResultGrouper {

    fun group() {
        ScanFileResultActivity.fileList.clear()

        for ((key, subGroups) in ScanFileResultActivity.scanResults) {
            var totalCount = 0
            val previewFiles = ArrayList<ScanFileBean>()

            // For example, subgroups of 2 and 5 files give a total of 7, and for a preview type
            // the previews are both files of the first subgroup plus one file of the second.
            for (group in subGroups) {
                totalCount += group.count

                val scanType = ScanFileResultActivity.scanType
                // Only two scan types collect preview files, at most three per entry.
                if ((scanType == try__2.native__3(byteArrayOf(), byteArrayOf())
                            || scanType == try__2.native__3(byteArrayOf(), byteArrayOf()))
                    && previewFiles.size < 3
                ) {
                    for (file in group.files) {
                        previewFiles.add(file)
                        if (previewFiles.size >= 3) {
                            break
                        }
                    }
                }
            }

            ScanFileResultActivity.fileList.add(
                FileGroup(key, totalCount, previewFiles, subGroups)
            )
        }
    }
}
