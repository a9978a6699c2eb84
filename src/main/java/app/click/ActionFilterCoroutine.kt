/*
 * Rebuilds the activity's grouped file list from ScanFileListActivity.initialFiles using the
 * filters held in activity.scanHelper, then refreshes the screen. execute turns off clicks on the
 * swipe layout content and runs the filtering block through try__2.withContext with
 * Dispatchers.IO. That block clears and refills activity.fileList, which the activity shares and
 * which is rewritten in place, and sorts it with ScanGroupComparator. Afterwards it shows either
 * the recycler or the toolbar panel, notifies gridAdapter and updates the count text.
 */
package app.click

import android.view.View
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import app.scan.FileSelection
import app.utils.logError
import app.utils.showView
import com.vungle.warren.utility.try__2
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.ScanFileListActivity
import java.util.concurrent.TimeUnit

/**
 * 这是一个适配器类
 * 本类中仅实现了执行逻辑
 * @param activity [ScanFileListActivity]
 */
class ActionFilterCoroutine(private val activity: ScanFileListActivity) {
    /**
     * Cancellation is rethrown so the caller's coroutine stops. Any other exception is only
     * logged, and the visibility switch, adapter notify and count update below still run on
     * whatever fileList holds by then.
     */
    suspend fun execute() {
        try {
            activity.binding.swipeLayout.content.isClickable = false
            try__2.delay(100)

            try__2.withContext(Dispatchers.IO) {
                activity.fileList.clear()

                // Each source adds at most one FileSelection, and only when at least one of its
                // files passes both the type check and the date check.
                for (source in ScanFileListActivity.initialFiles) {
                    val matches = mutableListOf<ScanFileBean>()

                    for (file in source.files) {
                        var predicate = true

                        val filter = activity.scanHelper

                        // The check used depends on filter.fileType matched against values from
                        // try__2.native__3, and a type matching none of them passes this stage.
                        predicate = predicate && when (filter.fileType) {
                            try__2.native__3(byteArrayOf(), byteArrayOf()),
                            try__2.native__3(byteArrayOf(), byteArrayOf()),
                            try__2.native__3(byteArrayOf(), byteArrayOf()),
                            -> {
                                // Only the first enabled size filter counts. With none enabled, or
                                // with skipHidden set, the file passes, while a null sizeTest
                                // rejects it.
                                val sizeFilter = filter.sizeFilters.firstOrNull { it.enabled }
                                if (sizeFilter == null || sizeFilter.skipHidden) {
                                    true
                                } else {
                                    sizeFilter.sizeTest?.invoke(file.fileSize) ?: false
                                }
                            }
                            try__2.native__3(byteArrayOf(), byteArrayOf()),
                            try__2.native__3(byteArrayOf(), byteArrayOf()),
                            -> {
                                // Same rule as the size branch, but applied to durationFilters and
                                // tested against file.min.
                                val ratioFilter = filter.durationFilters.firstOrNull { it.enabled }
                                if (ratioFilter == null || ratioFilter.skipHidden) {
                                    true
                                } else {
                                    ratioFilter.durationTest?.invoke(file.min) ?: false
                                }
                            }
                            else -> true
                        }

                        // Age is counted in 30-day periods since lastModifier and applies to every
                        // type. A file changed 90 days ago gives 3, so it stays only when months
                        // is above 3.
                        val intervalFilter = filter.dateFilters.firstOrNull { it.enabled }
                        predicate = predicate &&
                            (
                                intervalFilter == null ||
                                    intervalFilter.skipHidden ||
                                    (
                                        (System.currentTimeMillis() - file.lastModifier) /
                                            TimeUnit.DAYS.toMillis(30) < intervalFilter.months
                                        )
                                )

                        if (predicate) {
                            matches.add(file)
                        }
                    }

                    if (matches.isNotEmpty()) {
                        val item = FileSelection(source.label).apply {
                            files.addAll(matches)
                        }
                        activity.fileList.add(item)
                    }
                }

                if (activity.fileList.size > 1) {
                    activity.fileList.sortWith(ScanGroupComparator())
                }
            }
            try {
                activity.binding.swipeLayout.content.isClickable = true
            } catch (e: Exception) {}
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.logError()
        }
        if (activity.fileList.isNotEmpty()) {
            showView(activity.binding.recycler)
            activity.binding.toolbarPanel.visibility = View.INVISIBLE
        } else {
            activity.binding.recycler.visibility = View.INVISIBLE
            showView(activity.binding.toolbarPanel)
        }
        activity.gridAdapter?.notifyDataSetChanged()
        activity.updateCountText()
    }

    /**
     * 智能分组比较器
     */
    class ScanGroupComparator : Comparator<FileSelection> {
        /**
         * The arguments are swapped, so labels sort in descending order and "B" comes before "A".
         */
        override fun compare(o1: FileSelection, o2: FileSelection): Int {
            return compareValues(o2.label, o1.label)
        }
    }
}
