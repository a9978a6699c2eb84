/*
 * Accepts one T and returns nothing; unlike the JDK Consumer, accept may throw checked exceptions.
 */
package functional;

public interface Consumer<T> {
    void accept(T t) throws Exception;
}
