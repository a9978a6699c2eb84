package functional;

/**
 * Takes no argument, since T never appears in check; check may throw any Exception.
 */
public interface Condition<T> {
    boolean check() throws Exception;
}
