package app.click

import net.sollelor.app.ui.activity.FileProtectActivity

class FileProtectRefreshAction(
    private val activity: FileProtectActivity
) : () -> Unit {
    override fun invoke() {
        val string = FileProtectActivity.INITIAL_MODE
        activity.updateTitle()
    }
}
