/*
 * Static helpers shared across the app, plus two flags and the database holder. native__3 and its
 * two aliases turn bytes into text, and the remaining functions forward straight to
 * kotlinx.coroutines and to Android logging.
 */
package com.vungle.warren.utility

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The app's small helpers: the hidden-string stand-in and coroutine shorthands.
 * native__3 returns the given bytes as UTF-8 text; no key is applied and nothing is decoded.
 */
open class try__2 {
    companion object {
        /**
         * Two mutable flags shared across the process, false until set.
         */
        @JvmField var case__4: Boolean = false
        @JvmField var try__4: Boolean = false
        /**
         * Exposes AppServices.INSTANCE, so callers reach insertFiles and deleteFileInDb through
         * this field.
         */
        @JvmField val dbHelper = app.db.dao.AppServices.INSTANCE

        @JvmStatic
        fun native__3(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

        @JvmStatic
        fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

        @JvmStatic
        suspend fun delay(ms: Long) = kotlinx.coroutines.delay(ms)

        @JvmStatic
        suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.withContext(context, block)

        /**
         * CoroutineScope adds a Job when the context lacks one, so the whole scope can be
         * cancelled as a unit.
         */
        @JvmStatic
        fun coroutineScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

        /**
         * Returns value when it is non-null; otherwise throws a NullPointerException carrying
         * message.
         */
        @JvmStatic
        fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

        @JvmStatic
        fun logError(message: String) {
            Log.e("try__2", message)
        }
    }
}

/** Same as [try__2.native__3]. */
object StringCipher {
    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): String = try__2.native__3(data, key)
}

/** Same as [try__2.native__3]. */
object StringDecoder {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = try__2.native__3(data, key)
}
