/*
 * Drives the app's shared dialogs, the debug form and the notification service under Robolectric,
 * with each test building a fresh screen and then clicking views and reading back state. Dialog
 * tests show a MessageDialog or PromptDialog, click its buttons by resource id and check both that
 * the dialog is gone and which callback ran. The debug-form test types into TestDlActivity, saves
 * to SPUtils storage and then reads the same string back from the MessageDialog the second button
 * opens. The notification tests pass intents straight to NoticeIntentService.onHandleIntent and
 * follow the started activity into MainActivity and on to the next screen.
 */
package settings

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.dialog.MessageDialog
import app.dialog.PromptDialog
import com.blankj.utilcode.util.SPUtils
import net.sollelor.app.R
import net.sollelor.app.service.NoticeIntentService
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.SettingActivity
import net.sollelor.app.ui.activity.TestDlActivity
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

// The shared dialogs, the debug form and the notification tap.
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * Each call builds a new SettingActivity through the full setup, so every dialog gets a live
     * activity to attach to, and tests that call it twice get two separate activities.
     */
    private fun activity() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Looks up views inside the dialog's own content; it is used for the message and title views
     * as well as the buttons, which works because text and performClick both live on TextView.
     */
    private fun MessageDialog.button(id: Int) = findViewById<TextView>(id)

    @Test
    fun messageDialogActionsRunAndClose() {
        // Records which lambda ran, in order, across both dialogs, so the final assert checks that
        // each button ran its own action and that neither ran twice.
        val ran = mutableListOf<String>()
        val yes = MessageDialog(activity(), "Delete?", "Title", "Yes", "No", { ran += "yes" }, { ran += "no" }).apply { show() }
        assertEquals("Delete?", yes.button(R.id.message).text.toString())
        assertEquals("Title", yes.button(R.id.title).text.toString())
        yes.button(R.id.dialog_positive).performClick()
        assertFalse(yes.isShowing)

        // A null title is accepted, and only the negative path is checked on this second dialog.
        val no = MessageDialog(activity(), "Delete?", null, "Yes", "No", { ran += "yes" }, { ran += "no" }).apply { show() }
        no.button(R.id.dialog_negative).performClick()
        assertFalse(no.isShowing)
        assertEquals(listOf("yes", "no"), ran)
    }

    @Test
    fun messageDialogListenerFormAndNoNegativeButton() {
        var which: Int? = null
        // In the listener form the listener itself dismisses, so the isShowing check below depends
        // on d.dismiss() inside it, and w is expected to be the clicked view's id rather than a
        // DialogInterface button constant.
        val dialog = MessageDialog(activity(), "Info", positiveText = "OK",
            positiveListener = DialogInterface.OnClickListener { d, w -> which = w; d.dismiss() }).apply { show() }
        // With no negative text given, the negative button stays in the layout as INVISIBLE rather
        // than GONE.
        assertEquals(View.INVISIBLE, dialog.button(R.id.dialog_negative).visibility)
        dialog.button(R.id.dialog_positive).performClick()
        assertEquals(R.id.dialog_positive, which)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun promptDialogButtonCloses() {
        val prompt = PromptDialog(activity()).apply { show() }
        prompt.findViewById<View>(R.id.prompt_button).performClick()
        assertFalse(prompt.isShowing)
    }

    @Test
    fun debugFormSavesTheVersionInfoAndShowsIt() {
        val form = Robolectric.buildActivity(TestDlActivity::class.java).setup().get()
        val b = form.binding
        b.editOne.setText("net.example.other")
        b.editTwo.setText("https://example.org/app.apk")
        b.editThree.setText("2.0")
        b.checkBox.isChecked = true
        b.buttonOne.performClick()
        // The saved form is read back as one string and checked by substring, so neither the field
        // order nor the JSON shape is asserted.
        val json = SPUtils.getInstance().getString("")
        assertTrue(json, json.contains("net.example.other") && json.contains("https://example.org/app.apk") && json.contains("2.0"))
        b.buttonTwo.performClick()
        // getLatestDialog returns the most recently shown dialog, and the cast fails the test if
        // buttonTwo opened anything other than a MessageDialog.
        val shown = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals(json, shown.message)
    }

    @Test
    fun notificationTapOpensHomeAndHomeOpensProtectedFiles() {
        val service = Robolectric.buildIntentService(NoticeIntentService::class.java).create().get()
        // onHandleIntent is called directly instead of going through onStartCommand, so the
        // started activity is already on the application shadow when the next line reads it.
        service.onHandleIntent(Intent().putExtra("", ""))
        val home = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("", false))

        // Feeds the exact intent the service started into a new MainActivity, so its extras reach
        // handleIntentExtra.
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        main.handleIntentExtra()
        // generateSequence stops at the first null, so this drains every activity MainActivity
        // started; FileProtectActivity only has to appear somewhere in that list, and other
        // launches before or after it are allowed.
        val next = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(next.toString(), FileProtectActivity::class.java.name in next)
    }

    @Test
    fun notificationWithoutTheExtraOpensNothing() {
        val service = Robolectric.buildIntentService(NoticeIntentService::class.java).create().get()
        service.onHandleIntent(Intent())
        // An intent without the extra and a null intent must both be handled without throwing and
        // without starting anything.
        service.onHandleIntent(null)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
