/*
 * Opens a URI in another app through a system chooser and grants the receiving app read and write
 * access to it. A missing MIME type is looked up from the URI's path under a temporary permission
 * grant. The chooser starts only from a live Activity, a Fragment whose host activity is live, or
 * a plain Context.
 */
package app.share

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.media.ErrorLog
import androidx.fragment.app.Fragment
import com.bumptech.glide.manager.ImageLoader
import com.vungle.warren.utility.try__2
import permission.UriPermissionHelper

object IntentLauncher {

@SuppressLint("StaticFieldLeak")
lateinit var appContext: Context

lateinit var application: Application

/**
 * The getter reads the lateinit field, so it throws UninitializedPropertyAccessException instead
 * of returning null if appContext was never assigned.
 */
val context: Context? get() = appContext

/**
 * Plain-argument form of the extension below, which Java callers see under the name openUri.
 */
@JvmName("openUri") fun viewUri(target: Any?, uri: Uri?, mimeType: String?, chooserTitle: String) = target.viewUri(uri, mimeType, chooserTitle)

/**
 * 使用关联应用打开uri文件
 */
fun Any?.viewUri(uri: Uri?, mimeType: String?, chooserTitle: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    // A null, empty or whitespace-only type triggers the lookup from the path.
    val finalMimeType = if (mimeType.isNullOrBlank()) {
        run {
            // Revoke afterwards only if the permission was not held before
            var granted = false
            try {
                granted = UriPermissionHelper.grantUriPermission(uri)
                // The finally block still runs before this value leaves the run block.
                return@run MimeTypes.getMimeType(ImageLoader.pathOf(uri))
            } catch (e: Throwable) {
                try__2.logError(e.message + "giveUriPermission Error ")
            } finally {
                if (!granted) {
                    try {
                        UriPermissionHelper.revokeUriPermission(uri)
                    } catch (e: Throwable) {
                        ErrorLog.log(e, "revokeUriPermission Error ")
                    }
                }
            }
            // Reached only when the grant or the lookup threw, so the lookup is tried again after
            // the revoke step.
            MimeTypes.getMimeType(ImageLoader.pathOf(uri))
        }
    } else mimeType
    val chooser = Intent.createChooser(intent.setDataAndType(uri, finalMimeType), chooserTitle)
    chooser?.apply {
        // NEW_TASK on the chooser itself lets a non-Activity Context start it.
        this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        when (this@viewUri) {
            is Activity -> {
                // Skips launching into an activity that is finishing or destroyed.
                if (this@viewUri.isFinishing.not() && this@viewUri.isDestroyed.not()) {
                    this@viewUri.startActivity(this)
                }
            }
            is Fragment -> {
                // A fragment with no activity starts nothing.
                this@viewUri.activity?.let {
                    if (it.isFinishing.not() && it.isDestroyed.not()) {
                        this@viewUri.startActivity(this)
                    }
                }
            }
            is Context -> {
                this@viewUri.startActivity(this)
            }
            else -> {}
        }
    }
}
}
