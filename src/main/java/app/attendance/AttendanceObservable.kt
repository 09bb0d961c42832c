/*
 * Holds a nullable attended flag for data binding; setAttended stores it and notifies observers of
 * BR.attended.
 */
package app.attendance

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.obladex.hcmv3.BR

class AttendanceObservable: BaseObservable() {

    @Bindable @JvmField var attended: Boolean? = null

    fun setAttended(attended: Boolean?) {
        this.attended = attended
        notifyPropertyChanged(BR.attended)

    }

}
