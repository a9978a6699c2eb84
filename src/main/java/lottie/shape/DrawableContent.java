/*
 * Content that can also be addressed and updated through key paths.
 */
package lottie.shape;

import app.keypath.KeyPathElement;

public interface DrawableContent extends KeyPathElement, Content {
}
