package app.filter

class FilterCriteria(
    id: String,
    var enabled: Boolean = false,
    val nameFilter: String = "",
    val skipHidden: Boolean = false,
    months: Int = 0,
    sizeFilter: ((Long) -> Boolean)? = null,
    durationFilter: ((Double) -> Boolean)? = null,
) {
    /** The age limit in months; the file must be younger. */
    val months = months
    val sizeTest = sizeFilter
    val durationTest = durationFilter
}
