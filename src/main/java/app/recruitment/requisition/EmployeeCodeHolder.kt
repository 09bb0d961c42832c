package app.recruitment.requisition

import java.io.Serializable

/**
 * name is only a constructor parameter, so only employeeCode is stored and serialized.
 */
class EmployeeCodeHolder(val employeeCode: Int, name: String?) : Serializable
