/*
 * Lets ViewModelProvider build the form view-model with constructor arguments that the default
 * factory cannot supply. The four dependencies are captured once and passed to every create call.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

/**
 * Factory that creates [ReimbursementOtherItemFormViewModel] with the
 * dependencies it needs.
 */
class ReimbursementOtherItemViewModelFactory
    (private val dateFormatAdapter: FormatSelector,
     private val context: Context,
     private val authSettings: AuthSessionManager,
     private val repository: ThingsToDoRepository) : ViewModelProvider.NewInstanceFactory()
    {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

       // modelClass is ignored and the cast to T is unchecked. Requesting any class other than
       // ReimbursementOtherItemFormViewModel therefore fails with ClassCastException at the
       // caller.
       return ReimbursementOtherItemFormViewModel(dateFormatAdapter,context, authSettings,repository) as T

    }

}
