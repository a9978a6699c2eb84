/*
 * Exposes initialCount, which is set to 0 once during class initialization.
 */
package constants;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counters {
    public static final int initialCount;

    static {
        initialCount = 0;

        AtomicInteger counter = new AtomicInteger(1);
    }
}
