package app.leave.viewmodel

import java.io.Serializable

/**
 * Has no fields, so an instance only records that an attachment exists.
 */
class LeaveAttachment : Serializable
