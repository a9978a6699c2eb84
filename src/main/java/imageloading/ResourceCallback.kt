package imageloading

/** Told when an image load has its resource, or is cleared/failed. */
interface ResourceCallback<T> {
    fun onLoaded(drawable: T?)

    fun onCleared()
}
