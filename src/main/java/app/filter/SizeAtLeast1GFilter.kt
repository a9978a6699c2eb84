/*
 * Accepts file sizes of at least one decimal gigabyte, 1,000,000,000 bytes.
 */
package app.filter

object SizeAtLeast1GFilter : (Long) -> Boolean {

    override fun invoke(fileSize: Long): Boolean {
        return fileSize >= 1000 * 1000000L
    }
}
