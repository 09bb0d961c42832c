/*
 * Uploads one leave attachment once the auth state check succeeds, then records it as a document
 * of the view model. The upload runs in a Coroutines.main block. The success message is shown and
 * the response data is read for documentCode. A LeaveDocumentModel is appended to uploadFileList,
 * the list goes to the attachment adapter, and success is reported tagged "fileUpload". The four
 * listed exception types become a silent failure (false, ""). A failed token refresh reports a
 * message, and sign-out calls authSettings.cashClear().
 */
package com.obladex.hcmv3.leave.ui.model

import com.google.gson.JsonObject
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.leave.R
import org.json.JSONObject

class FileUploadStateListener(private val viewModel: ApplyLeaveViewModel,
                              private val jsonData: JsonObject): AuthStateResultListener {
    override fun onStateSuccess() {
        Coroutines.main {
            try {
                // Only ApiException, NoInternetException, HTTPRequestException and
                // ApiNocontentException are caught below; any other exception leaves the coroutine
                // unhandled here.
                var response: DefultObjectResponse = viewModel.repository.fileUpload(jsonData)

                //set successfull message
                viewModel.customToastListener!!.onDisplayMessage("s",
                    viewModel.context.resources.getString(R.string.apply_leave_msg_suc_file_uploaded))

                //obtain documentCode from response object
                val resString= response.data.toString()
                // response.data is turned into a string and parsed again, so its text must be a
                // JSON object with a documentCode string key.
                val jObject =  JSONObject(resString)
                val documentCode= jObject.getString("documentCode")

                // viewModel.fileName and viewModel.fileContentType must be set before the upload
                // succeeds; a null in either throws on the !! here.
                val jObjRes=LeaveDocumentModel(
                    documentCode,
                    viewModel.fileName!!,
                    viewModel.fileContentType!!
                )

                //add uploaded file list to RecycleView
                viewModel.uploadFileList.add(jObjRes)
                // The whole accumulated list is passed each time, so the adapter shows every
                // upload so far, not just this one.
                viewModel.leaveAttachmentRecyclerAdapter.setLeaveTypeList(viewModel.uploadFileList, viewModel.context)

                // The "api" entry lets the shared apiResultListener tell this success apart from
                // other calls that report onSuccess.
                val dataMap= mutableMapOf<String, String>(Pair("api","fileUpload"))

                viewModel.apiResultListener?.onSuccess(dataMap)
            } catch(e: ApiException) {
                // Every network error here gives the same result: no message to show, flagged
                // false. Only an auth failure sends text.
                viewModel.apiResultListener?.onFailure(false,"")
            } catch (e: NoInternetException) {
                viewModel.apiResultListener?.onFailure(false,"")
            }catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false,"")
            }catch (e: ApiNocontentException) {
                viewModel.apiResultListener?.onFailure(false,"")
            }
        }
    }

    override fun onStateFailure() {
        viewModel.apiResultListener?.onFailure(
            true,
            viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }
}
