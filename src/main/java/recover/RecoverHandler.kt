package recover

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.click.FileProtectRefreshAction
import app.dialog.CounterDialog
import net.sollelor.app.ui.activity.FileProtectActivity

/**
 * One handler for several callers, by [kind]: 2 = FileProtectActivity's more menu (the retention-days dialog),
 * 3 = an observer that hands each value on to [target], 4 = MMKV's handler (nothing to do).
 */
class RecoverHandler(private val target: Any, private val kind: Int) : Toolbar.OnMenuItemClickListener, Observer<Any?> {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (kind == 2) {
            val activity = target as FileProtectActivity
            CounterDialog(activity, FileProtectRefreshAction(activity)).show()
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        if (kind == 3) {
            (target as (Any?) -> Unit).invoke(value)
        }
    }
}
