/*
 * Adapts a Sequence to Iterable so it works in a for-each loop; each iterator() call is passed
 * straight to the wrapped sequence.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.text.do__2;

public final class IterableSequence implements Iterable<Object> {
    public final Sequence sequence;

    public IterableSequence(do__2 stringSequence) {
        sequence = stringSequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
