package app.click

import android.widget.TextView
import app.filter.FilterCriteria
import com.blankj.utilcode.util.ToastUtils
import net.sollelor.app.R
import net.sollelor.app.ui.activity.ScanFileListActivity

class ScanFileListLambda(val activity: ScanFileListActivity) : (FilterCriteria) -> Unit {

    override fun invoke(criteria: FilterCriteria) {
        val tag = activity.binding.gridRecycler.tag
        if (tag is TextView) {
            tag.text = criteria.nameFilter
        }
        activity.clearSelection()
        activity.binding.recycler.visibility = 8

        ToastUtils.showShort(
            R.string.list_delete_msg,
        )

        val coroutineScope = activity.scope
        val coroutineTask = ActionFilterCoroutine(activity)
        com.vungle.warren.utility.try__2.launch(coroutineScope) { coroutineTask.execute() }
    }
}
