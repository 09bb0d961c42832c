/*
 * Groups one employee's emergency, living, personal, qualification, skill and reporting-person
 * data into a single Serializable value.
 */
package com.obladex.hcmv3.ui.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Holds both a single reportingPerson and an ArrayList of them.
 */
@Keep
data class Profile(
    val emergency: Emergency,
    val living: Living,
    val personalInfo: PersonalInfo,
    val reportingPerson: ReportingPerson,
    val qualifications: List<Qualification>,
    val reportingPersons: ArrayList<ReportingPerson>,
    val skills: List<Skill>
) : Serializable
