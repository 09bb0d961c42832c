/*
 * Callback interface that receives a B_2 value on activation and on deactivation.
 */
package app.ui.callbacks

import Q0.B_2

interface ActivityStateListener {
    fun onActivated(token: B_2)
    fun onDeactivated(state: B_2)
}
