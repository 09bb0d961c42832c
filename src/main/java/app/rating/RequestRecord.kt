package app.rating

import org.json.JSONArray

/** One response to an inquiry: responder (subject), text (date), ISO time (type), responder id (message). */
class RequestRecord(
    var subject: String?,
    var date: String?,
    var type: String?,
    var message: String?,
    var attachments: JSONArray
)

/** One attachment row: document id (title) and name (body). */
class FeedbackRecord {
    var title: String? = null
    var body: String? = null
}
