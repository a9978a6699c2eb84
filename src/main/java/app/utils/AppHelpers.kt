/*
 * Small helpers for logging, activity slide transitions, date and size formatting, and showing
 * views. Each has a top-level form and an extension form, and JvmName gives each a separate name
 * for Java callers.
 */
package app.utils

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import net.sollelor.app.R

fun logInfo(message: String, tag: String) {
    LogUtils.iTag(tag, message)
}
fun logError(e: Exception) {
    LogUtils.eTag("", e)
}

fun Activity.applyPushLeftTransition() {
    overridePendingTransition(
        R.transition.activity_push_left_in,
        R.transition.activity_push_left_out
    )
}

fun Activity.applyPushRightTransition() {
    overridePendingTransition(
        R.transition.activity_push_right_in,
        R.transition.activity_push_right_out
    )
}

@JvmName("pushLeft") fun applyPushLeftTransition(activity: Activity) = activity.applyPushLeftTransition()

@JvmName("pushRight") fun applyPushRightTransition(activity: Activity) = activity.applyPushRightTransition()

/**
 * The pattern "yyyy-M" writes the month without zero padding, so single-digit months take one
 * character.
 */
fun formatYearMonth(time: Long): String {
    return TimeUtils.millis2String(time, SimpleDateFormat("yyyy-M", Locale.getDefault()))
}

/**
 * Uses decimal steps of 1000, not 1024. For example, 1500 gives "1.50 KB" and 999 gives "999 B".
 * Zero or negative input gives an empty string.
 */
fun formatCompactNumber(number: Long): String {
    return when {
        number <= 0 -> ""
        number < 1000 -> "${String.format(Locale.ENGLISH, "%.0f B", number.toDouble())}"
        number < 1000000 -> "${String.format(Locale.ENGLISH, "%.2f KB", (number.toDouble() / 1000))}"
        number < 1000000000 -> "${
            String.format(
                Locale.ENGLISH, "%.2f MB", (number.toDouble() / 1000000)
            )
        }"

        else -> "${
            String.format(
                Locale.ENGLISH, "%.2f GB", (number.toDouble() / 1000000000)
            )
        }"
    }
}

@JvmName("formatCompact") fun Long.formatCompactNumber(): String = formatCompactNumber(this)

/**
 * Writes visibility only when it differs, so views that are already visible are left untouched.
 */
fun showView(view: View) {
    if (view.visibility != View.VISIBLE) {
        view.visibility = View.VISIBLE
    }
}

@JvmName("showViewExt") fun View.showView() = showView(this)

@JvmName("logErrorExt") fun Exception.logError() = logError(this)
