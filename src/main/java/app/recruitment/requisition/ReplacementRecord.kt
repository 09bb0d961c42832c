/*
 * Serializable record of employee code, name and department, where imagePath returns the
 * department value.
 */
package app.recruitment.requisition

import java.io.Serializable

class ReplacementRecord(val employeeCode: Int, val name: String?, val department: String?) : Serializable {
    val imagePath get() = department
}
