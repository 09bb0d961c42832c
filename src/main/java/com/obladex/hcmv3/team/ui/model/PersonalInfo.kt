/*
 * Immutable, Serializable employee profile with ids, names, dates kept as strings, age, service
 * figures and organisational levels.
 */
package com.obladex.hcmv3.team.ui.model

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Equality compares orgLevels element by element, and Level uses identity, so equal-looking levels
 * built separately make profiles unequal.
 */
@Keep
data class PersonalInfo(
    val age: Int,
    val dateOfAppointment: String,
    val  dateOfBirth: String,
    val designation: String,
    val employeeId: String,
    val  number: String,
    val employeeName: String,
    val imageUrl: String,
    val  orgLevels: List<Level>,
    val serviceString: String,
    val  serviceYears: Int
): Serializable
