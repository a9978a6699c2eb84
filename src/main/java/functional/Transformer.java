/*
 * Maps a T to an R, and apply may throw any checked Exception.
 */
package functional;

public interface Transformer<T, R> {
    R apply(T t) throws Exception;
}
