/*
 * Fetches man power figures for the approval through the repository and writes them into the view
 * model's form model. The budgetd value becomes name, and avaliable minus budgetd becomes url as
 * text. Each field change is followed by its own notifyPropertyChanged call so that bound views
 * refresh. Read failures go to MessageHelper with the listener, while response, content and write
 * failures only clear the listener flag with an empty message.
 */
package app.recruitment.requisition

import com.google.gson.JsonObject
import app.adapter2.MessageHelper
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlin.jvm.internal.Ref
import org.json.JSONObject

// Refresh man power data for selected approval
    class ManPowerDataLoader(private val viewModel: RecruitmentRequisitionViewModel, private val approval: JsonObject) {
        suspend operator fun invoke() {
            try {
                val response = viewModel.repository.getManPower(approval) as DefultObjectResponse

                // Parse man power info
                val jObject = JSONObject(response.data.toString())

                // Update form model and notify bound views
                viewModel.formModel.name = jObject.getString("budgetd")
                viewModel.formModel.notifyPropertyChanged(25)
                // For example, avaliable 10 and budgetd 4 give 6, which is stored as "6"; a
                // budgetd above avaliable yields a negative string such as "-2".
                val availableQty = jObject.getInt("avaliable") - jObject.getInt("budgetd")
                viewModel.formModel.url = availableQty.toString()
                viewModel.formModel.notifyPropertyChanged(19)

            } catch (error: DataReadException) {
                // Only read failures go through MessageHelper; the other failures just clear the
                // flag.
                viewModel.listener?.let { MessageHelper.showErrorMessage(error, it, true) }
            } catch (error: ResponseException) {
                viewModel.listener?.setFlag("", false)
            } catch (error: ContentException) {
                viewModel.listener?.setFlag("", false)
            } catch (error: DataWriteException) {
                viewModel.listener?.setFlag("", false)
            }
        }
    }
