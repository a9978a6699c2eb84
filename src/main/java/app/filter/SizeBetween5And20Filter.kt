package app.filter

object SizeBetween5And20Filter : (Double) -> Boolean {

    override fun invoke(ratio: Double): Boolean {
        return ratio in 5.0..20.0
    }
}
