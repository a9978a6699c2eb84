/*
 * Content that supplies a Path through getPath.
 */
package lottie.shape;

import android.graphics.Path;

public interface PathContent extends Content {
    Path getPath();
}
