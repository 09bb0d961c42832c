/*
 * Holds four optional strings as one record that can be serialized.
 */
package app.requisition

import java.io.Serializable

data class StringRecord(
    val firstValue: String?,
    val secondValue: String?,
    val thirdValue: String?,
    val fourthValue: String?
): Serializable
