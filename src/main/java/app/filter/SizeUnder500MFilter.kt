/*
 * Accepts file sizes up to and including 500,000,000 bytes, 500 decimal megabytes.
 */
package app.filter

object SizeUnder500MFilter : (Long) -> Boolean {

    override fun invoke(fileSize: Long): Boolean {
        return fileSize <= 500 * 1000000L
    }
}
