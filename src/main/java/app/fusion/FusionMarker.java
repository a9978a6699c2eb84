/*
 * Empty generic marker type that the fusion interfaces build on.
 */
package app.fusion;

public interface FusionMarker<T> {}
