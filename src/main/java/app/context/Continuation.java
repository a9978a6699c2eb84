/*
 * Contract for a callback that exposes its Context2 and is resumed with a result.
 */
package app.context;

public interface Continuation<T> {
    Context2 getContext();

    void resumeWith(Object result);
}
