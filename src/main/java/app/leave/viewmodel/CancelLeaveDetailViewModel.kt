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

/**
 * CancelLeaveSubmitCallback reads listener, formData, finalCount, errorState and repository from
 * here. While listener is null, its results reach no screen.
 */
class CancelLeaveDetailViewModel  (val dateFormatAdapter:FormatSelector,
                                  val repository: ApplyLeaveRepository, val context: Context,
                                   val authSettings: AuthSessionManager,
                                   val authDataHandler: AppPreferences): ViewModel(){

     var listener: ProfileActionCallback? =null
     var actionListener: PairCallback? =null
     var statusHolder: LeaveTypeItem? =null
     /**
      * Built from context when the view model is created.
      */
     val messageHelper  = LeaveRequestAdapter(context)

     var remark: String   = ""
     val actionStatuses   = ArrayList<LeaveRequestInfo>()
     var formData        : JSONObject? = null
    var finalCount: Int  = 0
    var formChanged      = false
     val errorState       = DialogParams()

}
