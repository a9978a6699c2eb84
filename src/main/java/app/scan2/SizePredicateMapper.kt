package app.scan2

import java.io.File
import java.util.function.ToLongFunction

internal class SizePredicateMapper(
    private val fob: (File) -> Long,
) : ToLongFunction<File> {

    override fun applyAsLong(file: File): Long = fob(file)
}
