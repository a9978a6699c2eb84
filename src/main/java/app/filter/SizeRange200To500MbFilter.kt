/*
 * Inclusive range of 200,000,000 to 500,000,000; 200,000,000 itself passes.
 */
package app.filter

object SizeRange200To500MbFilter : (Number) -> Boolean {
    override fun invoke(value: Number): Boolean = value.toLong() in 200000000..500000000
}
