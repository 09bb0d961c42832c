/*
 * Serializable holder for one objectId, set from the workflow rights response.
 */
package app.overtime

import java.io.Serializable

class RoleRight : Serializable {
    var objectId: Int = 0
}
