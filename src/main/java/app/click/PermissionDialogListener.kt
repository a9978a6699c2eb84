/*
 * On dialog confirmation, starts an external screen for this app and queues a background task that
 * receives the callback, so the callback is not run directly here. The first attempt uses an
 * intent whose data URI ends with this app's package name, paired with StorageManagerAccessProbe.
 * If that launch throws, a plain intent with no URI is started in a new task and paired with
 * StorageManagerAccessCheck instead.
 */
package app.click

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ThreadUtils
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.utils.ActivityPollTask
import net.sollelor.app.utils.FileViewUtils
import net.sollelor.app.utils.StorageManagerAccessCheck
import net.sollelor.app.utils.StorageManagerAccessProbe

class PermissionDialogListener(
    private val activity: MainActivity,
    private val callback: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
        com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
        try {
            val intent =
                Intent(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()))
                    .setData(
                        Uri.parse(
                            com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) +
                                activity.packageName
                        )
                    )
            activity.startActivity(intent)
            // Updated only after a successful launch, just before the background task is queued.
            FileViewUtils.updateLastActivityTime()
            // Runs off the main thread through ThreadUtils.executeByIo; the ActivityPollTask
            // decides when to invoke the callback.
            ThreadUtils.executeByIo(ActivityPollTask(StorageManagerAccessProbe, callback))
        } catch (e: Throwable) {
            // FLAG_ACTIVITY_NEW_TASK is added only on this fallback path.
            val intent = Intent(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            ThreadUtils.executeByIo(ActivityPollTask(StorageManagerAccessCheck, callback))
        }
    }
}
