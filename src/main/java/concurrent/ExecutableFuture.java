package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * @param <V> The result type returned by this Future's get method
 */
public interface ExecutableFuture<V> extends Future<V> {

    void execute(Runnable task, Executor executor);
}
