/*
 * Robolectric test that inserts one row into each of three tables through the app's DAOs and
 * deletes it again. Writes and direct queries run inside io(), which blocks the test thread on
 * Dispatchers.IO, while LiveData queries are read with awaitList, which idles the main looper
 * until the emitted list equals the expected one or five seconds pass.
 */
package net.sollelor.app.db

import android.os.Looper
import androidx.lifecycle.LiveData
import app.db.dao.AppServices
import com.vungle.warren.utility.try__2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// One row of each table through the DAOs as the app calls them, via the one holder.
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    // Room refuses queries on the main thread; the app's callers run them on Dispatchers.IO.
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    // Observes like an activity does and waits until the list matches (Room refreshes it off the main thread).
    private fun <T> LiveData<List<T>>.awaitList(expected: List<T>): List<T> {
        var last: List<T>? = null
        // Registered with no lifecycle owner, so it keeps receiving each later emission of this
        // LiveData.
        observeForever { last = it }
        val end = System.currentTimeMillis() + 5000
        while (last != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Returns an empty list if nothing was emitted in time.
        return last.orEmpty()
    }

    @Test
    fun insertReadDeleteEachTable() {
        val scan = ScanFileBean("/s/a.jpg", "a.jpg", 1, "jpg", 2, "/r/a.jpg")
        // Obtained once, so the same LiveData reports the insert and then the delete.
        val recycleBin = AppServices.getInstance().scanFileDao().getRecycleBinFiles()
        io { try__2.dbHelper.insertFiles(listOf(scan)) }
        assertEquals(listOf(scan), recycleBin.awaitList(listOf(scan)))
        io { try__2.dbHelper.deleteFileInDb(scan) }
        assertEquals(emptyList<ScanFileBean>(), recycleBin.awaitList(emptyList()))

        val protect = ProtectFileBean("/p/b.mp3", "b.mp3", 3, 4, "/q/b.mp3", "mp3")
        // The protect row is written, read and deleted through three different DAO getters, which
        // must all reach the same table.
        io { AppServices.getDatabase().dao().insert(protect) }
        assertEquals(listOf(protect), io { AppServices.getDatabase().dao().loadAll() })
        assertEquals(listOf(protect), AppServices.database().protectFileDao().getAll().awaitList(listOf(protect)))
        io { AppServices.getInstance().protectFileDao().delete(protect) }
        assertEquals(emptyList<ProtectFileBean>(), io { AppServices.getDatabase().dao().loadAll() })

        val vault = VaultFileBean("/v/c.png", "/v", 5, 6, "/t/c.png", 1, "png")
        val vaultDao = AppServices.database().vaultFileDao()
        io { vaultDao.insertList(arrayListOf(vault)) }
        assertEquals(listOf(vault), vaultDao.getFilesByMode(1).awaitList(listOf(vault)))
        // getFilesByMode(2) finds nothing, while getFilesByMode(1) returned the row.
        assertEquals(emptyList<VaultFileBean>(), vaultDao.getFilesByMode(2).awaitList(emptyList()))
        io { vaultDao.delete(vault) }
        assertEquals(emptyList<VaultFileBean>(), vaultDao.getAll().awaitList(emptyList()))
    }
}
