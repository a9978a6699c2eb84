/*
 * Maps an archive item path to the key of the folder holding it, in the trailing-slash form
 * loadEntries uses.
 */
package net.sollelor.app.utils

import java.io.File

object ArchivePathUtils {
    @JvmField
    val ROOT: String = com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())

    @JvmStatic
    fun getParentPath(path: String): String {
        if (path.isEmpty()) return ROOT
        // The leading "/" lets File split the path. "x/y.txt" gives "/x", hence "x/". A top-level
        // "y.txt" gives "/", hence "/". ROOT is returned only for an empty path or when File finds
        // no parent.
        val parent = File("/$path").parent
        return if (parent != null) parent.substring(1, parent.length) + "/" else ROOT
    }
}
