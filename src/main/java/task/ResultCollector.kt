package task

import provider.Provider

/** Collects values: into [list] once it exists, else their providers wait in [pending]. */
class ResultCollector {
    var list: MutableList<Any>? = null
    val pending = mutableListOf<Provider<*>>()
}
