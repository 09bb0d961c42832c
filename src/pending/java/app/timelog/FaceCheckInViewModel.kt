package app.timelog

import com.google.gson.JsonObject
import android.content.Context
import android.graphics.Color
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import app.util.thickOutlined
import okhttp3.RequestBody
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.time.data.network.responses.AddFaceResponse
import com.obladex.hcmv3.time.data.network.responses.AddFaceToPersonResponse
import com.obladex.hcmv3.time.data.network.responses.CreatePersonResponse
import org.json.JSONObject

class FaceCheckInViewModel {

    private lateinit var authDataHandler: AuthDataHandler
    private lateinit var context: Context
    private var progressListener: IVisibilityChangeListener? = null
    private lateinit var stateFlags: BooleanPipeChannel
    private lateinit var repository: FaceCheckInRepository

    private fun verifyFace(detectedFaceId: String?) {

    }

    fun deletePerson(personId: String) {

    }

    fun scheduleCaptureCountdown(identified: Boolean) {

    }

    fun addPersistedFace() {

    }

    /**
     * Uploads a photo to the person group and either verifies the first detected face or shows the
     * no-face error and restarts the countdown.
     */
    class AddFaceSuccess(
        private val viewModel: FaceCheckInViewModel,
        private val personGroupId: String,
        private val params: Map<String, String>,
        private val body: RequestBody
    ) {

        suspend operator fun invoke() {
            try {
                val response: List<AddFaceResponse> =
                    viewModel.repository.addPhoto(personGroupId, params, body)
                // Only the first detected face is verified; an empty list means no face was found
                // in the image.
                if (response.isNotEmpty()){
                    viewModel.verifyFace(detectedFaceId = response[0].faceId)
                } else {
                    /*
                     * Let the user know that we were no face in the image
                     */
                    val authDataHandler:AuthDataHandler = viewModel.authDataHandler

                    viewModel.stateFlags.setLabel(viewModel.context.resources.getString(R.string.face_not_detected))

                    // Color.parseColor throws IllegalArgumentException for an unparseable color
                    // string, and the handlers below do not catch it.
                    viewModel.stateFlags.setIcon(
                        thickOutlined(
                            Color.parseColor(authDataHandler.getErrorColor()),
                            Color.parseColor(authDataHandler.getErrorColor())
                        )
                    )
                    viewModel.stateFlags.setSelected(true)
                    viewModel.scheduleCaptureCountdown(identified = false)
                }
            } catch (e: DataReadException) {
                val authDataHandler:AuthDataHandler = viewModel.authDataHandler
                viewModel.stateFlags.setLabel(viewModel.context.resources.getString(R.string.face_not_detected))
                viewModel.stateFlags.setIcon(
                    thickOutlined(
                        Color.parseColor(authDataHandler.getErrorColor()),
                        Color.parseColor(authDataHandler.getErrorColor())
                    )
                )
                viewModel.stateFlags.setSelected(true)
                viewModel.scheduleCaptureCountdown(identified = false)
            } catch (e: ResponseException) {
                // Response, content and write failures only clear the progress flag; the label,
                // icon and countdown are left unchanged.
                viewModel.progressListener?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.progressListener?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.progressListener?.setFlag("", false)
            }
        }
    }



    /**
     * Adds the photo to a person; success shows the detected label and hides both the retry and
     * capture controls before the identified countdown.
     */
    class AddFaceToPersonSuccess(
        private val viewModel: FaceCheckInViewModel,
        private val personGroupId: String,
        private val params: Map<String, String>,
        private val body: RequestBody
    ) {


        suspend operator fun invoke() {
            try {
                val response:AddFaceToPersonResponse =
                    viewModel.repository.addPhotoToPerson(personGroupId, params, body)

                val authDataHandler = viewModel.authDataHandler

                viewModel.stateFlags.setLabel(viewModel.context.resources.getString(R.string.face_timelog_capture_detected))
                viewModel.stateFlags.setIcon(
                    thickOutlined(
                        Color.parseColor(authDataHandler.getSuccessColor()),
                        Color.parseColor(authDataHandler.getSuccessColor())
                    )
                )
                // both flags are cleared, each followed by a change notice with its binding id
                viewModel.stateFlags.retryVisible = false
                // Each property is assigned before its change notice, so observers read the new
                // value.
                viewModel.stateFlags.notifyPropertyChanged(21)
                viewModel.stateFlags.captureVisible = false
                viewModel.stateFlags.notifyPropertyChanged(304)
                viewModel.stateFlags.setSelected(true)
                viewModel.scheduleCaptureCountdown(identified = true)
            } catch (e: DataReadException) {
                // Only the failure paths set the checked state; the success path leaves it
                // unchanged.
                viewModel.stateFlags.setChecked(true)
                val authDataHandler = viewModel.authDataHandler
                viewModel.stateFlags.setLabel(viewModel.context.resources.getString(R.string.face_timelog_capture_error))

                viewModel.stateFlags.setIcon(
                    thickOutlined(
                        Color.parseColor(authDataHandler.getErrorColor()),
                        Color.parseColor(authDataHandler.getErrorColor())
                    )
                )
                viewModel.stateFlags.setSelected(true)
                viewModel.scheduleCaptureCountdown(identified = false)
                // Progress is cleared after the retry countdown is scheduled.
                viewModel.progressListener?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.progressListener?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.progressListener?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.progressListener?.setFlag("", false)
            }
        }

    }


    /**
     * Creates a person account and passes the returned person id to deletePerson.
     */
    class CreatePersonSuccess(
        private val viewModel: FaceCheckInViewModel,
        private val personGroupId: String,
        private val params: Map<String, String>,
        private val approval: JsonObject
    ) {

        suspend operator fun invoke() {
            try {
                val response: CreatePersonResponse =
                    viewModel.repository.createPersonAccount(personGroupId, params, approval)
                // The person id returned by creation goes straight to deletePerson; nothing else
                // uses the response.
                viewModel.deletePerson(response.personId)
            } catch (e: DataReadException) {
                viewModel.stateFlags.setChecked(true)
                val authDataHandler = viewModel.authDataHandler
                viewModel.stateFlags.setLabel(viewModel.context.resources.getString(R.string.face_timelog_capture_error))

                viewModel.stateFlags.setIcon(
                    thickOutlined(
                        Color.parseColor(authDataHandler.getErrorColor()),
                        Color.parseColor(authDataHandler.getErrorColor())
                    )
                )
                viewModel.stateFlags.setSelected(true)
                viewModel.scheduleCaptureCountdown(identified = false)
                viewModel.progressListener?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.progressListener?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.progressListener?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.progressListener?.setFlag("", false)
            }
        }
    }

    /**
     * Saves the face auth id remotely, then enables face auth locally and adds the persisted face.
     */
    class SaveFaceAuthIdSuccess(
        private val viewModel: FaceCheckInViewModel,
        private val approval: JsonObject,
        private val faceAuthId: String
    ) {

        suspend operator fun invoke() {
            try {
                val response: DefultObjectResponse =
                    viewModel.repository.saveEmpFaceAuthId(approval)

                // This local has the same value as the constructor parameter it shadows.
                val faceAuthId = faceAuthId
                // The parsed object is discarded, but a response whose data is not a JSON object
                // throws JSONException here, which none of these handlers catch, so face auth is
                // enabled and the id stored only after the data parses.
                JSONObject(response.data.toString())

                // Enabling the flag and storing the id both happen before addPersistedFace, so it
                // runs with face auth already on.
                viewModel.authDataHandler.setFaceAuthEnabled(true)
                viewModel.authDataHandler.setEmployeeFaceAuthId(faceAuthId)
                viewModel.addPersistedFace()
            } catch (e: DataReadException) {
                viewModel.stateFlags.setChecked(true)
                val authDataHandler = viewModel.authDataHandler
                viewModel.stateFlags.setLabel(viewModel.context.resources.getString(R.string.face_timelog_capture_error))

                viewModel.stateFlags.setIcon(
                    thickOutlined(
                        Color.parseColor(authDataHandler.getErrorColor()),
                        Color.parseColor(authDataHandler.getErrorColor())
                    )
                )
                viewModel.stateFlags.setSelected(true)
                viewModel.scheduleCaptureCountdown(identified = false)
                viewModel.progressListener?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.progressListener?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.progressListener?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.progressListener?.setFlag("", false)
            }
        }
    }

}
