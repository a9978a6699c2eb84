/*
 * Singleton that empties a pending-work queue it reaches by reflection. consumePendingWorks looks
 * the queue up through Reflection.getClassMember, using names returned by try__2.native__3, and
 * caches it in a static field. Each call then clears every queued Runnable without running it.
 */
package net.sollelor.app.global.vitalfix;

import androidx.annotation.Keep;

import com.vungle.warren.utility.try__2;

import java.util.concurrent.ConcurrentLinkedQueue;

@Keep
public final class QueuedWorkProxy {
    private static ConcurrentLinkedQueue<Runnable> pendingWorks;
    public static final QueuedWorkProxy INSTANCE = new QueuedWorkProxy();

    private QueuedWorkProxy() {
    }

    @Keep
    public final void consumePendingWorks() {
        ConcurrentLinkedQueue<Runnable> concurrentLinkedQueue;
        // The lookup runs again on each call until it yields a ConcurrentLinkedQueue, because any
        // other result leaves the cache null.
        if (pendingWorks == null) {
            Object val = Reflection.INSTANCE.getClassMember(
                    try__2.native__3(new byte[]{}, new byte[]{}),
                    try__2.native__3(new byte[]{}, new byte[]{}),
                    null);
            pendingWorks = val instanceof ConcurrentLinkedQueue ? (ConcurrentLinkedQueue<Runnable>) val : null;
        }
        if ((concurrentLinkedQueue = pendingWorks) != null) {
            concurrentLinkedQueue.clear();
        }
    }
}
