/*
 * Supplies constructor arguments to the lifecycle library. create ignores modelClass and builds an
 * OtRequestViewModel from the three stored dependencies, casting it unchecked to T, so callers
 * must request that type.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository

class DestinationViewModelFactory(
        private val context: Context,
        private val authSettings: AuthSessionManager,
        private val repository: ThingsToDoRepository
): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return OtRequestViewModel(context, authSettings,repository) as T
    }
}
