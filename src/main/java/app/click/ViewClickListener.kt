/*
 * Routes a View click to one action chosen by the integer type given at construction, casting
 * target to the class that type expects. Each branch closes a screen with the push-right
 * transition, starts or shows another screen or dialog, or opens a file in a viewer. A target of
 * the wrong class for its type throws ClassCastException on the click. Any type outside 0 to 11
 * treats target as UnZipActivity and moves up to the parent directory.
 */
package app.click

import app.adapter.ScanFileAdapter
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.play.core.appupdate.UiHelper
import com.vungle.warren.utility.try__2
import app.dialog.FileDetailDialog
import app.dialog.NativeAdDialog
import app.dialog.PromptDialog
import app.dialog.ProtectFileDialog
import net.sollelor.app.ui.activity.CleanupToolsActivity
import net.sollelor.app.ui.activity.FeedbackActivity
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.ScanFileActivity
import net.sollelor.app.ui.activity.ScanFileListActivity
import net.sollelor.app.ui.activity.SettingActivity
import net.sollelor.app.ui.activity.WebActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.ArchivePathUtils
import net.sollelor.app.utils.FileViewUtils
import app.utils.applyPushLeftTransition
import app.utils.applyPushRightTransition
import vault.VaultFileFragment

/**
 * 通用 View Click Listener
 */
class ViewClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // finish runs before the transition call, the same order type 5 uses.
            0 -> {
                (target as CleanupToolsActivity).finish()
                applyPushRightTransition(target)
            }
            1 -> PromptDialog((target as RecoverActivity)).show()
            2 -> (target as ScanFileActivity).confirmExit()
            3 -> {
                val activity = target as ScanFileListActivity
                // A selected view toggles the selection off. Otherwise the filter list depends on
                // the helper's file type and is null when the type falls in neither group.
                if (v.isSelected) {
                    activity.clearSelection()
                } else {
                    activity.binding.gridRecycler.tag = activity.binding.root.findViewById<android.widget.TextView>(net.sollelor.app.R.id.title_text)
                    try__2.native__3(byteArrayOf(), byteArrayOf())
                    val list = when (activity.scanHelper.fileType) {
                        try__2.native__3(byteArrayOf(), byteArrayOf()),
                        try__2.native__3(byteArrayOf(), byteArrayOf()),
                        try__2.native__3(byteArrayOf(), byteArrayOf()) -> activity.scanHelper.sizeFilters
                        try__2.native__3(byteArrayOf(), byteArrayOf()),
                        try__2.native__3(byteArrayOf(), byteArrayOf()) -> activity.scanHelper.durationFilters
                        else -> null
                    }
                    activity.selectItem(v, list)
                }
            }
            4 -> {
                val activity = target as SettingActivity
                ActivityUtils.startActivity(FeedbackActivity::class.java)
                applyPushLeftTransition(activity)
            }
            5 -> {
                (target as WebActivity).finish()
                applyPushRightTransition(target)
            }
            6 -> {
                val fragment = target as VaultFileFragment
                // Ignore clicks that come within one second of the last accepted one
                val currentTimeMillis = System.currentTimeMillis()
                // Example: with the last accepted click at 5000 ms, a click at 5600 ms gives 600,
                // under 1000, so it is dropped and the timestamp stays put. A click at 6000 ms is
                // accepted. The timestamp lives on UiHelper, so every listener instance shares it.
                val canClick = if (currentTimeMillis - UiHelper.lastClickTime >= 1000L) {
                    UiHelper.lastClickTime = currentTimeMillis
                    true
                } else {
                    false
                }
                if (canClick) {
                    // Both fileBean reads use !!, so the fragment must have fileBean set before
                    // the click or a NullPointerException is thrown.
                    FileViewUtils.openFileWithViewer(fragment.requireContext(),
                        fragment.fileBean!!.mimeType,
                        fragment.fileBean!!.thumbPath)
                }
            }
            7 -> (target as VaultMainActivity).openVaultList(3)
            8 -> PromptDialog((target as ScanFileAdapter).context).show()
            9 -> {
                (target as NativeAdDialog).adFlow?.invoke()
                target.dismiss()
            }
            10 -> {
                val dialog = target as ProtectFileDialog
                // Types 10 and 11 pass the file's extension as the type argument, while type 6
                // passes a MIME type.
                FileViewUtils.openFileWithViewer(dialog.context, dialog.protectFile!!.extension,
                    dialog.protectFile!!.protectPath)
            }
            11 -> {
                val dialog = target as FileDetailDialog
                FileViewUtils.openFileWithViewer(dialog.context, dialog.file!!.extension,
                    dialog.file!!.recoverPath)
            }
            else -> (target as UnZipActivity).openDirectory(ArchivePathUtils.getParentPath((target).currentDirectory))
        }
    }
}
