/*
 * Data-binding observable with a nullable selected flag that stays null until it is set.
 */
package app.leave.viewmodel

import androidx.databinding.BaseObservable

class LeaveFilterState : BaseObservable() {

    var selected: Boolean? = null

}
