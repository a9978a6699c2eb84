package provider

/** Supplies a value when asked. */
fun interface Provider2<T> {
    fun get(): T
}
