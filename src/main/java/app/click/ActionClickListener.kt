/*
 * One listener class serves several screens and adapters: kind selects the branch, and target and
 * payload are cast to the types that branch needs, so a mismatched pair throws ClassCastException
 * on click. Branches open files, import recovered files into the vault, switch filters, forward
 * item clicks, show a language change dialog and submit an unzip name.
 */
package app.click

import app.adapter.FileListAdapter
import app.adapter.ProtectFileAdapter
import app.adapter.RecycleBinAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.widget.EditText
import app.ui.binding.ResultBinding
import com.blankj.utilcode.util.ToastUtils
import com.google.android.play.core.appupdate.UiHelper
import com.vungle.warren.utility.try__2
import app.dialog.MessageDialog
import app.dialog.UnZipDialog
import app.filter.FilterCriteria
import net.sollelor.app.R
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.ui.activity.ScanFileListActivity
import net.sollelor.app.ui.activity.ScanFileResultActivity
import net.sollelor.app.ui.activity.SelectLanguageActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.FileViewUtils
import app.scan.FileGroup
import app.scan.FileItem
import vault.VaultFileImporter

/**
 * Any kind outside 0 to 7 lands in the last branch, which expects a ResultBinding and an
 * UnZipDialog.
 */
class ActionClickListener(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val payload: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> with(target as RecoverActivity) {
                val fileBean = payload as ScanFileBean
                AnalyticsLogger.logRecoverEvent(try__2.native__3(byteArrayOf(), byteArrayOf()))
                FileViewUtils.openFileWithViewer(this, getFileType(), fileBean.filePath)
            }

            1 -> with(target as RecoverOkActivity) {
                val reveal = payload as ObjectAnimator

                val selected = scannedFiles
                // With nothing selected the click does nothing, and the button below stays
                // enabled.
                if (selected.isEmpty()) return

                // The button is disabled before the import so a second tap cannot start another
                // import, and this branch never enables it again.
                binding.constraintTwo.isEnabled = false

                // vault file type follows the scan type of the first file
                val type = when (selected[0].scanType) {
                    // Branches are tried in order and the first matching scan type wins; a scan
                    // type that matches none of them gives 4.
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> 2
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> 1
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> 3
                    else -> 4
                }
                val vaultFiles = ArrayList<VaultFileBean>()
                for (file in selected) {
                    // Each file goes to the vault directory under its own name, so two selected
                    // files with the same name get the same target path.
                    val targetPath = VaultFileImporter.vaultDir + "/" + file.fileName
                    vaultFiles.add(
                        VaultFileBean(
                            file.filePath,
                            file.fileName,
                            file.fileSize,
                            System.currentTimeMillis(),
                            targetPath,
                            type,
                            file.extension
                        )
                    )
                }

                VaultFileImporter.handleVaultFile(
                    this,
                    scope,
                    vaultFiles,
                    false,
                    RecoverProgressUpdater(this, vaultFiles),
                    RecoverOkReveal(reveal, this),
                    RecoverAnimationDoneAction(reveal, this),
                    RecoverOkViewSetupAction(this),
                    RecoverOkLambda(this),
                )

                AnalyticsLogger.logVaultEvent(try__2.native__3(byteArrayOf(), byteArrayOf()))
            }

            2 -> {
                val rule = target as FilterCriteria
                val adapter = payload as ScanFileListActivity.FileAdapter

                // An already enabled rule ignores the click. Otherwise every adapter item is
                // enabled exactly when its nameFilter equals this rule's, so rules sharing a
                // nameFilter turn on together, and the listener then receives the clicked rule.
                if (!rule.enabled) {
                    adapter.items.forEach { it.enabled = it.nameFilter == rule.nameFilter }
                    adapter.listener(rule)
                }
            }

            3 -> with(target as ScanFileResultActivity.ScanFileAdapter) {
                val group = payload as FileGroup

                onItemClick(group)
            }

            4 -> with(target as SelectLanguageActivity) {
                val language = payload as LanguageItem
                MessageDialog(
                    this,
                    getString(R.string.language_selector_title),
                    positiveText = getString(R.string.exit_title),
                    negativeText = getString(R.string.cancel),
                    positiveListener = DialogChoiceListener(language, 1),
                    negativeListener = ads.rewarded.DialogDismissListener(0),
                    cancelable = true
                ).show()
            }

            5 -> with(target as ProtectFileAdapter) {
                val fileBean = payload as ProtectFileBean
                // ignore clicks within a second of the last accepted one
                val now = System.currentTimeMillis()
                // Example: if the last accepted click was at 5000 ms, a tap at 5600 ms gives 600,
                // which is under 1000, so it is dropped; a tap at 6000 ms gives 1000 and is
                // accepted. The field is static and shared, so a click accepted by another
                // listener also blocks this one.
                if (now - UiHelper.lastClickTime < 1000L) return
                UiHelper.lastClickTime = now

                listener(fileBean)
            }

            6 -> with(target as RecycleBinAdapter) {
                val fileBean = payload as ScanFileBean
                // ignore clicks within a second of the last accepted one
                val now = System.currentTimeMillis()
                // This is the same shared one-second gate as the protected file branch, so a tap
                // here right after one there is also ignored.
                if (now - UiHelper.lastClickTime < 1000L) return
                UiHelper.lastClickTime = now

                listener(fileBean)
            }

            7 -> with(target as FileListAdapter) {
                val item = payload as FileItem
                // A plain click is routed to the long-click callback, and when no listener is set
                // nothing happens.
                listener?.onItemLongClick(item)
            }

            else -> with(target as ResultBinding) {
                val dialog = payload as UnZipDialog
                val newName = (viewThree as EditText).text.toString()

                // An empty name keeps the dialog open and shows a hint, while text made only of
                // spaces counts as non-empty and is passed on.
                if (newName.isEmpty()) {
                    ToastUtils.showShort(R.string.unzip_rename_hint)
                } else {
                    dialog.dismiss()
                    dialog.onPassword(newName)
                }
            }
        }
    }
}
