/*
 * Serializable, mutable pair of a nullable token and an Int level that defaults to 0.
 */
package app.recruitment.requisition

import java.io.Serializable

class SavedState : Serializable {
    var token: String? = null
    var level: Int = 0
}
