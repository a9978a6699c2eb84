package android.support.v4.media

import android.util.Log

/** The app's error log helper. */
object for__2 {
    @JvmStatic
    fun goto__3(e: Throwable, message: String) {
        Log.e("for__2", message, e)
    }
}
