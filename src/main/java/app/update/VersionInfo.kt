/*
 * Holds a version's code, name, package and update URL, each nullable.
 */
package app.update

data class VersionInfo(
    val versionCode: Int?,
    val versionName: String?,
    val packageName: String?,
    val updateUrl: String?
)
