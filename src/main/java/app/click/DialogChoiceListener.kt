/*
 * One click listener serves two dialogs, told apart by kind: kind 0 takes target as a
 * ScanFileActivity, any other kind as a LanguageItem. Any button dismisses the dialog, since which
 * is never read.
 */
package app.click

import android.content.DialogInterface
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import net.sollelor.app.ui.activity.ScanFileActivity
import net.sollelor.app.utils.AnalyticsLogger

class DialogChoiceListener(
    private val target: Any,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // A target of the wrong type throws ClassCastException here.
                val activity = target as ScanFileActivity
                dialog.dismiss()
                // Clears the paused flag on the scan job if one exists, then logs the event.
                activity.viewModel.scanJob?.paused = false
                AnalyticsLogger.logNoticeEvent(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()))
            }

            else -> {
                val selectedLocale = target as LanguageItem
                dialog.dismiss()
                // Every item in LanguageList is unchecked before the choice is stored.
                LanguageList.items.forEach { it.isChecked = false }
                // The locale's language code is stored, then a second key set to false, before the
                // locale is applied.
                SPUtils.getInstance().put(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), selectedLocale.locale.language)
                SPUtils.getInstance().put(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), false)
                LanguageUtils.applyLanguage(selectedLocale.locale, true)
            }
        }
    }
}
