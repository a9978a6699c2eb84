package androidx.appcompat.app

import app.dialog.UnZipDialog
import app.ui.unzip.CloseActivityAction
import app.ui.unzip.PathSelectedLambda
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.unzip.UnZipActivity

/** A Runnable whose [kind] picks the job; other kinds do nothing. */
class ActivityTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> {
                // the archive asks for a password: OK parses it again with the password, close finishes
                val activity = target as UnZipActivity
                UnZipDialog(activity, PathSelectedLambda(activity), CloseActivityAction(activity)).show()
            }
            7 -> (target as MainActivity).updateStatusViews()
            else -> {}
        }
    }
}
