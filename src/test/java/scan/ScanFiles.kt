package scan

import android.os.Looper
import java.io.File
import java.time.Duration
import java.util.Calendar
import app.scan2.FileScanUtils
import net.sollelor.app.db.ScanFileBean
import org.robolectric.Shadows.shadowOf

/** Test files with their formats' real leading bytes, and small helpers. */
object ScanFiles {
    val JPEG = byteArrayOf(-1, -40, -1, -32, 0, 16, 'J'.code.toByte(), 'F'.code.toByte(), 'I'.code.toByte(), 'F'.code.toByte(), 0)
    val PNG = byteArrayOf(-119, 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 0, 0, 0, 13)
    val GIF = "GIF89a".toByteArray() + ByteArray(8)
    val MP4 = byteArrayOf(0, 0, 0, 24) + "ftypmp42".toByteArray() + ByteArray(8)
    val PDF = "%PDF-1.4\n%\u00e2\u00e3\n".toByteArray()
    val ZIP = byteArrayOf(0x50, 0x4B, 3, 4, 20, 0, 0, 0, 8, 0)
    val MP3 = "ID3".toByteArray() + byteArrayOf(4, 0, 0, 0, 0, 0, 0)

    /** The storage root the app walks (fixed once per sandbox, so it may be an earlier test's dir). */
    fun root(): File = File(FileScanUtils.storagePath)

    /** Writes [bytes] (padded to [size]) to [path] under the storage root, last modified in [year]-[month]. */
    fun make(path: String, bytes: ByteArray, year: Int, month: Int, size: Int = bytes.size): File {
        val f = File(root(), path)
        f.parentFile!!.mkdirs()
        f.writeBytes(bytes + ByteArray(maxOf(0, size - bytes.size)))
        f.setLastModified(Calendar.getInstance().apply { set(year, month - 1, 15, 12, 0) }.timeInMillis)
        return f
    }

    fun bean(name: String, size: Long, month: String) = ScanFileBean(
        File(root(), "Pictures/$name").path, name, size, name.substringAfterLast('.')
    ).apply { dateFromMonth = month }

    /** Idles the main looper until [done] holds, for work on other threads. */
    fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // coroutine delays on Main need the clock
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
