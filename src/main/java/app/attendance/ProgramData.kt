package app.attendance

import java.io.Serializable

/**
 * A training batch as /training/summary lists it (the screens pass it on as the "programData" extra).
 */
class ProgramData(
    val id: Int, val headerId: Int, val trainingName: String, val instituteName: String,
    val addressLine1: String, val addressLine2: String, val addressLine3: String,
    val date: String, val endDate: String, val time: String, val endTime: String, val batchName: String,
    var notificationEnabled: Boolean, val attended: Boolean, val scheduleJson: String, val employeesJson: String
) : Serializable
