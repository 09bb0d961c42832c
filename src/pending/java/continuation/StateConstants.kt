/*
 * Three distinct marker objects that name the states ContinuationState moves through.
 */
package continuation

import K3.b2_2

object StateConstants {
    /**
     * Each is its own instance and is compared by identity.
     */
    @JvmField
    val REGISTERED = b2_2(1, "STATE_REG")
    @JvmField
    val COMPLETED  = b2_2(1, "STATE_COMPLETED")
    @JvmField
    val CANCELLED  = b2_2(1, "STATE_CANCELLED")
}
