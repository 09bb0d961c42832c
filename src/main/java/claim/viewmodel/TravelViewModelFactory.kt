/*
 * Builds a TravelRequestWorkFlowViewModel from the four dependencies the factory holds, whichever
 * view model class is requested.
 */
package claim.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import scan.repository.ScanRepository
import app.prefs.AppPreferences

@Suppress("UNCHECKED_CAST")
class TravelViewModelFactory (
	private val context : Context,
	private val authSettings: AuthSessionManager,
	private val repository: ScanRepository,
	private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory(){
	
	
	/**
	 * The cast to T is unchecked, so a request for any other class fails only where the caller
	 * uses the result.
	 */
	override fun <T : ViewModel> create (modelClass: Class<T>) : T {
		return TravelRequestWorkFlowViewModel(context, authSettings, repository, authDataHandler) as T
	}
	
}
