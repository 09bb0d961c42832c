/*
 * Bindable loading flag whose setter does not notify, so callers must call
 * notifyPropertyChanged(BR.loading).
 */
package dashboard

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class LoadingObservable : BaseObservable() {
    @Bindable
    var loading: Boolean? = null
}
