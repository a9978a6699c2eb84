/*
 * Settings click listener: index 0 opens a share chooser with the app's message and package name,
 * and any other index opens SelectLanguageActivity with a push-left transition.
 */
package app.click

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.vungle.warren.utility.try__2
import net.sollelor.app.R
import net.sollelor.app.ui.activity.SelectLanguageActivity
import net.sollelor.app.ui.activity.SettingActivity
import net.sollelor.app.utils.FileViewUtils
import app.utils.applyPushLeftTransition

class SettingShareLanguageClickListener(private val activity: SettingActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            // Any exception from building or starting the share ends this branch with no effect,
            // and updateLastActivityTime is then skipped.
            0 -> try {
                val intent = Intent(try__2.native__3(byteArrayOf(), byteArrayOf()))
                intent.type = try__2.native__3(byteArrayOf(), byteArrayOf())
                intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), activity.getString(R.string.share_title))
                // The text is share_message formatted with the app name, followed by a native__3
                // string and then the package name.
                intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), activity.getString(R.string.share_message, activity.getString(R.string.app_name)) + try__2.native__3(byteArrayOf(), byteArrayOf()) + activity.packageName)
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_chooser_title)))
                FileViewUtils.updateLastActivityTime()
            } catch (e: Exception) {
            }

            else -> {
                // Every index other than 0, negatives included, lands here.
                ActivityUtils.startActivity(SelectLanguageActivity::class.java)
                applyPushLeftTransition(activity)
            }
        }
    }
}
