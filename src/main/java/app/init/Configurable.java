/*
 * Empty marker interface with no members, which AdConfig implements.
 */
package app.init;

public interface Configurable {
}
