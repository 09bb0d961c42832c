/*
 * Observable integer state that notifies data binding on every assignment.
 */
package dashboard

import androidx.databinding.BaseObservable

class ObservableState  : BaseObservable() {

    var state: Int = 0
        set(value) {
            field = value
            // Notifies even when the new value equals the old one.
            notifyPropertyChanged(312)
        }
}
