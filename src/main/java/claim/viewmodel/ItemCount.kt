/*
 * Serializable integer counter whose id property reads and writes the same count.
 */
package claim.viewmodel

import java.io.Serializable

class ItemCount : Serializable { var count = 0
    var id: Int get() = count; set(value) { count = value }
}
