/*
 * Drives a face-based time-log screen. It runs a Camera2 preview and still capture, and sends the
 * captured bytes to a face service to detect, verify or enrol a face. It then checks the device's
 * location and clock settings and posts an attendance record. Every network step first calls
 * authSettings.refreshAccessToken with a StateCallback; on success it invokes a continuation
 * object inside a new Dispatchers.Main coroutine, and the continuation calls back into the view
 * model for the next step. Enrolment chains createPerson, CreatePersonSuccess, deletePerson,
 * SaveFaceAuthIdSuccess, addPersistedFace and AddFaceToPersonSuccess; checking in chains
 * detectFace, AddFaceSuccess and verifyFace. Feedback goes through the stateFlags bindable object
 * and through dialogs built on previewView's context, so previewView must be set before any dialog
 * is shown.
 */
package app.timelog

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.location.Location
import android.location.LocationManager
import android.media.ImageReader
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.requisition.ListLoadOrFinishClickListener
import app.prefs.AppPreferences
import app.state.StateCallback
import app.timelog.adapter.LogTypeAdapter
import activityfeed.DialogLayoutInflater
import app.support.WindowStyler
import app.util.DateHelper
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined
import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.time.ui.activity.TimeLogMapActivity
import java.text.ParseException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Semaphore
import org.json.JSONException
import org.json.JSONObject
import time.repository.TimeRepository
import com.google.gson.JsonObject
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import app.util.thickOutlined
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.time.data.network.responses.AddFaceResponse
import com.obladex.hcmv3.time.data.network.responses.AddFaceToPersonResponse
import com.obladex.hcmv3.time.data.network.responses.CreatePersonResponse

/**
 * Holds the camera handles and the screen state together. CameraCallback, PreviewCaptureCallback
 * and the dialog click listeners are all built with this instance, so the public flags below are
 * shared state between them and this class.
 */
class FaceCheckInViewModel(
    val repository: TimeRepository,
    val context: Context,
    val commonDataHandler: CommonDataHandler,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {
    /**
     * Must be assigned before submitAttendance or validateLocationAndSubmit runs, since both read
     * its latitude and longitude and reading a lateinit property before assignment throws.
     */
    lateinit var lastLocation: Location
    var isPreviewRunning = false
    @JvmField var isFaceEnrolled = false
    /**
     * Sent as the locationDetails field of the attendance body; stays null until something assigns
     * it.
     */
    var locationDetails: com.google.gson.JsonObject? = null
    var isNotifyEnabled = false
    var isDialogShown = false
    var isCheckRequired = false
    /**
     * Value written into CaptureRequest.STATISTICS_FACE_DETECT_MODE by applyFaceDetectMode, but
     * only while isFaceDetectEnabled is true.
     */
    var faceDetectMode = 0
    @JvmField var isFaceDetectEnabled = false
    /**
     * Raw image sent as the request body by detectFace and addPersistedFace; both dereference it
     * with !!, so a picture must be stored here before either runs.
     */
    @JvmField var imageBytes: ByteArray? = null
    /**
     * Selects the branch scheduleCaptureCountdown takes; the registration branch never leads to an
     * attendance submission.
     */
    @JvmField var isRegistrationFlow = false
    var isScanning = false
    var previewView: TextureView? = null
    var cameraId: String? = null
    var captureSession: CameraCaptureSession? = null
    var cameraDevice: CameraDevice? = null
    lateinit var previewSize: Size
    /**
     * Created together by startBackgroundThread and cleared together by stopBackgroundThread;
     * triggerAutoFocus delivers its capture callbacks through backgroundHandler.
     */
    var backgroundThread: HandlerThread? = null
    var backgroundHandler: Handler? = null
    var imageReader: ImageReader? = null
    var isSurfaceAvailable = false
    /**
     * Shared by triggerAutoFocus and startPreviewCapture; it must be initialised before either
     * runs, or the lateinit read throws.
     */
    lateinit var previewRequestBuilder: CaptureRequest.Builder
    var previewRequest: CaptureRequest? = null
    /**
     * Set to 1 by triggerAutoFocus just before its autofocus-trigger capture is sent.
     */
    var afState = 0
    /**
     * When true, startPreviewCapture asks for auto-exposure with automatic flash on the still
     * capture.
     */
    var isAeModeEnabled = false
    var sensorOrientation = 0
    var actionCallback: ProfileActionCallback? = null
    var messageCallback: PairCallback? = null
    @JvmField var navigationListener: ValueCallback? = null
    /**
     * Together with isFrontCamera and isDirectSubmit, decides in scheduleCaptureCountdown whether
     * attendance is submitted at once or the type picker is shown.
     */
    var isOffline = false
    /**
     * In the direct-submit path, true gives captureTypeCode 1 with isCheckIn true, and false gives
     * code 2 with isCheckIn false.
     */
    var isFrontCamera = false
    /**
     * Set by the first offline direct submission. A later offline retry that has options then
     * shows the picker instead of submitting again.
     */
    var isDirectSubmit = false
    var isProcessing = false
    /**
     * Sent unchanged as shiftCode in submitAttendance.
     */
    var shiftCode = 0
    /**
     * Set by the picker or the direct-submit path and sent as captureTypeCode in the attendance
     * body.
     */
    var captureTypeCode = 0
    /**
     * When true, a check-in skips the distance test in validateLocationAndSubmit.
     */
    var isLocationValid = false
    /**
     * Plays the same bypass role for check-out that isLocationValid plays for check-in.
     */
    var isAutoTimeRequired = false
    /**
     * When false, validateLocationAndSubmit makes no distance test and goes straight to
     * checkLocationSettings.
     */
    var isCaptureRequested = false
    // Read and set by the screen's Java listeners.
    @JvmField var isImageAvailable = false
    @JvmField var isSubmitting = false
    @JvmField var captureRetryCount = 0
    @JvmField var isRecognitionEnabled = false
    @JvmField var isRecognizing = false
    @JvmField var isCameraOpened = false
    @JvmField val recognitionDone = androidx.lifecycle.MutableLiveData<Boolean>()

    var personGroupId = ""
    /**
     * Bindable state for the capture screen; its setters and notifyPropertyChanged calls are how
     * each step here updates the bound views.
     */
    @JvmField val stateFlags = ThumbnailState()
    val locationsIn = ArrayList<StringPair?>()
    /**
     * Same shape as locationsIn, tested for check-out.
     */
    val locationsOut = ArrayList<StringPair?>()
    /**
     * Options listed by the picker. scheduleCaptureCountdown adds two defaults (code 1 check-in,
     * code 2 check-out) only when the list is empty and the device is online, so repeated runs do
     * not add them twice.
     */
    val shiftOptions = ArrayList<LogTypeOption?>()
    /**
     * One adapter instance reused by every picker dialog; each showPicker call replaces its
     * options, selection and listener.
     */
    val optionAdapter = LogTypeAdapter(context)
    /**
     * Sent as the comment field of the attendance body.
     */
    @JvmField var comment = ""
    /**
     * Chooses IN or OUT in checkLocationSettings and decides which location list
     * validateLocationAndSubmit tests.
     */
    var isCheckIn = true
    var deviceId = ""
    var isTimeLogEnabled = true
    /**
     * Cleared by scheduleCaptureCountdown in its non-registration success branch.
     */
    var isNewSession = true
    val cameraCallback = CameraCallback(this)
    /**
     * Single permit; closeCamera holds it while releasing the session, device and reader, so the
     * three are torn down as one step.
     */
    val cameraOpenCloseLock = Semaphore(1)
    val captureCallback = PreviewCaptureCallback(this)

    companion object {
        const val DEFAULT_ROTATION = 0

        init {
            val orientations = SparseIntArray()
            orientations.append(Surface.ROTATION_0, 90)
            orientations.append(Surface.ROTATION_90, 0)
            orientations.append(Surface.ROTATION_180, 270)
            orientations.append(Surface.ROTATION_270, 180)
        }

        // Takes a still picture through the open capture session.
        @JvmStatic
        fun startPreviewCapture(viewModel: FaceCheckInViewModel) {
            // Builds a one-shot still-capture request aimed at imageReader's surface, with
            // continuous-picture autofocus. It then stops the repeating preview and aborts
            // in-flight captures before sending the request, so the still request is not queued
            // behind preview frames. The result goes to AutoFocusTriggerCallback with a null
            // handler, which in Camera2 means the calling thread's looper. Nothing happens when
            // cameraDevice is null. imageReader and the built request are dereferenced with !!, so
            // both must exist. Camera access errors are only printed.
            try {
                viewModel.cameraDevice?.let { cameraDevice ->
                    val captureBuilder: CaptureRequest.Builder? =
                        cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                    captureBuilder?.let {
                        it.addTarget(viewModel.imageReader!!.surface)
                        it.set(
                            CaptureRequest.CONTROL_AF_MODE,
                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                        )
                        if (viewModel.isAeModeEnabled) {
                            it.set(
                                CaptureRequest.CONTROL_AE_MODE,
                                CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                            )
                        }
                    }

                    // applyFaceDetectMode acts on the shared preview builder here, not on the
                    // still-capture builder above.
                    val requestBuilder = viewModel.previewRequestBuilder
                    viewModel.applyFaceDetectMode(requestBuilder, viewModel.faceDetectMode)
                    val listener = AutoFocusTriggerCallback(viewModel)
                    viewModel.captureSession?.apply {
                        stopRepeating()
                        abortCaptures()
                        capture(captureBuilder!!.build(), listener, null)
                    }
                }
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }

        // Picks the 4:3 size no wider than 1080 with the largest area, else the last size.
        @JvmStatic
        fun chooseOptimalSize(sizes: Array<Size>): Size {
            // Keeps sizes whose width equals height*4/3 in integer arithmetic and is at most 1080.
            // For example, 1440x1080 fails the width limit while 1024x768 and 640x480 pass, and
            // Collections.max with AreaComparator then picks among the survivors. Because of
            // integer division, 1333x1000 also passes (4000/3 is 1333). With no survivor the last
            // array entry is returned, so the array must not be empty.
            val list = ArrayList<Size>()
            for (size in sizes) {
                if (size.width == size.height * 4 / 3 && size.width <= 1080) {
                    list.add(size)
                }
            }
            return if (list.size > 0) {
                Collections.max(list, AreaComparator())
            } else {
                sizes[sizes.size - 1]
            }
        }

        @JvmStatic
        fun isMockLocation(
            location: Location,
            context: TimeLogMapActivity
        ): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Uses isMock on API 31 (S) and later and the deprecated isFromMockProvider on older
            // releases.
            location.isMock
        } else {
            @Suppress("DEPRECATION")
            location.isFromMockProvider
        }
    }

    // Verifies a detected face against the registered person.
    fun verifyFace(faceId: String) {
        // Headers are the JSON content type plus the subscription key taken from
        // commonDataHandler.
        val headers = mutableMapOf("Content-Type" to "application/json").apply {
            put("Ocp-Apim-Subscription-Key", commonDataHandler.getFaceSubscriptionKey())
        }
        // Lowercased with the default locale and trimmed, the same normalisation createPerson and
        // addPersistedFace apply, so all three address the same group name.
        val facegroup = authDataHandler.getFaceGroup().lowercase(Locale.getDefault()).trim()
        val url = "https://" + commonDataHandler.getFaceEndpoint() + "/face/v1.0/verify"
        val jSONObject = JSONObject().apply {
            put("faceId", faceId)
            put(
                "personId",
                authDataHandler.preferenceHelper.readString(authDataHandler.context.getString(R.string.tag_emp_face_auth_id))
            )
            put("personGroupId", facegroup)
        }
        // Serialises the org.json object and reparses it, turning it into the Gson JsonObject that
        // the continuation takes.
        val body: com.google.gson.JsonObject = com.google.gson.JsonParser.parseString(jSONObject.toString()).asJsonObject
        // Same three-way pattern as every network method here: sign-out logs out, failure reports
        // the generic error through actionCallback with its flag true, and success runs the
        // continuation.
        val callback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }
            override fun onStateFailure() {
                actionCallback?.let {
                    it.setFlag(context.getString(R.string.unexpected_error_occurred), true)
                }
            }
            override fun onStateSuccess() {
                VerifyFaceContinuation(this@FaceCheckInViewModel, url, headers, body).also {
                    CoroutineScope(Dispatchers.Main).launch { it() }
                }
            }
        }
        // The request is made only after the token refresh reports success; nothing is sent if it
        // fails or signs out.
        authSettings.refreshAccessToken(callback)
    }

    /**
     * Sends imageBytes for detection with returnFaceId=true and the detection_02 and
     * recognition_02 models; on success AddFaceSuccess passes the first returned face id to
     * verifyFace.
     */
    fun detectFace() {
        val headers = mutableMapOf<String, String>().apply {
            put("Ocp-Apim-Subscription-Key", commonDataHandler.getFaceSubscriptionKey())
        }
        val url = "https://" + commonDataHandler.getFaceEndpoint() +
            "/face/v1.0/detect?returnFaceId=true&returnFaceLandmarks=false&recognitionModel=recognition_02&returnRecognitionModel=true&detectionModel=detection_02"
        var mediaType: MediaType? = null
        try {
            // toMediaType throws IllegalArgumentException only for a malformed type string, so
            // mediaType is null only in that case.
            mediaType = "application/octet-stream".toMediaType()
        } catch (e: IllegalArgumentException) {
            // an unparsable media type is sent as none
        }
        // imageBytes is dereferenced with !!, so this throws if no picture has been stored.
        val requestBody = RequestBody.create(mediaType, imageBytes!!)
        val callback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }
            override fun onStateFailure() {
                actionCallback?.let {
                    it.setFlag(context.getString(R.string.unexpected_error_occurred), true)
                }
            }
            override fun onStateSuccess() {
                // The full detect URL, not a group id, fills AddFaceSuccess's personGroupId
                // parameter.
                AddFaceSuccess(this@FaceCheckInViewModel, url, headers, requestBody).also {
                    CoroutineScope(Dispatchers.Main).launch { it() }
                }
            }
        }
        authSettings.refreshAccessToken(callback)
    }

    /**
     * Enrols the stored image as a persisted face of the person whose id is in preferences when
     * this runs.
     */
    fun addPersistedFace() {
        val headers = mutableMapOf<String, String>().apply {
            put("Ocp-Apim-Subscription-Key", commonDataHandler.getFaceSubscriptionKey())
        }
        val facegroup = authDataHandler.getFaceGroup().lowercase(Locale.getDefault()).trim()
        val endpoint = commonDataHandler.getFaceEndpoint()
        val personId =
            authDataHandler.preferenceHelper.readString(authDataHandler.context.getString(R.string.tag_emp_face_auth_id))
        val url = "https://" + endpoint + "/face/v1.0/persongroups/" + facegroup + "/persons/" +
            personId + "/persistedFaces?detectionModel=detection_02"
        var mediaType: MediaType? = null
        try {
            mediaType = "application/octet-stream".toMediaType()
        } catch (e: IllegalArgumentException) {
            // an unparsable media type is sent as none
        }
        val requestBody = RequestBody.create(mediaType, imageBytes!!)
        val callback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }
            override fun onStateFailure() {
                actionCallback?.let {
                    it.setFlag(context.getString(R.string.unexpected_error_occurred), true)
                }
            }
            override fun onStateSuccess() {
                // Success hands the built URL to AddFaceToPersonSuccess, which updates the screen
                // and restarts the countdown with true.
                AddFaceToPersonSuccess(this@FaceCheckInViewModel, url, headers, requestBody).also {
                    CoroutineScope(Dispatchers.Main).launch { it() }
                }
            }
        }
        authSettings.refreshAccessToken(callback)
    }

    /**
     * Waits for the one-permit lock, then closes the session, the device and the reader in that
     * order. Each field is nulled, so a second call finds nothing and its ?. calls do nothing.
     */
    fun closeCamera() {
        val lock = cameraOpenCloseLock
        try {
            lock.acquire()
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
            imageReader?.close()
            imageReader = null
        } catch (e: InterruptedException) {
            // An interrupt while waiting is rethrown unchecked, with the original exception as its
            // cause.
            throw RuntimeException("Interrupted while trying to lock camera closing.", e)
        } finally {
            lock.release()
        }
    }

    /**
     * First step of enrolment: creates a person in the face group, named from the stored employee
     * name, with the stored designation as userData. CreatePersonSuccess then passes the new
     * personId to deletePerson.
     */
    fun createPerson() {
        val headers = mutableMapOf("Content-Type" to "application/json").apply {
            put("Ocp-Apim-Subscription-Key", commonDataHandler.getFaceSubscriptionKey())
        }
        val facegroup = authDataHandler.getFaceGroup().lowercase(Locale.getDefault()).trim()
        val url = "https://" + commonDataHandler.getFaceEndpoint() + "/face/v1.0/persongroups/" +
            facegroup + "/persons"
        val authContext = authDataHandler.context
        val preferenceHelper = authDataHandler.preferenceHelper
        val jSONObject = JSONObject().apply {
            put("name", preferenceHelper.readString(authContext.getString(R.string.tag_employee_name)))
            put("userData", preferenceHelper.readString(authContext.resources.getString(R.string.tag_employee_designation)))
        }
        val body: com.google.gson.JsonObject = com.google.gson.JsonParser.parseString(jSONObject.toString()).asJsonObject
        val callback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                actionCallback?.let {
                    it.setFlag(context.getString(R.string.unexpected_error_occurred), true)
                }
            }

            override fun onStateSuccess() {
                CreatePersonSuccess(this@FaceCheckInViewModel, url, headers, body).also {
                    CoroutineScope(Dispatchers.Main).launch { it() }
                }
            }
        }
        authSettings.refreshAccessToken(callback)
    }

    /**
     * Reads both providers and treats any exception as disabled. The final expression is true only
     * when both are on: GPS on and network off fails the third term, GPS off and network on fails
     * the second, and both off fails the first.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var isEnabled = false
        var isNetworkEnabled = false
        isEnabled = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        isNetworkEnabled = try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        return (isEnabled || isNetworkEnabled) && (isEnabled || !isNetworkEnabled) &&
            (!isEnabled || isNetworkEnabled)
    }

    /**
     * Rotates by 0, 90, 180 or 270 degrees; any other value leaves the matrix at identity and only
     * copies the bitmap. Besides returning the rotated copy, it publishes it to stateFlags and
     * enables the thumbnail state.
     */
    fun rotateBitmap(i: Int, bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        when (i) {
            0 -> matrix.setRotate(0f)
            90 -> matrix.setRotate(90f)
            180 -> matrix.setRotate(180f)
            270 -> matrix.setRotate(270f)
        }
        // With a 90 or 270 rotation the copy's width and height are swapped; filter true smooths
        // the resampling.
        val bitmap2: Bitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // focused and pressed are plain field writes, so each is followed by
        // notifyPropertyChanged for bound views to refresh; the captured image is stored before
        // they are shown.
        stateFlags.setEnabled(true)
        stateFlags.thumbnail = bitmap2
        stateFlags.notifyPropertyChanged(185)
        stateFlags.focused = true
        stateFlags.notifyPropertyChanged(21)
        stateFlags.pressed = true
        stateFlags.notifyPropertyChanged(304)
        return bitmap2
    }

    /**
     * Sends a body of only {"personId": id} through SaveFaceAuthIdSuccess after a token refresh.
     * The id is also passed separately, so the continuation can store it locally once the save
     * succeeds.
     */
    fun deletePerson(personID: String) {
        authDataHandler.getEmployeeCode()
        val jSONObject = JSONObject().apply {
            put("personId", personID)
        }
        val body: com.google.gson.JsonObject = com.google.gson.JsonParser.parseString(jSONObject.toString()).asJsonObject
        val callback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }
            override fun onStateFailure() {
                actionCallback?.let {
                    it.setFlag(context.getString(R.string.unexpected_error_occurred), true)
                }
            }

            override fun onStateSuccess() {
                SaveFaceAuthIdSuccess(this@FaceCheckInViewModel, body, personID).also {
                    CoroutineScope(Dispatchers.Main).launch { it() }
                }
            }
        }
        authSettings.refreshAccessToken(callback)
    }

    /**
     * The body names the time log together with fixed service and OS values. If building it fails,
     * body stays null and that null is still passed to SaveLocationLogContinuation.
     */
    fun updateTimeLogLocation(id: Int) {
        var body: com.google.gson.JsonObject? = null
        val jSONObject = JSONObject()
        try {
            jSONObject.put("timeLogId", id)
            jSONObject.put("locationServiceName", "Google")
            jSONObject.put("osType", "android")
            body = com.google.gson.JsonParser.parseString(jSONObject.toString()).asJsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e2: ParseException) {
            e2.printStackTrace()
        }

        val callback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                actionCallback?.let {
                    it.setFlag(context.getString(R.string.unexpected_error_occurred), true)
                }
            }
            override fun onStateSuccess() {
                SaveLocationLogContinuation(this@FaceCheckInViewModel, body).also {
                    CoroutineScope(Dispatchers.Main).launch { it() }
                }
            }
        }
        authSettings.refreshAccessToken(callback)
    }

    /**
     * Builds the attendance record and posts it after a token refresh. timeLogId and employeeCode
     * are sent as 0, the time comes from DateHelper.getNowIsoTimestamp, and the coordinates are
     * sent as strings from lastLocation. inOutType is the state argument, "IN" or "OUT" from
     * checkLocationSettings. A JSON failure is printed and leaves body null.
     */
    fun submitAttendance(state: String) {
        var body: com.google.gson.JsonObject? = null
        val jSONObject = JSONObject()
        try {
            jSONObject.put("timeLogId", 0)
            jSONObject.put("employeeCode", 0)
            jSONObject.put("logDateTime", DateHelper.getNowIsoTimestamp())
            jSONObject.put("shiftCode", shiftCode)
            jSONObject.put("inOutType", state)
            jSONObject.put("ipAddress", DateHelper.getLocalIpAddress())
            jSONObject.put("latitude", lastLocation.latitude.toString())
            jSONObject.put("longitude", lastLocation.longitude.toString())
            jSONObject.put("locationDetails", locationDetails)
            jSONObject.put("captureTypeCode", captureTypeCode)
            jSONObject.put("comment", comment)
            jSONObject.put("deviceId", deviceId)
            body = com.google.gson.JsonParser.parseString(jSONObject.toString()).asJsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e2: ParseException) {
            e2.printStackTrace()
        }
        val callback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                actionCallback?.let {
                    it.setFlag(context.getString(R.string.unexpected_error_occurred), true)
                }
            }
            override fun onStateSuccess() {
                // setStatusText is called before the save continuation is launched.
                actionCallback?.setStatusText()
                SaveTimeInOutContinuation(this@FaceCheckInViewModel, body).also {
                    CoroutineScope(Dispatchers.Main).launch { it() }
                }
            }
        }
        authSettings.refreshAccessToken(callback)
    }

    /**
     * With face detection on, writes mode into the builder. Otherwise the builder is left alone
     * and, when manual capture is allowed, stateFlags is set to hovered instead.
     */
    fun applyFaceDetectMode(builder: CaptureRequest.Builder, mode: Int) {
        if (isFaceDetectEnabled) {
            builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, mode)
        } else {
            if (authDataHandler.isManualCaptureEnabled()) {
                stateFlags.setHovered(true)
            }
        }
    }

    /**
     * Waits one second (a single 1000 ms interval whose onTick does nothing) and then decides the
     * next step in onFinish. It is called with true after a face is stored and with false after
     * errors or when no face is found.
     */
    fun scheduleCaptureCountdown(isRetry: Boolean) {
        object : CountDownTimer(1000L, 1000L) {
            override fun onFinish() {
                stateFlags.setLoading(false)
                // Registration never submits attendance: a true call offers the
                // scan-after-registration dialog, and a false call clears the capture flags and
                // disables the thumbnail.
                if (isRegistrationFlow) {
                    if (isRetry) {
                        showRetryDialog("scanafterreg")
                    } else {
                        stateFlags.focused = false
                        stateFlags.notifyPropertyChanged(21)
                        stateFlags.pressed = false
                        stateFlags.notifyPropertyChanged(304)
                        stateFlags.setEnabled(false)
                    }
                } else {
                    if (isRetry) {
                        // Resets the capture state flags before choosing between the picker and
                        // direct submission.
                        isNewSession = false
                        stateFlags.setExpanded(false)
                        stateFlags.setEnabled(false)
                        stateFlags.setDragging(false)
                        stateFlags.setLoading(false)
                        stateFlags.setDismissed(false)
                        stateFlags.setLoading(false)
                        stateFlags.starred = false
                        stateFlags.notifyPropertyChanged(187)
                        // With options present: offline on the first try submits directly, while
                        // offline after a direct submit, or online, shows the picker. For example,
                        // offline with the front camera and isDirectSubmit false gives
                        // captureTypeCode 1 and a check-in, then validateLocationAndSubmit.
                        if (shiftOptions.size > 0) {
                            if (isOffline) {
                                if (!isDirectSubmit) {
                                    isDirectSubmit = true
                                    if (isFrontCamera) {
                                        captureTypeCode = 1
                                        isCheckIn = true
                                    } else {
                                        captureTypeCode = 2
                                        isCheckIn = false
                                    }
                                    validateLocationAndSubmit()
                                } else {
                                    showPicker(previewView!!)
                                }
                            } else {
                                showPicker(previewView!!)
                            }
                        } else {
                            // With no options, offline always submits directly without consulting
                            // isDirectSubmit. Online adds the two default options, which also
                            // keeps the list non-empty on later runs.
                            if (isOffline) {
                                isDirectSubmit = true
                                if (isFrontCamera) {
                                    captureTypeCode = 1
                                    isCheckIn = true
                                } else {
                                    captureTypeCode = 2
                                    isCheckIn = false
                                }
                                validateLocationAndSubmit()
                            } else {
                                shiftOptions.add(LogTypeOption(true, 1, "Check In"))
                                shiftOptions.add(LogTypeOption(false, 2, "Check out"))
                                showPicker(previewView!!)
                            }
                        }
                    } else {
                        // Failure outside registration: clears the focused and pressed flags and
                        // sets hovered when face detection is off. It then shows the retry dialog,
                        // where "takepicfail" falls through to the confirm-fail heading.
                        stateFlags.focused = false
                        stateFlags.notifyPropertyChanged(21)
                        stateFlags.pressed = false
                        stateFlags.notifyPropertyChanged(304)
                        if (!isFaceDetectEnabled) {
                            stateFlags.setHovered(true)
                        }
                        showRetryDialog("takepicfail")
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.start()
    }

    /**
     * Shown by checkLocationSettings when GPS is on but automatic time (isReopen false) or
     * automatic time zone (isReopen true) is off. Colours come from preference strings through
     * Color.parseColor, which throws IllegalArgumentException on a malformed colour.
     */
    fun showAutoTimeDialog(isReopen: Boolean) {
        val previewView = previewView!!
        val c = previewView.context
        val dialog = Dialog(c, R.style.ShadowDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_heading_yes_no)
        dialog.setCancelable(true)
        val heading = dialog.findViewById<View>(R.id.heading) as TextView
        val yes = dialog.findViewById<View>(R.id.yes) as Button
        val no = dialog.findViewById<View>(R.id.no) as Button
        val linear = dialog.findViewById<View>(R.id.linear) as LinearLayout

        yes.text = context.resources.getString(R.string.time_enable_location_setting)
        no.text = context.resources.getString(R.string.time_enable_location_cancel)
        heading.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        yes.background = roundedButtonStates(Color.parseColor(authDataHandler.getPrimaryColor()))
        no.background = roundedButtonStates(Color.parseColor(authDataHandler.getSecondaryColor()))
        linear.background = topCornersThickOutlined(
            Color.parseColor(authDataHandler.getBackgroundColor()),
            Color.parseColor(authDataHandler.getPrimaryColor())
        )

        if (isReopen) {
            heading.text = context.resources.getString(R.string.time_enable_location_txt_reopen)
        } else {
            heading.text = context.resources.getString(R.string.time_enable_location_txt)
        }

        // The yes and no actions belong to DateClickListener and SearchAddClickListener, both of
        // which receive the dialog.
        yes.setOnClickListener(DateClickListener(this, dialog, 0))
        no.setOnClickListener(SearchAddClickListener(this, 0, dialog))
        dialog.show()
        val window: Window = dialog.window!!
        val backgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.dia_bg_shadow)
        WindowStyler.style(window, ColorDrawable(backgroundColor), dialog, Int.MIN_VALUE)
            .setStatusBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.window_status_bar))
    }

    fun showPicker(view: View) {
        val c = view.context
        val dialog = Dialog(c, R.style.ShadowDialog)
        // DialogLayoutInflater sets up the dialog with the picker layout and returns the view with
        // id title3, which is then used as the title text.
        val title = DialogLayoutInflater.inflate(dialog, 1, "type Picker", R.layout.dialog_face_type_picker, R.id.title3)
        val tv_dialog_title = title as TextView
        val tv_cancel = dialog.findViewById<View>(R.id.tv_cancel) as Button
        val tv_save = dialog.findViewById<View>(R.id.tv_save) as Button
        val layout_design_ho2 = dialog.findViewById<View>(R.id.layout_design_ho2) as LinearLayout
        val et_search = dialog.findViewById<View>(R.id.firstInput) as EditText
        val recycler_view = dialog.findViewById<View>(R.id.recycler_view) as RecyclerView

        tv_dialog_title.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        tv_cancel.background = roundedButtonStates(Color.parseColor(authDataHandler.getPrimaryColor()))
        tv_save.background = roundedButtonStates(Color.parseColor(authDataHandler.getSecondaryColor()))
        et_search.background = topCornersThickOutlined(
            androidx.core.content.ContextCompat.getColor(view.context, R.color.white),
            androidx.core.content.ContextCompat.getColor(view.context, R.color.warm_grey)
        )
        layout_design_ho2.background = topCornersThickOutlined(
            Color.parseColor(authDataHandler.getBackgroundColor()),
            Color.parseColor(authDataHandler.getPrimaryColor())
        )
        val layoutManager = LinearLayoutManager(view.context)
        recycler_view.layoutManager = layoutManager
        val logTypeAdapter = optionAdapter
        recycler_view.adapter = logTypeAdapter
        val listener = object : LogTypeAdapter.OnItemSelectedListener {
            override fun onItemSelected(option: LogTypeOption?) {
                // A null option is ignored and leaves the previous choice in place.
                if (option != null) {
                    captureTypeCode = option.typeCode
                    isCheckIn = option.isCheckIn
                }
            }
        }
        // Each picker replaces the listener of any earlier one.
        logTypeAdapter.itemSelectedListener = listener
        // Preselects the first option in the view model too, so saving without touching the list
        // uses option 0; with an empty list the previous values stay.
        if (shiftOptions.size > 0) {
            captureTypeCode = shiftOptions[0]!!.typeCode
            isCheckIn = shiftOptions[0]!!.isCheckIn
        }
        val list = shiftOptions

        logTypeAdapter.options = list
        logTypeAdapter.context = context
        // Makes the adapter's highlighted row match the option preselected above.
        logTypeAdapter.selectedPosition = 0
        logTypeAdapter.refresh()

        // The cancel listener receives the search field along with the dialog.
        tv_cancel.setOnClickListener(CommentSaveClickListener(this, et_search, dialog))
        tv_save.setOnClickListener(ListLoadOrFinishClickListener(this, dialog, 1))

        dialog.setOnDismissListener(DismissListener(this, 0))
        // If the window token is no longer valid, show fails with BadTokenException, which is
        // ignored, and the styling below still runs.
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            // ignored: the dialog cannot be shown
        }
        val window: Window = dialog.window!!
        val backgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.dia_bg_shadow)
        WindowStyler.style(window, ColorDrawable(backgroundColor), dialog, Int.MIN_VALUE)
            .setStatusBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.window_status_bar))
    }

    /**
     * Marks isDialogShown, then picks the heading by type: "scanafterreg", "register" and
     * "takepic" have their own texts, and every other value, such as "takepicfail", gets the
     * failure text. The yes listener receives the type too.
     */
    fun showRetryDialog(type: String) {
        isDialogShown = true
        val view = previewView!!
        val c = view.context
        val dialog = Dialog(c, R.style.ShadowDialog)
        val title = DialogLayoutInflater.inflate(dialog, 1, "type Picker", R.layout.dialog_heading_yes_no, R.id.heading)
        val heading = title as TextView
        val yes = dialog.findViewById<View>(R.id.yes) as Button
        val no = dialog.findViewById<View>(R.id.no) as Button
        val linear = dialog.findViewById<View>(R.id.linear) as LinearLayout

        heading.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        yes.background = roundedButtonStates(Color.parseColor(authDataHandler.getPrimaryColor()))
        no.background = roundedButtonStates(Color.parseColor(authDataHandler.getSecondaryColor()))
        linear.background = topCornersThickOutlined(
            Color.parseColor(authDataHandler.getBackgroundColor()),
            Color.parseColor(authDataHandler.getPrimaryColor())
        )
        when (type) {
            "scanafterreg" -> {
                heading.text = context.resources.getString(R.string.time_scan_after_reg_text)
            }
            "register" -> {
                heading.text = context.resources.getString(R.string.time_face_confirm)
            }
            "takepic" -> {
                heading.text = context.resources.getString(R.string.time_face_take_pic_confirm)
            }
            else -> {
                heading.text = context.resources.getString(R.string.time_face_confirm_fail)
            }
        }

        yes.setOnClickListener(TypeClickListener(type, this, yes, dialog))
        no.setOnClickListener(RetryClickListener(this, dialog))
        dialog.show()
        val window: Window = dialog.window!!
        val backgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.dia_bg_shadow)
        WindowStyler.style(window, ColorDrawable(backgroundColor), dialog, Int.MIN_VALUE)
            .setStatusBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.window_status_bar))
    }

    /**
     * Starts a background thread to manage camera requests.
     */
    fun startBackgroundThread() {
        // The handler is bound to this thread's looper, which exists once start has returned.
        val thread = HandlerThread("CameraBackground")
        thread.start()
        backgroundThread = thread
        backgroundHandler = Handler(backgroundThread?.looper!!)
    }

    /**
     * Stops the background thread and its [Handler].
     */
    fun stopBackgroundThread() {
        // quitSafely lets messages already due finish, then join waits for the thread to end. The
        // fields are cleared only when join is not interrupted.
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Taking a picture only starts autofocus here; the result of that capture goes to
     * captureCallback.
     */
    fun takePicture() = triggerAutoFocus()

    /** Clicks bound by the time module's activity_time_log_map binding. */
    fun onImgThumbClick(view: View): Boolean {
        showPicker(view)
        return false
    }

    /**
     * The scan-save button asks for confirmation with the "takepic" heading.
     */
    fun onScanSaveBtnClick(view: View) = showRetryDialog("takepic")

    fun onCaptureThumbOptionalBtnClick(view: View) = takePicture()

    /**
     * Adds AF_TRIGGER_START to the shared preview builder and sends one capture to captureCallback
     * on backgroundHandler. When captureSession is null nothing is sent, though afState and the
     * builder are still changed.
     */
    fun triggerAutoFocus() {
        try {
            previewRequestBuilder.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CaptureRequest.CONTROL_AF_TRIGGER_START
            )
            afState = 1
            captureSession?.let {
                it.capture(
                    previewRequestBuilder.build(), captureCallback,
                    backgroundHandler
                )
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Location gate in front of checkLocationSettings. With isCaptureRequested set, a check-in
     * must either have isLocationValid or be within range of one of locationsIn. Otherwise an
     * error is reported and nothing is submitted.
     */
    fun validateLocationAndSubmit() {
        if (isCaptureRequested) {
            if (isCheckIn) {
                if (isLocationValid) {
                    checkLocationSettings()
                } else {
                    val distance = FloatArray(1)
                    // The first stored location within range is accepted and the method returns;
                    // an empty list or no match falls through to the outside-location error.
                    for (i in locationsIn.indices) {
                        if (locationsIn[i]!!.first != "" && locationsIn[i]!!.first != null &&
                            locationsIn[i]!!.second != "" && locationsIn[i]!!.second != null
                        ) {
                            Location.distanceBetween(
                                locationsIn[i]!!.first!!.toDouble(),
                                locationsIn[i]!!.second!!.toDouble(),
                                lastLocation.latitude,
                                lastLocation.longitude, distance
                            )
                            // The radius preference is read again for each location; "" or "null"
                            // gives 0, which selects the 100 m default below.
                            val locRadius: Int =
                                if (authDataHandler.getLocationRadius() != "" &&
                                    authDataHandler.getLocationRadius() != "null"
                                ) authDataHandler.getLocationRadius().toInt() else 0
                            if (locRadius > 0) {
                                // distance[0] is in metres, and dividing by 1000 then multiplying
                                // by 1000 leaves it in metres. For example, with radius "250" a
                                // distance of 240.3 gives 240.3 > 250 false, so the log proceeds,
                                // while 260 does not match.
                                if (!(distance[0] / 1000 * 1000 > locRadius)) {
                                    checkLocationSettings()
                                    return
                                }
                            } else {
                                if (!(distance[0] / 1000 * 1000 > 100f)) {
                                    checkLocationSettings()
                                    return
                                }
                            }
                        }
                    }
                    // Reached when no location matched. Reports through messageCallback with kind
                    // "e". isCheckRequired also sets dragging and loading, and with both
                    // auto-close preferences set the screen is finished through
                    // navigationListener.
                    messageCallback!!.onPair("e", context.getString(R.string.time_log_outside_location))
                    if (isCheckRequired) {
                        stateFlags.setDragging(true)
                        stateFlags.setLoading(true)
                    }
                    if (authDataHandler.isAutoCloseEnabled()) {
                        if (authDataHandler.isCloseAfterMarkEnabled()) {
                            navigationListener!!.onResult("finish")
                        }
                    }
                }
            } else {
                // Check-out uses isAutoTimeRequired as its bypass and locationsOut as its list;
                // otherwise the test matches the check-in branch.
                if (isAutoTimeRequired) {
                    checkLocationSettings()
                } else {
                    val distance = FloatArray(1)
                    for (i in locationsOut.indices) {
                        if (locationsOut[i]!!.first != "" && locationsOut[i]!!.first != null &&
                            locationsOut[i]!!.second != "" && locationsOut[i]!!.second != null
                        ) {
                            Location.distanceBetween(
                                locationsOut[i]!!.first!!.toDouble(),
                                locationsOut[i]!!.second!!.toDouble(),
                                lastLocation.latitude,
                                lastLocation.longitude, distance
                            )
                            val locRadius: Int =
                                if (authDataHandler.getLocationRadius() != "" &&
                                    authDataHandler.getLocationRadius() != "null"
                                ) authDataHandler.getLocationRadius().toInt() else 0
                            if (locRadius > 0) {
                                if (!(distance[0] / 1000 * 1000 > locRadius)) {
                                    checkLocationSettings()
                                    return
                                }
                            } else {
                                if (!(distance[0] / 1000 * 1000 > 100f)) {
                                    checkLocationSettings()
                                    return
                                }
                            }
                        }
                    }
                    messageCallback!!.onPair("e", context.getString(R.string.time_log_outside_location))
                    if (isCheckRequired) {
                        stateFlags.setDragging(true)
                        stateFlags.setLoading(true)
                    }
                    if (authDataHandler.isAutoCloseEnabled()) {
                        if (authDataHandler.isCloseAfterMarkEnabled()) {
                            navigationListener!!.onResult("finish")
                        }
                    }
                }
            }
        } else {
            // Without a capture request no distance test is made.
            checkLocationSettings()
        }
    }

    /**
     * Requires GPS on, then automatic time, then automatic time zone, each read with 0 as the
     * default, so a missing setting counts as off. Only when all three hold does it log IN or OUT
     * according to isCheckIn, either directly or through address lookup.
     */
    fun checkLocationSettings() {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGPS = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (isGPS) {
            if (Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 0) == 1) {
                if (Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME_ZONE, 0) == 1) {
                    stateFlags.setDismissed(false)
                    if (isCheckIn) {
                        if (authDataHandler.isAddressLookupEnabled()) {
                            // When this preference flag is set the address is resolved through the
                            // navigation listener; otherwise a token refresh is made first and
                            // TimeLogStatusCallback handles the result.
                            if (authDataHandler.preferenceHelper.readBoolean(
                                    authDataHandler.context.getString(R.string.tag_is_address_lookup_direct)
                                )
                            ) {
                                navigationListener?.onResult("getAddressIN")
                            } else {
                                authSettings.refreshAccessToken(TimeLogStatusCallback(this, "IN"))
                            }
                        } else {
                            // Without address lookup the record is submitted at once with
                            // locationDetails as it currently stands.
                            submitAttendance("IN")
                        }
                    } else {
                        if (authDataHandler.isAddressLookupEnabled()) {
                            if (authDataHandler.preferenceHelper.readBoolean(
                                    authDataHandler.context.getString(R.string.tag_is_address_lookup_direct)
                                )
                            ) {
                                navigationListener?.onResult("getAddressOUT")
                            } else {
                                authSettings.refreshAccessToken(TimeLogStatusCallback(this, "OUT"))
                            }
                        } else {
                            submitAttendance("OUT")
                        }
                    }
                } else {
                    // Automatic time is on but the time zone is not, so the reopen heading is
                    // used.
                    showAutoTimeDialog(true)
                }
            } else {
                showAutoTimeDialog(false)
            }
        } else {
            // With GPS off, isLocationEnabled also needs GPS, so it returns false here and the
            // enable-location dialog is shown, unless both providers came on between the two
            // reads. In that case nothing is shown and nothing is submitted.
            stateFlags.setDismissed(false)
            if (!isLocationEnabled()) {
                val previewView = previewView
                val c = previewView!!.context
                // Built with the platform no-title theme rather than the ShadowDialog style the
                // other dialogs use.
                val dialog = Dialog(c, android.R.style.Theme_NoTitleBar)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_heading_yes_no)
                dialog.setCancelable(true)
                val heading = dialog.findViewById<View>(R.id.heading) as TextView
                val yes = dialog.findViewById<View>(R.id.yes) as Button
                val no = dialog.findViewById<View>(R.id.no) as Button
                val linear = dialog.findViewById<View>(R.id.linear) as LinearLayout
                yes.text = context.resources.getString(R.string.time_enable_location_setting)
                no.text = context.resources.getString(R.string.time_enable_location_cancel)
                heading.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
                yes.background = roundedButtonStates(Color.parseColor(authDataHandler.getPrimaryColor()))
                no.background = roundedButtonStates(Color.parseColor(authDataHandler.getSecondaryColor()))
                linear.background = topCornersThickOutlined(
                    Color.parseColor(authDataHandler.getBackgroundColor()),
                    Color.parseColor(authDataHandler.getPrimaryColor())
                )
                heading.text = context.resources.getString(R.string.time_enable_location_txt)
                yes.setOnClickListener(ActionClickListener(this, 0, dialog))
                no.setOnClickListener(SearchClickListener(this, 0, dialog))
                dialog.show()
                val window: Window = dialog.window!!
                val backgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.dia_bg_shadow)
                WindowStyler.style(window, ColorDrawable(backgroundColor), dialog, Int.MIN_VALUE)
                    .setStatusBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.window_status_bar))
            }
        }
    }

    /**
     * Continuation for detectFace; its personGroupId holds the full detect URL. A non-empty list
     * passes the first face id to verifyFace, which begins another refresh-and-request cycle. An
     * empty list or a DataReadException shows the not-detected label in the error colour, selects
     * the state and restarts the countdown with false. The other three listed exceptions only
     * clear the action flag with an empty message.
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
                if (response.isNotEmpty()){
                    viewModel.verifyFace(response[0].faceId)
                } else {
                    /*
                     * Let the user know that we were no face in the image
                     */
                    val authDataHandler = viewModel.authDataHandler

                    viewModel.stateFlags.setLabel(viewModel.context.resources.getString(R.string.face_not_detected))

                    viewModel.stateFlags.setIcon(
                        thickOutlined(
                            Color.parseColor(authDataHandler.getErrorColor()),
                            Color.parseColor(authDataHandler.getErrorColor())
                        )
                    )
                    viewModel.stateFlags.setSelected(true)
                    viewModel.scheduleCaptureCountdown(false)
                }
            } catch (e: DataReadException) {
                val authDataHandler = viewModel.authDataHandler
                viewModel.stateFlags.setLabel(viewModel.context.resources.getString(R.string.face_not_detected))
                viewModel.stateFlags.setIcon(
                    thickOutlined(
                        Color.parseColor(authDataHandler.getErrorColor()),
                        Color.parseColor(authDataHandler.getErrorColor())
                    )
                )
                viewModel.stateFlags.setSelected(true)
                viewModel.scheduleCaptureCountdown(false)
            } catch (e: ResponseException) {
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.actionCallback?.setFlag("", false)
            }
        }
    }



    /**
     * Continuation for addPersistedFace; its personGroupId holds the full persistedFaces URL.
     * Success shows the captured label in the success colour, clears focused and pressed, selects
     * the state and restarts the countdown with true, which in registration offers the
     * scan-after-registration dialog. A DataReadException marks the state checked, shows the
     * capture error, restarts with false and clears the action flag.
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
                viewModel.stateFlags.focused = false
                viewModel.stateFlags.notifyPropertyChanged(21)
                viewModel.stateFlags.pressed = false
                viewModel.stateFlags.notifyPropertyChanged(304)
                viewModel.stateFlags.setSelected(true)
                viewModel.scheduleCaptureCountdown(true)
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
                viewModel.scheduleCaptureCountdown(false)
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.actionCallback?.setFlag("", false)
            }
        }

    }


    /**
     * Continuation for createPerson; its personGroupId holds the full persons URL and approval the
     * name and userData body. The new personId goes to deletePerson, which saves it and continues
     * enrolment. A DataReadException gives the same error display as the other enrolment steps.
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
                viewModel.scheduleCaptureCountdown(false)
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.actionCallback?.setFlag("", false)
            }
        }
    }

    /**
     * Continuation for deletePerson: saves approval through saveEmpFaceAuthId. On success it marks
     * face auth enabled, stores faceAuthId and moves on to addPersistedFace. Failures match the
     * other enrolment steps.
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

                val faceAuthId = faceAuthId
                // Parses response.data as a JSON object without keeping the result; data that is
                // not a JSON object throws JSONException before the preferences are touched.
                JSONObject(response.data.toString())

                viewModel.authDataHandler.setFaceAuthEnabled(true)
                viewModel.authDataHandler.setEmployeeFaceAuthId(faceAuthId)
                // Runs after both preference setters; addPersistedFace reads the person id from
                // preferences when it builds its URL.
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
                viewModel.scheduleCaptureCountdown(false)
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.actionCallback?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.actionCallback?.setFlag("", false)
            }
        }
    }
}
