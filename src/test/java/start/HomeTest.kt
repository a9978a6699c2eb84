/*
 * Covers MainActivity's cards, icons, exit paths and status labels under Robolectric. Before the
 * screen is built, allFilesAccess sets the MANAGE_EXTERNAL_STORAGE app-op that the storage check
 * reads, so a card click either starts its screen or shows a MessageDialog asking for access.
 * opened clicks a view and takes the next started intent from the activity shadow, giving null
 * when nothing started. The exit tests check isFinishing after back or the exit card, and the last
 * test checks the status labels and that no update dialog appeared on launch.
 */
package start

import android.app.Activity
import android.app.AppOpsManager
import android.view.View
import android.widget.ImageView
import app.dialog.MessageDialog
import app.update2.AppUpdateHelper
import com.google.android.play.core.appupdate.UiHelper
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.RecentFileActivity
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.ui.activity.ScanFileActivity
import net.sollelor.app.ui.activity.SettingActivity
import net.sollelor.app.ui.activity.SearchByNameActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

// Home (MainActivity): each card behind the storage permission, the exit paths, the status labels.
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    // all-files access (Environment.isExternalStorageManager) is the app-op MANAGE_EXTERNAL_STORAGE
    private fun allFilesAccess(allowed: Boolean) {
        // The mode is set on the application's AppOpsManager shadow for this app's uid and
        // package, so it must run before home() builds the activity that reads it.
        val app = RuntimeEnvironment.getApplication()
        // Registers an external storage directory so the storage check has one to look at.
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Returns the started class name or null, so a missing launch shows up as an assert mismatch
     * rather than a crash.
     */
    private fun opened(home: MainActivity, card: View): String? {
        card.performClick()
        return shadowOf(home).nextStartedActivity?.component?.className
    }

    @Test
    fun everyCardOpensItsScreenWithAllFilesAccess() {
        allFilesAccess(true)
        val home = home()
        val b = home.binding
        // Each pair maps a card view to the screen it should open, and several different cards
        // lead to ScanFileActivity.
        val cards = listOf<Pair<View, Class<out Activity>>>(
            b.cardClean to ScanFileActivity::class.java,
            b.iconScan to ScanFileActivity::class.java,
            b.cardDetail to ScanFileActivity::class.java,
            b.cardSettings to ScanFileActivity::class.java,
            b.cardShare to ScanFileActivity::class.java,
            b.iconRecover to ScanFileActivity::class.java,
            b.cardConvert to SearchByNameActivity::class.java,
            b.cardBackup to RecentFileActivity::class.java,
            b.cardRecover to RecycleBinActivity::class.java,
            b.cardVip to VaultMainActivity::class.java,
        )
        for ((card, screen) in cards) {
            // The card id's resource entry name is used as the failure message, so a mismatch
            // names the card.
            assertEquals(home.resources.getResourceEntryName(card.id), screen.name, opened(home, card))
        }
        assertFalse(home.isFinishing)
    }

    @Test
    fun theSettingsIconOpensSettingsAndEveryImageButtonShows() {
        val home = home()
        // Looked up by a raw numeric id rather than through the binding.
        val settings = home.findViewById<ImageView>(2131296659)
        for (icon in listOf(settings, home.binding.iconRecover, home.binding.cardShare)) {
            // isShown needs the view and all of its ancestors to be visible, and a non-null
            // drawable means an image was set.
            assertTrue(icon.isShown && icon.drawable != null)
        }
        assertEquals(SettingActivity::class.java.name, opened(home, settings))
    }

    @Test
    fun withoutAllFilesAccessACardAsksFirst() {
        allFilesAccess(false)
        val home = home()
        // Without access the clean card starts nothing and shows a dialog instead.
        assertNull(opened(home, home.binding.cardClean))
        assertTrue(ShadowDialog.getLatestDialog() is MessageDialog)
        // the recycle bin needs no permission
        assertEquals(RecycleBinActivity::class.java.name, opened(home, home.binding.cardRecover))
    }

    @Test
    fun backAndTheExitCardFinishHomeWithNoAd() {
        val home = home()
        // With no ad available, back finishes the screen at once.
        home.onBackPressed()
        assertTrue(home.isFinishing)

        val other = home()
        // Reset so that this click is not dropped as coming too soon after an earlier one.
        UiHelper.lastClickTime = 0L
        other.binding.cardScan.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun openHomeShowsNotScannedAndTheUpdateCheckOffersNone() {
        val home = home()
        // remote config (stand-in) holds no update info: no update dialog
        assertNull(AppUpdateHelper.pendingInfo)
        // A null latest dialog means no dialog has been shown since launch.
        assertNull(ShadowDialog.getLatestDialog())
        // Raw numeric string id, and each of the five labels below must show this text.
        val notScanned = home.getString(2131820973)
        val b = home.binding
        for (label in listOf(b.titleScan, b.titleRecover, b.titleBackup, b.titleConvert, b.titleClean)) {
            assertEquals(notScanned, label.text.toString())
        }
    }
}
