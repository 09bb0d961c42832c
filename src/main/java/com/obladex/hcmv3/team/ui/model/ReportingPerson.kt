/*
 * Holds the details of the person an employee reports to, kept through code shrinking and passable
 * as Serializable.
 */
package com.obladex.hcmv3.team.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ReportingPerson(
    val designation: String,
    val employeeId: String,
    val employeeName: String,
    val imageUrl: String
): Serializable
