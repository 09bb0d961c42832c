/*
 * Holds nullable title, subtitle, status and comment as plain fields on a BaseObservable, with no
 * change notification.
 */
package app.requisition

import androidx.databinding.BaseObservable

class TransferDraft : BaseObservable() {

    
    @JvmField var title: String? = null

    
    @JvmField var subtitle: String? = null

    
    @JvmField var status: String? = null

    
    @JvmField var comment: String? = null
}
