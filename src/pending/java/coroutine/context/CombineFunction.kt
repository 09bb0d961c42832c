/*
 * Folds one context element into an accumulated context. Any existing element with the same key is
 * dropped and the new element goes on top. An Extension element, if present, is lifted so it stays
 * outermost. plus uses this as its fold operation.
 */
package coroutine.context

object CombineFunction : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        var combinedContext: CoroutineContext = element

        val minusKey = acc.minusKey(element.key)

        if (minusKey !== EmptyContext) {
            // the Extension element is always placed outermost
            val extension = minusKey[Extension.ExtensionKey]
            combinedContext = if (extension == null) {
                CombinedContext(element, minusKey)
            } else {
                val minusKey1 = minusKey.minusKey(Extension.ExtensionKey)
                if (minusKey1 === EmptyContext) {
                    // Only the Extension remained besides the new element, so the Extension wraps
                    // that element alone.
                    CombinedContext(extension, combinedContext)
                } else {
                    CombinedContext(extension, CombinedContext(element, minusKey1))
                }
            }
        }
        return combinedContext
    }
}
