/*
 * Declares a callback that delivers two strings together through onPair.
 */
package app.callbacks

interface PairCallback { fun onPair(a: String, b: String) }
