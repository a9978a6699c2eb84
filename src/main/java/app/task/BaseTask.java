/*
 * Adds the shared inputs of the hierarchy tasks: the target view tags, a JSON payload and a
 * timestamp.
 */
package app.task;

import java.util.HashSet;

import org.json.JSONObject;

import viewstate.TaskContext;

public abstract class BaseTask extends AsyncQueueTask {
    public final HashSet<String> viewTags;
    public final JSONObject json;
    public final long timestamp;

    public BaseTask(TaskContext ctx, HashSet tags, JSONObject json, long timestamp) {
        super(ctx);
        // Copies the tags so later changes to the caller's set do not affect this task.
        this.viewTags = new HashSet<>(tags);
        this.json = json;
        this.timestamp = timestamp;
    }
}
