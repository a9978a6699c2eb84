/*
 * Adapts one callback to serve as both a task success listener and a LiveData observer, forwarding
 * each delivered value unchanged.
 */
package app.update2

import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackObserver(
    val callback: (Any?) -> Unit
) : OnSuccessListener<Any?>, Observer<Any?> {

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
