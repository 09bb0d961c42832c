package app.requisition

/** A custom field of a reimbursement item's details: type (select, text, date), caption, value and its options (a JSON array). */
class CField(
    val fieldType: String,
    val label: String,
    val isVisible: Boolean,
    val textValue: String?,
    val dateValue: String?,
    val options: String?
) {
    /** Only visible fields are listed. */
    fun isValid() = isVisible
}

typealias CustomFieldItem = CField
