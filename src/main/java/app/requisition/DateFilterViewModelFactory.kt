/*
 * Returns a new DateFilterViewModel built around the given FormatSelector for any requested
 * modelClass, cast unchecked to T.
 */
package app.requisition

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.util.FormatSelector

class DateFilterViewModelFactory(
    private val dateFormatAdapter: FormatSelector
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DateFilterViewModel(dateFormatAdapter) as T
    }
}
