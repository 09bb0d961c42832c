/*
 * Serializable, read-only result made of a success flag, a numeric code and a message, read
 * through Java-style getters.
 */
package claim.viewmodel

import java.io.Serializable

class StatusInfo(private val success: Boolean, private val code: Int, private val message: String) :
    Serializable {
    fun getCode(): Int = code
    fun getMessage(): String = message
    fun isSuccess(): Boolean = success
}
