package app.requisition

import androidx.lifecycle.T_2
import androidx.lifecycle.ViewModel

class DateFilterViewModelFactory(
    private val dateFormatAdapter: FormatSelector
) : T_2() {

    /**
     * Ignores modelClass and always returns a DateFilterViewModel cast to T.
     */
    override fun <T : ViewModel> a(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DateFilterViewModel(dateFormatAdapter) as T
    }
}
