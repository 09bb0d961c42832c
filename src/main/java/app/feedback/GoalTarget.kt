package app.feedback

import java.io.Serializable

/**
 * One of my goals as /goalassessment/goals lists it (passed on as the "goalModel" argument).
 */
class GoalTarget(
    @JvmField val goalId: Int, val goalName: String, val goalDescription: String, val targetDate: String,
    val goalStatus: String, val importanceName: String, val visibilityName: String, val score: Double,
    val employeeScore: Double, val currentStatus: String, val contributorType: String, val goalWeight: Double,
    val notifyStatus: String, val goalScoreType: String, val goalWeightEnable: Boolean, val comment: String,
    val isSignedOff: Boolean
) : Serializable
