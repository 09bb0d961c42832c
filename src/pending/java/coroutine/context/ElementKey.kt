/*
 * A key tied to a base key. topKey follows base keys down to the first key that is not itself an
 * ElementKey.
 */
package coroutine.context

@Suppress("MemberVisibilityCanBePrivate")
abstract class ElementKey<out B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    val castFunction: (CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    val topKey: CoroutineContext.Key<*> = (baseKey as? ElementKey<*, *>)?.topKey ?: baseKey
}
