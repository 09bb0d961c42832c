/*
 * Data-binding observable whose remarks setter stores the value and then notifies bound views.
 */
package app.requisition

import androidx.databinding.BaseObservable

class RemarksObservable : BaseObservable() {
    var remarks: String? = null
        set(remarks) {
            field = remarks
            notifyPropertyChanged(528)
        }
}
