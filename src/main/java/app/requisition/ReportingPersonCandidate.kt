package app.requisition

import java.io.Serializable

/** An employee found for the reporting person: display name, image path, employee code and e-mail. */
class ReportingPersonCandidate(val name: String, val code: String, val personId: Int, val department: String) : Serializable
