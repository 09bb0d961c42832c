/*
 * Holds the meal request form's bindable title, requester and date fields.
 */
package app.meal.workflow

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class MealRequestForm : BaseObservable() {
    @Bindable
    var title: String? = null
    @Bindable
    var requester: String? = null
    @Bindable
    var date: String? = null
}
