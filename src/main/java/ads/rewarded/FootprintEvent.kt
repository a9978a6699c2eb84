/*
 * Holds one recorded footprint: its type, name, timestamp and a mutable map of extra parameters.
 */
package ads.rewarded

import net.sollelor.app.ad.FootprintType

data class FootprintEvent(
    var type: FootprintType,
    val name: String,
    val time: Long,
    val params: MutableMap<String, Any?>,
)
