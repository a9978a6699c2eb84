/*
 * Empty generic interface with two type parameters and no methods to implement.
 */
package functional;

public interface BiMarker<T1, T2> {
}
