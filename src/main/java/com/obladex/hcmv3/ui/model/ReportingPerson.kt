/*
 * Describes a reporting person by employee id, name, designation and image URL, all plain strings.
 */
package com.obladex.hcmv3.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ReportingPerson(
    val designation: String,    val employeeId: String,    val employeeName: String,    val imageUrl: String
) : Serializable
