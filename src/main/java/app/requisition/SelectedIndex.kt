/*
 * Serializable wrapper for a single integer index that starts at 0.
 */
package app.requisition

import java.io.Serializable

class SelectedIndex : Serializable {
    var index = 0
}
