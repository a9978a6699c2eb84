/*
 * Routes clicks for several screens and dialogs through one View.OnClickListener. The actionId
 * given at construction picks a branch in onClick, and that branch casts target to the type it
 * expects and acts on it. If target and actionId don't match, the click fails with a
 * ClassCastException, and any id outside 0–6 falls through to the FileDetailDialog branch. The
 * branches share no state beyond the target, and several of them write SPUtils preferences or log
 * an analytics pair.
 */
package app.click

import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.manager.PermissionHelper
import com.vungle.warren.utility.StringDecoder
import net.sollelor.app.R
import app.update.VersionInfo
import net.sollelor.app.config.PermissionConfig
import app.dialog.FileDetailDialog
import app.dialog.ProtectFileDialog
import app.dialog.RatingDialog
import net.sollelor.app.ui.activity.ScanFileListActivity
import net.sollelor.app.ui.activity.SettingActivity
import net.sollelor.app.ui.activity.TestDlActivity
import net.sollelor.app.ui.activity.WebActivity
import net.sollelor.app.ui.activity.vault.VaultListActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import net.sollelor.app.ui.widget.RatingView
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.FileViewUtils
import vault.VaultFileSelectFragment

/**
 * 一个能给多个类使用的点击事件监听器
 */
class ActionClickListener2(private val target: Any, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> (target as ScanFileListActivity).apply {
                // The content view stays non-clickable while the selection check and permission
                // request run, and it is made clickable again at the end of this same call.
                binding.swipeLayout.content.isClickable = false

                // With an empty selection the only effect is the clickable toggle.
                if (selectedFiles.size > 0) {
                    AnalyticsLogger.logPairEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // RecoverStartAction wraps this activity and serves as the callback for the
                    // storage permission request.
                    PermissionHelper.requestPermissions(
                        this,
                        PermissionConfig.storagePermissions,
                        RecoverStartAction(this)
                    )
                }
                binding.swipeLayout.content.isClickable = true
            }

            1 -> (target as SettingActivity).apply {
                WebActivity.Launcher.start(
                    this,
                    getString(R.string.privacy_policy),
                    getString(R.string.url_privacy)
                )
            }

            2 -> (target as TestDlActivity).apply {
                // Saves the form as JSON under one preference key. checkBox becomes 1 or 0, and
                // the edits fill VersionInfo in the order editThree, editOne, editTwo, so
                // editThree's text is the second constructor argument.
                SPUtils.getInstance()
                    .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GsonUtils.toJson(binding.run {
                        VersionInfo(
                            if (checkBox.isChecked) 1 else 0,
                            editThree.text.toString(),
                            editOne.text.toString(),
                            editTwo.text.toString()
                        )
                    }))
            }

            3 -> (target as VaultListActivity).apply {
                // The container is made visible before VaultFileSelectFragment(mode) is added into
                // it, and the toolbar title then switches to the selection prompt.
                binding.fragmentContainer.visibility = View.VISIBLE
                FragmentUtils.add(
                    supportFragmentManager,
                    VaultFileSelectFragment(mode), binding.fragmentContainer.id
                )
                binding.toolbar.title = getString(R.string.select_file_to_protect)
            }

            4 -> (target as VaultMainActivity).apply {
                this.openVaultList(1)
            }

            5 -> (target as ProtectFileDialog).apply {
                // Dismisses first and then runs the optional handler; a null handler just closes
                // the dialog.
                dismiss()
                handler?.invoke()
            }

            6 -> (target as RatingDialog).apply {
                //星级
                val starCount = (binding.ratingView as RatingView).starCount
                // A star count of zero or less keeps the dialog open and shows a prompt instead.
                if (starCount <= 0) {
                    ToastUtils.showShort(R.string.str_select_star)
                } else {
                    dismiss()

                    // Five stars or more starts an activity for an Intent whose URI is a fixed
                    // prefix followed by packageName, stores a true flag and updates the last
                    // activity time. One to four stars only shows the thank-you toast.
                    if (starCount >= 5) {
                        context.apply {
                            ActivityUtils.startActivity(
                                Intent(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    Uri.parse(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + packageName)
                                )
                            )
                            SPUtils.getInstance().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                            FileViewUtils.updateLastActivityTime()
                        }
                    } else {
                        ToastUtils.showShort(R.string.thank_your_support)
                    }
                    // This flag is written for every rating of at least one star, after either
                    // branch.
                    SPUtils.getInstance().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    AnalyticsLogger.logPairEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }

            else -> (target as FileDetailDialog).apply {
                // This default branch handles every actionId other than 0–6: it dismisses the
                // dialog, then runs onDeleteClick if one is set.
                dismiss()
                onDeleteClick?.invoke()
            }
        }
    }
}
