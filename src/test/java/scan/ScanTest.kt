package scan

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import app.scan.FileSelection
import app.scan2.FileScanUtils
import app.scan2.ScanFileCoroutine
import com.blankj.utilcode.util.BusUtils
import com.google.android.play.core.appupdate.UiHelper
import com.vungle.warren.utility.try__2
import java.io.File
import java.time.Duration
import net.sollelor.app.entity.ScanState
import net.sollelor.app.utils.AppDataPaths
import net.sollelor.app.utils.MiscUtil
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.ui.activity.ScanFileActivity
import net.sollelor.app.ui.activity.ScanFileListActivity
import net.sollelor.app.ui.activity.ScanFileResultActivity
import net.sollelor.app.ui.activity.ScanResultGrouper
import net.sollelor.app.ui.unzip.UnZipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import scan.ScanFiles.bean
import scan.ScanFiles.make
import scan.ScanFiles.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MountedStorage::class], qualifiers = "w360dp-h1600dp")
class ScanTest {
    /** The hidden strings' stand-in value (scan type, extra key, folder split...). */
    private val k = try__2.native__3(byteArrayOf(), byteArrayOf())
    private val app get() = RuntimeEnvironment.getApplication()
    private val main get() = shadowOf(Looper.getMainLooper())

    @Test
    fun scanFromHomeFindsFilesByTheirBytesAndOpensTheSummary() {
        ScanFiles.root().listFiles()?.forEach { it.deleteRecursively() } // an empty storage (the root is shared by the sandbox)
        make("Pictures/a.jpg", ScanFiles.JPEG, 2024, 1)
        make("Pictures/b.png", ScanFiles.PNG, 2024, 1)
        make("Pictures/c.gif", ScanFiles.GIF, 2024, 3)
        make("Pictures/v.mp4", ScanFiles.MP4, 2024, 3)
        make("Download/d.pdf", ScanFiles.PDF, 2024, 2)
        make("Download/z.zip", ScanFiles.ZIP, 2024, 2)
        make("Music/s.mp3", ScanFiles.MP3, 2024, 4)
        make("Download/notes.txt", "plain text".toByteArray(), 2024, 2)
        // MainApp copies assets/ with copyFileFromAssets(K, dir): K = "" makes the asset paths "/name", which do not open;
        // put the signature file where that copy puts it with the real asset path.
        val signatures = File(AppDataPaths.appDataDir, ScanFileCoroutine.SIGNATURE_FILE).apply { parentFile!!.mkdirs() }
        app.assets.open(ScanFileCoroutine.SIGNATURE_FILE).use { signatures.writeBytes(it.readBytes()) }
        FileScanUtils.lastFileCount = -999 // as in a new process (an earlier test in this sandbox may have counted)
        val intent = Intent(app, ScanFileActivity::class.java).putExtra(k, k) // as Home's scan cards put it
        val act = Robolectric.buildActivity(ScanFileActivity::class.java, intent).setup().get()
        waitFor { FileScanUtils.lastFileCount != -999 } // the file count started in onCreate
        assertEquals(8, FileScanUtils.lastFileCount)

        UiHelper.lastClickTime = 0L // the one-second tap guard
        act.binding.panel.performClick() // the start button (ad_layout): ClickRouter(4) → preparing()
        main.idleFor(Duration.ofSeconds(5)) // preparing waits 4 s once the count is known, then starts the job
        assertTrue(act.isScanning)
        waitFor { act.viewModel.scanJob?.session?.isCompleted == true }

        // K splits the relative path into characters: "Pictures" → "i", "Download" → "o", "Music" → "u"; K is also the
        // all-files entry.
        val found = ScanFileResultActivity.scanResults
        assertEquals(setOf(k, "i", "o", "u"), found.keys)
        assertEquals(7, found[k]!!.sumOf { it.files.size }) // the text file matches no signature
        // each kind is found, its detected type the format's extension
        assertEquals(setOf("jpg", "png", "gif", "mp4", "pdf", "zip", "mp3"), found[k]!!.flatMap { it.files }.map { it.detectType }.toSet())
        assertEquals(listOf("2024-1" to 2, "2024-3" to 2), found["i"]!!.map { it.label to it.files.size }.sortedBy { it.first })
        assertEquals(setOf("pdf", "zip"), found["o"]!!.flatMap { it.files }.map { it.detectType }.toSet())
        assertTrue(act.binding.statusText.text.contains("7"))
        // the scan state for Home: stored under "_<type>_state" (Home reads "_" + K + K); the three counts share one key
        assertEquals("SCAN_COMPLETED", MiscUtil.getString("_" + k + "_state", ""))
        assertEquals(7, ScanState.INSTANCE.getScanResult(k, k))

        // The end is posted under K, which no subscriber has; deliver it under the tag the screen listens to.
        BusUtils.post("BUS_TAG_SCAN_END", k)
        var started: Intent? = null
        waitFor { shadowOf(act).nextStartedActivity?.also { started = it } != null }
        assertEquals(ScanFileResultActivity::class.java.name, started!!.component!!.className)
        assertEquals(setOf(k, "i", "o", "u"), ScanFileResultActivity.fileList.map { it.name }.toSet())
    }

    @Test
    fun backDuringAScanAsksThenGoesOnOrStopsAndCloses() {
        FileScanUtils.lastFileCount = 1 // counted already
        val screen = Robolectric.buildActivity(ScanFileActivity::class.java, Intent().putExtra(k, k)).setup()
        val act = screen.get()
        UiHelper.lastClickTime = 0L
        act.binding.panel.performClick()
        main.idleFor(Duration.ofSeconds(5)) // the job has started
        UiHelper.lastClickTime = 0L // the tap's time, which the back guard also reads
        act.onBackPressed()
        val ask = ShadowDialog.getLatestDialog() as MessageDialog
        assertTrue(act.viewModel.scanJob!!.paused) // the walk pauses while the dialog asks
        ask.findViewById<View>(net.sollelor.app.R.id.dialog_negative).performClick() // go on
        assertFalse(act.viewModel.scanJob!!.paused)
        assertFalse(act.isFinishing)

        UiHelper.lastClickTime = 0L
        act.onBackPressed()
        (ShadowDialog.getLatestDialog() as MessageDialog).findViewById<View>(net.sollelor.app.R.id.dialog_positive).performClick()
        main.idleFor(Duration.ofMillis(200)) // no exit ad: the screen closes after 100 ms
        assertTrue(act.isFinishing)
        assertTrue(act.viewModel.scanJob!!.stopped)
        screen.destroy()
        assertFalse(act.viewModel.scanFilesData.hasObservers()) // the closed screen no longer takes the scan's files
        assertFalse(act.viewModel.progressData.hasObservers())
    }

    @Test
    fun summaryListsTheFoldersAndARowOpensTheFolderList() {
        val jan = FileSelection("2024-1").apply { files.addAll(listOf(bean("a.jpg", 10, label), bean("b.jpg", 20, label))); count = 2 }
        val mar = FileSelection("2024-3").apply { files.add(bean("c.jpg", 30, label)); count = 1 }
        val doc = FileSelection("2024-2").apply { files.add(bean("d.pdf", 40, label)); count = 1 }
        ScanFileResultActivity.scanType = k
        ScanFileResultActivity.scanResults.clear()
        ScanFileResultActivity.scanResults[k] = mutableListOf(jan, mar, doc)
        ScanFileResultActivity.scanResults["DCIM/Camera"] = mutableListOf(jan, mar)
        ScanFileResultActivity.scanResults["Documents"] = mutableListOf(doc)
        ScanResultGrouper.group()
        val act = Robolectric.buildActivity(ScanFileResultActivity::class.java).setup().get()
        main.idle()
        assertEquals("4", act.binding.titleText.text.toString())
        assertEquals("2", act.binding.subtitleText.text.toString())
        val rows = act.binding.recycler
        assertEquals(3, rows.adapter!!.itemCount)
        val row = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Camera", row.findViewById<TextView>(net.sollelor.app.R.id.subtitle_view).text.toString())
        assertEquals("(3)", row.findViewById<TextView>(net.sollelor.app.R.id.title_text).text.toString())

        UiHelper.lastClickTime = 0L
        row.performClick() // ScanResultLambda → ScanDispatchTask(1) behind the interstitial gate
        main.idle()
        assertEquals(ScanFileListActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertEquals(listOf(jan, mar), ScanFileListActivity.initialFiles)
    }

    private fun openList(vararg months: FileSelection): ScanFileListActivity {
        ScanFileListActivity.scanType = k
        ScanFileListActivity.initialFiles.clear()
        ScanFileListActivity.initialFiles.addAll(months)
        val act = Robolectric.buildActivity(ScanFileListActivity::class.java).setup().get()
        main.idle()
        return act
    }

    private fun cell(grid: RecyclerView, position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun folderListIsAMonthSectionedGridWithFilters() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        val jan = FileSelection("2024-1").apply {
            files.add(bean("a.jpg", 500_000, label).apply { lastModifier = now - 10 * day })
            files.add(bean("b.jpg", 2_000_000, label).apply { lastModifier = now - 100 * day })
        }
        val mar = FileSelection("2024-3").apply { files.add(bean("c.jpg", 6_000_000, label).apply { lastModifier = now - 400 * day }) }
        val act = openList(jan, mar)
        val grid = act.binding.recycler
        assertEquals(5, grid.adapter!!.itemCount) // two month headers and three files
        val label = net.sollelor.app.R.id.group_label
        assertEquals("2024-3", cell(grid, 0).findViewById<TextView>(label).text.toString()) // newest month first
        assertEquals("2024-1", cell(grid, 2).findViewById<TextView>(label).text.toString())
        val spans = (grid.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(listOf(4, 1, 4, 1, 1), (0..4).map { spans.getSpanSize(it) })
        val filters = act.binding.gridRecycler

        act.binding.bottomPanel.performClick() // the time tab: ClickDispatcher2(4)
        main.idleFor(Duration.ofMillis(100)) // a frame: the filter rows are bound
        assertEquals(View.VISIBLE, filters.visibility)
        assertEquals(4, filters.adapter!!.itemCount) // all, last month, last 6 months, last year
        UiHelper.lastClickTime = 0L
        filters.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // last 6 months: ActionClickListener(2)
        waitFor { act.fileList.sumOf { it.files.size } == 2 }
        assertEquals(listOf("a.jpg", "b.jpg"), act.fileList.flatMap { it.files }.map { it.fileName })
        assertEquals(View.GONE, filters.visibility)
        assertEquals(3, grid.adapter!!.itemCount)

        UiHelper.lastClickTime = 0L // the last tap's time: this is a new tap, not a double one
        act.binding.contentPanel.performClick() // the size tab: ViewClickListener(3)
        main.idleFor(Duration.ofMillis(100)) // a frame: the filter rows are bound
        assertEquals(4, filters.adapter!!.itemCount) // all sizes, < 1 MB, 1–5 MB, ≥ 5 MB
        filters.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // 1–5 MB...
        waitFor { act.fileList.sumOf { it.files.size } == 1 }
        // ...but the three size filters are all named K, so picking one enables all and the first (< 1 MB) applies
        assertEquals(listOf("a.jpg"), act.fileList.flatMap { it.files }.map { it.fileName })
    }

    @Test
    fun selectionStopsAtTenRecoverAndTapOpenTheirScreens() {
        val many = FileSelection("2024-1").apply { files.addAll((1..11).map { bean("p$it.jpg", it * 1000L, label) }) }
        val act = openList(many)
        val grid = act.binding.recycler
        for (position in 1..11) {
            val box = cell(grid, position).findViewById<View>(net.sollelor.app.R.id.checkbox)
            box.isPressed = true // a touch, as ItemCheckListener asks
            box.performClick()
        }
        main.idle()
        assertEquals(10, act.selectedFiles.size)
        assertFalse(many.files[10].isSelected)
        assertFalse(cell(grid, 11).findViewById<android.widget.CheckBox>(net.sollelor.app.R.id.checkbox).isChecked)
        val recover = act.binding.swipeLayout.content as TextView
        assertEquals("Recover (10)", recover.text.toString())
        assertEquals(View.GONE, recover.visibility) // scanType == K hides the button; its listener still works
        assertEquals(10, act.binding.container.adapter!!.itemCount) // the selected files' strip

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        recover.performClick() // ActionClickListener2(0) → permission helper → RecoverStartAction
        main.idle()
        assertEquals(RecoverOkActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)

        UiHelper.lastClickTime = 0L // the last tap's time: this is a new tap, not a double one
        cell(grid, 3).performClick() // ItemClickListener(2) → ScanFileOpenAction: scanType K opens UnZip for every file
        val open = shadowOf(act).nextStartedActivity
        assertEquals(UnZipActivity::class.java.name, open.component!!.className)
        assertEquals(many.files[2], open.getParcelableExtra<android.os.Parcelable>(k))

        act.onBackPressed() // through the interstitial gate: ScanFileListTimeAction closes the screen
        main.idleFor(Duration.ofMillis(200))
        assertTrue(act.isFinishing)
    }
}
