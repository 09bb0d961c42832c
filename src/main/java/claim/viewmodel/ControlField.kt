package claim.viewmodel

import org.json.JSONArray

/** A custom field of the reimbursement item form (select, text or date field 1-5), as the request form sends it. */
class ControlField(
    val type: String,
    val fieldType: String,
    val id: String,
    val isMandatory: Boolean,
    val textValue: String?,
    val dateValue: String?,
    val options: JSONArray
)

typealias BaseRequisitionDetailBinding = ControlField
