package app.performance

import app.feedback.GoalTarget
import app.feedback.ReplyGoalTarget

// The goal detail page's names for the goal fields (/goalassessment goals and team members' goals).
// Progress is the employee score (0-100) both the owner and the appraiser update.
val GoalTarget.title: String get() = goalName
val GoalTarget.description: String get() = goalDescription
val GoalTarget.nextAppraisal: String get() = currentStatus
val GoalTarget.hasWeightage: Boolean get() = goalWeightEnable
val GoalTarget.weightage: Double get() = goalWeight
val GoalTarget.targetValue: String get() = importanceName
val GoalTarget.dueDate: String get() = targetDate
val GoalTarget.progress: Double get() = employeeScore
val GoalTarget.isLocked: Boolean get() = isSignedOff

val ReplyGoalTarget.title: String get() = goalName
val ReplyGoalTarget.description: String get() = goalDescription
val ReplyGoalTarget.nextAppraisal: String get() = statusName
val ReplyGoalTarget.hasWeightage: Boolean get() = goalWeightEnable
val ReplyGoalTarget.weightage: Double get() = goalWeight
val ReplyGoalTarget.targetValue: String get() = importanceName
val ReplyGoalTarget.dueDate: String get() = targetDate
val ReplyGoalTarget.progress: Double get() = employeeScore
val ReplyGoalTarget.isLocked: Boolean get() = isGoalScoreSignedOff
val ReplyGoalTarget.requiresApproval: Boolean get() = employeeScoreSignoff
val ReplyGoalTarget.isApproved: Boolean get() = isGoalScoreSignedOffBySelf

/** The goal title's colour on the detail page. */
val app.prefs.AuthDataHandler.titleColor: String get() = getPrimaryColor()
