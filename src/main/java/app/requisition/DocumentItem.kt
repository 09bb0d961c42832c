package app.requisition

/** A document of a reimbursement item's attachment group, as the attachment adapters name it. */
typealias DocumentItem = ApprovalRecord
