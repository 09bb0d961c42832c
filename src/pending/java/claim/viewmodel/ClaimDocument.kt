package claim.viewmodel

import java.io.Serializable

/**
 * Serializable, so every field type must stay serializable.
 */
class ClaimDocument(
    val id: Int,
    val documentName: String,
    val required: Boolean,
    val attachments: ArrayList<TravelRequestDetails?>
) :
    Serializable
