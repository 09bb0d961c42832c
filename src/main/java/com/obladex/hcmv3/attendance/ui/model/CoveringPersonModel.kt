/*
 * Serializable pair of a covering person's employee code and display name.
 */
package com.obladex.hcmv3.attendance.ui.model

import java.io.Serializable

class CoveringPersonModel(
    var employeeCode: Int,
    var displayName: String
) : Serializable
