package activityfeed.model

import androidx.databinding.BaseObservable

/** What the activity feed's layout and loaders publish: liked (empty feed, 315), commented (may post, 347). */
class FeedState : BaseObservable() {
    var liked = false
    var commented = false
    var message: String? = null
    @JvmField var status = 0
    fun emit(fieldId: Int) = notifyPropertyChanged(fieldId)
    fun setStatus(value: Int) { status = value; notifyChange() }
}
