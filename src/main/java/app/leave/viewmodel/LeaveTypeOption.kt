/*
 * Serializable leave type choice with a numeric id, name and code.
 */
package app.leave.viewmodel

import java.io.Serializable

class LeaveTypeOption(val id: Int, val name: String?, val code: String?) : Serializable
