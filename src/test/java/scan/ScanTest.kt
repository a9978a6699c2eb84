package scan

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scan.FileSelection
import app.scan2.FileScanUtils
import app.scan2.ScanFileCoroutine
import com.blankj.utilcode.util.BusUtils
import com.vungle.warren.utility.try__2
import java.io.File
import java.time.Duration
import net.sollelor.app.utils.AppDataPaths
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

        main.idleFor(Duration.ofSeconds(2)) // past the one-second click guard
        cell(grid, 3).performClick() // ItemClickListener(2) → ScanFileOpenAction: scanType K opens UnZip for every file
        val open = shadowOf(act).nextStartedActivity
        assertEquals(UnZipActivity::class.java.name, open.component!!.className)
        assertEquals(many.files[2], open.getParcelableExtra<android.os.Parcelable>(k))

        act.onBackPressed() // through the interstitial gate: ScanFileListTimeAction closes the screen
        main.idleFor(Duration.ofMillis(200))
        assertTrue(act.isFinishing)
    }
}
