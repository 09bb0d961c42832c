/*
 * Data-binding observable that holds a nullable confirmation flag, which stays null until
 * assigned.
 */
package app.leave.viewmodel

import androidx.databinding.BaseObservable

class LeaveStatusState :BaseObservable(){

    var confirmed: Boolean? =null
}
