/*
 * Sends app events to Firebase Analytics through one FirebaseAnalytics instance, shared via
 * AnalyticsHolder and built when this object is first initialized. Most entry points are thin
 * wrappers. Each passes a fixed numeric id and one or two strings to sendEvent, which packs them
 * into a Bundle and logs it. The Bundle keys and the category come from try__2.native__3.
 * logEventWithParams instead turns alternating key/value arguments into a Bundle. Exceptions
 * thrown while building or logging an event are caught, so a failed event is dropped rather than
 * passed to the caller.
 */
package net.sollelor.app.utils

import analytics.AnalyticsHolder
import android.os.Bundle
import app.lifecycle2.AppContextHolder
import com.blankj.utilcode.util.LogUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.vungle.warren.utility.try__2

object AnalyticsLogger {

    // Shared FirebaseAnalytics instance, created once under the holder's lock.
    val analytics: FirebaseAnalytics = run {
        var analyticsInstance = AnalyticsHolder.analytics
        if (analyticsInstance == null) {
            synchronized(AnalyticsHolder.lock) {
                // Read again under the lock so that a thread that waited here sees the instance
                // another thread just stored and does not create a second one.
                analyticsInstance = AnalyticsHolder.analytics
                if (analyticsInstance == null) {
                    val appContextHolder = AppContextHolder.getInstance()
                    appContextHolder.init()
                    analyticsInstance = FirebaseAnalytics.getInstance(
                        appContextHolder.context
                    )
                    // Writing back to the holder lets later reads of AnalyticsHolder.analytics
                    // reuse this instance.
                    AnalyticsHolder.analytics = analyticsInstance
                }
            }
        }
        // Non-null here because either the holder already had an instance or getInstance just
        // supplied one.
        analyticsInstance!!
    }

    // Params are key/value pairs; an odd count logs the event name under a fallback event instead.
    fun logEventWithParams(eventName: String, vararg params: Any?) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try {
            // This is the parity of the argument count, not a count: five arguments give 1 and
            // take the fallback branch, and four give 0.
            val paramCount = params.size % 2
            val firebaseAnalytics = analytics
            if (paramCount != 0) {
                val bundle = Bundle()
                bundle.putString(try__2.native__3(byteArrayOf(), byteArrayOf()), eventName)
                val event = try__2.native__3(byteArrayOf(), byteArrayOf())
                firebaseAnalytics.logEvent(event, bundle)
            } else {
                val bundle = Bundle()
                // Walks the pairs: with four arguments, index runs 0..1, reading keys at 0 and 2
                // and values at 1 and 3.
                for (index in 0 until params.size / 2) {
                    val keyIndex = index * 2
                    val valueIndex = keyIndex + 1
                    val keyObj = params[keyIndex]
                    try__2.native__3(byteArrayOf(), byteArrayOf())
                    // A key that is not a String makes this cast throw, and the catch below then
                    // drops the whole event, not just that pair.
                    val keyStr = keyObj as String
                    // Values of any other type, such as Long or null, are skipped without error,
                    // so their keys are absent from the bundle.
                    when (val value = params[valueIndex]) {
                        is String -> bundle.putString(keyStr, value)
                        is Int -> bundle.putInt(keyStr, value)
                        is Float -> bundle.putFloat(keyStr, value)
                        is Double -> bundle.putDouble(keyStr, value.toDouble())
                        is Boolean -> bundle.putBoolean(keyStr, value)
                    }
                }
                // The Firebase event name is the string from this call with eventName appended.
                val event = try__2.native__3(byteArrayOf(), byteArrayOf()) + eventName
                firebaseAnalytics.logEvent(event, bundle)
            }
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }

    /**
     * logErrorEvent and logWarningEvent both send id 1009, so the id alone does not tell them
     * apart.
     */
    fun logErrorEvent(message: String) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        sendEvent(1009L, try__2.native__3(byteArrayOf(), byteArrayOf()), message, "")
    }

    /**
     * Single-value methods pass an empty string as the second parameter.
     */
    fun logSingleEvent(value: String) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        sendEvent(1000L, try__2.native__3(byteArrayOf(), byteArrayOf()), value, "")
    }

    fun logPairEvent(value1: String, value2: String) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        sendEvent(1002L, try__2.native__3(byteArrayOf(), byteArrayOf()), value1, value2)
    }

    fun logWarningEvent(message: String) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        sendEvent(1009L, try__2.native__3(byteArrayOf(), byteArrayOf()), message, "")
    }

    fun logDualEvent(value1: String, value2: String) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        sendEvent(1008L, try__2.native__3(byteArrayOf(), byteArrayOf()), value1, value2)
    }

    fun logInfoEvent(message: String) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        sendEvent(1011L, try__2.native__3(byteArrayOf(), byteArrayOf()), message, "")
    }

    fun logNoticeEvent(message: String) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        sendEvent(1003L, try__2.native__3(byteArrayOf(), byteArrayOf()), message, "")
    }

    fun logValueEvent(value1: String, value2: String) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        sendEvent(1006L, try__2.native__3(byteArrayOf(), byteArrayOf()), value1, value2)
    }

    fun logPartialEvent(value1: String, value2: String) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        sendEvent(1005L, try__2.native__3(byteArrayOf(), byteArrayOf()), value1, value2)
    }

    fun logStatusEvent(value1: String, value2: String) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        sendEvent(1007L, try__2.native__3(byteArrayOf(), byteArrayOf()), value1, value2)
    }

    /**
     * logEvent, logScanEvent, logRecoverEvent and logVaultEvent all forward to logSingleEvent and
     * so send id 1000; logClickEvent sends id 1005 via logPartialEvent.
     */
    fun logEvent(value: String) = logSingleEvent(value)

    fun logClickEvent(value1: String, value2: String) = logPartialEvent(value1, value2)

    fun logScanEvent(value: String) = logSingleEvent(value)

    fun logRecoverEvent(value: String) = logSingleEvent(value)

    fun logVaultEvent(value: String) = logSingleEvent(value)

    /**
     * Puts id as a Long and both strings into one Bundle under three keys, and logs it with
     * category as the event name; failures go to LogUtils.e instead of the caller.
     */
    fun sendEvent(id: Long, category: String, param1: String, param2: String) {
        try {
            val firebaseAnalytics = analytics
            val bundle = Bundle()
            val idKey = try__2.native__3(byteArrayOf(), byteArrayOf())
            bundle.putLong(idKey, id)
            val param1Key = try__2.native__3(byteArrayOf(), byteArrayOf())
            bundle.putString(param1Key, param1)
            val param2Key = try__2.native__3(byteArrayOf(), byteArrayOf())
            bundle.putString(param2Key, param2)
            firebaseAnalytics.logEvent(category, bundle)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}
