/*
 * A Context2 element that wraps continuations through interceptContinuation and takes them back
 * through releaseInterceptedContinuation; Key.INSTANCE is its single shared key object.
 */
package app.context;

public interface ContinuationInterceptor extends Context2.Element {
    int defaultValue = 0;

    kotlinx.coroutines.internal.new__2 interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

    public final class Key implements Context2.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();
    }
}
