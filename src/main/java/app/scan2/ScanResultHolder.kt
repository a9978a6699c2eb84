/*
 * Holds the latest scan results in a thread-safe list; replaceResults clears it, then refills it.
 */
package app.scan2

import net.sollelor.app.db.ScanFileBean
import java.util.concurrent.CopyOnWriteArrayList

object ScanResultHolder {
    val scanResults = CopyOnWriteArrayList<ScanFileBean>()

    fun replaceResults(results: List<ScanFileBean>) {
        scanResults.clear()
        scanResults.addAll(results)
    }
}
