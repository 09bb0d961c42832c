/*
 * A serializable, mutable holder for one index that starts at zero.
 */
package claim.viewmodel

import java.io.Serializable

class Position : Serializable {
    var index: Int = 0
}
