/*
 * Holds one shared constant, FALSE, which is the same instance as Boolean.FALSE.
 */
package app.flags;

public final class BoolConstants {

    public static final Boolean FALSE = Boolean.FALSE;
}
