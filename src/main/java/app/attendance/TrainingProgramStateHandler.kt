/*
 * Loads the training program for one program id and fills the shared view model when the state
 * check succeeds. On success it fetches the program from the repository and parses the JSON into
 * ProgramData entries, one list each for completed, ongoing and scheduled trainings. It then hands
 * the view a request map naming the getTrainingProgram API. The view model, its three lists and
 * its counts are the shared state here, and the view reads them only after the handler has
 * finished writing them. Sign-out and failure states go straight to the auth session and to the
 * view's flag.
 */
package app.attendance

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import app.util.launchOnMain
import com.obladex.hcmv3.R
import org.json.JSONObject

class TrainingProgramStateHandler(
    private val viewModel: TrainingProgramViewModel,
    private val programId: Int
) : StateCallback {

    /**
     * Ends the session through the view model's auth settings and does not touch the lists or the
     * view.
     */
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    /**
     * Passes the localized empty-list message with true to the view, while the error paths in
     * onStateSuccess pass an empty string with false.
     */
    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.empty_list_message), true)
    }

    override fun onStateSuccess() {

        // The view is refreshed before the fetch starts, so it reacts first and receives its data
        // later through updateItems or setItems.
        viewModel.view?.refresh()
        // This map carries only the API name and is the argument for both updateItems and
        // setItems. A linked map keeps insertion order if more keys are added.
        val request = linkedMapOf<String, String>()
        request["api"] = "getTrainingProgram"

        // Everything from the fetch to the final view call runs inside this launched block, so
        // onStateSuccess returns before any data arrives.
        launchOnMain {
            try {
                val trainingProgramResponse = viewModel.repository.getTrainingProgram(programId)
                // The repository result's data is turned into a string and parsed again as a JSON
                // object, so data must render as valid JSON text.
                val response = JSONObject(trainingProgramResponse.data.toString())
                // The lists are cleared before new entries are added so that repeated successes do
                // not pile up entries. The lists are cleared only after the fetch and parse have
                // succeeded, so a failed fetch leaves the earlier lists in place unless a catch
                // block clears them.
                viewModel.ongoingTrainings.clear()
                viewModel.completedTrainings.clear()
                viewModel.scheduledTrainings.clear()
                // The counts are copied from the response as given and are not computed from the
                // array lengths, so they can differ from the list sizes.
                viewModel.completedCount = response.getInt("completedCount")
                viewModel.ongoingCount = response.getInt("ongoingCount")
                viewModel.scheduledCount = response.getInt("scheduledCount")
                // The keys differ in form: completedTrainings is plural, while ongoingTraining and
                // scheduledTraining are singular. Each key must be present as an array, or
                // org.json throws a JSONException.
                val completed = response.getJSONArray("completedTrainings")
                val ongoing = response.getJSONArray("ongoingTraining")
                val scheduled = response.getJSONArray("scheduledTraining")
                // Each array element becomes one ProgramData, in response order. For example, a
                // completed array of 2 objects runs this loop for i = 0 and i = 1 and appends two
                // entries to completedTrainings. The three address lines come from the nested
                // location object, not from the training object itself.
                for (i in 0 until completed.length()) {
                    val trainingsProgram = completed.getJSONObject(i)
                    val location = trainingsProgram.getJSONObject("location")
                    val trainingBatchId = trainingsProgram.getInt("trainingBatchId")
                    val trainingHeaderId = trainingsProgram.getInt("trainingHeaderId")
                    val trainingProgramName = trainingsProgram.getString("trainingProgramName")
                    val instituteName = trainingsProgram.getString("instituteName")
                    val address1 = location.getString("address1")
                    val address2 = location.getString("address2")
                    val address3 = location.getString("address3")
                    val startDate = trainingsProgram.getString("startDateString")
                    val endDate = trainingsProgram.getString("endDateString")
                    val startTime = trainingsProgram.getString("startTime")
                    val endTime = trainingsProgram.getString("endTime")
                    val batchName = trainingsProgram.getString("batchName")
                    val notificationEnabled = trainingsProgram.getBoolean("notificationEnabled")
                    // The response key is attend, and its value goes into the attended argument.
                    val attended = trainingsProgram.getBoolean("attend")
                    val schedules = trainingsProgram.getString("schedules")
                    val attendees = trainingsProgram.getString("attendees")
                    // The arguments are positional, so their order must match the ProgramData
                    // constructor exactly. The same 16-argument order is repeated in the ongoing
                    // and scheduled loops.
                    viewModel.completedTrainings.add(
                        ProgramData(
                            trainingBatchId,
                            trainingHeaderId,
                            trainingProgramName,
                            instituteName,
                            address1,
                            address2,
                            address3,
                            startDate,
                            endDate,
                            startTime,
                            endTime,
                            batchName,
                            notificationEnabled,
                            attended,
                            schedules,
                            attendees
                        )
                    )
                }
                // This loop is the same field by field as the completed loop but appends to
                // ongoingTrainings.
                for (i in 0 until ongoing.length()) {
                    val trainingsProgram = ongoing.getJSONObject(i)
                    val location = trainingsProgram.getJSONObject("location")
                    val trainingBatchId = trainingsProgram.getInt("trainingBatchId")
                    val trainingHeaderId = trainingsProgram.getInt("trainingHeaderId")
                    val trainingProgramName = trainingsProgram.getString("trainingProgramName")
                    val instituteName = trainingsProgram.getString("instituteName")
                    val address1 = location.getString("address1")
                    val address2 = location.getString("address2")
                    val address3 = location.getString("address3")
                    val startDate = trainingsProgram.getString("startDateString")
                    val endDate = trainingsProgram.getString("endDateString")
                    val startTime = trainingsProgram.getString("startTime")
                    val endTime = trainingsProgram.getString("endTime")
                    val batchName = trainingsProgram.getString("batchName")
                    val notificationEnabled = trainingsProgram.getBoolean("notificationEnabled")
                    val attended = trainingsProgram.getBoolean("attend")
                    val schedules = trainingsProgram.getString("schedules")
                    val attendees = trainingsProgram.getString("attendees")
                    viewModel.ongoingTrainings.add(
                        ProgramData(
                            trainingBatchId,
                            trainingHeaderId,
                            trainingProgramName,
                            instituteName,
                            address1,
                            address2,
                            address3,
                            startDate,
                            endDate,
                            startTime,
                            endTime,
                            batchName,
                            notificationEnabled,
                            attended,
                            schedules,
                            attendees
                        )
                    )
                }
                // This loop is the same again but appends to scheduledTrainings.
                for (i in 0 until scheduled.length()) {
                    val trainingsProgram = scheduled.getJSONObject(i)
                    val location = trainingsProgram.getJSONObject("location")
                    val trainingBatchId = trainingsProgram.getInt("trainingBatchId")
                    val trainingHeaderId = trainingsProgram.getInt("trainingHeaderId")
                    val trainingProgramName = trainingsProgram.getString("trainingProgramName")
                    val instituteName = trainingsProgram.getString("instituteName")
                    val address1 = location.getString("address1")
                    val address2 = location.getString("address2")
                    val address3 = location.getString("address3")
                    val startDate = trainingsProgram.getString("startDateString")
                    val endDate = trainingsProgram.getString("endDateString")
                    val startTime = trainingsProgram.getString("startTime")
                    val endTime = trainingsProgram.getString("endTime")
                    val batchName = trainingsProgram.getString("batchName")
                    val notificationEnabled = trainingsProgram.getBoolean("notificationEnabled")
                    val attended = trainingsProgram.getBoolean("attend")
                    val schedules = trainingsProgram.getString("schedules")
                    val attendees = trainingsProgram.getString("attendees")
                    viewModel.scheduledTrainings.add(
                        ProgramData(
                            trainingBatchId,
                            trainingHeaderId,
                            trainingProgramName,
                            instituteName,
                            address1,
                            address2,
                            address3,
                            startDate,
                            endDate,
                            startTime,
                            endTime,
                            batchName,
                            notificationEnabled,
                            attended,
                            schedules,
                            attendees
                        )
                    )
                }
                // This runs only after all three lists are fully built, so the view sees a
                // complete set.
                viewModel.view?.updateItems(request)
            } catch (e: DataWriteException) {
                // On a write failure all three lists are emptied and the view gets setItems rather
                // than updateItems, so it is handed an empty set.
                viewModel.ongoingTrainings.clear()
                viewModel.completedTrainings.clear()
                viewModel.scheduledTrainings.clear()
                viewModel.view?.setItems(request)
            } catch (e: ResponseException) {
                // Response and content failures leave the lists as they were and only set the
                // view's flag to an empty message with false.
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataReadException) {
                // A read failure is handled like a write failure: the lists are emptied and
                // setItems is called.
                viewModel.ongoingTrainings.clear()
                viewModel.completedTrainings.clear()
                viewModel.scheduledTrainings.clear()
                viewModel.view?.setItems(request)
            }
        }

    }

}
