/*
 * Observable holder of nullable screen texts and flags; its plain properties notify nobody on
 * their own, so writers must call notifyPropertyChanged after each set.
 */
package directory.viewmodel

import androidx.databinding.BaseObservable

class DirectoryUiState : BaseObservable() {


    var title: String? = null
    var emptyText: String? = null

    var subtitle: String? = null
    var errorText: String? = null

    var loading: Boolean? = null
    var isEmpty: Boolean? = null
    var refreshing: Boolean? = null

    var hasError: Boolean? = null

    var hasItems: Boolean? = null
}
