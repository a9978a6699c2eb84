/*
 * True from 5,000,000 up; fractional values are truncated by toLong first.
 */
package app.filter

object SizeAboveFiveMbFilter : (Number) -> Boolean {
    override fun invoke(value: Number): Boolean = value.toLong() >= 5000000
}
