package app.click

import app.db.dao.AppServices
import com.blankj.utilcode.util.FileUtils
import net.sollelor.app.db.ProtectFileBean

/** Deletes a protected file and its row, as ExpiredFileCleaner does. */
class SubmitProtectFileTask(private val bean: ProtectFileBean) : Runnable {
    override fun run() {
        FileUtils.delete(bean.protectPath)
        AppServices.getDatabase().dao().delete(bean)
    }
}
