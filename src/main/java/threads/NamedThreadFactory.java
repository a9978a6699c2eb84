package threads;

import java.util.concurrent.ThreadFactory;

/**
 * A {@link Thread} factory that configures the thread name and daemon mode.
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override public Thread newThread(Runnable runnable) {
        Thread result = new Thread(runnable, name);
        result.setDaemon(daemon);
        return result;
    }
}
