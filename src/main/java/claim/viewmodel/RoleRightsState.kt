/*
 * Observable holder of viewRight, which stays null until a caller sets it.
 */
package claim.viewmodel

import androidx.databinding.BaseObservable

class RoleRightsState : BaseObservable() {
    var viewRight: Boolean? = null
}
