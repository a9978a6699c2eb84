/*
 * A function object that returns the enum array it was built with, unchanged.
 */
package app.enums

class EnumEntriesSupplier(
    val entries: Array<Enum<*>>
) : () -> Any {

    override fun invoke(): Any {
        return entries
    }
}
