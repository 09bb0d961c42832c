/*
 * Bundles one person's emergency contact, living details, personal info, reporting persons,
 * qualifications and skills into one Serializable value.
 */
package com.obladex.hcmv3.team.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class IndividualInfo(
    val emergency: Emergency,
    val living: Living,
    val personalInfo: PersonalInfo,
    val reportingPerson: ReportingPerson,
    val qualifications: List<Qualification>,
    val reportingPersons:ArrayList<ReportingPerson>,
    val skills: List<Skill>
):Serializable
