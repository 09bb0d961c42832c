/*
 * Defines an immutable keyed set of elements, where each Element is itself a one-item context. The
 * top-level helpers give elements their default lookup, removal and combination.
 */
package coroutine.context

interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    fun minusKey(key: Key<*>): CoroutineContext

    operator fun plus(context: CoroutineContext): CoroutineContext

    interface Element : CoroutineContext {
        val key: Key<*>

        override fun <E : Element> get(key: Key<E>): E? = getOrNull(this, key)

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)

        override fun minusKey(key: Key<*>): CoroutineContext = minusKey(this, key)

        override fun plus(context: CoroutineContext): CoroutineContext = plus(this, context)
    }

    interface Key<E : Element>
}

/**
 * Matches by key equality. The unchecked cast relies on a Key<E> being used only by elements of
 * type E.
 */
fun <E : CoroutineContext.Element> getOrNull(element: CoroutineContext.Element, key: CoroutineContext.Key<E>): E? {
    @Suppress("UNCHECKED_CAST")
    return if (element.key == key) element as E else null
}

fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyContext else element
}

/**
 * Folds the other context's elements over this one, so those elements replace any existing
 * elements with the same key.
 */
fun plus(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    return if (context === EmptyContext) element else context.fold(element, CombineFunction)
}
