package app.scan

import java.io.File

internal class FileItem(val path: String, val name: String?) {
    val file: File = File(path)

    // Falls back to a lower-cased name derived from the file when none was given
    val lowerName = lazy {
        name ?: z6.do__2.synchronized__3(file).lowercase()
    }

    val directory = lazy(file::isDirectory)
}
