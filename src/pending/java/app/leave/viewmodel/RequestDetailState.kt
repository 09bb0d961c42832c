package app.leave.viewmodel

import androidx.databinding.BaseObservable

/**
 * The cancel-leave workflow screen's texts as RequestDetailBinding2 reads them. Writers set a field
 * and notify its id: 62 title, 63 subtitle, 65 date, 66 imageUrl, 70 status, 71 amount, 72 detail,
 * 73 count, 74 note.
 */
class RequestDetailState : BaseObservable() {
    var title: String? = null
    var subtitle: String? = null
    var date: String? = null
    var imageUrl: String? = null
    var status: String? = null
    var amount: String? = null
    var detail: String? = null
    var count: String? = null
    var note: String? = null
}
