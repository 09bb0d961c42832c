/*
 * Loads the clinic hospitals for a leave type once the state check succeeds and feeds them to the
 * leave request form. Each JSON entry becomes a DateHolder in the view model's hospitals list, and
 * its name is appended to attachmentPaths, so both lists share indexes. The name list is then
 * handed to attachmentPathAdapter, and the first hospital becomes the default selection.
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

    class ClinicalTypesStateListener (
            private val viewModel: LeaveRequestViewModel,
            private val typeId : Int): StateCallback {
        override fun onStateSignout() {
            viewModel.authSettings.authSettings()
            throw NullPointerException()
        }
        override fun onStateFailure() {
            // Failure shows the failure_data message with the flag set to true, but only when
            // progressView is present.
            val g = viewModel.progressView
            if (g != null) {
                g.setFlag(viewModel.context.getString(R.string.failure_data), true)
            }
        }

        override fun onStateSuccess() {

            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val response = viewModel.repository.getClinicalLeaveTypes(typeId)
                    val jsonArray = JSONArray((response as DefultArrayResponse).data.toString())
                    // Both lists are cleared before filling, so a repeated load replaces the
                    // entries rather than appending to them.
                    viewModel.hospitals.clear()
                    val textArray = viewModel.attachmentPaths
                    textArray.clear()

                    for (idx in 0 until jsonArray.length()) {
                        val hospital = jsonArray.getJSONObject(idx)
                        val clinicHospitalName = hospital.getString("clinicHospitalName")
                        val clinicHospitalId = hospital.getInt("clinicHospitalId")
                        viewModel.hospitals.add(DateHolder().apply {
                            name = clinicHospitalName
                            id = clinicHospitalId
                        })
                        textArray.add(hospital.getString("clinicHospitalName"))
                    }

                    // With no hospitals the selection falls back to id 0 and an empty name; for
                    // example, entries A (7) and B (9) select 7 and A.
                    viewModel.clinicHospitalId = viewModel.hospitals.firstOrNull()?.id ?: 0
                    viewModel.clinicHospitalName = viewModel.hospitals.firstOrNull()?.name ?: ""
                    viewModel.attachmentPathAdapter.setItems(viewModel.context,textArray)

                } catch (read: DataReadException) {
                    // A read error resets the selection and both lists and pushes the now empty
                    // list to the adapter, while the other error types only clear the flag.
                    viewModel.progressView?.setFlag("", false)
                    viewModel.hospitals.clear()
                    viewModel.attachmentPaths.clear()
                    viewModel.clinicHospitalId = 0
                    viewModel.clinicHospitalName = ""
                    viewModel.attachmentPathAdapter.setItems(viewModel.context,viewModel.attachmentPaths)

                } catch (ignore: ResponseException) {
                    viewModel.progressView?.setFlag("", false)
                } catch (ignore: ContentException) {
                    viewModel.progressView?.setFlag("", false)
                } catch (ignore: DataWriteException) {
                    viewModel.progressView?.setFlag("", false)
                }
            }

        }
    }
