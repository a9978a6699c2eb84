/*
 * Accepts file sizes up to and including 1,000,000 bytes, a decimal megabyte.
 */
package app.filter

object SizeUnder1MFilter : (Long) -> Boolean {

    override fun invoke(fileSize: Long): Boolean {
        return fileSize <= 1000 * 1000L
    }
}
