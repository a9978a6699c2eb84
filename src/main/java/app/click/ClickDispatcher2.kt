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
    val data: Any,
    val screen: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (screen) {
            0 -> {
                (data as FileProtectActivity).finish()
                applyPushRightTransition(data)
            }

            1 -> {
                (data as PhotoActivity).finish()
            }

            2 -> {
                (data as RecoverActivity).finish()
                applyPushRightTransition(data)
            }

            3 -> {
                (data as RecycleBinActivity).exitWithAd()
            }

            4 -> {
                val activity = data as ScanFileListActivity

                if (v.isSelected) {
                    activity.clearSelection()
                } else {
                    val selectTag = activity.binding.statusText
                    activity.binding.gridRecycler.tag = selectTag
                    try__2.native__3(byteArrayOf(), byteArrayOf())
                    activity.selectItem(v, activity.scanHelper.recentFiles)
                }
            }

            5 -> {
                val activity = data as SettingActivity
                WebActivity.Launcher.start(
                    activity,
                    activity.getString(R.string.btn_pp),
                    activity.getString(R.string.privacy_content)
                )
            }

            6 -> {
                val frag = data as VaultFileSelectFragment

                val checkItems = frag.selectedFiles
                if (checkItems.isNotEmpty()) {
                    // Ignores clicks that come within a second of the last accepted one
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - UiHelper.lastClickTime >= 1000L) {
                        UiHelper.lastClickTime = currentTimeMillis
                        val fragmentActivity = frag.requireContext()
                        VaultFileImporter.handleVaultFile(
                            fragmentActivity,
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
                (data as VaultMainActivity).openVaultList(2)
            }

            8 -> {
                val prompt = PromptDialog(
                    (data as ScanFileAdapter).context
                )
                prompt.show()
            }

            9 -> {
                (data as PromptDialog).dismiss()
            }

            10 -> {
                (data as FileListDialog).dismiss()
            }

            11 -> {
                val activity = data as UnZipActivity
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - UiHelper.lastClickTime >= 1000L) {
                    UiHelper.lastClickTime = currentTimeMillis
                    ThreadUtils.getCachedPool().submit(ExtractEntriesTask(activity, 7))
                }
            }

            else -> {
                val listener = data as View.OnClickListener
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
