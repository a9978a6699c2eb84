package app.scan

import java.io.File

class FileItem(val path: String, val name: String?) {
    val file: File = File(path)

    // Falls back to a lower-cased name derived from the file when none was given
    val lowerName = lazy {
        name ?: file.extension.lowercase()
    }

    val directory by lazy(file::isDirectory)
}
