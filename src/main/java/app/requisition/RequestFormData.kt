/*
 * Data-binding observable with nullable title, subject, remarks, request date and urgent fields.
 */
package app.requisition

import androidx.databinding.BaseObservable

class RequestFormData : BaseObservable() {
    var title: String? = null
    var subject: String? = null
    var remarks: String? = null
    var requestDate: String? = null
    var urgent: Boolean? = null
}
