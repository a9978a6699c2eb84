/*
 * Resolves the external storage and app data paths once, when the object is first used, and counts
 * regular files below a directory. countFiles streams the directory's direct children in parallel
 * through FileCountMapper built on RecursiveFileCounter and sums the results. For each
 * subdirectory, RecursiveFileCounter calls countFiles again, so the count descends the whole tree.
 */
package app.scan2

import com.blankj.utilcode.util.PathUtils
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Утилиты для файлового сканирования
 */
object FileScanUtils {

    val storagePath: String = PathUtils.getExternalStoragePath()
    val appDataPath: String = PathUtils.getExternalAppDataPath()

    var lastFileCount: Int = -999

    fun countFiles(path: String): Int {
        val fileCounter = AtomicInteger(0)
        
        return try {
            val folder = File(path)
            // A path that is not a directory counts as 0, and so does any Throwable raised while
            // listing or counting.
            if (folder.isDirectory) {
                RecursiveFileCounter.let { counter ->
                    val count = AtomicInteger(0)
                    val nestedArray = folder.listFiles()
                    nestedArray?.let { it.asList() }?.parallelStream()?.let { stream ->
                        count.addAndGet(
                            stream.mapToLong(FileCountMapper(counter)).sum().toInt()
                        )
                    }
                    fileCounter.addAndGet(count.get())
                }
                fileCounter.get()
            } else {
                0
            }
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * Рекурсивно считает файлы в папке, пропуская каталог данных приложения.
     */
    private object RecursiveFileCounter : (File) -> Long {
        override fun invoke(f: File): Long = when {
            f.isFile -> 1L
            // Subdirectories whose absolute path starts with appDataPath are skipped; each regular
            // file adds 1.
            f.isDirectory && f.absolutePath.startsWith(appDataPath).not() -> 
                countFiles(f.absolutePath).toLong()
            else -> 0L
        }
    }
}
