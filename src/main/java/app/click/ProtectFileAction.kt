/*
 * Handles a request to protect one file. It first logs an analytics event tagged with the file's
 * category name, then launches protectFileTask in the activity's scope.
 */
package app.click

import app.utils.logError
import com.vungle.warren.utility.try__2
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.FileViewUtils
import net.sollelor.app.utils.KeyBuilder

class ProtectFileAction(
    private val bean: ProtectFileBean,
    private val activity: FileProtectActivity
) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logPartialEvent(
            try__2.native__3(byteArrayOf(), byteArrayOf()),
            try__2.native__3(byteArrayOf(), byteArrayOf()) + FileViewUtils.getCategoryName(
                bean.extension
            )
        )
        // The catch covers exceptions thrown by the launch call itself. It logs the error and
        // sends a second event whose parameters are built from the file extension.
        try {
            try__2.launch(activity.scope) { protectFileTask(bean, activity) }
        } catch (e: Exception) {
            logError(e)
            val params = KeyBuilder.buildKey(
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                bean.extension
            )
            AnalyticsLogger
                .logPartialEvent(try__2.native__3(byteArrayOf(), byteArrayOf()), params)
        }
    }
}
