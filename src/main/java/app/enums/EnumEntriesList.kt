/*
 * Presents an enum's constants as a read-only, serializable List. The array is fetched from an
 * EnumEntriesSupplier on first use and then cached. Membership and index lookups go straight to
 * the element's ordinal instead of scanning.
 */
package app.enums

import java.io.Serializable
import kotlin.enums.EnumEntriesSerializationProxy

class EnumEntriesList<T : Enum<T>>(
    entriesSupplier: EnumEntriesSupplier
) : kotlin.collections.AbstractList<T>(), Serializable {

    val entriesSupplier: () -> Array<T> = entriesSupplier as () -> Array<T>

    @Volatile
    var cachedEntries: Array<T>? = null

    override val size: Int
        get() = getEntries().size

    override fun contains(element: @UnsafeVariance T): Boolean {
        val entries = getEntries();
        return entries.getOrNull(element.ordinal) == element
    }

    override fun get(index: Int): T {
        val entries = getEntries()
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    fun getEntries(): Array<T> {
        cachedEntries?.let { return@getEntries it }

        val result = entriesSupplier.invoke() as Array<T>
        cachedEntries = result;
        return result
    }

    /**
     * Constant time, because only the slot at the element's ordinal is compared: a constant with
     * ordinal 2 is found only if entries[2] equals it.
     */
    override fun indexOf(element: @UnsafeVariance T): Int {
        val ordinal = element.ordinal
        val entries = getEntries();

        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * Matches indexOf, since only one slot is ever checked.
     */
    override fun lastIndexOf(element: @UnsafeVariance T): Int {
        return indexOf(element)
    }

    private fun writeReplace(): Any {
        return EnumEntriesSerializationProxy(getEntries())
    }
}
