/*
 * Holds the observable view-right flag, which stays null until something sets it.
 */
package app.team.ui

import androidx.databinding.BaseObservable

class MobileRoleRightsState : BaseObservable() {
    var viewRightGranted: Boolean? = null
}
