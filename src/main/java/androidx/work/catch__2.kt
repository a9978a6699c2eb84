/*
 * Relays a finished job's optional Throwable to try__4.case__4. Null means success and requires
 * case__4 to be done already, otherwise IllegalArgumentException is thrown. A
 * CancellationException calls cancel(true), and any other error is set as its exception.
 */
package androidx.work

import app.functions.OneArgFunction
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

// Passes the outcome of a finished job on to the wrapped future
class catch__2(val try__4: class__2<Any>) : Lambda<Unit>(1), OneArgFunction<Any?, Unit> {
    override fun invoke(value: Any?): Unit {
        val t = value as Throwable?
        if (t == null) {
            val isDone = try__4.case__4.isDone()
            if (!isDone) {
                throw IllegalArgumentException("Failed requirement.".toString())
            }
        } else if (t is CancellationException) {
            try__4.case__4.cancel(true)
        } else {
            val completer = try__4.case__4
            val cause: Throwable? = t.cause
            // Unwraps one level: t.cause is set when present, else t itself.
            completer.setException(cause ?: t)
        }
        return
    }
}
