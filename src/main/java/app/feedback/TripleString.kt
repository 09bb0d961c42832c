/*
 * A serializable holder that keeps only the second, fourth and fifth of its five constructor
 * strings.
 */
package app.feedback

import java.io.Serializable

class TripleString(first: String, second: String, third: String, fourth: String, fifth: String
): Serializable {
    final val primary = second
    final val secondary = fourth
    final val tertiary = fifth
}
