/*
 * Serializable directory entry for one employee: contact records, name, number, id, designation,
 * image URL, organisation levels and reporting person.
 */
package com.obladex.hcmv3.directory.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class DirectoryContactModel(
    val contacts: List<Contact>,
    val designation: String,
    val employeeId: String,
    val employeeName: String,
    val employeeNumber: String,
    val imageUrl: String,
    val orgLevels: List<Level>,
    val reportingPerson: String
) : Serializable
