/*
 * Predicate that passes minutes from 5 to 20 inclusive, and unlike the other filters it takes only
 * Double.
 */
package app.filter

object DurationBetween5And20Filter : (Double) -> Boolean {

    override fun invoke(minutes: Double): Boolean {
        return minutes in 5.0..20.0
    }
}
