/*
 * Predicate that passes numbers from 20 to 60, with both 20 and 60 included.
 */
package app.filter

object DurationBetween20And60Filter : (Number) -> Boolean {
    override fun invoke(value: Number): Boolean {
        return value.toDouble() in 20.0..60.0
    }
}
