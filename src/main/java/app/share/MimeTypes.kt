package app.share

import android.webkit.MimeTypeMap

/** The MIME type of a path from its extension (any type when unknown). */
object MimeTypes {
    @JvmStatic
    fun getMimeType(path: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substringAfterLast('.', "").lowercase()) ?: "*/*"
}
