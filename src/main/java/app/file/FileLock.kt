package app.file

import android.annotation.SuppressLint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class FileLock(directory: File, name: String, val shared: Boolean) {
    /**
     * The file that is locked on the file system.
     */
    val lockFile: File

    @SuppressLint("SyntheticAccessor")
    val lock: Lock

    /**
     * The channel holding the file lock, or null if the file is not locked.
     */
    var channel: FileChannel? = null

    init {
        lockFile = File(directory, name + ".lck")
        val path = lockFile.absolutePath
        lock = synchronized(LOCKS) {
            var lock = LOCKS[path]
            if (lock == null) {
                lock = ReentrantLock()
                LOCKS[path] = lock
            }
            lock
        }
    }

    /**
     * Acquires the in-process lock and, if [processLock] is true, also locks [lockFile].
     * If the file cannot be locked, [channel] stays null.
     */
    fun lock(processLock: Boolean) {
        lock.lock()
        if (processLock) {
            val file = lockFile
            try {
                val parent = file.parentFile
                parent?.mkdirs()
                val fs = FileOutputStream(file)
                val c = fs.channel
                c.lock()
                channel = c
            } catch (e: IOException) {
                channel = null
            }
        }
    }

    /**
     * Closes the file channel, if any, and releases the in-process lock.
     */
    fun unlock() {
        try {
            channel?.close()
        } catch (e: IOException) {
            // Ignore close failure.
        }
        lock.unlock()
    }

    companion object {
        // In-process locks keyed by lock file path.
        @JvmField
        val LOCKS: HashMap<String, Lock> = HashMap()
    }
}
