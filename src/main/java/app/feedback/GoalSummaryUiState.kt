/*
 * Holds the goal summary display values as a data-binding observable; only averageScore notifies
 * its binding on assignment, so other fields need notifyChange.
 */
package app.feedback

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class GoalSummaryUiState : BaseObservable(){

    @Bindable
    var averageScore :Int=0
        set(averageScore) {
            field = averageScore
            // binding id of averageScore
            notifyPropertyChanged(60)
        }
    @Bindable
    var completedCount: String? =null
    @Bindable
    var totalCount: String? =null

    @Bindable
    var averagePercent: String? =null

    @Bindable
    var isEmpty: Boolean? =null

    @Bindable
    var summaryText: String? =null

    @Bindable
    var isLoading: Boolean? = null

    fun setAverage(score: Int) { averageScore = score }
    /**
     * Delegates to the referenced property, so reading or writing completed goes straight through
     * to completedCount.
     */
    var completed by this::completedCount
    var total by this::totalCount
    var percentageTotal by this::averagePercent
}
