package app.meal.workflow

/** An approver of a workflow level: employee code, name and photo path. */
class ApprovalResult(val code: Int, val text: String, val imagePath: String)
