/*
 * Supplies ShiftExchangeDetailViewModel to a ViewModelProvider. create ignores modelClass and
 * builds a new instance from the factory's four stored dependencies each time. The result is cast
 * unchecked to T.
 */
package app.requisition

import android.content.Context
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

class ShiftExchangeViewModelFactory(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ShiftExchangeDetailViewModel(dateFormatAdapter, context, authSettings, repository) as T
    }
}
