package app.filter

class FilterCriteria(
    id: String,
    val skipHiddenFiles: Boolean = false,
    val nameFilter: String = "",
    var findJar: Boolean = false,
    val depthLimit: Int = 0,
    val fileSizeChecker: ((Long) -> Boolean)? = null,
    val compressionRatioChecker: ((Double) -> Boolean)? = null,
)
