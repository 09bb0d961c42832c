package app.meal.workflow

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.meal.repository.MealRepository
import app.prefs.AppPreferences
import app.timeline.MealOptionAdapter
import app.util.CustomDropDownAdapter
import app.util.FormatSelector
import java.util.Calendar
import org.json.JSONObject

class MealRequestFormViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val repository: MealRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {


    /**
     * Bound form state. DateSetListener writes its date and sends the matching notification.
     */
    val form = MealRequestForm()
    val items = ArrayList<MealOption>()
    val dialogs = MealOptionAdapter(context)

    /**
     * Starts at the current time. DateSetListener overwrites it when a date is picked.
     */
    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    init {
        // list is created but never kept
        ArrayList<String>()
    }

    /**
     * All three drop-down adapters start with empty lists.
     */
    val mealTypeAdapter = CustomDropDownAdapter(context, ArrayList())

    init {
        // list is created but never kept
        ArrayList<String>()
    }

    val dayAdapter = CustomDropDownAdapter(context, ArrayList())

    init {
        // list is created but never kept
        ArrayList<String>()
    }

    val statusAdapter = CustomDropDownAdapter(context, ArrayList<String>())

    var viewCallback: ProfileActionCallback? = null

    /** The form's action: the meal form (module 2, object 46) goes to the screen as "formData" for the workflow step. */
    fun requestMeal() {
        val formData = JSONObject().put("ModuleId", 2).put("ObjectId", 46).put("Date", form.date)
            .put("Meal", dialogs.selectedMeal?.title).put("Title", form.title).put("Requester", form.requester)
        viewCallback?.updateItems(mapOf("api" to "mealRequest", "formData" to formData.toString()))
    }
}
