package app.timelog

/**
 * One capture type of the time log picker: whether it checks in, its capture type code and name.
 */
class LogTypeOption(val isCheckIn: Boolean, val typeCode: Int, val name: String)
