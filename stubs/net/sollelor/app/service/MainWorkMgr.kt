// Stand-in for the app's keep-alive job on WorkManager (a periodic background worker, an outside service not in this build):
// scheduling it does nothing.
package net.sollelor.app.service

import android.content.Context

object MainWorkMgr {
    fun scheduleKeepAlive(context: Context) {
    }
}
