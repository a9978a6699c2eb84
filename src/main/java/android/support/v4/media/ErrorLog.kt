package android.support.v4.media

import android.util.Log

/** The app's error log helper. */
object ErrorLog {
    @JvmStatic
    fun log(e: Throwable, message: String) {
        Log.e("ErrorLog", message, e)
    }
}
