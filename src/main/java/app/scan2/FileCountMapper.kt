/*
 * Wraps a Kotlin (File) -> Long counter as a Java ToLongFunction and returns its result unchanged.
 */
package app.scan2

import java.io.File
import java.util.function.ToLongFunction

internal class FileCountMapper(
    private val counter: (File) -> Long,
) : ToLongFunction<File> {

    override fun applyAsLong(file: File): Long = counter(file)
}
