/*
 * Pauses Glide image requests while a RecyclerView is dragged or settling and resumes them once
 * scrolling stops. Each call is skipped when the context's activity is no longer alive.
 */
package app.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils

class GlideScrollListener(val context: Context) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // The liveness check keeps Glide from being asked for a finished activity.
                if (ActivityUtils.isActivityAlive(context)) {
                    com.bumptech.glide.Glide.with(context).resumeRequests()
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                if (ActivityUtils.isActivityAlive(context)) {
                    com.bumptech.glide.Glide.with(context)
                        .pauseRequests()
                }
            }
        }
    }
}
