/*
 * Serializable holder for a single integer id, defaulting to 0.
 */
package app.feedback

import java.io.Serializable

data class FeedbackItem(var id: Int = 0) : Serializable
