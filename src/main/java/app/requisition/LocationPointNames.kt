package app.requisition

// A leave type's allocation row (LocationPoint, as built from /thingstodo leave allocations) under
// the names the leave request detail's callback reads.
val LocationPoint.unlimited get() = isEnabled
val LocationPoint.pending get() = latitude
val LocationPoint.used get() = longitude
val LocationPoint.allocated get() = accuracy
val LocationPoint.leaveTypeCode get() = timestamp
