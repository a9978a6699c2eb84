/*
 * Robolectric tests, run with the RecoverStorage shadow, of the recovery screens:
 * ScanFileListActivity into RecoverOkActivity, the result screen, recent files, the file detail,
 * the photo viewer and search by name. Each test writes real files under the external storage root
 * with make, builds screens with Robolectric and taps views or calls listeners directly, following
 * each screen into the next through the intent it started. Work that ends on other threads or
 * after animations is awaited with waitFor, which advances the main looper's clock in 50 ms steps
 * until a condition holds.
 */
package recover

import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ResultAdapter
import app.click.ClickHandler
import app.db.dao.AppServices
import app.scan.FileSelection
import app.scan.ScanCache
import com.vungle.warren.utility.try__2
import java.io.File
import java.time.Duration
import net.sollelor.app.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.PhotoActivity
import net.sollelor.app.ui.activity.RecentFileActivity
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.ui.activity.ScanFileListActivity
import net.sollelor.app.ui.activity.SearchByNameActivity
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecoverStorage::class])
class RecoverTest {
    /** The hidden strings' stand-in value: every extra key, scan type and compared constant. */
    private val k = try__2.native__3(byteArrayOf(), byteArrayOf())
    /**
     * Getters, so each use reads the current application and main looper shadow.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val main get() = shadowOf(Looper.getMainLooper())

    @Before
    fun storage() {
        RecoverStorage.state = Environment.MEDIA_MOUNTED
    }

    /**
     * Writes text, the path itself unless given, to a file under the storage root after creating
     * its folders, and returns the file.
     */
    private fun make(path: String, text: String = path) =
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText(text) }

    /**
     * A ScanFileBean built from the file's path, name, length and extension.
     */
    private fun bean(f: File) = ScanFileBean(f.path, f.name, f.length(), f.extension)

    /** Runs the main looper (and its clock) until [done] holds, for work on other threads and animations. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleFor also moves the looper's clock forward, so delayed posts and animation frames
            // run, which plain idle() would leave waiting.
            main.idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Advancing 100 ms lets the RecyclerView lay out first; the !! fails the test if that
        // position has no holder yet.
        main.idleFor(Duration.ofMillis(100))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The toolbar's navigation button is found as its first ImageButton child; first throws if
     * there is none.
     */
    private fun navigationButton(toolbar: androidx.appcompat.widget.Toolbar) =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }

    @Test
    fun recoveringTwoFilesCopiesBothStoresTwoRowsAndShowsTwo() {
        val a = make("Pictures/beach.jpg", "alpha")
        val b = make("Pictures/IMG_20240101", "beta")
        ScanFileListActivity.scanType = k // as every scan leaves it
        // initialFiles is static, so earlier contents are cleared before this test's single month
        // is added.
        ScanFileListActivity.initialFiles.clear()
        // the scan gives each file its format's name from the signature file as the detected type
        val found = listOf(bean(a), bean(b)).onEach { it.detectType = "jpg" }
        ScanFileListActivity.initialFiles.add(FileSelection("2024-1").apply { files.addAll(found) })
        val list = Robolectric.buildActivity(ScanFileListActivity::class.java).setup().get()
        // Positions 1 and 2 are the two files; position 0 holds the month's header.
        for (position in 1..2) {
            val box = row(list.binding.recycler, position).findViewById<View>(R.id.checkbox)
            box.isPressed = true
            box.performClick()
        }
        // no runtime permission granted: on SDK 30+ all-files access (asked on Home) is all it needs
        (list.binding.swipeLayout.content as TextView).performClick() // → RecoverStartAction
        main.idle()
        // nextStartedActivity removes the intent from the shadow's queue, so each started screen
        // is read once.
        val started = shadowOf(list).nextStartedActivity
        assertEquals(RecoverOkActivity::class.java.name, started.component!!.className)

        var rows: List<ScanFileBean>? = null
        // Observed before RecoverOkActivity is built, so the inserts it makes reach rows.
        AppServices.getDatabase().scanFileDao().getRecycleBinFiles().observeForever { rows = it }
        val ok = Robolectric.buildActivity(RecoverOkActivity::class.java, started).setup().get()
        waitFor { // copy, store, then both animations (Robolectric keeps the window's visibility GONE, so the
            // Lottie drawables, set after attach, stay hidden: show them as a visible window would)
            listOf(ok.binding.animationTwo, ok.binding.animationOne).forEach { if (it.isShown) it.drawable?.setVisible(true, false) }
            ok.binding.constraintOne.visibility == View.VISIBLE
        }
        // the name stays when its extension is the detected type; a name with none gets the detected one
        val dir = File(RecoverUtils.appDataDir)
        // The copies hold "alpha" and "beta", the texts make wrote, so the bytes were copied and
        // not just the names.
        assertEquals("alpha", File(dir, "beach.jpg").readText())
        assertEquals("beta", File(dir, "IMG_20240101.jpg").readText())
        // The rows may land after the panel shows, so the test waits for both before reading them.
        waitFor { rows?.size == 2 }
        assertEquals(setOf(a.path, b.path), rows!!.map { it.filePath }.toSet())
        // filePath keeps each source path while recoverPath points at its copy in appDataDir.
        assertEquals(setOf("$dir/beach.jpg", "$dir/IMG_20240101.jpg"), rows!!.map { it.recoverPath }.toSet())
        assertEquals(app.getString(R.string.scan_succ, 2), ok.binding.textOne.text.toString())
    }

    @Test
    fun resultScreenOpensTheRecycleBinForAResultAndFinishes() {
        val ok = Robolectric.buildActivity(RecoverOkActivity::class.java, Intent().putExtra(k, k)).setup().get()
        ok.onBackPressed() // ignored until the result panel shows
        assertFalse(ok.isFinishing)
        ok.binding.textOne.performClick() // the result text: ClickDispatcher(2)
        // Started for a result, so the shadow records the request code alongside the intent.
        val bin = shadowOf(ok).nextStartedActivityForResult
        assertEquals(RecycleBinActivity::class.java.name, bin.intent.component!!.className)
        assertEquals(2000, bin.requestCode)
        ok.binding.imageOne.performClick() // ClickRouter(3) → finishWithResult
        assertTrue(ok.isFinishing)
    }

    @Test
    fun recentFilesListsTheFilesMadeAndATapOpensTheDetail() {
        val a = make("Documents/recent_a.txt")
        val b = make("Documents/recent_b.txt")
        val act = Robolectric.buildActivity(RecentFileActivity::class.java).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.recycler)
        val adapter = list.adapter as ResultAdapter
        // containsAll tolerates other files the screen also lists; the order is not assumed, so
        // the row is found by path below.
        waitFor { adapter.items.map { it.path }.containsAll(listOf(a.path, b.path)) }
        val position = adapter.items.indexOfFirst { it.path == a.path }
        assertEquals("recent_a.txt", row(list, position).findViewById<TextView>(R.id.tv_title).text.toString())

        row(list, position).performClick() // ResultPresenter → the ad gate (none) → openRecover
        waitFor { shadowOf(act).peekNextStartedActivity() != null }
        val detail = shadowOf(act).nextStartedActivity
        assertEquals(RecoverActivity::class.java.name, detail.component!!.className)
        act.onBackPressed() // the return interstitial (none) → closeActivityDelayed
        // 200 ms of looper time lets the delayed close run before isFinishing is read.
        main.idleFor(Duration.ofMillis(200))
        assertTrue(act.isFinishing)

        // bean, type and detected type go under the one hidden key: the last (a String) wins, the detail shows nothing
        val rec = Robolectric.buildActivity(RecoverActivity::class.java, detail).setup().get()
        assertNull(rec.scanFile)
        navigationButton(rec.binding.toolbar).performClick() // ClickDispatcher2(2)
        assertTrue(rec.isFinishing)
    }

    @Test
    fun detailViewerOpensTheFileThroughTheFileProvider() {
        val f = make("Documents/report.txt")
        val rec = Robolectric.buildActivity(RecoverActivity::class.java, Intent().putExtra(k, k)).setup().get()
        rec.scanFile = bean(f) // what the screen would hold if its extras had distinct keys
        // onClick is called directly on linearBody with a ClickHandler holding rec and the bean,
        // not through a tap.
        ClickHandler(0, rec, bean(f)).onClick(rec.binding.linearBody)
        val chooser = shadowOf(rec).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real ACTION_VIEW intent under EXTRA_INTENT.
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The data URI carries the app's file provider authority, so the viewer gets a provider
        // URI rather than a file path.
        assertEquals("net.sollelor.app.andoFileProvider", view.data!!.authority)
    }

    @Test
    fun photoViewerShowsTheImageAndClosesOnTap() {
        val png = File(Environment.getExternalStorageDirectory(), "Pictures/p.png").apply { parentFile!!.mkdirs() }
        // An 8 by 8 PNG written with Bitmap.compress, so the viewer has a real image to decode.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, PhotoActivity::class.java).putExtra(k, png.path) // as openFileWithViewer puts it
        val act = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()
        // The drawable is not yet set right after setup, so the test waits for it.
        waitFor { act.binding.photoView.drawable != null }
        act.binding.photoView.performClick() // ClickDispatcher2(1)
        assertTrue(act.isFinishing)
    }

    @Test
    fun searchFindsTheFilesWhoseNamesHoldTheKeywordAndOpensOne() {
        // Two names hold "holiday" in different case and one does not; both are expected as
        // matches, so the search ignores case.
        make("Download/Holiday_one.txt")
        make("Pictures/my_holiday.jpg")
        make("Download/other.txt")
        val act = Robolectric.buildActivity(SearchByNameActivity::class.java).setup().get()
        RecoverStorage.state = k // ScanStorageTask walks only when the state equals the hidden value
        act.binding.searchInput.setText("holiday")
        act.binding.searchButton.performClick() // SearchClickListener(0)
        // A totalCount of at least 3 allows for other files under the root beside the three made
        // here.
        waitFor { act.matchCount == 2 && act.totalCount >= 3 }
        assertEquals(setOf("Holiday_one.txt", "my_holiday.jpg"), act.fileItems.map { it.file.name }.toSet())
        assertEquals(View.VISIBLE, act.binding.recycler.visibility)
        // The keyword is also stored in ScanCache's tag list.
        assertTrue(ScanCache.tagList().contains("holiday"))

        row(act.binding.recycler, 0).performClick() // ActionClickListener(7) → FileActionHandler → ScanDispatchTask(2)
        waitFor { shadowOf(act).peekNextStartedActivity() != null }
        assertEquals(RecoverActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchOnAMountedDeviceWalksNothingAndBackReturnsToTheHistory() {
        make("Download/holiday_two.txt")
        val act = Robolectric.buildActivity(SearchByNameActivity::class.java).setup().get()
        act.binding.searchInput.setText("holiday")
        act.binding.searchButton.performClick()
        // A fixed 500 ms wait, since no result is expected to appear that could be waited for.
        Thread.sleep(500)
        main.idle()
        assertEquals(0, act.totalCount) // "mounted" is not the hidden value: the storage is never walked
        assertEquals(SearchByNameActivity.ESearchState.ESearchDone, act.searchState)

        navigationButton(act.binding.toolbar).performClick() // SearchByNameClickListener(0) → back to the keyword box
        assertEquals(SearchByNameActivity.ESearchState.ESearchInput, act.searchState)
        // Back clears the keyword box and shows the tag history holding "holiday".
        assertEquals("", act.binding.searchInput.text.toString())
        assertEquals(View.VISIBLE, act.binding.tagLayout.visibility)
        assertTrue((0 until act.binding.tagLayout.childCount).any {
            (act.binding.tagLayout.getChildAt(it) as TextView).text.toString() == "holiday"
        })
        act.binding.clearButton.performClick() // SearchByNameResetListener(2): history cleared
        assertEquals(0, act.binding.tagLayout.childCount)
        // From the keyword box, the navigation button closes the screen.
        navigationButton(act.binding.toolbar).performClick()
        assertTrue(act.isFinishing)
    }
}
