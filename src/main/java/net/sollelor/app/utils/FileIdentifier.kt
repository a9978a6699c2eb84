/*
 * Walks a directory tree recursively and reports each regular file to a callback with a label and
 * a flag telling whether its name matched the wanted extensions. Name matching is a
 * case-insensitive substring test done by containsAnyIgnoreCase, so "jpg" also matches
 * "photo.JPG.bak". With an identifier on API 26 or higher, a matching file's label is the name of
 * its first binary-signature match. Otherwise the label is the file name without its extension. A
 * shared AtomicBoolean lets another thread stop the walk between entries.
 */
package net.sollelor.app.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.atomic.AtomicBoolean
import uk.gov.nationalarchives.droid.core.BinarySignatureIdentifier
import uk.gov.nationalarchives.droid.core.interfaces.RequestIdentifier
import uk.gov.nationalarchives.droid.core.interfaces.resource.FileSystemIdentificationRequest
import uk.gov.nationalarchives.droid.core.interfaces.resource.RequestMetaData

object FileIdentifier {

    /** Whether [src] contains any of [arguments], ignoring case. */
    @JvmStatic
    fun containsAnyIgnoreCase(
        src: String?,
        arguments: List<String>
    ): Boolean {
        // Null or empty src yields false. An empty argument matches any non-empty src, because
        // indexOf of an empty string is 0.
        if (TextUtils.isEmpty(src)) return false
        for (argument in arguments)
            if (src!!.indexOf(argument, ignoreCase = true) >= 0)
                return true
        return false
    }

    /**
     * Walks [dir] and reports every file to [callback]. On API 26+ with an [identifier],
     * files whose name matches [extensions] are identified by their binary signature.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun identifyFilesRecursive(
        cancelled: AtomicBoolean,
        identifier: BinarySignatureIdentifier?,
        context: Context,
        dir: File,
        extensions: List<String>,
        callback: (File, String?, Boolean) -> Unit,
    ) {
        if (dir.isDirectory) {
            // listFiles returns null for unreadable directories, and such a directory is then
            // skipped without reporting anything.
            val files = dir.listFiles() ?: return
            for (file in files) {
                // Cancellation is checked only between entries, so a file already being identified
                // is finished first.
                if (cancelled.get()) break
                // Any error in one subtree, including IOException from reading the size or the
                // signatures, is swallowed so the walk continues with the next sibling.
                try {
                    identifyFilesRecursive(
                        cancelled,
                        identifier,
                        context,
                        file,
                        extensions,
                        callback
                    )
                } catch (e: Throwable) {
                }
            }
        } else {
            // Paths and Files from java.nio.file need API 26 (O).
            if (identifier != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val path = Paths.get(dir.toURI())
                // Non-matching names get a null label here, whereas the branch below API 26 passes
                // the bare name.
                if (!containsAnyIgnoreCase(dir.name, extensions)) {
                    callback.invoke(dir, null, false)
                } else {
                    // The request carries the size, modification time and path as metadata, and
                    // its parentId is fixed at 1.
                    val fileSystemIdentificationRequest = FileSystemIdentificationRequest(
                        RequestMetaData(
                            Files.size(path),
                            Files.getLastModifiedTime(path).toMillis(),
                            dir.path
                        ),
                        RequestIdentifier(path.toUri())
                            .apply { parentId = 1L }
                    )
                    fileSystemIdentificationRequest.open(path)
                    // close runs in finally, so the opened file is released even if matching
                    // throws.
                    val match = try { identifier.matchBinarySignatures(fileSystemIdentificationRequest) } finally { fileSystemIdentificationRequest.close() }

                    val results = match.results
                    // Only the first result is reported. A file with no signature match counts as
                    // unmatched even though its name matched.
                    if (results.isEmpty()) {
                        callback.invoke(dir, null, false)
                    } else {
                        callback.invoke(dir, results[0].name, true)
                    }
                }
            } else {
                // Here the name test alone sets the flag. For example, "a.PDF" with extensions
                // [pdf] is reported with label "a" and true.
                if (!containsAnyIgnoreCase(dir.name, extensions)) {
                    callback.invoke(dir, dir.nameWithoutExtension, false)
                } else {
                    val nameWithoutExtension = dir.nameWithoutExtension
                    callback.invoke(dir, nameWithoutExtension, true)
                }
            }
        }
    }
}
