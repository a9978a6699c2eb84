/*
 * Predicate that passes numbers from 0 to 5 inclusive; negatives and NaN fail.
 */
package app.filter

object DurationUpTo5Filter : (Number) -> Boolean {
    override fun invoke(value: Number): Boolean {
        return value.toDouble() in 0.0..5.0
    }
}
