package app.context

import app.context.Context2.Element
import app.function.OneArgFunction

/**
 * Defines a key for a sub-type of [Element].
 *
 * [safeCast] casts an element to the sub-type, and [topmostKey] is the first key
 * in the chain of base keys.
 */
public abstract class AbstractContextKey<B : Element, E : B>(
    baseKey: Context2.Key<B>,
    val safeCast: OneArgFunction<Element, E>
) : Context2.Key<E> {
    val topmostKey: Context2.Key<*> =
        if (baseKey is AbstractContextKey<*, *>) baseKey.topmostKey else baseKey
}
