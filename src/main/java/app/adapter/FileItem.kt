/*
 * Holds one file's title, path, Uri and timestamp, with the data class's value equality; toString
 * joins the four fields with text from native__3 and ends with a closing parenthesis.
 */
package app.adapter

import android.net.Uri

data class FileItem(val title: String,
                    val path: String,
                    val uri: Uri,
                    val timestamp: Long) {

    override fun toString(): String {
        return com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + title +
                com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + path +
                com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + uri +
                com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + timestamp + ")"
    }
}
