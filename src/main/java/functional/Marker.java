/*
 * Empty interface with no type parameters and no methods.
 */
package functional;

public interface Marker {
}
