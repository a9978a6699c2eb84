/*
 * Runs one scan of the external storage root and records its outcome in ScanState under scanPath.
 * It prepares a DROID BinarySignatureIdentifier, marks the scan as started, resets the scanner's
 * counters and hands the root's direct children to scanFiles. Afterwards it reads scanner.stopped
 * to set the final state, stores the total, hidden and match counts, and releases the scanner's
 * media player.
 */
package app.scan2

import android.os.Build
import app.utils.logError
import com.blankj.utilcode.util.BusUtils
import net.sollelor.app.entity.ScanState
import uk.gov.nationalarchives.droid.core.BinarySignatureIdentifier
import java.io.File

internal class CreateScanTask(
    private val signatureFilePath: String,
    private val scanPath: String,
    private val scanner: FileScanner,
) {

    suspend fun run() {
        val binarySignatureIdentifier = BinarySignatureIdentifier()
        
        // Установка файла сигнатур
        try {
            // Signatures are loaded only on API 26 and above; on older versions the identifier
            // reaches the scanner uninitialised.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binarySignatureIdentifier.setSignatureFile(signatureFilePath)
                binarySignatureIdentifier.init()
            }
        } catch (e: Exception) {
            // A signature loading failure is only logged, and the scan still runs.
            e.logError()
        }
        
        val storagePath = FileScanUtils.storagePath
        val incomingDirectory = File(storagePath)
        // listFiles gives null when the root can't be listed; then, as with an empty root, nothing
        // is scanned and the stored counts are zero.
        val children = incomingDirectory.listFiles()
        ScanState.INSTANCE.setScanState(scanPath, ScanState.EScanState.SCAN_STARTED)
        scanner.apply {
            // Counters are reset on every run so counts from an earlier scan don't carry over.
            scanner.totalCount = 0
            scanner.hiddenCount = 0
            scanner.matchCount = 0
            if (children != null && children.isNotEmpty()) {
                scanFiles(
                    includeHidden = incomingDirectory.isHidden,
                    filterMode = scanPath,
                    files = children,
                    identifier = binarySignatureIdentifier,
                )
            }
        }
        // Save last state
        val currState = scanner.stopped
        // A stopped scan gets no bus event, only the SCAN_STOPPED state.
        if (currState) {
            ScanState.INSTANCE.setScanState(scanPath, ScanState.EScanState.SCAN_STOPPED)
        } else {
            BusUtils.post(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), scanPath)
            ScanState.INSTANCE.setScanState(scanPath, ScanState.EScanState.SCAN_COMPLETED)
        }
        // The three counts are stored whether the scan was stopped or completed.
        ScanState.INSTANCE.putScanResult(scanPath, com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), scanner.totalCount)
        ScanState.INSTANCE.putScanResult(scanPath, com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), scanner.hiddenCount)
        ScanState.INSTANCE.putScanResult(scanPath, com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), scanner.matchCount)
        scanner.mediaPlayer.release()
    }
}
