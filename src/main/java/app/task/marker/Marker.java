/*
 * Marker interface with no methods, so implementing types share only the type.
 */
package app.task.marker;

public interface Marker {
}
