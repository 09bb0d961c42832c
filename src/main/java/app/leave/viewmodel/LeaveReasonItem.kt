/*
 * Serializable holder pairing a reason name with its numeric code, which defaults to 0.
 */
package app.leave.viewmodel

import java.io.Serializable

class LeaveReasonItem : Serializable {
  var reasonName: String? = null
  var reasonCode: Int =0

}
