package claim.viewmodel

import java.io.Serializable

/**
 * Serializable, so every field type must stay serializable. attachments may be null, which is
 * separate from an empty list.
 */
class ClaimDocument(
    val id: Int,
    val documentName: String,
    val required: Boolean,
    val attachments: ArrayList<CommentItem>?
) :
    Serializable
