/*
 * Supplies the reimbursement workflow view model, passing it the context, auth session manager,
 * repository and preferences given to the factory.
 */
package claim.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import scan.repository.ScanRepository

/**
 * Factory for the reimbursement workflow view model
 */
class ClaimViewModelFactory(private val context: Context,private val authSettings: AuthSessionManager, private val repository: ScanRepository,private  val authDataHandler: AppPreferences) :  ViewModelProvider.NewInstanceFactory(){

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: the result is always a ReimbursementRequestWorkFlowViewModel,
        // cast unchecked to T.
        return ReimbursementRequestWorkFlowViewModel(context,authSettings,repository,authDataHandler) as T
    }



}
