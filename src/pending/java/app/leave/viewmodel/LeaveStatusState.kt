package app.leave.viewmodel

import base.StateModel

class LeaveStatusState :StateModel(){

    /**
     * null means not yet set, which is kept apart from false.
     */
    var confirmed: Boolean? =null
}
