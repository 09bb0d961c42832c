package app.adapters

import app.feedback.GoalTarget

/*
 * The names GoalSummaryAdapter reads a goal's row by: the goal's name and target date, the
 * appraiser's and the employee's score on the two bars, and the signed-off flag choosing between
 * the weight (achieved) and the goal status (pending).
 */
val GoalTarget.title: String get() = goalName
val GoalTarget.date: String get() = targetDate
val GoalTarget.primaryProgress: Double get() = score
val GoalTarget.secondaryProgress: Double get() = employeeScore
val GoalTarget.achieved: Boolean get() = isSignedOff
val GoalTarget.achievedValue: Double get() = goalWeight
val GoalTarget.pendingValue: String get() = goalStatus
