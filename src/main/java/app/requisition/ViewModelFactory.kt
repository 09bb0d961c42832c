/*
 * NewInstanceFactory that ignores the requested class and always builds a
 * CancelLeaveRequestDetailViewModel from its four dependencies, unchecked-cast to T. Asking it for
 * any other ViewModel type fails with a ClassCastException where the result is used.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

class ViewModelFactory(
        private val dateFormatAdapter: FormatSelector,
        private val context: Context,
        private val authSettings: AuthSessionManager,
        private val repository: ThingsToDoRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CancelLeaveRequestDetailViewModel(
                    dateFormatAdapter, context, authSettings,
                    repository
            ) as T
}
