package adview

import android.content.Context
import android.view.ViewGroup

/** A native ad shown in a container; destroy() takes it down. */
abstract class AdViewBase(context: Context, container: ViewGroup) {
    abstract fun destroy()
}
