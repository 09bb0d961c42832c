/*
 * Immutable, serializable employee profile with dates, service length and organisation levels.
 */
package com.obladex.hcmv3.ui.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * orgLevels uses the directory package's Level, not the Level in this package; Java serialization
 * of this object also needs the list and each of its elements to be serializable.
 */
@Keep
data class PersonalInfo(
    val age: Int,
    val dateOfAppointment: String,
    val dateOfBirth: String,
    val designation: String,
    val employeeId: String,
    val number: String,
    val employeeName: String,
    val imageUrl: String,
    val orgLevels : List<com.obladex.hcmv3.directory.ui.model.Level>,
    val serviceString: String,
    val serviceYears: Int
): Serializable
