package app.requeststatus

/**
 * One step of a request's approval history as /workflow/approvalhistory returns it.
 */
class ApprovalHistoryStep(
    val approverName: String,
    val approverImagePath: String,
    val actionDate: String,
    val approverComment: String,
    val requestStatus: String,
    val pendingDaysCount: String
)
