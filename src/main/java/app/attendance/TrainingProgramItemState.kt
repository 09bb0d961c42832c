/*
 * Holds the display state of one training program entry as an observable object for Android data
 * binding. Batch name, start and end time, schedule and the notification flag are bindable
 * properties whose setters notify bound views on each change. The remaining values are plain
 * public fields that raise no change event.
 */
package app.attendance

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.obladex.hcmv3.BR

class TrainingProgramItemState : BaseObservable() {

    @JvmField var trainingName: String? = null

    @get:Bindable
    var batchName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.batchName)
        }

    @JvmField var instituteName: String? = null

    @JvmField var address: String? = null

    @JvmField var startDate: String? = null

    @JvmField var endDate: String? = null

    @get:Bindable
    var startTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.startTime)
        }

    @get:Bindable
    var endTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.endTime)
        }

    @get:Bindable
    var schedule: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.schedule)
        }

    @get:Bindable
    var notificationEnabled: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.notificationEnabled)
        }

    @JvmField var attended: Boolean? = null

    @JvmField var canAttend: Boolean? = null

    @JvmField var expanded:Boolean? = null

    @JvmField var visible:Boolean? = null

}
