/*
 * Loads the leave reasons for one leave type once the shared state check succeeds, then rebuilds
 * the reason list and the attachment name list of LeaveRequestViewModel from the response. The
 * StateCallback methods choose the path: sign-out logs out, failure shows an error message on
 * progressView, and success launches a main-dispatcher coroutine that fetches and parses the
 * reasons. Both lists are cleared and refilled in step, so attachmentNames[k] names the same entry
 * as leaveReasons[k]. On read or write errors they hold a single N/A entry instead.
 */
package app.leave.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

class ApplyLeaveReasonTask(
    val viewModel: LeaveRequestViewModel,
    val leaveTypeId: Int,
) : StateCallback {
  override fun onStateSignout() {
    viewModel.authSettings.logout()
throw NullPointerException()  }

  override fun onStateFailure() {
    viewModel.progressView?.let {
      it.setFlag(viewModel.context.getString(R.string.unexpected_error_occurred), true)
    }
  }
  override fun onStateSuccess() {
    CoroutineScope(Dispatchers.Main).launch {
      try {
        val response = viewModel.repository.getLeaveReasonType(leaveTypeId)
        // The response must be a DefultArrayResponse, or the cast throws; its data text is parsed
        // as a JSON array of reason objects, each needing leaveReasonName and leaveReasonCode.
        val leaveList=  JSONArray((response as DefultArrayResponse).data.toString())
        viewModel.leaveReasons.clear()
        viewModel.attachmentNames.clear()
        // Position 0 is a Select placeholder with code 0, so the default selection carries no real
        // reason; for example, one object named Medical with code 7 gives labels Select, Medical
        // and codes 0, 7.
        viewModel.leaveReasons.add( LeaveDocumentInfo().apply { this.label="Select"
        this.index=0})
        viewModel.attachmentNames.add("Select")
        for (i in 0 until leaveList.length()) {
          val erd_Join = leaveList.getJSONObject(i)
          viewModel.leaveReasons.add( LeaveDocumentInfo().apply { this.label=erd_Join.getString("leaveReasonName")
            this.index=erd_Join.getInt("leaveReasonCode")})
          viewModel.attachmentNames.add(erd_Join.getString("leaveReasonName"))
        }
        viewModel.submitDraft(false, false)
        viewModel.selectedReasonCode = viewModel.leaveReasons[0].index
        viewModel.attachmentAdapter.setData(context = viewModel.context,viewModel.attachmentNames)
        viewModel.formState.selectedPosition = 0
        viewModel.formState.notifyPropertyChanged(312)
      } catch (e: DataReadException) {
        viewModel.progressView?.setFlag("",false)
        viewModel.leaveReasons.clear()
        viewModel.attachmentNames.clear()
        // Read failures replace both lists with one N/A entry of code 0 and point the selection
        // and the form back at it.
        viewModel.leaveReasons.add( LeaveDocumentInfo().apply { this.label="N/A"
          this.index=0})
        viewModel.attachmentNames.add("N/A")
        viewModel.selectedReasonCode = 0
        viewModel.attachmentAdapter.setData(context = viewModel.context,viewModel.attachmentNames)
        viewModel.formState.selectedPosition = 0
        viewModel.formState.notifyPropertyChanged(312)
        viewModel.submitDraft(false, false)
      } catch (e: ResponseException) {
        viewModel.progressView?.setFlag("",false)
      } catch (e: ContentException) {
        viewModel.progressView?.setFlag("",false)
      }catch (e: DataWriteException) {
        viewModel.progressView?.setFlag("",false)
        viewModel.leaveReasons.clear()
        viewModel.attachmentNames.clear()
        viewModel.leaveReasons.add( LeaveDocumentInfo().apply { this.label="N/A"
          this.index=0})
        viewModel.attachmentNames.add("N/A")
        viewModel.selectedReasonCode = 0
        viewModel.attachmentAdapter.setData(context = viewModel.context,viewModel.attachmentNames)
        viewModel.formState.selectedPosition = 0
        viewModel.formState.notifyPropertyChanged(312)
        viewModel.submitDraft(false, false)
      }
    }
  }
}
