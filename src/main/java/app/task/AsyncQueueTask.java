/*
 * Base for AsyncTasks chained through TaskQueue. When a task posts its result, finishTask clears
 * the queue's current slot and starts the next pending task.
 */
package app.task;

import android.os.AsyncTask;

public abstract class AsyncQueueTask extends AsyncTask {
    public final TaskHost host;
    public TaskQueueListener queue;

    public AsyncQueueTask(TaskHost host) {
        this.host = host;
    }

    /**
     * The queue must be a TaskQueue. With no queue attached nothing follows, and a subclass
     * override that skips super leaves the next task unstarted.
     */
    public void finishTask(String result) {
        TaskQueueListener listener = this.queue;
        if(listener != null) {
            ((TaskQueue)listener).current = null;
            ((TaskQueue)listener).runNext();
        }
    }

    @Override  // android.os.AsyncTask
    public void onPostExecute(Object result) {
        this.finishTask(((String)result));
    }

    public interface TaskHost {
    }

    public interface TaskQueueListener {
    }
}
