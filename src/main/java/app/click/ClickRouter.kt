/*
 * Routes clicks from several activities, a fragment and dialogs through one listener, where kind
 * picks the branch and target is cast to the type that branch needs. Most branches make one call
 * on the target: finish, refresh, show a dialog, open a file or launch coroutine work in the
 * target's scope. Kind 6 and the final branch use the static UiHelper.lastClickTime one-second
 * gate, which is shared with other listeners.
 */
package app.click

import android.view.View
import com.google.android.play.core.appupdate.UiHelper
import com.vungle.warren.utility.try__2
import app.dialog.FileDetailDialog
import app.dialog.NativeAdDialog
import app.dialog.PromptDialog
import app.dialog.ProtectFileDialog
import net.sollelor.app.ui.activity.FeedbackActivity
import net.sollelor.app.ui.activity.RecentFileActivity
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.ui.activity.ScanFileActivity
import net.sollelor.app.ui.activity.ScanFileListActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.FileViewUtils
import app.utils.applyPushRightTransition
import vault.VaultFileRestorer
import vault.VaultFileFragment

/**
 * target is typed as View.OnCreateContextMenuListener, which every activity, fragment and dialog
 * type cast to below satisfies, and any kind above 10 goes to the UnZipActivity branch.
 */
class ClickRouter(@JvmField val target: View.OnCreateContextMenuListener, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> with(target as FeedbackActivity) {
                finish()
                applyPushRightTransition(this)
            }

            1 -> with(target as RecentFileActivity) {
                refreshList()
            }

            2 -> with(target as RecoverActivity) {
                PromptDialog(this).show()
            }

            3 -> with(target as RecoverOkActivity) {
                finishWithResult()
            }

            4 -> with(target as ScanFileActivity) {
                AnalyticsLogger.logScanEvent(try__2.native__3(byteArrayOf(), byteArrayOf()))
                try__2.launch(scope, ScanFilePreparingTask(this, null))
            }

            5 -> with(target as ScanFileListActivity) {
                clearSelection()
            }

            6 -> with(target as VaultFileFragment) {
                // ignore clicks within a second of the last accepted one
                val now = System.currentTimeMillis()
                if (now - UiHelper.lastClickTime < 1000L) return
                UiHelper.lastClickTime = now
                // this@with is the fragment, so the restorer works on it inside the fragment's
                // scope.
                try__2.launch(scope) { VaultFileRestorer(this@with).restore() }
            }

            7 -> with(target as VaultMainActivity) {
                openVaultList(4)
            }

            8 -> with(target as NativeAdDialog) {
                dismiss()
                loadState?.invoke()
            }

            9 -> with(target as ProtectFileDialog) {
                // protectFile must be set before the click, because if it is null the !! throws
                // NullPointerException.
                FileViewUtils.openFileWithViewer(
                    context,
                    protectFile!!.extension,
                    protectFile!!.protectPath
                )
            }

            10 -> with(target as FileDetailDialog) {
                // file must likewise be non-null when this is clicked.
                FileViewUtils.openFileWithViewer(context, file!!.extension, file!!.recoverPath)
            }

            else -> with(target as UnZipActivity) {
                // ignore clicks within a second of the last accepted one
                val now = System.currentTimeMillis()
                if (now - UiHelper.lastClickTime < 1000L) return
                UiHelper.lastClickTime = now
                // While extraction runs, the click only sets clearExisting; otherwise the click
                // still resets the one-second gate but changes nothing.
                if (archiveState.extracting) {
                    archiveState.clearExisting = true
                }
            }
        }
    }
}
