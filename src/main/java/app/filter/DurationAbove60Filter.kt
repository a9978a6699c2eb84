/*
 * Predicate that passes numbers whose double value exceeds 60, so exactly 60 fails.
 */
package app.filter

object DurationAbove60Filter : (Number) -> Boolean {
    override fun invoke(value: Number): Boolean {
        return value.toDouble() > 60.0
    }
}
