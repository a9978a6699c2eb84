/*
 * Interface for any source that can hand out an iterator over its elements.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
