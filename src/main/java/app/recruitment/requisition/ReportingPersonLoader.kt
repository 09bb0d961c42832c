/*
 * Searches employees by employeeName through the repository and fills one of two view-model lists
 * chosen by rolePrefix: "R" selects reportingEmployees and "J" selects jobEmployees. The chosen
 * list is cleared first and filled with one EmployeeEntry per array element; only then is it
 * handed to its matching adapter. With any other prefix the response is still fetched and parsed,
 * but no list or adapter changes. Read and write failures empty and refresh both lists whatever
 * the prefix, while response and content failures only clear the listener flag.
 */
package app.recruitment.requisition

import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import org.json.JSONArray
import org.json.JSONObject

// Load employees into the list selected by rolePrefix ("R" or "J")
    class ReportingPersonLoader(private val viewModel: RecruitmentRequisitionViewModel, private val employeeName: String, private val rolePrefix: String) {
        suspend operator fun invoke() {
            try {
                val response = viewModel.repository.getEmployeesList(employeeName) as DefultArrayResponse

                val jsonArray = JSONArray(response.data.toString())

                // Clear appropriate list based on role
                when (rolePrefix) {
                    "R" -> viewModel.reportingEmployees.clear()
                    "J" -> viewModel.jobEmployees.clear()
                }

                // Parse employees
                for (i in 0 until jsonArray.length()) {
                    // Each element must be an object whose employeeCode converts to an int and
                    // whose displayName is present; otherwise the org.json getters throw.
                    val employee: JSONObject = jsonArray.getJSONObject(i)
                    val person = EmployeeEntry(
                        employeeCode = employee.getInt("employeeCode"),
                        displayName = employee.getString("displayName")
                    )

                    // Add to appropriate list
                    when (rolePrefix) {
                        "R" -> viewModel.reportingEmployees.add(person)
                        "J" -> viewModel.jobEmployees.add(person)
                    }
                }

                // Update appropriate adapter
                when (rolePrefix) {
                    "R" -> viewModel.reportingAdapter.updateItems(viewModel.context, viewModel.reportingEmployees)
                    "J" -> viewModel.jobAdapter.updateItems(viewModel.context, viewModel.jobEmployees)
                }

            } catch (error: DataReadException) {
                // Both lists and both adapters are reset here whatever rolePrefix was, so a failed
                // lookup for one role also empties the other.
                viewModel.reportingEmployees.clear()
                viewModel.jobEmployees.clear()
                viewModel.reportingAdapter.updateItems(viewModel.context, viewModel.reportingEmployees)
                viewModel.jobAdapter.updateItems(viewModel.context, viewModel.jobEmployees)
                viewModel.listener?.setFlag("", false)
            } catch (error: ResponseException) {
                viewModel.listener?.setFlag("", false)
            } catch (error: ContentException) {
                viewModel.listener?.setFlag("", false)
            } catch (error: DataWriteException) {
                viewModel.reportingEmployees.clear()
                viewModel.jobEmployees.clear()
                viewModel.reportingAdapter.updateItems(viewModel.context, viewModel.reportingEmployees)
                viewModel.jobAdapter.updateItems(viewModel.context, viewModel.jobEmployees)
                viewModel.listener?.setFlag("", false)
            }
        }
    }
