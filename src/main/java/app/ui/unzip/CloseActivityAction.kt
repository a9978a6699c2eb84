/*
 * Function object that finishes the given activity when it is invoked.
 */
package app.ui.unzip

import net.sollelor.app.ui.unzip.UnZipActivity

class CloseActivityAction(private val activity: UnZipActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
