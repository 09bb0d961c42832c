package app.requisition

import java.io.Serializable

/**
 * Serializable level with a code, name and description, any of which may be null.
 */
class LevelItem(
    val code: String?,
    val name: String?,
    val description: String?,
    createdBy: String?
)  : Serializable {
    /** The date the attachment rows show. */
    val date = createdBy
}
