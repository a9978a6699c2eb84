/*
 * Gives app-wide access to the application context held by AppContextHolder, which is read again
 * on every access, and a drawable lookup for file-type icons.
 */
package globals

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.lifecycle2.AppContextHolder

/** The app context and the file-type icons. */
object AppGlobals {
    val context: Any? get() = AppContextHolder.INSTANCE.appContext

    object FileIcons {
        fun getIcon(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
    }
}
