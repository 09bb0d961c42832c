/*
 * Base class that gives a single element its context behavior. It finds or removes only its own
 * key, folds as one item, and combines with other contexts through the shared top-level plus.
 */
package coroutine.context

abstract class ContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return minusKey(this, key)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return getOrNull(this, key)
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return plus(this, context)
    }
}
