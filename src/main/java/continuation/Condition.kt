/*
 * Checks an expected value against a state, answering true on a match.
 */
package continuation

interface Condition<R> {
    fun matches( expected: Any?,state: Any?): Boolean
}
