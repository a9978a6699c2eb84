package app.scan2

import app.config.ValueRules
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sollelor.app.utils.AppDataPaths

/**
 * The scan job started by ScanFileActivity: gives [scanner] the extensions of the scan's kind and runs
 * [CreateScanTask] off the main thread with the DROID signature file that MainApp copied from the assets.
 */
class ScanFileCoroutine(
    private val type: String,
    private val folderType: String,
    private val listener: Any?,
    private val scanner: FileScanner
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scanner.scanExtensions = when (type) {
            ValueRules.KEY_PRIMARY -> ValueRules.PRIMARY_VALUES
            ValueRules.KEY_SECONDARY -> ValueRules.SECONDARY_VALUES
            ValueRules.KEY_TERTIARY -> ValueRules.TERTIARY_VALUES
            ValueRules.KEY_QUATERNARY -> ValueRules.QUATERNARY_VALUES
            else -> ValueRules.QUINARY_VALUES
        }
        withContext(Dispatchers.IO) {
            CreateScanTask(AppDataPaths.appDataDir + "/" + SIGNATURE_FILE, type, scanner).run()
        }
    }

    companion object {
        /** The asset in src/main/assets. */
        const val SIGNATURE_FILE = "droid_signatures.xml"
    }
}
