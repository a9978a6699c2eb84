/*
 * Robolectric tests, with storage mounted by MountedStorage, of the filters FileScanCategories
 * builds for scan type k and of FileScanner.buildBean. The first uses a ScanFileListActivity as
 * the context and probes each size test on both sides of 1 MB and 5 MB, then reads the date
 * filters' months and skipHidden flags. The second writes a PNG with a set modification month and
 * checks its bean's month label, extension and size.
 */
package scan

import app.filter.FileScanCategories
import app.scan2.FileScanner
import com.vungle.warren.utility.try__2
import net.sollelor.app.ui.activity.ScanFileListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MountedStorage::class])
class ScanRulesTest {
    private val k = try__2.native__3(byteArrayOf(), byteArrayOf())

    @Test
    fun filtersOfTypeKAreThePhotoSizesAndThreeAges() {
        val act = Robolectric.buildActivity(ScanFileListActivity::class.java).setup().get()
        val rules = FileScanCategories(act, k)
        // drop(1) skips the first size filter; the remaining three must each carry a sizeTest,
        // which !! enforces.
        val sizes = rules.sizeFilters.drop(1).map { it.sizeTest!! } // < 1 MB, 1–5 MB, ≥ 5 MB
        val at = { size: Long -> sizes.map { it(size) } }
        assertEquals(listOf(true, false, false), at(999_999))
        assertEquals(listOf(true, true, false), at(1_000_000)) // both bounds are inclusive: 1 MB is in two ranges
        assertEquals(listOf(false, true, true), at(5_000_000))
        assertEquals(listOf(false, false, true), at(5_000_001))
        assertEquals(listOf(0, 1, 6, 12), rules.dateFilters.map { it.months })
        assertEquals(listOf(true, false, false, false), rules.dateFilters.map { it.skipHidden }) // only "all" passes everything
        assertEquals(1, rules.durationFilters.size) // no duration filters for this type
    }

    @Test
    fun aFoundFileIsFiledUnderItsMonth() {
        val file = ScanFiles.make("DCIM/x.png", ScanFiles.PNG, 2023, 11)
        // GlobalScope and two no-op lambdas suffice, since only buildBean is called.
        val scanner = FileScanner(kotlinx.coroutines.GlobalScope, {}, {})
        val bean = scanner.buildBean(file.toPath(), k, "png")
        assertEquals("2023-11", bean.dateFromMonth)
        assertEquals("png", bean.extension)
        assertEquals(file.length(), bean.fileSize)
    }
}
