/*
 * Routes clicks for many screens and dialogs through one View.OnClickListener. caseIndex picks the
 * behaviour and target is cast to the type that index expects. Indices 0 to 11 each map to one
 * activity or dialog, and any other value is treated as UnZipActivity. A target that does not
 * match its index fails with ClassCastException only when the click happens, so the pairing must
 * be kept consistent wherever these listeners are created. Most branches close or dismiss the
 * target, then run a callback it holds, apply a transition or start another screen.
 */
package app.click

import ads.rewarded.BaseAdLoader
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import app.dialog.FileDetailDialog
import app.dialog.ProtectFileDialog
import app.dialog.RatingDialog
import app.dialog.UnZipDialog
import app.utils.applyPushLeftTransition
import app.utils.applyPushRightTransition
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import java.util.Locale
import net.sollelor.app.R
import net.sollelor.app.ui.activity.FeedbackActivity
import net.sollelor.app.ui.activity.GuideNewActivity
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.ui.activity.ScanFileListActivity
import net.sollelor.app.ui.activity.ScanFileResultActivity
import net.sollelor.app.ui.activity.SelectLanguageActivity
import net.sollelor.app.ui.activity.vault.VaultListActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.FileViewUtils
import vault.FinishVaultAction

/**
 * target is typed Any so that one class can serve every case, and caseIndex is fixed for the
 * listener's lifetime.
 */
class ClickDispatcher(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each index selects the click handler of one screen or dialog held in target.
        when (caseIndex) {
            0 -> {
                val activity = target as FeedbackActivity
                val content = (activity.binding.feedbackText as EditText).text.toString()
                // Feedback shorter than 30 characters is rejected with a toast that has 30
                // formatted into it. For example, 29 characters shows the toast and leaves the
                // screen open.
                if (content.length < 30) {
                    ToastUtils.showShort(
                        String.format(
                            Locale.ENGLISH,
                            activity.getString(R.string.feedback_content_min_min),
                            30,
                        )
                    )
                } else {
                    // The device model and SDK level are joined by strings from try__2.native__3
                    // and appended after the user's text in the message body.
                    val deviceInfo = com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) +
                            Build.MODEL +
                            com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) +
                            Build.VERSION.SDK_INT +
                            com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
                    // The intent's action, data URI and extra keys all come from try__2.native__3.
                    // One extra is a single-element String array holding the feedback_title
                    // string.
                    val intent = Intent(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()))
                    intent.setData(Uri.parse(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())))
                    intent.putExtra(
                        com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()),
                        arrayOf(activity.getString(R.string.feedback_title)),
                    )
                    intent.putExtra(
                        com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()),
                        com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + activity.getString(
                            R.string.feedback_err,
                            activity.getString(R.string.brand),
                        )
                    )
                    // This extra carries the typed feedback followed by deviceInfo.
                    intent.putExtra(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), content + deviceInfo)
                    // The last-activity time is updated and the screen finished only after
                    // startActivity returns, so a failure leaves the activity open with the text
                    // still entered.
                    try {
                        val chooser = Intent.createChooser(
                            intent,
                            com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()),
                        )
                        activity.startActivity(chooser)
                        FileViewUtils.updateLastActivityTime()
                        activity.finish()
                    } catch (e: ActivityNotFoundException) {
                        // ActivityNotFoundException is caught before the general Exception so the
                        // case with no handling app gets its own message.
                        ToastUtils.showShort(activity.getString(R.string.email_not_installed))
                    } catch (e: Exception) {
                        ToastUtils.showShort(activity.getString(R.string.email_send_failed))
                    }
                }
            }
            1 -> {
                val activity = target as GuideNewActivity
                // This boolean preference is set to true on every click, whether or not
                // initialization starts.
                SPUtils.getInstance().put(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), true)
                // subtitleText's enabled flag acts as a guard. It is turned off below when
                // initialization starts, so later clicks take this branch and skip the second
                // launch.
                if (!activity.binding.subtitleText.isEnabled) {
                    com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
                    com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
                } else {
                    AnalyticsLogger.logDualEvent(
                        com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()),
                        com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()),
                    )
                    // The UI is put into a busy state before GuideNewInitCoroutine is launched in
                    // activity.scope: progress shown, subtitle greyed and disabled, and the pager
                    // jumped to page 0 without animation.
                    activity.binding.progressBar.visibility = View.VISIBLE
                    activity.binding.subtitleText.text = activity.getString(R.string.guide_inititializing)
                    activity.binding.subtitleText.isEnabled = false
                    activity.binding.subtitleText.setBackgroundTintList(
                        ColorStateList.valueOf(Color.GRAY)
                    )
                    activity.binding.viewPager.setCurrentItem(0, false)
                    com.vungle.warren.utility.try__2.launch(
                        activity.scope,
                        GuideNewInitCoroutine(activity, null)
                    )
                }
            }
            2 -> {
                val activity = target as RecoverOkActivity
                // The event is logged with an empty string as its value.
                AnalyticsLogger.logValueEvent(
                    com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()),
                    "",
                )
                // Request code 2000 is the code RecoverOkActivity receives back when
                // RecycleBinActivity returns a result.
                ActivityUtils.startActivityForResult(
                    activity,
                    RecycleBinActivity::class.java,
                    2000,
                )
                applyPushLeftTransition(activity)
            }
            3 -> {
                val activity = target as ScanFileListActivity
                // Scrolling is stopped and the selection cleared before BaseAdLoader.showAd runs.
                // showAd is called with false and ScanFileListTimeAction as the action to run.
                activity.binding.recycler.stopScroll()
                activity.clearSelectedFiles()
                BaseAdLoader.showAd(activity, false, ScanFileListTimeAction(activity))
            }
            4 -> {
                val activity = target as ScanFileResultActivity
                activity.showExitDialog()
            }
            5 -> {
                val activity = target as SelectLanguageActivity
                // A delay of 0 ms is passed to the activity's delayed close.
                activity.closeActivityDelayed(0L)
            }
            6 -> {
                val activity = target as VaultListActivity
                // The back handling is given FinishVaultAction as the action to run.
                activity.handleBackPress(FinishVaultAction(activity))
            }
            7 -> {
                val activity = target as VaultMainActivity
                // The transition is applied after finish() so it animates this activity's exit.
                activity.finish()
                applyPushRightTransition(activity)
            }
            8 -> {
                val dialog = target as UnZipDialog
                // The dialog is dismissed before its callback runs. onClose is invoked
                // unconditionally, while actions and onRecoverClick in the later cases are
                // nullable and skipped when null.
                dialog.dismiss()
                dialog.onClose.invoke()
            }
            9 -> {
                val dialog = target as ProtectFileDialog
                dialog.dismiss()
                dialog.actions?.invoke()
            }
            10 -> {
                val dialog = target as RatingDialog
                dialog.dismiss()
            }
            11 -> {
                val dialog = target as FileDetailDialog
                dialog.dismiss()
                dialog.onRecoverClick?.invoke()
            }
            else -> {
                // Any index outside 0 to 11 lands here. UnZipActivity closes only when panelRight
                // is not visible, and otherwise the click has no effect.
                val activity = target as UnZipActivity
                val panel = activity.binding.panelRight
                if (panel.visibility != View.VISIBLE) {
                    activity.finish()
                    applyPushRightTransition(activity)
                }
            }
        }
    }
}
