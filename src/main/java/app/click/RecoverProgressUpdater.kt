/*
 * Shows recovery progress on the recover-ok screen as "done/total" text.
 */
package app.click

import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.activity.RecoverOkActivity
import java.util.ArrayList
import net.sollelor.app.R

class RecoverProgressUpdater(
    private val activity: RecoverOkActivity,
    private val list: ArrayList<VaultFileBean>
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        // The input must be a non-null Number. For example, 3 with a 10-item list gives "3/10",
        // which goes into the recover_progress string.
        val index = (input as Number).toInt()
        val formatted = "$index/${list.size}"
        activity.binding.textThree.text = activity.getString(R.string.recover_progress, formatted)
    }
}
