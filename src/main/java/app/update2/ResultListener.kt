package app.update2

import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Forwards every received result to [callback].
 * [target] is 1 when the listener serves ScanFileActivity, any other value when it serves VaultMainActivity.
 */
class ResultListener(val callback: (Any?) -> Unit, val target: Int) :
    OnSuccessListener<Any?>, Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (target) {
            1 -> callback(t)
            else -> callback(t)
        }
    }

    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
