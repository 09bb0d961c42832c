/*
 * Serializable holder of a numeric code and a message string.
 */
package claim.viewmodel

import java.io.Serializable

class CodeMessage(flag: Boolean, val code: Int, private val message: String) :
    Serializable {
    fun getMessage(): String = message
}
