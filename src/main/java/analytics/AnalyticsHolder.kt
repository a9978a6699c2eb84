package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** The shared analytics instance and the lock it is created under. */
object AnalyticsHolder {
    var analytics: FirebaseAnalytics? = null
    val lock = Any()
}
