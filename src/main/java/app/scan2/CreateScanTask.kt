package app.scan2

import android.os.Build
import com.blankj.utilcode.util.BusUtils
import net.sollelor.app.entity.ScanState
import uk.gov.nationalarchives.droid.core.BinarySignatureIdentifier
import java.io.File

internal class CreateScanTask(
    private val signatureFilePath: String,
    private val scanPath: String,
    private val repository: ScanFileRepository,
) {

    suspend fun run() {
        val binarySignatureIdentifier = BinarySignatureIdentifier()
        
        // Установка файла сигнатур
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binarySignatureIdentifier.setSignatureFile(signatureFilePath)
                binarySignatureIdentifier.init()
            }
        } catch (e: Exception) {
        }
        
        val storagePath = FileScanUtils.storagePath
        val incomingDirectory = File(storagePath)
        val children = incomingDirectory.listFiles()
        ScanState.setState(path = scanPath, scanState = ScanState.EScanState.SCAN_STARTED)
        repository.apply {
            repository.totalCount = 0
            repository.hiddenCount = 0
            repository.matchCount = 0
            if (children != null && children.isNotEmpty()) {
                goScan(
                    showHidden = incomingDirectory.isHidden,
                    extensions = scanPath,
                    files = children,
                    identifier = binarySignatureIdentifier,
                )
            }
        }
        // Save last state
        val currState = repository.stopped
        if (currState) {
            ScanState.setState(path = scanPath, scanState = ScanState.EScanState.SCAN_STOPPED)
        } else {
            BusUtils.post(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), scanPath)
            ScanState.setState(path = scanPath, scanState = ScanState.EScanState.SCAN_COMPLETED)
        }
        ScanState.saveCount(repository.totalCount, scanPath, com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()))
        ScanState.saveCount(repository.hiddenCount, scanPath, com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()))
        ScanState.saveCount(repository.matchCount, scanPath, com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()))
        repository.mediaPlayer.release()
    }
}
