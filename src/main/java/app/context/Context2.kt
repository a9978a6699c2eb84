package app.context

import app.function.SuspendFunction2
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * An indexed set of [Element] instances.
 * Every element in this set has a unique [Key].
 */
public interface Context2 {
    public operator fun <E : Element> get(key: Key<E>): E?

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * to the current accumulator value and each element of this context.
     */
    public fun <R> fold(initial: R, operation: SuspendFunction2<R, Element, R>): R

    /**
     * Returns a context containing elements from this context and elements from other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    public operator fun plus(context: Context2): Context2 =
        if (context === EmptyCoroutineContext) this else
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) element else {
                    // keep the interceptor last in the context
                    val interceptor = removed[ContextInterceptor.Key]
                    if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContextInterceptor.Key)
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }

    public fun minusKey(key: Key<*>): Context2

    /**
     * A key of a context element.
     */
    public interface Key<E : Element>

    /**
     * An element of the context. An element of the [Context2] is a singleton context by itself.
     */
    public interface Element : Context2 {
        /**
         * The key of this element.
         */
        public val key: Key<*>

        public override operator fun <E : Element> get(key: Key<E>): E? =
            ElementOps.getElement(this, key)

        public override fun minusKey(key: Key<*>): Context2 =
            ElementOps.removeKey(this, key)

        object ElementOps {
            @Suppress("UNCHECKED_CAST")
            fun <E : Element> getElement(self: Element, key: Key<E>): E? =
                if (self.key == key) self as E else null

            fun removeKey(self: Element, key: Key<*>): Context2 =
                if (self.key == key) EmptyCoroutineContext else self
        }
    }

    object ContextOps {
        fun combine(left: Context2, context: Context2): Context2 {
            if (context === EmptyCoroutineContext) return left
            return context.fold(left, CombineFunction)
        }
        private object CombineFunction : SuspendFunction2<Context2, Element, Context2> {
            override fun invoke(acc: Context2, element: Element): Context2 {
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) return element
                // keep the interceptor last in the context
                val interceptor = removed.get(ContextInterceptor.Key)
                return if (interceptor == null) CombinedContext(removed, element)
                else {
                    val left = removed.minusKey(ContextInterceptor.Key)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }
    }
}
