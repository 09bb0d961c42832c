/*
 * Serializable key and value pair of two nullable strings, both null until set.
 */
package app.requisition

import java.io.Serializable

class StringPair : Serializable {
    var key: String? = null
    var value: String? = null
}
