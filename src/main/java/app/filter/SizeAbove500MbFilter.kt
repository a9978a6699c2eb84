/*
 * True for values of at least 500,000,000 after truncating to Long.
 */
package app.filter

object SizeAbove500MbFilter : (Number) -> Boolean {
    override fun invoke(value: Number): Boolean = value.toLong() >= 500000000
}
