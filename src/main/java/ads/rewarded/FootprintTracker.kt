/*
 * Keeps an in-memory trail of page and ad events, timed with elapsedRealtime, and uses it to
 * decide whether an interstitial or an in-page ad may show. recordFootprint appends events,
 * merging or dropping some, while the two can-show checks only read the tail of the list. All
 * three take the object's lock, so the list is never read mid-change.
 */
package ads.rewarded

import android.os.SystemClock
import com.vungle.warren.utility.try__2
import net.sollelor.app.ad.FootprintType

object FootprintTracker {
    private val footprints = ArrayList<FootprintEvent>()

    @Synchronized
    fun canShowInterstitial(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Within 25,000 ms of the newest interstitial event carrying this fixed name, no new
        // interstitial is allowed.
        val maybeLast = footprints.findLast {
            (it.name == try__2.native__3(byteArrayOf(), byteArrayOf()) && it.type == FootprintType.INTERSITIAL_AD)
        }
        if (maybeLast != null && now - maybeLast.time < 25 * 1000) {
            return false
        }

        //如果最近一次是广告页面，或者倒数第二次是广告页面
        val size = footprints.size
        if (size >= 1 && footprints[size - 1].type == FootprintType.INTERSITIAL_AD) {
            return false
        }
        if (size >= 2 && footprints[size - 2].type == FootprintType.INTERSITIAL_AD) {
            return false
        }
        return true
    }

    @Synchronized
    fun recordFootprint(type: FootprintType, name: String, vararg params: Any?) {
        val now = SystemClock.elapsedRealtime()

        // The same page or page-with-ad name arriving twice in a row is ignored, so a re-entered
        // page is stored once.
        if (footprints.size != 0 && (type == FootprintType.PAGE || type == FootprintType.PAGE_WITH_AD)) {
            val last = footprints.last()
            if (last.type == type && last.name == name) {
                return
            }
        }

        if (footprints.size != 0 && type == FootprintType.PAGE) {
            val last = footprints.last()
            // A PAGE arriving under 300 ms after another PAGE replaces it.
            if (last.type == type && now - last.time < 300) {
                footprints.removeLast()
            }
            // If more than five minutes have passed since the last page event, the whole trail is
            // cleared before the new entry is added. For example, a last event at 0 and now at
            // 300,001 resets it.
            if ((last.type == FootprintType.PAGE || last.type == FootprintType.PAGE_WITH_AD) && now - last.time > 5 * 60 * 1000) {
                footprints.clear()
            }
        }

        val paramsMap = mutableMapOf<String, Any?>()
        // Params are read as key/value pairs. An odd trailing element is dropped, and a key that
        // is not a String makes the cast throw.
        for (i in 0 until (params.size / 2)) {
            paramsMap[params[i * 2] as String] = params[i * 2 + 1]
        }
        when (type) {
            FootprintType.PAGE_WITH_AD -> {
                if (footprints.size == 0) {
                    val newStatus =
                        FootprintEvent(type, name, SystemClock.elapsedRealtime(), paramsMap)
                    footprints.add(newStatus)
                    return
                }
                // Walks back for a PAGE with the same name from the last 25 seconds and upgrades
                // it in place, merging params. A new entry is added only when none is found.
                var i = footprints.size - 1
                var found = false
                while (i >= 0) {
                    val last = footprints[i]
                    if (last.type == FootprintType.PAGE && last.name == name && last.time >= now - 25 * 1000) {
                        last.type = FootprintType.PAGE_WITH_AD
                        last.params.putAll(paramsMap)
                        found = true
                        break
                    }
                    i -= 1
                }
                if (!found) {
                    val newStatus = FootprintEvent(type, name, SystemClock.elapsedRealtime(), paramsMap)
                    footprints.add(newStatus)
                }
            }

            else -> {
                val newStatus = FootprintEvent(type, name, SystemClock.elapsedRealtime(), paramsMap)
                footprints.add(newStatus)
            }
        }
    }

    @Synchronized
    fun canShowPageAd(): Boolean {
        // what is the current page, has ad page?
        val size = footprints.size
        if (size >= 3) {
            val last = footprints[size - 1]
            val secondToLast = footprints[size - 2]
            val thirdToLast = footprints[size - 3]
            // With three or more events, a page ad needs the newest to be a plain PAGE and not sit
            // after an interstitial that followed another ad event. With fewer than three events
            // it is allowed.
            if (last.type != FootprintType.PAGE) {
                return false
            }
            if (secondToLast.type == FootprintType.INTERSITIAL_AD && (thirdToLast.type == FootprintType.PAGE_WITH_AD || thirdToLast.type == FootprintType.INTERSITIAL_AD)) {
                return false
            }
        }
        return true
    }

    fun recordPageWithAd(name: String) {
        recordFootprint(FootprintType.PAGE_WITH_AD, name)
    }
}
