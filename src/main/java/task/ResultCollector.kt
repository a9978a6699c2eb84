package task

import provider.Provider2

/** Collects values: into [list] once it exists, else their providers wait in [pending]. */
class ResultCollector {
    var list: MutableList<Any>? = null
    val pending = mutableListOf<Provider2<*>>()
}
