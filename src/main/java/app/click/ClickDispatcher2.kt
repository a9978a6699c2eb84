/*
 * Routes a click to one of twelve indexed actions, or a fallback, chosen by caseIndex and run on a
 * target that each case casts to the type it needs. Each instance pairs one target with one index,
 * so a mismatched pair throws ClassCastException when the click arrives. Cases 6, 11 and the
 * fallback are gated by UiHelper.lastClickTime, the same timestamp MainClickListener uses. A click
 * accepted in any of them therefore suppresses the others for a second.
 */
package app.click

import android.view.View
import androidx.activity.ExtractEntriesTask
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.play.core.appupdate.UiHelper
import com.vungle.warren.utility.try__2
import net.sollelor.app.R
import app.adapter.ScanFileAdapter
import app.dialog.FileListDialog
import app.dialog.PromptDialog
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.ui.activity.PhotoActivity
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.ui.activity.ScanFileListActivity
import net.sollelor.app.ui.activity.SettingActivity
import net.sollelor.app.ui.activity.WebActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import net.sollelor.app.ui.unzip.UnZipActivity
import app.utils.applyPushRightTransition
import vault.HideLoadingAction
import vault.SelectionCountUpdater
import vault.ShowProgressAction
import vault.VaultFileImporter
import vault.VaultFileSelectFragment

class ClickDispatcher2(
    val target: Any,
    val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (caseIndex) {
            // Cases 0 and 2 finish their activity and then apply the push-right transition, while
            // case 1 finishes without it.
            0 -> {
                (target as FileProtectActivity).finish()
                applyPushRightTransition(target)
            }

            1 -> {
                (target as PhotoActivity).finish()
            }

            2 -> {
                (target as RecoverActivity).finish()
                applyPushRightTransition(target)
            }

            3 -> {
                (target as RecycleBinActivity).exitWithAd()
            }

            4 -> {
                val activity = target as ScanFileListActivity

                // A selected view means a selection is active, so the click clears it. Otherwise
                // the grid's tag is pointed at the status text view before the item is selected
                // with the scan helper's date filters.
                if (v.isSelected) {
                    activity.clearSelection()
                } else {
                    activity.binding.gridRecycler.tag = activity.binding.statusText
                    try__2.native__3(byteArrayOf(), byteArrayOf())
                    activity.selectItem(v, activity.scanHelper.dateFilters)
                }
            }

            5 -> {
                val activity = target as SettingActivity
                // Opens the web screen with the btn_pp and privacy_content string resources as its
                // two text arguments.
                WebActivity.Launcher.start(
                    activity,
                    activity.getString(R.string.btn_pp),
                    activity.getString(R.string.privacy_content)
                )
            }

            6 -> {
                val frag = target as VaultFileSelectFragment

                val checkItems = frag.selectedFiles
                // An empty selection exits before the debounce check, so it never refreshes
                // lastClickTime.
                if (checkItems.isNotEmpty()) {
                    // Ignores clicks that come within a second of the last accepted one
                    val currentTimeMillis = System.currentTimeMillis()
                    // Example: with lastClickTime at 10000, a click at 10900 gives 900, so it is
                    // dropped and the stamp stays. A click at 11000 gives 1000, so it is accepted
                    // and becomes the new stamp.
                    if (currentTimeMillis - UiHelper.lastClickTime >= 1000L) {
                        UiHelper.lastClickTime = currentTimeMillis
                        // Hands the selected files to the importer with the fragment's context and
                        // coroutine scope and three callbacks that wrap the fragment. The last two
                        // arguments are passed as null.
                        VaultFileImporter.handleVaultFile(
                            frag.requireContext(),
                            frag.scope,
                            checkItems,
                            true,
                            SelectionCountUpdater(frag),
                            ShowProgressAction(frag),
                            HideLoadingAction(frag),
                            null, null
                        )
                    }
                }
            }

            7 -> {
                (target as VaultMainActivity).openVaultList(2)
            }

            8 -> {
                // The prompt is built from the adapter's context and shown at once, while cases 9
                // and 10 dismiss a PromptDialog or FileListDialog target.
                val prompt = PromptDialog(
                    (target as ScanFileAdapter).context
                )
                prompt.show()
            }

            9 -> {
                (target as PromptDialog).dismiss()
            }

            10 -> {
                (target as FileListDialog).dismiss()
            }

            11 -> {
                val activity = target as UnZipActivity
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - UiHelper.lastClickTime >= 1000L) {
                    UiHelper.lastClickTime = currentTimeMillis
                    // Extraction is submitted to ThreadUtils' cached thread pool, so it runs off
                    // the thread that delivered the click.
                    ThreadUtils.getCachedPool().submit(ExtractEntriesTask(activity, 7))
                }
            }

            else -> {
                // Any other index treats the target as a click listener and forwards the same view
                // to it, debounced like cases 6 and 11.
                val listener = target as View.OnClickListener
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - UiHelper.lastClickTime >= 1000L) {
                    UiHelper.lastClickTime = currentTimeMillis
                    listener.onClick(
                        v,
                    )
                }
            }
        }
    }
}
