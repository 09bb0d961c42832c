/*
 * Declares a single-method contract for anything that reports an Int through count().
 */
package util.counter

interface Counter {
    fun count(): Int
}
