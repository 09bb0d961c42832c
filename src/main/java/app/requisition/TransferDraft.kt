package app.requisition

import androidx.databinding.BaseObservable as BaseModel

/**
 * Draft with title, subtitle, status and comment, each of which may be null.
 */
class TransferDraft : BaseModel() {

    
    var title: String? = null

    
    var subtitle: String? = null

    
    var status: String? = null

    
    var comment: String? = null
}
