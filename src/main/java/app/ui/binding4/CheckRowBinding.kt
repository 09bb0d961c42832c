package app.ui.binding4

/** The check row of list_item_reimbursement_request under the names the reimbursement item adapter uses. */
typealias CheckRowBinding = CheckRowBindingBase

