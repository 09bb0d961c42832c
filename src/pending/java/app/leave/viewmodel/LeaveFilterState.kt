package app.leave.viewmodel

import app.state.BaseObservable

class LeaveFilterState : BaseObservable() {

    /**
     * Starts null, so unset stays distinct from true and false.
     */
    var selected: Boolean? = null

}
