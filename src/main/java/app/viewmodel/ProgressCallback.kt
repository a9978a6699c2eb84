package app.viewmodel

import com.blankj.utilcode.util.ThreadUtils

/** Hands the count of files walked so far to the scan screen's LiveData on the main thread. */
class ProgressCallback(private val vm: ScanFileViewModel) : (Int) -> Unit {
    override fun invoke(count: Int) {
        ThreadUtils.runOnUiThread { vm.progress.value = count }
    }
}
