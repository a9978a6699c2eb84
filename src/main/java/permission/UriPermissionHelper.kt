package permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import app.share.IntentLauncher

/** Grants/revokes the app's own read access to a uri. */
object UriPermissionHelper {

    /** Grants read access; returns whether it was already held. */
    @JvmStatic
    fun grantUriPermission(uri: Uri?): Boolean {
        if (uri == null) return false
        val context = IntentLauncher.appContext
        val held = context.checkUriPermission(uri, Process.myPid(), Process.myUid(),
            Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED
        context.grantUriPermission(context.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return held
    }

    @JvmStatic
    fun revokeUriPermission(uri: Uri?) {
        if (uri == null) return
        IntentLauncher.appContext.revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
