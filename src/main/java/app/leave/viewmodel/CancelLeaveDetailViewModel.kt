/*
 * Holds the state of a leave-cancellation screen: the dependencies from its factory, optional UI
 * callbacks, and the form values and error flag that CancelLeaveSubmitCallback reads and writes
 * while a cancellation request runs.
 */
package app.leave.viewmodel

import adapters.LeaveRequestAdapter
import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import org.json.JSONObject
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository
import app.util.FormatSelector

class CancelLeaveDetailViewModel  (val dateFormatAdapter:FormatSelector,
                                  val repository: ApplyLeaveRepository, @JvmField val context: Context,
                                   val authSettings: AuthSessionManager,
                                   @JvmField val authDataHandler: AppPreferences): ViewModel(){

     var listener: ProfileActionCallback? =null
     @JvmField var actionListener: PairCallback? =null
     @JvmField var statusHolder: LeaveTypeItem? =null
     val messageHelper  = LeaveRequestAdapter(context)

     @JvmField var remark: String   = ""
     @JvmField val leaveDays   = ArrayList<LeaveRequestInfo>()
     /**
      * Sent as the "formData" entry through toString, so a null value becomes the text "null".
      */
     @JvmField var formData        : JSONObject? = null
    @JvmField var finalCount: Int  = 0
    @JvmField var formChanged      = false
     /**
      * CancelLeaveSubmitCallback sets its value to true when the server reports failure or the
      * response cannot be read.
      */
     val errorState       = CancelLeaveDetailFields()

}
