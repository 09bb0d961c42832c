/*
 * An element stored under ExtensionKey, which CombineFunction keeps outermost in combined
 * contexts.
 */
package coroutine.context

import app.coroutines2.ContinuationWithContext
import scopes.ScopeHandle

interface Extension : CoroutineContext.Element {
    fun attach(continuation: Continuation<*>)

    fun createScope(context: ContinuationWithContext<*>): ScopeHandle

    object ExtensionKey : CoroutineContext.Key<Extension>
}
