/*
 * Bundles a team member's identity, contacts and org levels, with the reporting person held as
 * plain text rather than an object.
 */
package com.obladex.hcmv3.team.ui.model

import androidx.annotation.Keep

@Keep
data class TeamContactModel(
    val contacts: List<Contact>,
    val designation: String,
    val employeeId: String,
    val employeeName: String,
    val employeeNumber: String,
    val imageUrl: String,
    val orgLevels: List<Level>,
    val reportingPerson: String
)
