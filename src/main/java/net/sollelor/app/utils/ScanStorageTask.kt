/*
 * Walks each top-level entry of the external storage root on the thread calling run, passing every
 * file to FileIdentifier along with the caller's identifier, extensions and result callback. The
 * identifier is read from the ObjectRef when run executes, so the scan uses whatever was stored
 * there before it started. Errors are swallowed for each entry and around the whole scan, and
 * onFinished is called afterwards.
 */
package net.sollelor.app.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import uk.gov.nationalarchives.droid.core.BinarySignatureIdentifier

/**
 * Identifies every file below the external storage root when it is mounted,
 * then calls [onFinished], whether the scan completed, was cancelled or failed.
 */
class ScanStorageTask(
    @JvmField val cancelled: AtomicBoolean,
    @JvmField val identifierRef: Ref.ObjectRef<*>,
    @JvmField val context: Context,
    @JvmField val extensions: List<String>,
    @JvmField val onResult: (File, String?, Boolean) -> Unit,
    @JvmField val onFinished: () -> Unit
) : Runnable {

    override fun run() {
        try {
            val root = Environment.getExternalStorageDirectory()
            // The scan goes ahead only if the storage state equals the string returned by
            // native__3; otherwise no file is reported.
            if (Environment.getExternalStorageState() == com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())) {
                val files = root.listFiles()
                if (files != null) {
                    for (file in files) {
                        // cancelled is the same flag the recursive walk checks, so setting it
                        // stops both this loop and the nested traversal.
                        if (cancelled.get()) break
                        try {
                            FileIdentifier.identifyFilesRecursive(
                                cancelled,
                                identifierRef.element as BinarySignatureIdentifier?,
                                context,
                                file,
                                extensions,
                                onResult
                            )
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }
        // This line is reached after a full scan, a cancellation, an unmatched storage state or a
        // caught error alike.
        onFinished.invoke()
    }
}
