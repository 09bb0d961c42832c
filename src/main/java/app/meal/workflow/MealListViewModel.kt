/*
 * Holds the meal list screen's data: a card adapter built from the context and an initially empty
 * list of attachment entries.
 */
package app.meal.workflow

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.meal.repository.MealRepository
import app.prefs.AppPreferences
import app.timeline.MealCardAdapter

class MealListViewModel(
    val context: Context,
    private val repository: MealRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModel() {

    /**
     * Created once per view model, so the adapter lives as long as the view model does.
     */
    val dialogs = MealCardAdapter(context)
    val items = ArrayList<AttachmentInfo>()
}
