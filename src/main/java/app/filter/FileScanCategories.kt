package app.filter

import com.vungle.warren.utility.try__2
import net.sollelor.app.ui.activity.ScanFileListActivity

class FileScanCategories(
    activity: ScanFileListActivity,
    val fileType: String
) {

    val recentFiles: ArrayList<FilterCriteria>
    val actionFiles: ArrayList<FilterCriteria>
    val selectedFiles: ArrayList<FilterCriteria>

    init {
        recentFiles = arrayListOf(
            FilterCriteria(fileType, true, activity.getString(2131820549), true),
            FilterCriteria(fileType, false, activity.getString(2131821002, 1), months = 1),
            FilterCriteria(fileType, false, activity.getString(2131821002, 6), months = 6),
            FilterCriteria(fileType, false, activity.getString(2131821003, 1), months = 12)
        )

        selectedFiles = arrayListOf(
            FilterCriteria(fileType, true, activity.getString(2131820570), true)
        )

        actionFiles = arrayListOf(
            FilterCriteria(fileType, true, activity.getString(2131820552), true)
        )

        // Size filters go to selectedFiles, duration filters to actionFiles
        when(fileType) {
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                selectedFiles.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeUnder1MFilter)
                )

                selectedFiles.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeOneToFiveMbFilter)
                )

                selectedFiles.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeAboveFiveMbFilter)
                )
            }
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                selectedFiles.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeUpTo200MbFilter)
                )

                selectedFiles.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeRange200To500MbFilter)
                )

                selectedFiles.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeAbove500MbFilter)
                )
            }
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                selectedFiles.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeUnder500MFilter)
                )

                selectedFiles.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeRange500MTo1GFilter)
                )

                selectedFiles.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeAtLeast1GFilter)
                )
            }
            try__2.native__3(byteArrayOf(), byteArrayOf()),
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                actionFiles.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()) + activity.getString(2131820835),
                    durationFilter = DurationUpTo5Filter)
                )

                actionFiles.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()) + activity.getString(2131820835),
                    durationFilter = DurationBetween5And20Filter)
                )

                actionFiles.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()) + activity.getString(2131820835),
                    durationFilter = DurationBetween20And60Filter)
                )

                actionFiles.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()) + activity.getString(2131820835),
                    durationFilter = DurationAbove60Filter)
                )
            }
        }
    }
}
