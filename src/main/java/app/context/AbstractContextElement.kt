/*
 * Makes a keyed element act as a one-entry context, answering lookup and removal by comparing keys
 * and handing addition to the shared combine logic.
 */
package app.context

import app.context.Context2.Element
import app.context.Context2.Key
import app.function.SuspendFunction2

/**
 * Defines a context element for a specified key.
 */
public abstract class AbstractContextElement(
    public override val key: Key<*>
) : Element {
    /**
     * Folds over a single element, so the result is operation(initial, this).
     */
    public override fun <R> fold(initial: R, operation: SuspendFunction2<R, Element, R>): R =
        operation(initial, this)

    public override operator fun plus(context: Context2): Context2 = Context2.ContextOps.combine(this, context)

    public override fun <E : Element> get(key: Context2.Key<E>): E? = Element.ElementOps.getElement(this, key)

    public override fun minusKey(key: Context2.Key<*>): Context2 = Element.ElementOps.removeKey(this, key)
}
