/*
 * Maps each element of a source sequence through a one-argument function lazily: nothing is
 * computed until next() is called, and each next() maps exactly one source element. Each
 * iterator() call opens a new source iterator, so mapping is repeated on every traversal.
 */
package app.sequence;

import app.function.OneArgFunction;

import java.util.Iterator;

import kotlin.text.const__2;
import kotlin.text.do__2;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final OneArgFunction<T, R> mapper;
    public final Sequence<T> source;

    public TransformingSequence(do__2 stringSequence, const__2 function) {
        this.source = (Sequence<T>) stringSequence;
        this.mapper = (OneArgFunction<T, R>) function;
    }

    @Override
    public final Iterator<R> iterator() {
        return new Iterator<R>() {
            public final Iterator<T> iterator = TransformingSequence.this.source.iterator();

            @Override
            public final void remove() {
                // The mapped view is read-only, so removal is always rejected.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            @Override
            public final R next() {
                // If the source is exhausted, its next() throws before the mapper is ever invoked.
                return TransformingSequence.this.mapper.invoke(this.iterator.next());
            }

            @Override
            public final boolean hasNext() {
                // Delegates without mapping, so checking for more elements costs no function call.
                return this.iterator.hasNext();
            }
        };
    }
}
