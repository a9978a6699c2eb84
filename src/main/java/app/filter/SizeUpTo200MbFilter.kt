/*
 * True for any value up to 200,000,000, including zero and negatives.
 */
package app.filter

object SizeUpTo200MbFilter : (Number) -> Boolean {
    override fun invoke(value: Number): Boolean = value.toLong() <= 200000000
}
