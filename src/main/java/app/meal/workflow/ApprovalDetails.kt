package app.meal.workflow

import androidx.databinding.BaseObservable

/**
 * The meal workflow screen's state (MealRequestDetailBinding's approver): title is the chosen
 * workflow, date the approver's name, statusText the approver's detail, imageUrl the requester's
 * photo. The setters do not notify; writers call notifyPropertyChanged with the binding's ids.
 */
class ApprovalDetails : BaseObservable() {
    var imageUrl: String? = null
    var statusColor: String? = null
    var date: String? = null
    var title: String? = null
    var statusText: String? = null
    var subtitle: String? = null
}
