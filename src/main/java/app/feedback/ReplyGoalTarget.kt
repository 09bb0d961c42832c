package app.feedback

import java.io.Serializable

/**
 * A team member's goal as /goalassessment/teammembers lists it (passed on as the "goalModel" argument).
 */
class ReplyGoalTarget(
    @JvmField val goalId: Int, val goalName: String, val goalDescription: String, val targetDate: String,
    val goalStatus: String, val importanceName: String, val visibilityName: String, val score: Double,
    val employeeScore: Double, val statusName: String, val contributorType: String, val goalWeight: Double,
    val notifyStatus: String, val goalSignOff: String, val goalScoreType: String, val goalWeightEnable: Boolean,
    val comment: String, val isGoalScoreSignedOff: Boolean, val isGoalScoreSignedOffBySelf: Boolean,
    val employeeScoreSignoff: Boolean
) : Serializable
