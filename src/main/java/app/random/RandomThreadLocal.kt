/*
 * Creates a new default-constructed java.util.Random the first time each thread reads it.
 */
package app.random

import java.util.Random

class RandomThreadLocal : ThreadLocal<Random>() {
    override fun initialValue(): Random {
        return Random()
    }
}
