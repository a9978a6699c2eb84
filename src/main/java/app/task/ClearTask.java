/*
 * Queued task that drops the hierarchy stored on the TaskContext host, so the next
 * HierarchyUpdateTask compares against null.
 */
package app.task;

import viewstate.TaskContext;

public final class ClearTask extends AsyncQueueTask {
    public ClearTask(TaskHost host) {
        super(host);
    }

    @Override  // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        ((TaskContext)this.host).state = null;
        return null;
    }
}
