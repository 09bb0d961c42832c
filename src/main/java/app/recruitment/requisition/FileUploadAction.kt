package app.recruitment.requisition

import com.google.gson.JsonObject
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import org.json.JSONObject

// Upload document file and record the returned document code
    class FileUploadAction(private val viewModel: RecruitmentRequisitionViewModel, private val approval: JsonObject) {
        suspend operator fun invoke() {
            try {
                // The cast throws if the repository returns any other response type; none of the
                // handlers below catch that.
                val response = viewModel.repository.fileUpload(approval) as DefultObjectResponse

                // Extract document code from response
                val jsonObject = JSONObject(response.data.toString())
                // getString throws if "documentCode" is missing, so nothing is added to the list.
                val documentCode = jsonObject.getString("documentCode")

                // Add to documents list with file info
                val docItem = LabeledValue(documentCode, viewModel.fileName, viewModel.contentType)
                viewModel.documents.add(docItem)

                // Update UI
                viewModel.docAdapter.setItems(viewModel.context, viewModel.documents)

                // Notify listener
                viewModel.listener?.updateItems(linkedMapOf(Pair("api", "fileUpload")))
            } catch (error: DataReadException) {
                // Read, response, content and write failures clear the listener flag and show
                // the failure's message.
                viewModel.listener?.setFlag(error.message.toString(), true)
            } catch (error: ResponseException) {
                viewModel.listener?.setFlag(error.message.toString(), true)
            } catch (error: ContentException) {
                viewModel.listener?.setFlag(error.message.toString(), true)
            } catch (error: DataWriteException) {
                viewModel.listener?.setFlag(error.message.toString(), true)
            }
        }
    }
