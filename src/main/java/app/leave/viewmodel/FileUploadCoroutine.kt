/*
 * Runs as a suspend function that uploads the approval JSON for a LeaveRequestViewModel, records
 * the returned document code as an attachment, and tells progressView the fileUpload call
 * finished. Any of the four caught failures only clears the progress flag.
 */
package app.leave.viewmodel

import com.google.gson.JsonObject
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import org.json.JSONObject

class FileUploadCoroutine(
    private val vm: LeaveRequestViewModel,
    private val approval: JsonObject
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        try {
            val response: DefultObjectResponse = vm.repository.fileUpload(approval)
            // The success message is shown before the response is parsed, and errorView, fileName
            // and contentType must be non-null here.
            vm.errorView!!.onPair(
                "s",
                vm.context.resources.getString(R.string.file_upload_success)
            )
            val attachmentData = JSONObject(response.data.toString())
            // A missing documentCode makes getString throw a JSONException, which none of the
            // catch blocks handles.
            val names = attachmentData.getString("documentCode")
            val stringTriple = StringTriple(
                first = names,
                second = vm.fileName!!,
                third = vm.contentType!!
            )
            vm.attachments.add(stringTriple)
            // The whole list is saved after each add, so the store holds every attachment uploaded
            // so far.
            vm.leaveReasonStore.saveAttachments(vm.context, vm.attachments)
            vm.progressView?.updateItems(
                linkedMapOf("api" to "fileUpload")
            )
        } catch (e: ResponseException) {
            vm.progressView?.setFlag("", false)
        } catch (e: ContentException) {
            vm.progressView?.setFlag("", false)
        } catch (e: DataReadException) {
            // read and write failures also clear the progress flag
            vm.progressView?.setFlag("", false)
        } catch (e: DataWriteException) {
            vm.progressView?.setFlag("", false)
        }
    }
}
