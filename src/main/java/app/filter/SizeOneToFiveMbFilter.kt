/*
 * True for 1,000,000 through 5,000,000, both ends inclusive, after toLong.
 */
package app.filter

object SizeOneToFiveMbFilter : (Number) -> Boolean {
    override fun invoke(value: Number): Boolean = value.toLong() in 1000000..5000000
}
