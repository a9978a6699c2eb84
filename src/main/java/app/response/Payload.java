/*
 * Generic marker interface that declares no methods.
 */
package app.response;

public interface Payload<T> {}
