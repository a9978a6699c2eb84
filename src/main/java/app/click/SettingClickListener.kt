/*
 * One click listener serves two settings actions, chosen by type. A type of 0 closes the settings
 * screen with a push-right transition, and any other value opens the rating dialog.
 */
package app.click

import android.view.View
import app.dialog.RatingDialog
import app.utils.applyPushRightTransition
import net.sollelor.app.ui.activity.SettingActivity

class SettingClickListener(
    private val activity: SettingActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                activity.finish()
                activity.applyPushRightTransition()
            }
            else -> RatingDialog(activity).show()
        }
    }
}
