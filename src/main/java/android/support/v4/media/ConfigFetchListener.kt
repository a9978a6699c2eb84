package android.support.v4.media

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** The app's listener for Splash's remote-config fetch: the fetched values are read later, on Home (UpdateCompleteListener). */
class ConfigFetchListener : OnCompleteListener<Void?> {
    override fun onComplete(task: Task<Void?>) {
    }
}
