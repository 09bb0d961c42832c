package app.requisition

/** One colleague on leave (name, date, leave type, image path), as WhoElseLeavesCallback builds it. */
typealias GoalProgressModel = StringRecord
