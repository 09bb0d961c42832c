package app.leave.viewmodel

import androidx.databinding.BaseObservable as StateModel

class LeaveStatusState :StateModel(){

    /**
     * null means not yet set, which is kept apart from false.
     */
    var confirmed: Boolean? =null
}
