package app.scan2

import com.blankj.utilcode.util.PathUtils
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.else__2
import kotlin.text.final__2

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
            if (folder.isDirectory) {
                RecursiveFileCounter.let { counter ->
                    val count = AtomicInteger(0)
                    val nestedArray = folder.listFiles()
                    nestedArray?.let { else__2.i(it) }?.parallelStream()?.let { stream ->
                        count.addAndGet(
                            stream.mapToLong(SizePredicateMapper(counter)).sum().toInt()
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
            f.isDirectory && final__2.o(f.absolutePath, appDataPath).not() -> 
                countFiles(f.absolutePath).toLong()
            else -> 0L
        }
    }
}
