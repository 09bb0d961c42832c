/*
 * Serializable holder for an error code and an optional message, built empty or from values.
 */
package app.requisition

import java.io.Serializable

class ErrorDetail : Serializable {
    var code: Int = 0
    var message: String? = null

    constructor(code: Int, message: String?, description: String?) {
        this.code = code
        this.message = message
    }

    constructor()
}
