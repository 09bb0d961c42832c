/*
 * Serializable holder that keeps only the integer employeeCode as a property.
 */
package app.recruitment.requisition

import java.io.Serializable

class EmployeeCodeOnly(val employeeCode: Int, name: String?) : Serializable
