/*
 * Inclusive range of 500,000,000 to 1,000,000,000, compared after converting to Long.
 */
package app.filter

object SizeRange500MTo1GFilter : (Number) -> Boolean {
    override fun invoke(value: Number): Boolean = value.toLong() in 500000000..1000000000
}
