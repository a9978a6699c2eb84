/*
 * Holds a labelled list of scanned files that can be iterated while other threads change it, plus
 * a selected flag.
 */
package app.scan

import net.sollelor.app.db.ScanFileBean
import java.util.concurrent.CopyOnWriteArrayList

data class FileSelection(
    val label: String = "",
    val files: CopyOnWriteArrayList<ScanFileBean> = CopyOnWriteArrayList(),
    val selected: Boolean = false
) {
    /**
     * Declared in the body, so copy() and toString() leave it out.
     */
    var count = 0

    // Selections are identified by their label only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as FileSelection
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        return label.hashCode()
    }
}
