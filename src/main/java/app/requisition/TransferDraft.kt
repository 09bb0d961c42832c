package app.requisition

import androidx.databinding.BaseObservable as BaseModel

/**
 * Draft with title, subtitle, status and comment, each of which may be null.
 */
class TransferDraft : BaseModel() {

    
    @JvmField var title: String? = null

    
    @JvmField var subtitle: String? = null

    
    @JvmField var status: String? = null

    
    @JvmField var comment: String? = null
}
