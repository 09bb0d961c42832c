/*
 * Builds a ReimbursementRequestViewModel from the five dependencies the factory holds. Whichever
 * view model class is requested, it returns the same type.
 */
package claim.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import scan.repository.ScanRepository
import app.prefs.AppPreferences
import app.util.FormatSelector

@Suppress("UNCHECKED_CAST")
class DateAwareViewModelFactory (
	private val dateFormatAdapter: FormatSelector,
	private val context: Context,
	private val authSettings: AuthSessionManager,
	private val repository: ScanRepository,
	private val authDataHandler: AppPreferences,
) : ViewModelProvider.NewInstanceFactory(){
	
	
	/**
	 * modelClass is never checked and the cast to T is unchecked. A request for an unrelated class
	 * therefore fails only where the caller uses the result.
	 */
	override fun <T : ViewModel> create (modelClass: Class<T>) : T {
		return ReimbursementRequestViewModel(dateFormatAdapter, context, authSettings, repository, authDataHandler) as T
	}
	
}
