/*
 * Publishes a changed view hierarchy. The background step stores the JSON on the TaskContext only
 * if it differs from the stored one. The main-thread step then sends it to the web views of
 * tracked views whose tags match and marks their bridges with state 2.
 */
package app.task;

import android.text.TextUtils;

import app.lifecycle2.ViewTrackerRegistry;

import bridge.WebViewBridge;

import json.JsonUtils;

import tracking.TrackedView;

import viewstate.TaskContext;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class HierarchyUpdateTask extends BaseTask {
    public HierarchyUpdateTask(TaskContext ctx, HashSet tags, JSONObject json, long timestamp) {
        super(ctx, tags, json, timestamp);
    }

    @Override
    public final void finishTask(String json) {
        // A null result means the JSON matched the stored state, so nothing is sent, and the queue
        // still advances below.
        if(!TextUtils.isEmpty(((CharSequence)json))) {
            ViewTrackerRegistry registry = ViewTrackerRegistry.INSTANCE;
            if(registry != null) {
                for(Object item: Collections.unmodifiableCollection(registry.visibleViews)) {
                    TrackedView trackedView = (TrackedView)item;
                    if(this.viewTags.contains(trackedView.tag)) {
                        WebViewBridge webViewBridge = trackedView.bridge;
                        // Unlike HierarchyCleanupTask there is no state check here. Each matching
                        // bridge not newer than the task gets the update and is set to 2, even if
                        // it was 3.
                        if(this.timestamp >= webViewBridge.minTimestamp) {
                            webViewBridge.state = 2;
                            com.bumptech.glide.manager.ImageLoader.do__5(webViewBridge.getWebView(), "setNativeViewHierarchy", json);
                        }
                    }
                }
            }
        }

        super.finishTask(json);
    }

    @Override  // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        String s = null;
        TaskContext ctx = (TaskContext)this.host;
        // Only publish the hierarchy when it differs from the last stored one.
        if(!JsonUtils.isSame(this.json, ctx.state)) {
            ((TaskContext)this.host).state = this.json;
            s = this.json.toString();
        }

        return s;
    }

    @Override  // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        this.finishTask(((String)result));
    }
}
