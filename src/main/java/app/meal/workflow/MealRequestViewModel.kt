/*
 * Keeps the meal request screen's three list adapters, each built once from the given context, for
 * as long as the ViewModel lives. It also holds the three lists of history tabs, meal options and
 * meal cards.
 */
package app.meal.workflow

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.meal.repository.MealRepository
import app.prefs.AppPreferences
import app.timeline.MealHistoryTabAdapter
import app.timeline.IconItemAdapter
import app.timeline.MealOptionAdapter

class MealRequestViewModel(
    val context: Context,
    private val repository: MealRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModel() {

    /** The history tabs, the request types and the meal cards; the screen fills the lists. */
    val requestLoader = MealHistoryTabAdapter(context)
    val settingsLoader = MealOptionAdapter(context)
    val detailsLoader = IconItemAdapter(context)
    /**
     * All three lists start empty.
     */
    val historyItems = ArrayList<MealHistoryTab>()
    val detailItems = ArrayList<MealOption>()
    val attachmentItems = ArrayList<AttachmentInfo>()
}
