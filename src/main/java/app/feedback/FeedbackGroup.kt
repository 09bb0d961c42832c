/*
 * Serializable titled group of FeedbackItem entries; both fields default to empty.
 */
package app.feedback

import java.io.Serializable

data class FeedbackGroup(
    var title: String = "",
    var items: java.util.ArrayList<FeedbackItem> = java.util.ArrayList()
) : Serializable
