/*
 * Serializable holder of one mutable integer counter, starting at 0.
 */
package claim.viewmodel

import java.io.Serializable

class CounterState : Serializable {
    var value = 0
}
