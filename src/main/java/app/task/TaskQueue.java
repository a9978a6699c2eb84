/*
 * Keeps a FIFO of pending AsyncQueueTasks plus the one now running. Each finished task calls
 * runNext through AsyncQueueTask.finishTask, which hands the next task to the worker.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs queued tasks one after another on a single-thread executor.
public final class TaskQueue implements AsyncQueueTask.TaskQueueListener {
    public final ThreadPoolExecutor executor;
    public final ArrayDeque<AsyncQueueTask> pending;
    /**
     * Null means idle. runNext sets it from the head of pending, and AsyncQueueTask.finishTask
     * clears it.
     */
    public AsyncQueueTask current;

    public TaskQueue() {
        this.pending = new ArrayDeque<>();
        this.current = null;
        // With one core and one maximum thread, submitted tasks run one at a time in order.
        this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public final void runNext() {
        // poll returns null on an empty deque, which leaves current null and starts nothing.
        AsyncQueueTask task = this.pending.poll();
        this.current = task;
        if(task != null) {
            task.executeOnExecutor(this.executor, new Object[0]);
        }
    }
}
