/*
 * Applies a FilterCriteria to ScanFileListActivity. It writes nameFilter into the TextView stored
 * as gridRecycler's tag, clears the selection, hides the list, shows a toast, then launches
 * ActionFilterCoroutine in the activity's scope.
 */
package app.click

import android.widget.TextView
import app.filter.FilterCriteria
import com.blankj.utilcode.util.ToastUtils
import net.sollelor.app.R
import net.sollelor.app.ui.activity.ScanFileListActivity
import android.view.View

class ScanFileListLambda(val activity: ScanFileListActivity) : (FilterCriteria) -> Unit {

    override fun invoke(criteria: FilterCriteria) {
        val tag = activity.binding.gridRecycler.tag
        // The tag is updated only when it holds a TextView, and any other tag value is left
        // untouched.
        if (tag is TextView) {
            tag.text = criteria.nameFilter
        }
        activity.clearSelection()
        activity.binding.recycler.visibility = View.GONE

        ToastUtils.showShort(
            R.string.list_delete_msg,
        )

        com.vungle.warren.utility.try__2.launch(activity.scope) { ActionFilterCoroutine(activity).execute() }
    }
}
