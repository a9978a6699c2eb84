/*
 * File helpers: the extension after the last dot, and a copy that replaces its target, either
 * streaming a file's bytes or only creating a directory.
 */
package app.utils2

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException
import kotlin.io.use

object FileHelper : com.vungle.warren.utility.try__2() {
    fun extensionOf(file: File): String = file.fileExtension()

    fun copyFile(source: File, target: File) = source.copyFileTo(target)

    @JvmStatic
    fun File.fileExtension(): String {
        // Returns the text after the last dot, or empty when there is none: "a.tar.gz" gives "gz"
        // and ".bashrc" gives "bashrc".
        return this.getName().substringAfterLast('.', "")
    }

    /**
     * Copies this file to [target], replacing an existing target.
     * For a directory only the target directory is created; its contents are not copied.
     */
    @JvmStatic
    fun File.copyFileTo(target: File) {
        if (!this.exists()){
            throw NoSuchFileException(file = this, reason = "The source file doesn't exist.")
        }

        // A target that cannot be deleted, such as a non-empty directory, stops the copy before
        // anything is written.
        if (target.exists() && !target.delete()) {
            throw FileAlreadyExistsException(file = this, other = target, reason = "Tried to overwrite the destination, but failed to delete it.")
        }

        if (this.isDirectory()) {
            // 是文件目录
            if (!target.mkdirs()){
                throw FileSystemException(file = this, other = target, reason = "Failed to create target directory.")
            }

        }else{
            // 不是文件目录
            target.getParentFile()?.mkdirs()
            // use closes both streams even when a read or write throws, and a still-missing parent
            // folder makes FileOutputStream throw.
            FileInputStream(this).use { ins ->
                FileOutputStream(target).use { fos ->
                    val buf = ByteArray(1024 * 8)

                    // Copies in 8 KiB chunks until read returns -1: a 20000-byte file is written
                    // as 8192, 8192 and then 3616 bytes.
                    var read = ins.read(buf)
                    while (read >= 0) {
                        fos.write(buf, 0, read)
                        read = ins.read(buf)
                    }
                }
            }
        }
    }
}
