/*
 * A Transformation that returns the same Value instance it receives.
 */
package app.compat;

public final class IdentityTransform implements Transformation {
    @Override
    public final Value transform(Value value) {
        return value;
    }
}
