/*
 * Serializable holder for two nullable strings, both null until set.
 */
package app.overtime

import java.io.Serializable

class StringPairHolder : Serializable {
    var first: String? = null
    var second: String? = null
}
