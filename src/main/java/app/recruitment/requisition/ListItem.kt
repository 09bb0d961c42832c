/*
 * Serializable option whose Int value is also returned by value() and refOrgLevelId; field2 and
 * field3 are plain parameters and are not stored.
 */
package app.recruitment.requisition

import java.io.Serializable

class ListItem(
    val code: String?,
    field2: String?,
    val label: String?,
    field3: String?,
    @JvmField val value: Int
) : Serializable {

    fun value(): Int = value
    val refOrgLevelId get() = value
}
