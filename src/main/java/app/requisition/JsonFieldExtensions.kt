package app.requisition

import app.attendance.listeners.JsonFieldChecker
import org.json.JSONObject

/** JsonFieldChecker.equalsField on the request's JSON, as TimeChangeRequestDetailViewModel calls it. */
fun JSONObject?.equalsField(key: String, value: String): Boolean = JsonFieldChecker.equalsField(this, key, value)
