/*
 * ViewModelProvider factory that ignores the requested class and always builds a
 * TransferRequestDetailViewModel from its four constructor arguments. Because the cast to T is
 * unchecked, a request for another class fails only where the caller uses the result.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

class RequestDetailViewModelFactory(private val dateFormatAdapter: FormatSelector, private val context: Context,private val authSettings: AuthSessionManager, val repository: ThingsToDoRepository): ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return TransferRequestDetailViewModel(dateFormatAdapter, context, authSettings, repository) as T
    }
}
