package app.leave.viewmodel

import java.io.Serializable

class LeaveTimeEntry  (val name:String,val hours:Double ,var selected:Boolean): Serializable {

    /**
     * edited is not a constructor argument, so every new entry starts unedited.
     */
    var edited = false
}
