/*
 * Builds three FilterCriteria lists for one file type: date, size and duration, using the activity
 * only to load display strings. Each list begins with one entry that passes true twice. The date
 * list is the same for every type. Size or duration entries are then appended by matching fileType
 * against values returned by try__2.native__3.
 */
package app.filter

import com.vungle.warren.utility.try__2
import net.sollelor.app.ui.activity.ScanFileListActivity

class FileScanCategories(
    activity: ScanFileListActivity,
    val fileType: String
) {

    /**
     * Always the leading entry plus the 1-, 6- and 12-month entries, whatever the file type.
     */
    val dateFilters: ArrayList<FilterCriteria>
    val durationFilters: ArrayList<FilterCriteria>
    /**
     * Begins with one entry; only the first three when branches append to it.
     */
    val sizeFilters: ArrayList<FilterCriteria>

    init {
        // The month count goes in the named months argument and need not match the label's format
        // argument: the last entry formats its string with 1 while months is 12.
        dateFilters = arrayListOf(
            FilterCriteria(fileType, true, activity.getString(2131820549), true),
            FilterCriteria(fileType, false, activity.getString(2131821002, 1), months = 1),
            FilterCriteria(fileType, false, activity.getString(2131821002, 6), months = 6),
            FilterCriteria(fileType, false, activity.getString(2131821003, 1), months = 12)
        )

        sizeFilters = arrayListOf(
            FilterCriteria(fileType, true, activity.getString(2131820570), true)
        )

        durationFilters = arrayListOf(
            FilterCriteria(fileType, true, activity.getString(2131820552), true)
        )

        // Size filters go to sizeFilters, duration filters to durationFilters
        when(fileType) {
            // Branches are tried from top to bottom and the first whose value equals fileType
            // wins, so at most one branch adds entries. A type that matches none keeps only the
            // leading size and duration entries.
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                // Each entry added here sets only sizeFilter and takes its display text from its
                // own try__2.native__3 call.
                sizeFilters.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeUnder1MFilter)
                )

                sizeFilters.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeOneToFiveMbFilter)
                )

                sizeFilters.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeAboveFiveMbFilter)
                )
            }
            // Uses predicates from this package: up to 200,000,000, then 200,000,000 to
            // 500,000,000 inclusive, then 500,000,000 and above.
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                sizeFilters.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeUpTo200MbFilter)
                )

                sizeFilters.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeRange200To500MbFilter)
                )

                sizeFilters.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeAbove500MbFilter)
                )
            }
            // Same three-entry layout as the branches above, with its own size predicates.
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                sizeFilters.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeUnder500MFilter)
                )

                sizeFilters.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeRange500MTo1GFilter)
                )

                sizeFilters.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    sizeFilter = SizeAtLeast1GFilter)
                )
            }
            // Either of these two values gets the same four duration entries and no extra size
            // entries.
            try__2.native__3(byteArrayOf(), byteArrayOf()),
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                // Each duration label is a try__2.native__3 result followed by the same resource
                // string, so all four labels share one suffix.
                durationFilters.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()) + activity.getString(2131820835),
                    durationFilter = DurationUpTo5Filter)
                )

                durationFilters.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()) + activity.getString(2131820835),
                    durationFilter = DurationBetween5And20Filter)
                )

                durationFilters.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()) + activity.getString(2131820835),
                    durationFilter = DurationBetween20And60Filter)
                )

                durationFilters.add(FilterCriteria(
                    fileType,
                    false,
                    try__2.native__3(byteArrayOf(), byteArrayOf()) + activity.getString(2131820835),
                    durationFilter = DurationAbove60Filter)
                )
            }
        }
    }
}
