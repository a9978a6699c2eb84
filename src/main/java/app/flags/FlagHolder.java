/*
 * Carries a single public mutable boolean, enabled, which starts out false.
 */
package app.flags;

public final class FlagHolder {

  public boolean enabled = false;

}
