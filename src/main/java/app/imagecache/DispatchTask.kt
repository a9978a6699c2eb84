/*
 * Packs one of two deferred calls into a single Runnable whose three untyped fields are cast
 * according to kind. Kind 0 expects an AppConstants, an SqlQuery and a QueryInterceptorProgram.
 * Any other kind expects a consumer, a key and a ConfigEntry.
 */
package app.imagecache

import com.google.android.gms.common.util.BiConsumer
import config.ConfigEntry
import config.ConfigHandler
import sqlite.SqlQuery

/**
 * Runs one of two deferred actions, picked by [kind].
 */
class DispatchTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        val kind = this.kind
        val third = this.third
        val second = this.second
        val first = this.first
        // Every nonzero kind takes the else branch, not only 1.
        when (kind) {
            0 -> {
                // Each cast throws ClassCastException if the fields were filled for the other
                // kind.
                val appConstants = first as AppConstants
                val query = second as SqlQuery
                val program = third as QueryInterceptorProgram
                query.getSql()
                throw NullPointerException()
            }
            else -> {
                val consumer = first as BiConsumer<String, ConfigEntry>
                val key = second as String
                val entry = third as ConfigEntry
                val status = ConfigHandler.status
                // The consumer runs on whatever thread executes this task.
                consumer.accept(key, entry)
            }
        }
    }
}
