/*
 * Robolectric tests that open UnZipActivity on the zip makeZip writes and check what the screen
 * leaves behind. Each test starts through open(), which hands the screen a ScanFileBean for the
 * zip and returns only after the activity has finished itself. The tests then check that the
 * listing fields stay empty, that crumb, title, select-all and extract taps list, select, write
 * and start nothing, and that stopping the screen leaves archiveState.clearExisting false.
 */
package archive

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.vungle.warren.utility.try__2
import net.sollelor.app.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.unzip.DirectoryTitleView
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.ArchivePathUtils
import net.sollelor.app.utils.RecoverUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The archive screen on a zip made here (two folders, three files). All archive tests stay in this one class. */
@RunWith(RobolectricTestRunner::class)
class ArchiveTest {
    private lateinit var zip: File

    @Before
    fun makeZip() {
        zip = File(Environment.getExternalStorageDirectory(), "Download/photos.zip")
        // Download/ may be missing in the sandbox's storage, and opening the output stream needs
        // the folder to exist.
        zip.parentFile!!.mkdirs()
        ZipOutputStream(zip.outputStream()).use { out ->
            for ((name, text) in listOf("docs/" to "", "docs/a.txt" to "alpha", "docs/b.txt" to "beta", "pics/" to "", "pics/c.txt" to "gamma")) {
                // Names ending in "/" are folder entries and get an empty body; the rest get their
                // text's bytes.
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
    }

    /** Starts the screen as the folder list does (the bean under the code's own extra key) and waits for the listing's end. */
    private fun open(): ActivityController<UnZipActivity> {
        val bean = ScanFileBean().apply { filePath = zip.absolutePath; fileName = zip.name }
        val intent = Intent(RuntimeEnvironment.getApplication(), UnZipActivity::class.java)
            .putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), bean)
        val controller = Robolectric.buildActivity(UnZipActivity::class.java, intent).setup()
        // If the activity never finishes, waitFor throws after ten seconds and the test fails.
        waitFor { controller.get().isFinishing }
        return controller
    }

    /**
     * Polls the condition, running the main looper's queued tasks between checks, so results
     * posted back from other threads reach the activity.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle after the condition holds, so tasks posted alongside it run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun openAndList_theHiddenFileModeFailsTheListingIntoTheErrorRunnable() {
        val act = open().get()
        // RandomAccessFile(file, hidden mode) throws: no entries, no archive, no adapter, no password dialog; if__2(act, 8) closes
        assertTrue(act.filesByDirectory.isEmpty())
        assertNull(act.archiveState.archive)
        assertNull(act.binding.recyclerView.adapter)
        assertNull(ShadowDialog.getLatestDialog())
        // what parseZip computed before: the output folder <appData>/<name>_<md5>/ and the root crumb
        assertEquals(RecoverUtils.appDataSubDir + "/photos_" + FileUtils.getFileMD5ToString(zip) + "/", act.progressText)
        assertEquals("photos.zip", act.rootDirectory)
    }

    @Test
    fun browse_onlyTheRootCrumbShowsAndTheTitleStaysAtTheRoot() {
        val act = open().get()
        val crumbs = act.binding.listContainer
        assertEquals(1, crumbs.childCount)
        val root = crumbs.getChildAt(0) as DirectoryTitleView
        assertEquals("photos.zip", root.title)
        assertEquals(act.getColor(R.color.colorPrimary), root.binding.title.currentTextColor)
        // Tapping the root crumb and then the title must leave the directory at ROOT and the crumb
        // count unchanged.
        root.binding.title.performClick()
        act.binding.titleText.performClick()
        assertEquals(ArchivePathUtils.ROOT, act.currentDirectory)
        assertEquals(View.GONE, act.binding.rootLayout.visibility)
        assertEquals(1, crumbs.childCount)
    }

    @Test
    fun select_selectAllIsHiddenAndFindsNoEntries() {
        val act = open().get()
        assertEquals(View.GONE, act.binding.checkBox.visibility)
        // Set pressed before the click so the tap reads as a touch, not a programmatic toggle.
        act.binding.checkBox.isPressed = true
        act.binding.checkBox.performClick()
        assertTrue(act.selectedFiles.isEmpty())
        assertEquals(act.getString(R.string.selected_items_count, 0), act.binding.subtitleText.text.toString())
        assertFalse(act.binding.subtitleText.isEnabled)
    }

    @Test
    fun extract_withNoOpenArchiveEndsInStatus4AndWritesNothing() {
        val act = open().get()
        assertEquals(View.GONE, act.binding.subtitleText.visibility)
        // performClick runs the listener even though the view is GONE.
        act.binding.subtitleText.performClick()
        // extract() finds no archive: status 4 shows the progress panel, then resets the list UI
        waitFor { act.binding.subtitleText.visibility == View.VISIBLE }
        assertEquals(View.GONE, act.binding.panelRight.visibility)
        assertEquals(View.VISIBLE, act.binding.recyclerView.visibility)
        assertFalse(act.archiveState.extracting)
        // progressText is the output folder path, so its absence shows nothing was extracted.
        assertFalse(File(act.progressText).exists())
        assertNull(shadowOf(act).nextStartedActivity)
    }

    @Test
    fun cancel_stopWithoutAnExtractionLeavesTheClearFlagOff() {
        val controller = open()
        // pause and stop run on an activity that already called finish during open().
        controller.pause().stop()
        assertFalse(controller.get().archiveState.clearExisting)
    }
}
