/*
 * Serializable immutable group of three non-null strings.
 */
package dashboard

import java.io.Serializable

class StringTriple (val first : String, val second : String, val third : String) : Serializable
