/*
 * Shows a RatingDialog over the current top activity, logs one analytics event, and then stores
 * the current time in milliseconds in the default SPUtils store.
 */
package net.sollelor.app.utils

import android.app.Activity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.vungle.warren.utility.try__2

import app.dialog.RatingDialog

class RatePromptTask : Runnable {
    override fun run() {
        val topActivity: Activity = ActivityUtils.getTopActivity()
        val ratingDialog = RatingDialog(topActivity)
        ratingDialog.show()
        AnalyticsLogger.analytics
        AnalyticsLogger.logPairEvent(try__2.native__3(byteArrayOf(), byteArrayOf()), "")
        SPUtils.getInstance()
            .put(try__2.native__3(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
    }
}
