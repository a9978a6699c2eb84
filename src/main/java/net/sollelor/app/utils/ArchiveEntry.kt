/*
 * Holds one item of an archive listing, with its path, folder flag, size, item number in the open
 * archive and a mutable marked flag. Equality and hashing read all five values, marked included,
 * so flipping marked on an entry held in a HashSet or used as a HashMap key leaves it filed under
 * its old hash.
 */
package net.sollelor.app.utils

/**
 * index is the item number passed to IInArchive.extract, or -1 for the placeholder folder entry
 * that loadEntries adds.
 */
class ArchiveEntry(val path: String, val isFolder: Boolean, val size: Long, val index: Int) {
    var marked = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArchiveEntry) return false

        if (path != other.path) return false
        if (isFolder != other.isFolder) return false
        if (size != other.size) return false
        if (index != other.index) return false
        if (marked != other.marked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + (if (isFolder) 1 else 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + (if (marked) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Builds the text by joining strings from try__2.native__3 with the five values in field
        // order, then closing with ")".
        return com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + path +
                com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + isFolder +
                com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + size +
                com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + index +
                com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + marked + ")"
    }
}
