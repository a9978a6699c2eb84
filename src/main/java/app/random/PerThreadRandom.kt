/*
 * Gives each thread its own java.util.Random, read through holder on every call.
 */
package app.random

import java.util.Random

class PerThreadRandom : DelegatingRandom() {

    val holder = RandomThreadLocal()

    override val delegate: Random
        get() = holder.get()
}
