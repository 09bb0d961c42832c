/*
 * Stores a context as a left-leaning chain, where each node holds one element and everything added
 * before it sits in left. Lookups walk from the newest element leftward. Removal rebuilds only the
 * nodes up to the removed key. plus folds the other context's elements in through CombineFunction.
 * Equality compares sizes and then looks up each element in the other context, so order does not
 * matter.
 */
package coroutine.context

import java.io.Serializable

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Keys are unique within a chain, so removing this node's element needs no further search.
        element[key]?.let { return left }

        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left yields this same instance, which lets the identity checks reuse
            // existing nodes.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
                continue
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return if (context === EmptyContext) this else context.fold(this, CombineFunction)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CombinedContext) return false

        // Each node counts its own element plus at least one in left, so counting starts at 2. For
        // example, a chain of three nodes holds four elements.
        var otherSize = 2
        var cur: CombinedContext = other
        while (true) {
            cur = cur.left as? CombinedContext ?: break
            otherSize++
        }
        var size = 2
        cur = this
        while (true) {
            cur = cur.left as? CombinedContext ?: break
            size++
        }
        if (otherSize != size) return false

        cur = this
        while (true) {
            val e = cur.element
            if (other[e.key] != e) return false
            val left = cur.left
            // Assumes the chain ends in a single Element rather than EmptyContext, and compares
            // that last element too.
            if (left !is CombinedContext) return other[(left as CoroutineContext.Element).key] == left
            cur = left
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Lists elements oldest first. For example, B added to A prints "[A, B]".
     */
    override fun toString(): String = "[" + fold("", CombinedContextStringifier) + "]"

    private object CombinedContextStringifier : (String, CoroutineContext.Element) -> String {
        override fun invoke(acc: String, element: CoroutineContext.Element): String {
            return if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
    }
}
