/*
 * Callback that only asks the file-protect activity to refresh its title.
 */
package app.click

import net.sollelor.app.ui.activity.FileProtectActivity

class FileProtectRefreshAction(
    private val activity: FileProtectActivity
) : () -> Unit {
    override fun invoke() {
        activity.updateTitle()
    }
}
