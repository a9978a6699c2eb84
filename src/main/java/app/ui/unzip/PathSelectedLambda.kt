/*
 * Stores the chosen path as the activity's rootPath, then launches ParseZipCoroutine in the
 * activity's scope.
 */
package app.ui.unzip

import kotlinx.coroutines.launch
import net.sollelor.app.ui.unzip.UnZipActivity

class PathSelectedLambda(private val context: UnZipActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        context.rootPath = path
        context.activityScope().launch(block = ParseZipCoroutine(context))
    }
}
