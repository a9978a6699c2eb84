/*
 * Serializes its JSON in the background, then on the main thread sends it once to the web views of
 * matching tracked views and marks their bridges with state 3.
 */
package app.task;

import app.lifecycle2.ViewTrackerRegistry;

import bridge.WebViewBridge;

import tracking.TrackedView;

import viewstate.TaskContext;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class HierarchyCleanupTask extends BaseTask {
    public HierarchyCleanupTask(TaskContext ctx, HashSet tags, JSONObject json, long timestamp) {
        super(ctx, tags, json, timestamp);
    }

    @Override
    public final void finishTask(String json) {
        ViewTrackerRegistry registry = ViewTrackerRegistry.INSTANCE;
        // Without a registry the send is skipped, but the queue still advances.
        if(registry != null) {
            for(Object item: Collections.unmodifiableCollection(registry.visibleViews)) {
                TrackedView trackedView = (TrackedView)item;
                if(this.viewTags.contains(trackedView.tag)) {
                    WebViewBridge webViewBridge = trackedView.bridge;
                    // Bridges newer than the task are skipped, so timestamp 1000 against
                    // minTimestamp 1200 sends nothing. State 3 marks a bridge already sent to, so
                    // repeats do nothing.
                    if(this.timestamp >= webViewBridge.minTimestamp && webViewBridge.state != 3) {
                        webViewBridge.state = 3;
                        com.bumptech.glide.manager.ImageLoader.do__5(webViewBridge.getWebView(), "setNativeViewHierarchy", json);
                    }
                }
            }
        }

        // Advances the queue only after sending.
        super.finishTask(json);
    }

    @Override  // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        return this.json.toString();
    }

    @Override  // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        this.finishTask(((String)result));
    }
}
