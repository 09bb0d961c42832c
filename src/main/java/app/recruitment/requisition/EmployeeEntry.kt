/*
 * Serializable employee entry made of an integer code and a non-null display name.
 */
package app.recruitment.requisition

import java.io.Serializable

class EmployeeEntry(val employeeCode: Int, val displayName: String) : Serializable
