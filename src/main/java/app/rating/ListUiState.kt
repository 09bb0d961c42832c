package app.rating

import androidx.databinding.BaseObservable

/** The inquiry list's state: empty shows the "no requests" title (field id 315). */
class ListUiState : BaseObservable() {
    @JvmField var empty: Boolean? = null
}
