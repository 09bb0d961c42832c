/*
 * Serializable holder for one mutable index that starts at zero.
 */
package claim.viewmodel

import java.io.Serializable

class ItemIndex : Serializable {
    var index = 0
}
