package app.filter

object MidRangeFilter : (Number) -> Boolean {
    override fun invoke(value: Number): Boolean {
        return value.toDouble() in 20.0..60.0
    }
}
