package app.rating

import androidx.databinding.BaseObservable

/** What the response screen shows of the inquiry (variable "profile" of its layout). */
class RequestFormState : BaseObservable() {
    var subjectText: String? = null
    var commentText: String? = null
    var datetimeText: String? = null
    var message: String? = null
    var status: String? = null
    var requestDate: String? = null

    fun setSubject(value: String?) { subjectText = value; notifyChange() }
    fun setComment(value: String?) { commentText = value; notifyChange() }
    fun setDatetime(value: String?) { datetimeText = value; notifyChange() }
}
