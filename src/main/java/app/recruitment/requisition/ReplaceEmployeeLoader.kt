/*
 * Fetches the employees for the view model's replaceEmpId, joins the returned values into one
 * comma-separated string and stores it in both replaceEmployeeNames and replaceEmployeeText. When
 * refreshFormData is true, initForm runs after both strings are set, and the listener then
 * receives an update tagged getReplaceEmployee. Read and write failures empty both strings and
 * still run initForm when asked. Response and content failures only clear the listener flag.
 */
package app.recruitment.requisition

import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import org.json.JSONArray

// Load employees to be replaced
    class ReplaceEmployeeLoader(private val viewModel: RecruitmentRequisitionViewModel, private val refreshFormData: Boolean) {
        suspend operator fun invoke() {
            try {
                val response = viewModel.repository.getReplaceEmp(viewModel.replaceEmpId) as DefultArrayResponse

                // Reset replace employee data
                viewModel.replaceEmployeeNames = ""
                viewModel.replaceEmployeeText = ""

                val jsonArray = JSONArray(response.data.toString())
                val count = jsonArray.length()

                // Build employee names list
                for (i in 0 until count) {
                    val name = jsonArray.get(i).toString()
                    // A single element is assigned on its own. Otherwise every element but the
                    // last gets a trailing comma, so ["A","B","C"] builds "A," then "A,B," then
                    // "A,B,C".
                    when {
                        jsonArray.length() == 1 -> viewModel.replaceEmployeeNames = name
                        i == 0 -> viewModel.replaceEmployeeNames += "$name,"
                        i == jsonArray.length() - 1 -> viewModel.replaceEmployeeNames += name
                        else -> viewModel.replaceEmployeeNames += "$name,"
                    }
                }

                // Update text display
                viewModel.replaceEmployeeText = viewModel.replaceEmployeeNames

                // Refresh form if requested
                if (refreshFormData) {
                    viewModel.initForm()
                }

                // Notify listener
                viewModel.listener?.updateItems(linkedMapOf(Pair("api", "getReplaceEmployee")))

            } catch (error: DataReadException) {
                viewModel.replaceEmployeeNames = ""
                viewModel.replaceEmployeeText = ""
                if (refreshFormData) {
                    viewModel.initForm()
                }
                viewModel.listener?.setFlag("", false)
            } catch (error: ResponseException) {
                viewModel.listener?.setFlag("", false)
            } catch (error: ContentException) {
                viewModel.listener?.setFlag("", false)
            } catch (error: DataWriteException) {
                viewModel.replaceEmployeeNames = ""
                viewModel.replaceEmployeeText = ""
                if (refreshFormData) {
                    viewModel.initForm()
                }
                viewModel.listener?.setFlag("", false)
            }
        }
    }
