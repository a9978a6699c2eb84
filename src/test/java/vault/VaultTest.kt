/*
 * Drives the vault, recycle-bin and file-protect screens under Robolectric against the database
 * from AppServices, real files under the emulated external storage, and FakeMedia answering media
 * queries. Database calls go through io, which runs them on a separate thread and waits for them.
 * Screen work that finishes asynchronously is awaited with waitUntil, which pumps the main looper.
 * State that outlives a single test (SPUtils values, UiHelper.lastClickTime, FakeMedia.media, the
 * database rows and FileProvider's root cache) is reset in setUp and tearDown, so each test starts
 * empty.
 */
package vault

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.db.dao.AppServices
import app.dialog.CounterDialog
import app.dialog.FileDetailDialog
import app.dialog.ProtectFileDialog
import com.blankj.utilcode.util.SPUtils
import com.google.android.play.core.appupdate.UiHelper
import net.sollelor.app.BackgroundTask
import net.sollelor.app.R
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.ui.activity.vault.VaultListActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import net.sollelor.app.utils.FileViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** MediaStore stand-in: the rows of [media] whose path lies under the queried type's folder. */
class FakeMedia : ContentProvider() {
    override fun onCreate() = true

    // The code asks for every column by the same hidden name (""), so this cursor answers that one column
    // with the path when read as text and with the size when read as a number.
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
        // A file in a folder named Music matches a URI whose path contains "audio"; every other
        // file matches "images". So DCIM/a.jpg is listed for an images URI and Music/c.mp3 for an
        // audio one. A URI with no path throws here.
        val files = media.filter { uri.path!!.contains(if (it.parentFile!!.name == "Music") "audio" else "images") }
        return object : MatrixCursor(arrayOf("")) {
            /**
             * position is the row the caller is on; length() is read at the moment of the call, so
             * a file deleted after the query reports 0.
             */
            override fun getLong(column: Int) = files[position].length()
        }.apply { files.forEach { addRow(arrayOf(it.path)) } }
    }

    override fun getType(uri: Uri): String? = null
    /**
     * Nothing is written: insert returns no URI, and delete and update report 0 rows changed.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        /**
         * A single static list shared by every provider instance and every test; setUp clears it,
         * and tests add files before opening a picker.
         */
        val media = ArrayList<File>()
    }
}

@RunWith(RobolectricTestRunner::class)
class VaultTest {
    private val root get() = Environment.getExternalStorageDirectory()
    private val db get() = AppServices.database()

    @Before
    fun setUp() {
        // Reports external storage as mounted, so code that checks the storage state before
        // touching it goes ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        io { db.clearAllTables() }
        SPUtils.getInstance().clear()
        FakeMedia.media.clear()
        // Registers FakeMedia under "media", the authority of MediaStore content URIs, so the
        // app's media queries reach it.
        Robolectric.buildContentProvider(FakeMedia::class.java).create("media")
    }

    @After // leave no click time, hidden-key value, rows or FileProvider roots to the next test
    fun tearDown() {
        UiHelper.lastClickTime = 0L
        SPUtils.getInstance().clear()
        io { db.clearAllTables() }
        clearFileProviderRoots()
    }

    /**
     * Empties FileProvider's static map of cached roots, so the next URI lookup reads its roots
     * again. It throws if the field is missing or is not a map.
     */
    private fun clearFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    private fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps any exception thrown by the block, and join() makes the caller wait
        // and see the result the thread wrote.
        thread { result = runCatching(block) }.join()
        // Rethrows the block's exception on the test thread, so a failing database call fails the
        // test rather than dying in the side thread.
        return result!!.getOrThrow()
    }

    private fun waitUntil(what: String, cond: () -> Boolean) {
        // The limit is real time: up to 15 s of wall clock. Each round moves virtual time forward
        // 200 ms and then sleeps 5 ms, so background threads can post their results.
        val end = System.currentTimeMillis() + 15000
        while (!cond()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(5)
        }
    }

    /**
     * By default a file's content is its own absolute path, so later checks can tell from a copy's
     * text which file it came from, e.g. DCIM/a.jpg holds its own full path.
     */
    private fun file(path: String, text: String? = null) =
        File(root, path).apply { parentFile!!.mkdirs(); writeText(text ?: this.path) }

    private fun click(v: View) {
        // UiHelper.lastClickTime is static and shared by every click; zeroing it gives each click
        // the same starting state.
        UiHelper.lastClickTime = 0L
        v.performClick()
        // idle() runs only the tasks already due, not delayed ones.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only attached children, meaning rows the RecyclerView has laid out, not every adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun vaultRow(f: File, type: Int) = VaultFileBean(
        f.path, f.name, f.length(), 1L,
        File(VaultFileImporter.vaultDir, f.name).also { f.copyTo(it, true); f.delete() }.path, type, f.extension
    )

    private fun openList(type: Int) = Robolectric.buildActivity(
        VaultListActivity::class.java,
        Intent(org.robolectric.RuntimeEnvironment.getApplication(), VaultListActivity::class.java).putExtra("", type)
    ).setup().get()

    /** Picks every listed file of [type] in the picker and imports it; returns the picker's host. */
    private fun pickAll(type: Int, expected: Int): VaultListActivity {
        val act = openList(type)
        // Tapping the root layout adds the picker; single() then throws unless exactly one picker
        // is attached.
        click(act.binding.rootLayout)
        val picker = act.supportFragmentManager.fragments.filterIsInstance<VaultFileSelectFragment>().single()
        val list = picker.binding.recyclerView
        // Rows arrive asynchronously from the media query, so wait until the expected count is
        // laid out.
        waitUntil("picker rows") { list.childCount == expected }
        rows(list).forEach { row ->
            val box = row.findViewById<CompoundButton>(if (type == 1) R.id.checkbox else 2131296929)
            // The box is marked pressed before the click, as a touch would leave it; performClick
            // then toggles its check.
            box.isPressed = true
            box.performClick()
        }
        assertEquals(expected, picker.selectedFiles.size)
        click(picker.binding.selectButton)
        // The import is taken as finished once the picker has been removed.
        waitUntil("import done") { !picker.isAdded }
        return act
    }

    @Test
    fun twoImagesAndAnAudioIntoTheVaultShowOnTheTiles() {
        val images = listOf(file("DCIM/a.jpg"), file("DCIM/b.jpg"))
        val audio = file("Music/c.mp3")
        FakeMedia.media += images + audio
        // Two images are imported as type 1, then one audio file as type 3.
        pickAll(1, 2)
        pickAll(3, 1)
        (images + audio).forEach {
            assertFalse(it.exists())
            // Each original is gone, and its vault copy still holds the original's path as text.
            assertEquals(it.path, File(VaultFileImporter.vaultDir, it.name).readText())
        }

        val home = Robolectric.buildActivity(VaultMainActivity::class.java).setup().get()
        // itemThree counts the two type-1 files, itemOne the one type-3 file, and itemFour
        // nothing.
        waitUntil("tiles") { home.binding.itemThree.binding.count.text.toString() == "2" }
        assertEquals("1", home.binding.itemOne.binding.count.text.toString())
        assertEquals("0", home.binding.itemFour.binding.count.text.toString())
        click(home.binding.itemThree)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(VaultListActivity::class.java.name, next.component!!.className)
        // The image tile opens the list with type 1 in its extra.
        assertEquals(1, next.getIntExtra("", 0))
    }

    @Test
    fun restoreFromTheVaultPutsTheFileBackAndDropsTheRow() {
        val a = file("DCIM/a.jpg")
        val kept = file("DCIM/b.jpg", "original")
        val rowA = vaultRow(a, 1)
        val rowB = vaultRow(kept, 1)
        // Recreates a file at b.jpg's old path after its row moved into the vault, so restoring b
        // meets an existing file.
        kept.writeText("newer")
        io { db.vaultFileDao().insertList(listOf(rowA, rowB)) }
        val act = openList(1)
        waitUntil("rows") { act.binding.recyclerView.childCount == 2 }

        for (row in listOf(rowA, rowB)) {
            // Finds the row whose text view (literal id) shows the bean's original path.
            val item = rows(act.binding.recyclerView).first { it.findViewById<TextView>(2131296581).text.toString() == row.path }
            click(item)
            val detail = act.supportFragmentManager.fragments.filterIsInstance<VaultFileFragment>().single()
            click(detail.binding.hintText)
            // Restores run one at a time; each detail screen must close before the next row is
            // tapped.
            waitUntil("restored") { !detail.isAdded }
        }
        assertEquals(a.path, a.readText())
        // Restoring a leaves its old content at its path, while the newer b.jpg keeps its own
        // content.
        assertEquals("the file at the path is not overwritten", "newer", kept.readText())
        // Both vault copies are removed by the restore.
        assertFalse(File(rowA.thumbPath).exists() || File(rowB.thumbPath).exists())
        waitUntil("list empty") { act.binding.recyclerView.childCount == 0 }
    }

    @Test
    fun vaultFileOpensInTheViewer() {
        // Statics outlive a Robolectric test (vaultDir, FileProvider's root cache): use this test's files dir, as a new process would.
        clearFileProviderRoots()
        // The vault copy sits in this test's filesDir, and the row's vault path points at it.
        val copy = File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "a.jpg").apply { writeText("a") }
        val row = VaultFileBean(file("DCIM/a.jpg").path, "a.jpg", 1L, 1L, copy.path, 1, "jpg")
        io { db.vaultFileDao().insertList(listOf(row)) }
        val act = openList(1)
        waitUntil("rows") { act.binding.recyclerView.childCount == 1 }
        click(act.binding.recyclerView.getChildAt(0))
        val detail = act.supportFragmentManager.fragments.filterIsInstance<VaultFileFragment>().single()
        click(detail.binding.messageText)
        // The started intent carries the VIEW intent in EXTRA_INTENT, as a chooser intent does.
        val view = shadowOf(act).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The content URI ends in the copy's file name.
        assertEquals("a.jpg", view.data!!.lastPathSegment)
    }

    @Test
    fun importOfAVanishedFileStoresNothingAndSaysSo() {
        val gone = file("DCIM/gone.jpg")
        FakeMedia.media += gone
        val act = openList(1)
        click(act.binding.rootLayout)
        val picker = act.supportFragmentManager.fragments.filterIsInstance<VaultFileSelectFragment>().single()
        waitUntil("picker rows") { picker.binding.recyclerView.childCount == 1 }
        val box = picker.binding.recyclerView.getChildAt(0).findViewById<CompoundButton>(R.id.checkbox)
        box.isPressed = true
        box.performClick()
        // The file is deleted after it was selected but before the import runs.
        gone.delete()
        click(picker.binding.selectButton)
        waitUntil("import done") { !picker.isAdded }
        // The safe calls turn a missing toast into a failed comparison rather than a crash.
        assertEquals(act.getString(R.string.no_valid_files), ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        assertEquals(0, act.binding.recyclerView.childCount)
    }

    @Test
    fun recoveredFilesAreCopiedIntoTheVaultAndKept() {
        val files = listOf(file("Recovered/r1.jpg"), file("Recovered/r2.jpg"))
        var done = false
        // Calls the importer directly on a main-thread scope; the third lambda flips done when the
        // import ends.
        VaultFileImporter.handleVaultFile(
            org.robolectric.RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.Main),
            files.map { VaultFileBean(it.path, it.name, it.length(), 0L, "", 1, "jpg") }, false,
            null, null, { done = true }, null, null
        )
        waitUntil("import") { done }
        // readText on the original would throw if it had been removed, so this also checks that
        // the recovered originals are kept next to their vault copies.
        files.forEach { assertEquals(it.readText(), File(VaultFileImporter.vaultDir, it.name).readText()) }
        val home = Robolectric.buildActivity(VaultMainActivity::class.java).setup().get()
        waitUntil("tile") { home.binding.itemThree.binding.count.text.toString() == "2" }
    }

    private fun binRow(name: String) = ScanFileBean(
        "/lost/$name", name, 4L, "txt", 1L, file("Recovered/$name").path
    )

    @Test
    fun recycleBinDeletesOneOfTwoAndReturns2001() {
        val rows = listOf(binRow("a.txt"), binRow("b.txt"))
        io { db.scanFileDao().insertList(rows) }
        val act = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        waitUntil("bin rows") { act.binding.recycler.childCount == 2 }

        click(act.binding.recycler.getChildAt(0))
        val dialog = ShadowDialog.getLatestDialog() as FileDetailDialog
        // The dialog's file is the row that was tapped, which the delete must remove.
        val deleted = dialog.file!!
        assertEquals("Close", dialog.findViewById<TextView>(2131296413).text.toString())
        // One tap on the dialog's literal-id view removes that row and its recovered file, leaving
        // one row.
        click(dialog.findViewById(2131296409))
        waitUntil("one left") { act.binding.recycler.childCount == 1 }
        assertFalse(File(deleted.recoverPath).exists())

        act.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Going back after a delete sets result code 2001 and finishes the screen.
        assertEquals(2001, shadowOf(act).resultCode)
        assertTrue(act.isFinishing)
    }

    @Test
    fun recycleBinRestoresToThePublicDir() {
        val row = binRow("c.txt")
        io { db.scanFileDao().insertList(listOf(row)) }
        val act = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        waitUntil("bin rows") { act.binding.recycler.childCount == 1 }
        click(act.binding.recycler.getChildAt(0))
        click(ShadowDialog.getLatestDialog().findViewById(2131296824))
        // The screen shows its empty state once the last row has been restored.
        waitUntil("empty") { act.binding.swipeLayout.root.visibility == View.VISIBLE }
        assertEquals(act.getString(R.string.recycle_empty), act.binding.swipeLayout.label.text.toString())
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path)
        // The restored copy lands in the public Documents folder under a name ending in _c.txt;
        // its text, the recover path, shows it is the same file.
        assertTrue(dir.listFiles()!!.any { it.name.endsWith("_c.txt") && it.readText() == row.recoverPath })
        assertFalse(File(row.recoverPath).exists())
    }

    private fun protectRow(name: String, ageDays: Long) = ProtectFileBean(
        "/orig/$name", name, 1L, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(ageDays),
        file("Protect/$name").path, "txt"
    )

    @Test
    fun protectedFilesListAndTheDialogDeletesARow() {
        val row = protectRow("p.txt", 0)
        io { db.protectFileDao().insert(row) }
        val act = Robolectric.buildActivity(FileProtectActivity::class.java).setup().get()
        val list = act.binding.viewTwo as RecyclerView
        waitUntil("row") { list.childCount == 1 }
        click(list.getChildAt(0))
        val dialog = ShadowDialog.getLatestDialog() as ProtectFileDialog
        assertEquals(act.getString(R.string.restore_file), dialog.findViewById<TextView>(2131296409).text.toString())
        val delete = dialog.findViewById<TextView>(2131296413)
        assertEquals("Delete", delete.text.toString())
        click(delete)
        // The header's root turning visible is taken as the sign that the delete has finished.
        waitUntil("deleted") { (act.binding.headerBinding as app.ui.binding.DialogHeaderBinding).root.visibility == View.VISIBLE }
        assertFalse(File(row.protectPath).exists())
        assertEquals(0, io { db.protectFileDao().loadAll() }.size)
    }

    @Test
    fun retentionDaysSetThroughTheCounterDialog() {
        // A boolean is stored under the key, yet the title still shows 3, so this value is not
        // read as a day count.
        SPUtils.getInstance().put("", true) // another screen's flag under the same hidden key
        val act = Robolectric.buildActivity(FileProtectActivity::class.java).setup().get()
        assertEquals(String.format(act.getString(R.string.select_all_file), 3), act.binding.titleText.text.toString())
        val toolbar = act.binding.viewFour as androidx.appcompat.widget.Toolbar
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        var dialog = ShadowDialog.getLatestDialog() as CounterDialog
        // Starting from 3, two taps on this view and one on the other give 5, both from
        // FileViewUtils.getViewMode and in the title.
        repeat(2) { click(dialog.findViewById(0x7f0900fe)) }
        click(dialog.findViewById(0x7f0900a5))
        assertEquals(5, FileViewUtils.getViewMode())
        assertEquals(String.format(act.getString(R.string.select_all_file), 5), act.binding.titleText.text.toString())

        // With 9 stored, one tap on the view named plus gives 10 and disables it, so 10 is the
        // upper end.
        SPUtils.getInstance().put("", 9)
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        dialog = ShadowDialog.getLatestDialog() as CounterDialog
        val plus = dialog.findViewById<View>(0x7f0900fe)
        click(plus)
        assertEquals("10", dialog.findViewById<TextView>(0x7f09024c).text.toString())
        assertFalse(plus.isEnabled)
        // Nine taps on the other view take 10 down to 1, which disables that view, so 1 is the
        // lower end.
        repeat(9) { click(dialog.findViewById(0x7f0900ff)) }
        assertEquals("1", dialog.findViewById<TextView>(0x7f09024c).text.toString())
        assertFalse(dialog.findViewById<View>(0x7f0900ff).isEnabled)
    }

    @Test
    fun purgeDeletesProtectedRowsOlderThanTheRetentionDays() {
        val old = protectRow("old.txt", 4)
        val fresh = protectRow("fresh.txt", 2)
        io { db.protectFileDao().insert(old, fresh) }
        // With nothing stored, the row 4 days old is purged with its file and the row 2 days old
        // stays.
        io { BackgroundTask(1).run() }
        assertEquals(listOf(fresh.originalFilePath), io { db.protectFileDao().loadAll() }.map { it.originalFilePath })
        assertFalse(File(old.protectPath).exists())
        assertTrue(File(fresh.protectPath).exists())

        // After 1 is stored, the 2-day-old row is old enough to be purged as well.
        SPUtils.getInstance().put("", 1)
        io { BackgroundTask(1).run() }
        assertEquals(0, io { db.protectFileDao().loadAll() }.size)
    }
}
