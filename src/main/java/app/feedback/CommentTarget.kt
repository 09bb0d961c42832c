package app.feedback

import java.io.Serializable

/**
 * A feedback on a goal as /goalassessment/feedbacks lists it; its comments are fetched by feedbackId.
 */
class CommentTarget(
    @JvmField val feedbackId: Int, @JvmField val goalId: Int, val commentsCount: Int, val refType: String,
    val createdByName: String, val createdDate: String, val feedbackText: String, val createdByImagePath: String
) : Serializable
