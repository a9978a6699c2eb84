/*
 * Single-method contract for cancelling, and cancel may throw any checked exception.
 */
package functional;

public interface Cancellable {
    void cancel() throws Exception;
}
