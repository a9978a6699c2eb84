/*
 * Bundles a named group's count with its scanned files and folder selections.
 */
package app.scan

import net.sollelor.app.db.ScanFileBean

data class FileGroup(
    val name: String,
    val count: Int,
    val files: List<ScanFileBean>,
    val folders: List<FileSelection>
)
