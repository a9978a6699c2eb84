package app.filter

object AboveSixtyFilter : (Number) -> Boolean {
    override fun invoke(value: Number): Boolean {
        return value.toDouble() > 60.0
    }
}
