/*
 * Observable message text and visibility flag for a dialog, used through data binding.
 */
package app.feedback

import androidx.databinding.BaseObservable

class FeedbackDialogState: BaseObservable() {

    var message: String? = null
    var visible: Boolean? = null

}
