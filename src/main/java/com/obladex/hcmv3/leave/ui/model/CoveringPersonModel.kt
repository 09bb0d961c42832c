/*
 * Serializable pair of employee code and display name, passable in extras.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable

class CoveringPersonModel (
    var employeeCode: Int,
    var displayName: String,
) : Serializable
{

}
