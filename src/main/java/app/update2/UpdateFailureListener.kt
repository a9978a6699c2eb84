/*
 * On any task failure, ignores the exception and shows the AppUpdateHelper dialog with
 * RestartAppAction, passing finishOnError through.
 */
package app.update2

import com.google.android.gms.tasks.OnFailureListener
import net.sollelor.app.ui.BaseActivity

class UpdateFailureListener(
    val activity: BaseActivity,
    val finishOnError: Boolean
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        AppUpdateHelper.showDialog(AppUpdateHelper.RestartAppAction, activity, finishOnError)
    }
}
