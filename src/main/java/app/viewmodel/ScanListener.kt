package app.viewmodel

import com.blankj.utilcode.util.ThreadUtils
import net.sollelor.app.db.ScanFileBean

/** Hands each found file to the scan screen's LiveData, one by one on the main thread. */
class ScanListener(private val vm: ScanFileViewModel) : (ScanFileBean) -> Unit {
    override fun invoke(bean: ScanFileBean) {
        ThreadUtils.runOnUiThread { vm.scanFiles.value = bean }
    }
}
