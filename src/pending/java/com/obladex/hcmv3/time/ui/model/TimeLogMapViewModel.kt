/*
 * Records check-in and check-out punches for a time-logging screen, checking geofence, GPS and
 * automatic device time first, and runs a front-camera face capture that either registers the
 * employee's face or verifies it. init starts three authorized requests (shift, capture types,
 * enabled locations), and their listener classes receive this view model. The thumb tap opens a
 * capture-type dialog whose approve button runs validateUserEnableLocations, then validate, then
 * saveTimeInOut, getTimeLogStatus or a host callback. The camera needs startBackgroundThread,
 * setUpCameraOutputs and setTextureView before createCameraPreviewSession. Preview results drive a
 * focus/exposure state machine that takes a JPEG still, which goes to person creation or face
 * detection, and setTimer later picks the next dialog.
 */
package com.obladex.hcmv3.time.ui.model

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.location.Location
import android.location.LocationManager
import android.media.Image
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

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CallBackListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.getCurrentDate
import com.obladex.hcmv3.common.utils.getCurrentDateWithTime
import com.obladex.hcmv3.common.utils.getCurrentTime
import com.obladex.hcmv3.common.utils.getIPAddress
import com.obladex.hcmv3.common.utils.getBackCardViewRoundCornerDrawablePlain
import com.obladex.hcmv3.common.utils.getButtonBackDrawablePlainLowCornerRed
import com.obladex.hcmv3.time.R
import com.obladex.hcmv3.time.data.repositories.TimeRepository
import com.obladex.hcmv3.time.ui.adapter.CaptureTypeListRecyclerAdapter

import java.io.ByteArrayOutputStream
import java.text.ParseException
import java.util.Collections
import java.util.concurrent.Semaphore

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Each request is started by passing the responseListener of a listener object built with this
 * instance to authSettings.checkAuthorizationService. Results therefore come back through those
 * listener classes, not through return values, and they can reach the internal members below.
 */
class TimeLogMapViewModel(internal val repository: TimeRepository,
                            internal val authSettings: AuthSettings,
                            internal val context: Context,
                            internal val authDataHandler: AuthDataHandler,
                            private val commonDataHandler: CommonDataHandler) : ViewModel() {

    // UI Components
    val timeLogMapUIModel = TimeLogMapUIModel()
    /**
     * Check-in points whose latitude and longitude are strings. The geofence test skips any entry
     * with a null or empty value in either field.
     */
    internal val checkInLocation = ArrayList<CheckInLocations>()
    /**
     * Check-out points, with the same string rules as checkInLocation; only the check-out branch
     * of validateUserEnableLocations reads them.
     */
    internal val checkOutLocation = ArrayList<CheckInLocations>()
    /**
     * Capture types offered in the picker. If the list is empty when the picker is needed, two
     * defaults are appended: Check In with code 1 and Check Out with code 2. After that the list
     * is not empty again.
     */
    internal val listOfCaptureType = ArrayList<CaptureType>()
    /**
     * A single adapter reused by every picker dialog; each showing replaces its item-click
     * listener and its list.
     */
    private val captureTypeListRecyclerAdapter = CaptureTypeListRecyclerAdapter(context)

    /**
     * Text from the picker's comment box, sent as "comment" by saveTimeInOut; each thumb tap
     * resets it.
     */
    private var captureComment = ""
    /**
     * Code of the selected capture type. Opening the picker presets it to the first list entry,
     * and item clicks change it.
     */
    var captureTypeCode = 0

    /**
     * Sent as "shiftCode" with each punch.
     */
    internal var shiftCode = 0
    internal var serverTime = ""
    internal var shiftName = ""
    /**
     * Chooses the check-in or check-out location list and the "IN" or "OUT" route in validate.
     */
    internal var isIN = true

    /**
     * When true, the check-in branch skips the distance test and goes straight to validate.
     */
    var checkInAnyLocation = false
    /**
     * When true, the check-out branch skips the distance test.
     */
    var checkOutAnyLocation = false

    var isCheckInExists = false
    var isCheckOutExists = false

    /**
     * When false, validateUserEnableLocations skips all location checks and calls validate.
     */
    var enableGeoFence = false

    /**
     * Sent as "deviceId" with each punch.
     */
    internal var deviceID = ""
    /**
     * Arms automatic capture. A preview result with at least one face calls takePicture only while
     * this is true, and clears it at that moment, so one detection gives one capture until
     * something sets it back to true.
     */
    internal var firstTake = true

    // camera/face detect Components
    internal var tempID = ""
    /**
     * Cleared when the user rejects the face confirmation dialog.
     */
    internal var faceRegister = false
    /**
     * Set true by setUpCameraOutputs only when the camera lists face-detect modes and a maximum
     * face count above zero. While false, the manual capture button is shown in place of automatic
     * detection.
     */
    internal var faceDetectSupported = false
    /**
     * True only when the selected type's name contains "Check In" or "Check Out". When false,
     * validate saves the punch as "OUT" without any location lookup.
     */
    private var inOut = false
    /**
     * Selects where each new still goes: createPerson when true, addFace when false. While true,
     * onCaptureCompleted also enables the scan-save button only when a face is seen.
     */
    internal var register = false

    /**
     * The open camera. Request builders check it first, and closeCamera sets it back to null.
     */
    internal var mCameraDevice: CameraDevice? = null
    /**
     * JPEG reader sized to the largest JPEG output. Its surface is the only target of the still
     * capture and is one of the session outputs.
     */
    private var imageReader: ImageReader? = null

    /**
     * Set true once the first image of a capture has been sent on, so any further image does not
     * start a second network call. It is cleared before each deliberate takePicture.
     */
    internal var imgReaderState = false
    /**
     * Latest rotated and recompressed JPEG. addFace and addFaceToPerson upload it, so they need an
     * image to have arrived first.
     */
    private var myFileBytes: ByteArray? = null
    private var scanSaveBtnClick = false

    /**
     * Highest face-detect mode value the camera reports, applied to preview requests.
     */
    private var faceDetectMode: Int = 0

    private var flashSupported: Boolean = false
    /**
     * Sensor rotation in degrees, read once per camera and used by rotateImage.
     */
    private var sensorOrientation: Int = 0
    /**
     * Preview view. Its surface texture receives the preview, and its context hosts every dialog
     * except the capture-type picker, so setTextureView must run before those dialogs open.
     */
    private var texture: TextureView? = null

    private var captureSession: CameraCaptureSession? = null

    /**
     * Assigned in createCameraPreviewSession and reused by lockFocus, runPrecaptureSequence and
     * unlockFocus. Calling any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var previewRequestBuilder: CaptureRequest.Builder
    /**
     * The plain repeating preview request, built once the session is configured. unlockFocus
     * restarts it after each still.
     */
    private lateinit var previewRequest: CaptureRequest

    /**
     * Must be assigned before the geofence test or saveTimeInOut reads it, or they throw
     * UninitializedPropertyAccessException.
     */
    internal lateinit var lastLocation: Location
    /**
     * Set by setUpCameraOutputs to the first camera that is not back-facing and has a stream
     * configuration map.
     */
    internal lateinit var cameraId: String
    private var backgroundThread: HandlerThread? = null
    /**
     * Handler of the camera background thread. The image listener and the preview and lock
     * captures deliver their callbacks here.
     */
    internal var backgroundHandler: Handler? = null
    internal lateinit var previewSize: Size

    /**
     * Handles each JPEG still. It copies the encoded bytes, decodes them, rotates them by
     * sensorOrientation and re-encodes them at JPEG quality 50 into myFileBytes. Only the first
     * image after imgReaderState was cleared starts createPerson or addFace.
     */
    private val onImageAvailableListener = ImageReader.OnImageAvailableListener { reader ->
        var mImage: Image? = null
        try {
            mImage = reader.acquireNextImage()
            // A JPEG image carries a single plane, so plane 0 holds the whole encoded frame.
            val buffer = mImage!!.planes[0].buffer
            val bytes = ByteArray(buffer.capacity())
            buffer.get(bytes)

            val sourceBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val byteArrayOutputStream = ByteArrayOutputStream()
            // rotateImage also puts the captured bitmap on the scan layer and starts the scan
            // animation, so the UI changes here, before any network call.
            val rotateBitmap = rotateImage(sensorOrientation, sourceBitmap)
            rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)


            val compressedBitmapByte = byteArrayOutputStream.toByteArray()
            this@TimeLogMapViewModel.myFileBytes = compressedBitmapByte
            // Gate that lets one image per capture through; it is closed right after dispatch.
            if (!imgReaderState) {
                if (register) {
                    createPerson()
                } else {
                    addFace()
                }

                imgReaderState = true
            }
        } finally {
            // Closing returns the buffer to the reader, which holds at most 2 images. Without the
            // close, acquireNextImage fails once both are held.
            mImage!!.close()
        }
    }

    /**
     * Current step of the capture state machine, one of the STATE_ constants. lockFocus,
     * runPrecaptureSequence, unlockFocus and process write it.
     */
    private var state = STATE_PREVIEW

    /**
     * A single permit. closeCamera holds it while it releases the session, device and reader, so
     * any other holder of the lock waits until closing finishes.
     */
    internal val cameraOpenCloseLock = Semaphore(1)

    /**
     * Shared by the repeating preview and by the focus-lock and precapture captures; every partial
     * and full result goes to process.
     */
    private val captureCallback = object : CameraCaptureSession.CaptureCallback() {

        // In STATE_PREVIEW it only looks for faces, and only for an employee already registered
        // for face auth. The waiting states move through focus lock, AE precapture and AE settle
        // to STATE_PICTURE_TAKEN, where results are ignored.
        private fun process(result: CaptureResult) {
            when (state) {
                STATE_PREVIEW -> {
                    if(authDataHandler.isEmpFaceAuthRegistered()){
                        if (firstTake) {
                            // Faces are reported only when the request has a face-detect mode set,
                            // which setFaceDetect does only on supported cameras.
                            val faces = result[CaptureResult.STATISTICS_FACES]
                            if (faces != null) {
                                if (faces.isNotEmpty()) {
                                    firstTake = false
                                    imgReaderState = false
                                    takePicture()
                                }
                            }
                        }
                    }
                }
                // While focus is being locked, capturePicture decides whether to shoot, start
                // precapture or wait.
                STATE_WAITING_LOCK -> capturePicture(result)
                STATE_WAITING_PRECAPTURE -> {
                    val aeState = result[CaptureResult.CONTROL_AE_STATE]
                    // Precapture counts as started once AE reports PRECAPTURE, FLASH_REQUIRED or
                    // CONVERGED, or reports no state at all.
                    if (aeState == null ||aeState == CaptureRequest.CONTROL_AE_STATE_PRECAPTURE ||aeState == CaptureRequest.CONTROL_AE_STATE_FLASH_REQUIRED ||aeState == CaptureRequest.CONTROL_AE_STATE_CONVERGED) {
                        state = STATE_WAITING_NON_PRECAPTURE
                    }
                }
                STATE_WAITING_NON_PRECAPTURE -> {
                    val aeState = result[CaptureResult.CONTROL_AE_STATE]
                    // Once AE leaves PRECAPTURE, or gives no state, the still is taken. The state
                    // changes first, so later results cannot start a second capture.
                    if (aeState == null || aeState != CaptureRequest.CONTROL_AE_STATE_PRECAPTURE) {
                        state = STATE_PICTURE_TAKEN
                        captureStillPicture()
                    }
                }
                else -> {
                }
            }
        }

        // Without an AF state the camera is treated as fixed-focus and shoots at once. With a
        // FOCUSED_LOCKED, INACTIVE or NOT_FOCUSED_LOCKED state it checks AE: CONVERGED or absent
        // shoots, anything else starts precapture. Any other AF state, such as scanning, waits for
        // the next result.
        private fun capturePicture(result: CaptureResult) {
            val afState = result.get(CaptureResult.CONTROL_AF_STATE)
            if (afState == null) {
                captureStillPicture()
            } else if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED ||afState == CaptureResult.CONTROL_AF_STATE_INACTIVE ||afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                if (aeState == null ||aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                    state = STATE_PICTURE_TAKEN
                    captureStillPicture()
                } else {
                    runPrecaptureSequence()
                }
            }
        }

        // Partial results go to process as well, so the state machine can react before the full
        // result arrives.
        override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
            process(partialResult)
        }

        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            // During registration the scan-save button follows the preview. It is enabled while at
            // least one face is seen and disabled when none is seen or when face statistics are
            // missing.
            if (register) {
                val faces = result[CaptureResult.STATISTICS_FACES]
                if (faces != null) {
                    timeLogMapUIModel.setScanSaveEnabled(faces.isNotEmpty())

                } else {
                    timeLogMapUIModel.setScanSaveEnabled(false)
                }
            }
            process(result)
        }
    }

    /**
     * Set by the host screen. Several paths call callBackListener and customToastListener with !!,
     * so those two must be set before the dialogs or the geofence test run.
     */
    var apiResultListener: ApiResultListener? = null
    var callBackListener: CallBackListener? = null
    var customToastListener: CustomToastListener? = null

    /**
     * INITIAL CALLS
     */

    var stringAddress: JsonObject? = null


    /**
     * onStarted signals the start of loading. The shift comes back through FetchShiftListener,
     * which also receives the date.
     */
    private fun fetchShift(currentDate: String) {
        apiResultListener?.onStarted()
        authSettings.checkAuthorizationService(FetchShiftListener(this, currentDate).responseListener)
    }

    /**
     * The result comes back through UserCaptureTypesListener, which receives this instance and so
     * can reach listOfCaptureType.
     */
    private fun getUserCaptureTypes() {
        authSettings.checkAuthorizationService(UserCaptureTypesListener(this).responseListener)

    }

    /**
     * The result comes back through UserEnableLocationsListener, which receives this instance and
     * so can reach the location lists and flags.
     */
    private fun getUserEnableLocations() {
        authSettings.checkAuthorizationService(UserEnableLocationsListener(this).responseListener)

    }

    /**
     * THUMB BUTTON ACTION'S
     */

    fun onImgThumbClick(view: View): Boolean {
        // Each tap starts a new punch. Type code, comment and the in/out flags are reset, and the
        // picker then presets them from the first list entry.
        captureTypeCode = 0
        captureComment = ""
        inOut = false
        isIN = true
        // If no types have been loaded, the two defaults are added so the picker always has
        // entries.
        if (listOfCaptureType.size > 0) {
            showConfirmUserCaptureTypesDialog(view)
        } else {
            val captureItemResponse = CaptureType("Check In", 1)
            listOfCaptureType.add(captureItemResponse)
            val captureItemResponse1 = CaptureType("Check Out", 2)
            listOfCaptureType.add(captureItemResponse1)
            showConfirmUserCaptureTypesDialog(view)
        }

        return false
    }

    /**
     * Builds the capture-type picker. Theme colors come from authDataHandler as color strings, and
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private fun showConfirmUserCaptureTypesDialog(view: View) {
        val d = Dialog(view.context, R.style.MyDialog)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setTitle("type Picker")
        d.setContentView(R.layout.dialog_capture_types)


        val captureTitle = d.findViewById(R.id.capture_title) as TextView
        val aproveBtn =  d.findViewById(R.id.aproveBtn) as Button
        val rejectBtn =d.findViewById(R.id.rejectBtn) as Button


        val backLay =d.findViewById(R.id.back) as LinearLayout

        val comment = d.findViewById(R.id.comment) as EditText

        val captureTypeList = d.findViewById(R.id.captureTypeList) as RecyclerView

        captureTitle.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))

        aproveBtn.setBackground(getButtonBackDrawablePlainLowCornerRed(Color.parseColor(authDataHandler.getCustomColor1())))

        rejectBtn.setBackground(getButtonBackDrawablePlainLowCornerRed(Color.parseColor(authDataHandler.getCustomColor2())))

        comment.setBackground(getBackCardViewRoundCornerDrawablePlain(ContextCompat.getColor(view.context, R.color.text_color_white),
                ContextCompat.getColor(view.context, R.color.text_color_gray)))

        backLay.setBackground(getBackCardViewRoundCornerDrawablePlain(Color.parseColor(authDataHandler.getCustomColor9()),
                Color.parseColor(authDataHandler.getCustomColor1())))


        // Types are laid out in one horizontal row.
        captureTypeList.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        captureTypeList.adapter = captureTypeListRecyclerAdapter

        // Names are classified by substring, so a name such as "Check In Late" counts as a
        // check-in. A name containing neither phrase leaves inOut false, and the punch is later
        // saved as "OUT".
        captureTypeListRecyclerAdapter.setOnItemClickListener(object : CaptureTypeListRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(pojo: CaptureType?) {
                if (pojo != null) {
                    // Throws if the selected type has a null code.
                    captureTypeCode = pojo.captureTypeCode!!

                    if(pojo.captureTypeName!!.contains("Check In")){
                        isIN = true
                        inOut = true
                    }else if(pojo.captureTypeName!!.contains("Check Out")){
                        isIN = false
                        inOut = true
                    }else{
                        inOut = false
                    }
                }
            }
        })
        // Presets the selection to the first entry with the same rules as a click, so approving
        // without a tap uses that entry.
        if (listOfCaptureType.size > 0) {
            captureTypeCode = listOfCaptureType[0].captureTypeCode!!

            if (listOfCaptureType[0].captureTypeName!!.contains("Check In")){
                isIN = true
                inOut = true
            }else if(listOfCaptureType[0].captureTypeName!!.contains("Check Out")){
                isIN = false
                inOut = true
            }else{
                inOut = false
            }
        }
        captureTypeListRecyclerAdapter.setCaptureTypeList(listOfCaptureType, context, 0)
        // The comment is read before validation, and the dialog closes whatever the outcome; a
        // geofence rejection shows a toast after it closes.
        aproveBtn.setOnClickListener {
            captureComment = comment.text.toString()
            validateUserEnableLocations()
            d.dismiss()
        }

        rejectBtn.setOnClickListener { d.dismiss() }

        d.show()

        val window = d.window
        window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.dia_bg_shadow)))

        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21, hence
        // the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(ContextCompat.getColor(context, R.color.transparent_color))
        }
    }

    /**
     * LOCATION VALIDATE'S
     */
    private fun validateUserEnableLocations() {
        // If geofencing is off, or "any location" is allowed for the chosen direction, validate
        // runs at once. Otherwise validate runs for the first configured point within the radius,
        // and if no point matches, an error toast is shown instead.
        if (enableGeoFence) {
            if (isIN) {
                if (checkInAnyLocation) {
                    validate()
                } else {

                    var outSide = true
                    // Points are tried in list order; the loop breaks at the first match, so
                    // validate runs at most once per approve.
                    for (i in checkInLocation.indices) {
                        val dist = FloatArray(1)
                        if (checkInLocation[i].latitude != "") {
                            if (checkInLocation[i].latitude != null) {
                                if (checkInLocation[i].longitude != "") {
                                    if (checkInLocation[i].longitude != null) {
                                        // parseDouble throws NumberFormatException for a
                                        // coordinate string that is not a number, and nothing here
                                        // catches it.
                                        val lati = java.lang.Double.parseDouble(checkInLocation[i].latitude!!)
                                        val longi = java.lang.Double.parseDouble(checkInLocation[i].longitude!!)
                                        // distanceBetween writes the distance from the point to
                                        // the current position into dist[0], in metres.
                                        Location.distanceBetween(lati, longi, lastLocation.latitude, lastLocation.longitude, dist)
                                        // The configured radius is truncated to whole metres; zero
                                        // or a negative value falls back to a fixed 100 m.
                                        val radiusLimit = authDataHandler.getGeoFenceRadius().toInt()
                                        if (radiusLimit > 0) {
                                            // dist[0] / 1000 * 1000 is float arithmetic and
                                            // returns the distance in metres up to rounding. For
                                            // example, 80.4 m passes a 100 m radius and 150.2 m
                                            // fails it; a point exactly on the radius counts as
                                            // inside.
                                            if (!(dist[0] / 1000 * 1000 > radiusLimit)) {
                                                outSide = false
                                                validate()
                                                break
                                            }
                                        } else {
                                            if (!(dist[0] / 1000 * 1000 > 100)) {
                                                outSide = false
                                                validate()
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Also reached when the list is empty or every entry lacks coordinates, so the
                    // user sees the out-of-location toast.
                    if (outSide) {
                        val te = context.resources.getString(R.string.time_capture_Location_out)
                        customToastListener!!.onDisplayMessage("e",te)
                    }
                }

            } else {
                // Check-out mirror of the branch above, using checkOutAnyLocation and
                // checkOutLocation.
                if (checkOutAnyLocation) {
                    validate()
                } else {
                    var outSide = true
                    // Same distance and radius rules as the check-in loop.
                    for (i in checkOutLocation.indices) {
                        val dist = FloatArray(1)
                        if (checkOutLocation[i].latitude != "") {
                            if (checkOutLocation[i].latitude != null) {
                                if (checkOutLocation[i].longitude != "") {
                                    if (checkOutLocation[i].longitude != null) {
                                        val lati = java.lang.Double.parseDouble(checkOutLocation[i].latitude!!)
                                        val longi = java.lang.Double.parseDouble(checkOutLocation[i].longitude!!)
                                        Location.distanceBetween(lati, longi, lastLocation.latitude, lastLocation.longitude, dist)
                                        val radiusLimit = authDataHandler.getGeoFenceRadius().toInt()
                                        if (radiusLimit > 0) {
                                            if (!(dist[0] / 1000 * 1000 > radiusLimit)) {
                                                outSide = false
                                                validate()
                                                break
                                            }
                                        } else {
                                            if (!(dist[0] / 1000 * 1000 > 100)) {
                                                outSide = false
                                                validate()
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (outSide) {
                        val te = context.resources.getString(R.string.time_capture_Location_out)
                        customToastListener!!.onDisplayMessage("e",te)
                    }
                }
            }

        } else {
            validate()
        }
    }

    /**
     * Requires the GPS provider to be on and the device clock set to automatic time before any
     * punch is sent; it then routes by inOut, isIN and the location-capture settings.
     */
    private fun validate() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (GpsStatus) {
            // With manual device time, showConfirmDialog offers the date settings instead of
            // punching.
            if (isTimeAutomatic(context)) {
                // The thumb is disabled before any request or host callback starts.
                timeLogMapUIModel.setImgThumbEnabled(false)
                if(inOut){
                    if (isIN) {
                        // With multiple-location capture on, the host receives "getAddressIN" and
                        // handles the address step. With single-location capture, getTimeLogStatus
                        // runs. With location capture off, the punch is saved at once.
                        if (authDataHandler.isLocationCaptureEnabled()) {
                            if(authDataHandler.isMultipleLocationCaptureEnabled()){
                                callBackListener?.onCallBack("getAddressIN")
                            }else{
                                getTimeLogStatus("IN")
                            }
                        } else {
                            saveTimeInOut("IN")
                        }
                    } else {
                        // Check-out counterpart, sending "getAddressOUT" or "OUT".
                        if (authDataHandler.isLocationCaptureEnabled()) {
                            if(authDataHandler.isMultipleLocationCaptureEnabled()){
                                callBackListener?.onCallBack("getAddressOUT")
                            }else{
                                getTimeLogStatus("OUT")
                            }
                        } else {
                            saveTimeInOut("OUT")
                        }
                    }
                }else{
                    // Types that are neither check-in nor check-out are saved as "OUT" without any
                    // location step.
                    saveTimeInOut("OUT")
                }
            } else {
                showConfirmDialog()
            }
        } else {
            // GPS was just reported off, and locationEnabled needs both providers, so it returns
            // false here unless provider state changes in between, and the dialog is shown.
            timeLogMapUIModel.setImgThumbEnabled(false)
            if (!locationEnabled()) {
                showLocationEnableDialog()
            }
        }
    }

    /**
     * Builds the punch body with org.json, then reparses it into a Gson JsonObject for
     * TimeInOutListener. timeLogId and employeeCode are sent as 0, and latitude and longitude are
     * sent as strings from lastLocation. If building fails, saveData stays null and is passed on
     * as null.
     */
    fun saveTimeInOut(state: String) {
        var saveData: JsonObject? = null
        val jObjSave = JSONObject()
        try {
            jObjSave.put("timeLogId", 0)
            jObjSave.put("employeeCode", 0)
            jObjSave.put("logDateTime", getCurrentDateWithTime())
            jObjSave.put("shiftCode", shiftCode)
            jObjSave.put("inOutType", state)
            jObjSave.put("ipAddress", getIPAddress(true))
            jObjSave.put("latitude", lastLocation.latitude.toString())
            jObjSave.put("longitude", lastLocation.longitude.toString())
            jObjSave.put("locationDetails", stringAddress)
            jObjSave.put("captureTypeCode", captureTypeCode)
            jObjSave.put("comment", captureComment)
            jObjSave.put("deviceId", deviceID)


            val jsonParser = JsonParser()
            saveData = jsonParser.parse(jObjSave.toString()) as JsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        authSettings.checkAuthorizationService(TimeInOutListener(this, saveData).responseListener)
    }

    /**
     * The direction, "IN" or "OUT", goes to TimeLogStatusListener together with this instance.
     */
    private fun getTimeLogStatus(state: String) {
        authSettings.checkAuthorizationService(TimeLogStatusListener(this, state).responseListener)

    }

    /**
     * Logs a location lookup for an existing timeLogId, with the fixed service name "Google" and
     * OS type "android".
     */
    fun saveLocationCaptureLog(timeLogId: Int) {
        var saveData: JsonObject? = null
        val jObjSave = JSONObject()
        try {
            jObjSave.put("timeLogId", timeLogId)
            jObjSave.put("locationServiceName", "Google")
            jObjSave.put("osType", "android")


            val jsonParser = JsonParser()
            saveData = jsonParser.parse(jObjSave.toString()) as JsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        authSettings.checkAuthorizationService(LocationCaptureLogListener(this, saveData).responseListener)

    }

    /**
     * True only when the global AUTO_TIME setting is 1; a missing setting reads as 0, so it counts
     * as manual time.
     */
    fun isTimeAutomatic(c: Context): Boolean {
        return Settings.Global.getInt(c.contentResolver, Settings.Global.AUTO_TIME, 0) == 1
    }

    /**
     * Queries each provider separately; an exception from either query leaves that provider
     * counted as off.
     */
    fun locationEnabled(): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gps_enabled = false
        var network_enabled = false

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // The expression is true only when both providers are on. For example, GPS on with network
        // off matches the middle term, and the method returns false.
        return !(!gps_enabled && !network_enabled || gps_enabled && !network_enabled || !gps_enabled && network_enabled)
    }

    /**
     * Uses the preview view's context, so it needs setTextureView first. Approve re-enables the
     * thumb and sends "datesetting" to the host; reject sends "finish".
     */
    private fun showConfirmDialog() {
        val context = texture!!.context
        val d = Dialog(context, R.style.MyDialog)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(R.layout.dialog_confirm_yes_no)
        d.setCancelable(true)
        val contentText = d.findViewById(R.id.txtDiaYesNo) as TextView
        val aproveBtn = d.findViewById(R.id.btnDiaYes) as Button
        val rejectBtn = d.findViewById(R.id.btnDiaNo) as Button
        val backLay = d.findViewById(R.id.layout_dialog_root) as LinearLayout

        aproveBtn.text = this.context.resources.getString(R.string.time_enable_location_setting)
        rejectBtn.text = this.context.resources.getString(R.string.time_enable_location_cancel)

        contentText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))


        aproveBtn.setBackground(getButtonBackDrawablePlainLowCornerRed(Color.parseColor(authDataHandler.getCustomColor1())))

        rejectBtn.setBackground(getButtonBackDrawablePlainLowCornerRed(Color.parseColor(authDataHandler.getCustomColor2())))

        backLay.setBackground(getBackCardViewRoundCornerDrawablePlain(Color.parseColor(authDataHandler.getCustomColor9()),
                Color.parseColor(authDataHandler.getCustomColor1())))

        contentText.text = this.context.resources.getString(R.string.time_enable_location_txt)

        aproveBtn.setOnClickListener {
            timeLogMapUIModel.setImgThumbEnabled(true)
            callBackListener!!.onCallBack("datesetting")
            d.dismiss()

        }

        rejectBtn.setOnClickListener {
            callBackListener!!.onCallBack("finish")
            d.dismiss()
        }
        d.show()

        val window = d.window
        window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.dia_bg_shadow)))

        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(ContextCompat.getColor(this.context, R.color.transparent_color))
        }
    }

    /**
     * Same layout as showConfirmDialog but with the platform NoTitleBar theme. Approve sends
     * "locationsetting" and leaves the thumb disabled.
     */
    private fun showLocationEnableDialog() {
        val context = texture!!.context
        val d = Dialog(context, android.R.style.Theme_NoTitleBar)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(R.layout.dialog_confirm_yes_no)
        d.setCancelable(true)
        val contentText = d.findViewById(R.id.txtDiaYesNo) as TextView
        val aproveBtn = d.findViewById(R.id.btnDiaYes) as Button
        val rejectBtn = d.findViewById(R.id.btnDiaNo) as Button
        val backLay = d.findViewById(R.id.layout_dialog_root) as LinearLayout

        aproveBtn.text = this.context.resources.getString(R.string.time_enable_location_setting)
        rejectBtn.text = this.context.resources.getString(R.string.time_enable_location_cancel)

        contentText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))


        aproveBtn.setBackground(getButtonBackDrawablePlainLowCornerRed(Color.parseColor(authDataHandler.getCustomColor1())))

        rejectBtn.setBackground(getButtonBackDrawablePlainLowCornerRed(Color.parseColor(authDataHandler.getCustomColor2())))

        backLay.setBackground(getBackCardViewRoundCornerDrawablePlain(Color.parseColor(authDataHandler.getCustomColor9()),
                Color.parseColor(authDataHandler.getCustomColor1())))

        contentText.text = this.context.resources.getString(R.string.time_enable_location_txt)

        aproveBtn.setOnClickListener {

            callBackListener!!.onCallBack("locationsetting")
            d.dismiss()

        }
        rejectBtn.setOnClickListener {
            callBackListener!!.onCallBack("finish")
            d.dismiss()
        }

        d.show()

        val window = d.window
        window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.dia_bg_shadow)))

        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(ContextCompat.getColor(this.context, R.color.transparent_color))
        }
    }
    /**
     * Shows the success message with the current time appended. Its button reports a map with api
     * = "showTimeLogSuccess" through apiResultListener, which must be set.
     */
    fun showTimeLogSuccess(isIN: Boolean) {
        val context = texture!!.context
        val lSuccessDialog = Dialog(context, R.style.MyDialog)
        lSuccessDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        lSuccessDialog.setContentView(R.layout.dialog_map_success)
        lSuccessDialog.setCancelable(true)


        val successTxt = lSuccessDialog.findViewById(R.id.txtSuccess) as TextView
        val contentText = lSuccessDialog.findViewById(R.id.txt) as TextView
        val aproveBtn = lSuccessDialog.findViewById(R.id.btnDiaYes) as Button
        val backLay = lSuccessDialog.findViewById(R.id.layout_dialog_root) as LinearLayout


        successTxt.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
        contentText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))


        aproveBtn.setBackground(getButtonBackDrawablePlainLowCornerRed(Color.parseColor(authDataHandler.getCustomColor1())))

        backLay.setBackground(getBackCardViewRoundCornerDrawablePlain(Color.parseColor(authDataHandler.getCustomColor9()),
                Color.parseColor(authDataHandler.getCustomColor1())))

        val tt = this.context.resources.getString(R.string.time_success_time) + " " + getCurrentTime() + "."
        contentText.text = tt
        aproveBtn.setOnClickListener {
            val dataMap = LinkedHashMap<String, String>()

            dataMap["api"] = "showTimeLogSuccess"
            apiResultListener!!.onSuccess(dataMap)

            lSuccessDialog.dismiss()
        }
        lSuccessDialog.show()

        val window = lSuccessDialog.window
        window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.dia_bg_shadow)))

        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(ContextCompat.getColor(this.context, R.color.transparent_color))
        }
    }


    /**
     * CAMERA/FACE-DETECT ACTION'S
     */
    fun onScanSaveBtnClick(view: View) {
        // Only asks for confirmation; the capture itself starts in the "takepic" branch of
        // showFaceConfirmDialog.
        timeLogMapUIModel.setScanSaveEnabled(false)
        showFaceConfirmDialog("takepic")
    }

    fun onCaptureThumbOptionalBtnClick(view: View) {
        // Manual capture for cameras without face detection. Clearing firstTake stops preview
        // faces from starting a second capture, and clearing imgReaderState lets the coming image
        // be dispatched.
        timeLogMapUIModel.setImgCapThumbOptEnabled(true)
        firstTake = false
        imgReaderState = false
        takePicture()
    }

    /**
     * Must run before createCameraPreviewSession and before any dialog that uses the preview
     * view's context.
     */
    internal fun setTextureView(textureView: TextureView) {
        texture = textureView
    }

    /**
     * Runs when a still arrives in register mode. It posts a JSON body with the employee name as
     * "name" and the designation as "userData" to the persons list of the tenant's person group.
     */
    private fun createPerson() {
        val headerMap = LinkedHashMap<String, String>()
        headerMap["Content-Type"] = "application/json"
        headerMap["Ocp-Apim-Subscription-Key"] = commonDataHandler.getFaceRecognitionADIKey()

        // The group id is the tenant code lowercased and then trimmed; for example, " Ab1 "
        // becomes "ab1".
        val groupId = authDataHandler.getTenantCodeName().toLowerCase().trim().toString()
        val url = "https://" + commonDataHandler.getFaceRecognitionADIHost() +
                "/face/v1.0/persongroups/" + groupId + "/persons"

        val jobj = JSONObject()
        jobj.put("name", authDataHandler.getEmployeeName())
        jobj.put("userData", authDataHandler.getEmployeeDesignationName())

        val jsonParser = JsonParser()
        val jsonData = jsonParser.parse(jobj.toString()) as JsonObject

        authSettings.checkAuthorizationService(CreatePersonListener(this, url, headerMap, jsonData).responseListener)
    }

    /**
     * Uploads the latest JPEG bytes as application/octet-stream to the stored person's
     * persistedFaces. It throws if no image has arrived yet, because myFileBytes is still null.
     */
    fun addFaceToPerson() {

        val headerMap = LinkedHashMap<String, String>()
        headerMap["Ocp-Apim-Subscription-Key"] = commonDataHandler.getFaceRecognitionADIKey()

        val groupId = authDataHandler.getTenantCodeName().toLowerCase().trim().toString()
        val url = "https://" + commonDataHandler.getFaceRecognitionADIHost() +
                "/face/v1.0/persongroups/" + groupId + "/persons/" +
                authDataHandler.getEmployeeFaceAuthId() + "/persistedFaces?detectionModel=detection_02"

        val mediaType = MediaType.parse("application/octet-stream")
        val requestBody = RequestBody.create(mediaType, myFileBytes!!)

        authSettings.checkAuthorizationService(AddFaceToPersonListener(this, url, headerMap, requestBody).responseListener)

    }

    /**
     * Sends {"personId": id} through SaveFaceAuthIdListener, which also receives the raw id.
     */
    fun saveFaceAuthId(personID: String) {
        val jobj = JSONObject()
        jobj.put("personId", personID)

        val jsonParser = JsonParser()
        val jsonData = jsonParser.parse(jobj.toString()) as JsonObject

        authSettings.checkAuthorizationService(SaveFaceAuthIdListener(this, jsonData, personID).responseListener)
    }

    /**
     * Runs when a still arrives outside register mode. It posts the JPEG to the detect endpoint,
     * which is asked to return face ids.
     */
    private fun addFace() {

        val headerMap = LinkedHashMap<String, String>()
        headerMap["Ocp-Apim-Subscription-Key"] = commonDataHandler.getFaceRecognitionADIKey()

        val url = "https://" + commonDataHandler.getFaceRecognitionADIHost() +
                "/face/v1.0/detect?returnFaceId=true&returnFaceLandmarks=false&recognitionModel=recognition_02" +
                "&returnRecognitionModel=true&detectionModel=detection_02"

        val mediaType = MediaType.parse("application/octet-stream")
        val requestBody = RequestBody.create(mediaType, myFileBytes!!)

        authSettings.checkAuthorizationService(AddFaceListener(this, url, headerMap, requestBody).responseListener)

    }

    /**
     * Compares a face id from detection with the stored person of the tenant group; the JSON body
     * carries faceId, personId and personGroupId.
     */
    fun verifyFace(faceId: String) {

        val headerMap = LinkedHashMap<String, String>()
        headerMap["Content-Type"] = "application/json"
        headerMap["Ocp-Apim-Subscription-Key"] = commonDataHandler.getFaceRecognitionADIKey()

        val groupId = authDataHandler.getTenantCodeName().toLowerCase().trim().toString()

        val url = "https://" + commonDataHandler.getFaceRecognitionADIHost() + "/face/v1.0/verify"

        val jobj = JSONObject()
        jobj.put("faceId", faceId)
        jobj.put("personId", authDataHandler.getEmployeeFaceAuthId())
        jobj.put("personGroupId", groupId)

        val jsonParser = JsonParser()
        val jsonData = jsonParser.parse(jobj.toString()) as JsonObject

        authSettings.checkAuthorizationService(VerifyFaceListener(this, url, headerMap, jsonData).responseListener)
    }

    /**
     * Uses the first camera that is not reported as back-facing; a camera with no facing value is
     * accepted too. It records face-detect support, builds the JPEG reader, and sets orientation,
     * preview size, flash and cameraId, then returns. A NullPointerException from a missing
     * characteristic is swallowed, which leaves the later fields unset.
     */
    internal fun setUpCameraOutputs(width: Int, height: Int) {

        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        try {

            for (cameraId in manager.cameraIdList) {

                val characteristics = manager.getCameraCharacteristics(cameraId)

                // Only non-back-facing cameras are used
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    continue
                }

                // Face-detect support is recorded only from the camera that is used.
                val mFD = characteristics.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES)!!
                val maxFD = characteristics.get<Int>(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT)!!
                if (mFD.isNotEmpty()) {
                    val fdList = ArrayList<Int>()
                    for (faceD in mFD) {
                        fdList.add(faceD)
                    }

                    if (maxFD > 0) {
                        // Set the face detection mode to the maximum that is supported by
                        // this camera device.
                        faceDetectSupported = true
                        // The numerically highest mode is chosen; for modes OFF(0), SIMPLE(1) and
                        // FULL(2), it picks FULL.
                        faceDetectMode = Collections.max(fdList)
                    }
                }

                // A camera without a stream configuration map is skipped.
                val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: continue

                // The largest JPEG size by area is chosen, so stills use full sensor resolution.
                val largest = Collections.max(listOf(*map.getOutputSizes(ImageFormat.JPEG)), CompareSizesByArea())
                imageReader = ImageReader.newInstance(largest.width, largest.height,
                        ImageFormat.JPEG, /*maxImages*/2)
                // Images are delivered on backgroundHandler, so startBackgroundThread must run
                // first.
                imageReader!!.setOnImageAvailableListener(
                        onImageAvailableListener, backgroundHandler)

                sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!

                // Preview size comes from the SurfaceTexture output sizes, chosen by
                // chooseVideoSize.
                previewSize = chooseVideoSize(map.getOutputSizes(SurfaceTexture::class.java))

                flashSupported = (characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true)

                this.cameraId = cameraId

                return
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
        }

    }

    /**
     * Releases session, then device, then reader, and sets each to null, so a second call does
     * nothing. An interrupt while waiting for the lock becomes a RuntimeException, and the finally
     * block releases the permit.
     */
    internal fun closeCamera() {
        try {
            cameraOpenCloseLock.acquire()

            if (captureSession != null) {
                captureSession!!.close()
                captureSession = null
            }
            if (null != mCameraDevice) {
                mCameraDevice!!.close()
                mCameraDevice = null
            }
            if (imageReader != null) {
                imageReader!!.close()
                imageReader = null
            }
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera closing.", e)
        } finally {
            cameraOpenCloseLock.release()
        }
    }

    /**
     * Must run before setUpCameraOutputs and createCameraPreviewSession, which both pass
     * backgroundHandler on.
     */
    internal fun startBackgroundThread() {

        backgroundThread = HandlerThread("CameraBackground")
        backgroundThread!!.start()
        backgroundHandler = Handler(backgroundThread!!.looper)

    }

    /**
     * quitSafely lets queued messages finish, and join waits for the thread to end. The fields are
     * cleared only if join is not interrupted.
     */
    internal fun stopBackgroundThread() {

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
     * Needs the preview view's surface texture, previewSize and an open mCameraDevice. The session
     * outputs both the preview surface and the JPEG reader surface, so stills can be taken without
     * rebuilding the session.
     */
    internal fun createCameraPreviewSession() {

        try {

            val texture = texture!!.surfaceTexture
            texture.setDefaultBufferSize(previewSize.width, previewSize.height)

            val surface = Surface(texture)
            previewRequestBuilder = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            previewRequestBuilder.addTarget(surface)

            if (mCameraDevice != null) {
                mCameraDevice!!.createCaptureSession(listOf(surface, imageReader?.surface), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                        // The camera is already closed
                        if (null == mCameraDevice) {
                            return
                        }

                        // When the session is ready, we start displaying the preview.
                        captureSession = cameraCaptureSession
                        try {
                            // Continuous-picture AF, auto flash and face detection are set on the
                            // builder before the repeating request is built, so every preview
                            // result carries face statistics when the camera supports them.
                            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)


                            setAutoFlash(previewRequestBuilder)

                            setFaceDetect(previewRequestBuilder, faceDetectMode)

                            // Kept so unlockFocus can restart the plain preview after each still.
                            previewRequest = previewRequestBuilder.build()
                            captureSession?.setRepeatingRequest(previewRequest,
                                    captureCallback, backgroundHandler)
                        } catch (e: CameraAccessException) {
                            e.printStackTrace()
                        }
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {

                    }
                }, null)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

    /**
     * Starts the chain lockFocus, then capturePicture, then precapture if needed, then
     * captureStillPicture.
     */
    private fun takePicture() {
        lockFocus()
    }

    /**
     * Sends one capture with the AF trigger set to START and moves to STATE_WAITING_LOCK, so later
     * results go to capturePicture. The trigger stays on the builder until unlockFocus sets
     * CANCEL.
     */
    private fun lockFocus() {
        try {

            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
            state = STATE_WAITING_LOCK
            captureSession?.capture(previewRequestBuilder.build(), captureCallback,
                    backgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

    /**
     * Sends one capture with the AE precapture trigger and waits in STATE_WAITING_PRECAPTURE.
     */
    private fun runPrecaptureSequence() {
        try {

            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
            state = STATE_WAITING_PRECAPTURE
            captureSession?.capture(previewRequestBuilder.build(), captureCallback,
                    backgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a still-capture request that targets only the JPEG reader. It stops the repeating
     * preview and aborts captures in flight before shooting, and its own callback calls
     * unlockFocus once the still completes.
     */
    private fun captureStillPicture() {
        try {
            if (null == mCameraDevice) {
                return
            }

            val captureBuilder = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            captureBuilder.addTarget(imageReader!!.surface)

            // Use the same AE and AF modes as the preview.
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            setAutoFlash(captureBuilder)

            setFaceDetect(previewRequestBuilder, faceDetectMode)

            val captureCallback = object : CameraCaptureSession.CaptureCallback() {

                override fun onCaptureCompleted(session: CameraCaptureSession,
                                                request: CaptureRequest,
                                                result: TotalCaptureResult) {
                    unlockFocus()
                }
            }

            // Stopping the preview and aborting pending captures keeps their results from reaching
            // the shared callback while the still is taken.
            captureSession?.stopRepeating()
            captureSession?.abortCaptures()
            captureSession?.capture(captureBuilder.build(), captureCallback, null)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

    /**
     * Sends one capture that cancels the AF trigger, then returns to STATE_PREVIEW and restarts
     * previewRequest. That request was built before any trigger was set, so it does not start AF
     * again.
     */
    private fun unlockFocus() {
        try {

            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
            setAutoFlash(previewRequestBuilder)

            setFaceDetect(previewRequestBuilder, faceDetectMode)

            captureSession?.capture(previewRequestBuilder.build(), captureCallback,
                    backgroundHandler)
            state = STATE_PREVIEW
            captureSession?.setRepeatingRequest(previewRequest, captureCallback,
                    backgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

    /**
     * Auto flash is requested only on cameras that report a flash unit.
     */
    private fun setAutoFlash(requestBuilder: CaptureRequest.Builder) {
        if (flashSupported) {
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
        }

    }

    /**
     * On supported cameras it sets the face-detect mode on the builder. Otherwise, for an employee
     * registered for face auth, it shows the manual capture button; this happens on every call.
     */
    private fun setFaceDetect(requestBuilder: CaptureRequest.Builder, mode: Int) {

        if (faceDetectSupported) {
            requestBuilder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, mode)
        } else {
            if(authDataHandler.isEmpFaceAuthRegistered()){
                timeLogMapUIModel.setImgCaptureThumbOptionalShow(true)
            }
        }

    }

    /**
     * Only 0, 90, 180 and 270 set a rotation; any other value leaves the matrix as identity. It
     * also puts the rotated image on the scan layer and starts the scan animation.
     */
    private fun rotateImage(orientation: Int, bitmap: Bitmap): Bitmap {

        val matrix = Matrix()
        // orientation is the sensor orientation in degrees
        when (orientation) {
            0 -> matrix.setRotate(0f)
            90 -> matrix.setRotate(90f)
            180 -> matrix.setRotate(180f)
            270 -> matrix.setRotate(270f)
        }
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width,
                bitmap.height, matrix, true)

        timeLogMapUIModel.setScanLayShow(true)
        timeLogMapUIModel.setImgBitmap(rotatedBitmap)

        timeLogMapUIModel.setBarShow(true)
        timeLogMapUIModel.setScanAnimationStart(true)

        return rotatedBitmap

    }

    /**
     * Keeps the 4:3 sizes whose width is at most 1080, using integer math: 1080x810 passes
     * (810*4/3 = 1080), while 1440x1080 fails on width. The largest passing size wins; with none,
     * the last offered size is used.
     */
    private fun chooseVideoSize(choices: Array<Size>): Size {
        val bigEnough = ArrayList<Size>()
        for (option in choices) {
            if (option.width == option.height * 4 / 3 && option.width <= 1080) {
                bigEnough.add(option)
            }
        }
        return if (bigEnough.size > 0) {
            Collections.max(bigEnough, CompareSizesByArea())
        } else {
            choices[choices.size - 1]
        }

    }

    /**
     * The type selects the message and the approve action: "register", "takepic", "scanafterreg",
     * or any other value such as "takepicfail", which shows the failure text. Reject, for any
     * type, closes the camera, stops the background thread and sends "finish" to the host.
     */
    internal fun showFaceConfirmDialog(type: String) {
        val context = texture!!.context
        val d = Dialog(context, R.style.MyDialog)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setTitle("type Picker")
        d.setContentView(R.layout.dialog_confirm_yes_no)


        val contentText = d.findViewById(R.id.txtDiaYesNo) as TextView
        val aproveBtn = d.findViewById(R.id.btnDiaYes) as Button
        val rejectBtn = d.findViewById(R.id.btnDiaNo) as Button
        val backLay = d.findViewById(R.id.layout_dialog_root) as LinearLayout


        contentText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))


        aproveBtn.setBackground(getButtonBackDrawablePlainLowCornerRed(Color.parseColor(authDataHandler.getCustomColor1())))

        rejectBtn.setBackground(getButtonBackDrawablePlainLowCornerRed(Color.parseColor(authDataHandler.getCustomColor2())))

        backLay.setBackground(getBackCardViewRoundCornerDrawablePlain(Color.parseColor(authDataHandler.getCustomColor9()),
                Color.parseColor(authDataHandler.getCustomColor1())))

        when (type) {
            "register" -> contentText.text = this.context.resources.getString(R.string.time_face_confirm)
            "takepic" -> contentText.text = this.context.resources.getString(R.string.time_face_take_pic_confirm)
            "scanafterreg" -> contentText.text = this.context.resources.getString(R.string.time_scan_after_reg_text)
            else -> contentText.text = this.context.resources.getString(R.string.time_face_confirm_fail)
        }


        aproveBtn.setOnClickListener {
            when (type) {
                "register" -> {
                    // Disabling approve at once makes a second tap before the dialog closes do
                    // nothing.
                    aproveBtn.isEnabled = false
                    timeLogMapUIModel.setCamLayShow(true)
                    timeLogMapUIModel.setScanLayShow(false)
                    timeLogMapUIModel.setImgTSThumbShow(false)
                    timeLogMapUIModel.setTextTSThumbShow(false)
                    timeLogMapUIModel.setImgThumbEnabled(false)
                    timeLogMapUIModel.setImgMarginOvelShow(true)
                    timeLogMapUIModel.setButtonScanSaveShow(true)

                    // Without face detection the scan-save button is enabled at once instead of
                    // after a detected face.
                    if(!faceDetectSupported){
                        timeLogMapUIModel.setScanSaveEnabled(true)
                    }
                }
                "takepic" -> {
                    aproveBtn.isEnabled = false
                    // Clearing firstTake stops automatic capture, and clearing imgReaderState lets
                    // the coming image go to createPerson or addFace.
                    scanSaveBtnClick = true
                    firstTake = false
                    timeLogMapUIModel.setScanSaveEnabled(false)
                    imgReaderState = false
                    takePicture()
                }
                "scanafterreg" -> {
                    timeLogMapUIModel.setScanLayShow(false)

                    timeLogMapUIModel.setImgMarginOvelShow(false)
                    timeLogMapUIModel.setButtonScanSaveShow(false)

                    if(!faceDetectSupported){
                        timeLogMapUIModel.setImgCaptureThumbOptionalShow(true)
                    }
                    // After registration, register becomes false so the next still goes to addFace
                    // for verification, and firstTake re-arms automatic capture.
                    firstTake = true
                    register = false
                }
                else -> {
                    // After a failure, the scan layer is hidden and automatic capture is re-armed
                    // for another try.
                    timeLogMapUIModel.setScanLayShow(false)
                    firstTake = true
                }
            }
            d.dismiss()
        }
        rejectBtn.setOnClickListener {
            faceRegister = false

            // Order matters: closeCamera runs before the background thread stops, so the camera is
            // closed while its callback thread still exists.
            closeCamera()
            stopBackgroundThread()
            callBackListener!!.onCallBack("finish")
            d.dismiss()
        }

        d.show()

        val window = d.window
        window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.dia_bg_shadow)))

        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(ContextCompat.getColor(this.context, R.color.transparent_color))
        }
    }


    /**
     * A one-second CountDownTimer; onTick does nothing. onFinish hides the success text and picks
     * the next step from register and success: after registration it opens "scanafterreg" or hides
     * the scan views; after verification it opens the capture-type picker or "takepicfail".
     */
    fun setTimer(success: Boolean) {

        object : CountDownTimer(1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                timeLogMapUIModel.setSuccessTextShow(false)
                if (register) {

                    if (success) {
                        showFaceConfirmDialog( "scanafterreg")
                    } else {
                        timeLogMapUIModel.setBarShow(false)
                        timeLogMapUIModel.setScanAnimationStart(false)
                        timeLogMapUIModel.setScanLayShow(false)

                    }

                } else {

                    if (success) {
                        timeLogMapUIModel.setCamLayShow(false)
                        timeLogMapUIModel.setScanLayShow(false)
                        timeLogMapUIModel.setImgTSThumbShow(false)
                        timeLogMapUIModel.setTextTSThumbShow(false)
                        timeLogMapUIModel.setImgThumbEnabled(false)

                        timeLogMapUIModel.setSuccessTextShow(false)
                        timeLogMapUIModel.setImgCaptureSuccessThumbShow(false)

                        if (listOfCaptureType.size > 0) {
                            // The preview view serves as the anchor view for the picker, so a
                            // verified face leads straight into choosing a capture type.
                            showConfirmUserCaptureTypesDialog(texture!!)
                        } else {
                            inOut = false
                            val captureItemResponse = CaptureType("Check In", 1)
                            listOfCaptureType.add(captureItemResponse)
                            val captureItemResponse1 = CaptureType("Check Out", 2)
                            listOfCaptureType.add(captureItemResponse1)
                            showConfirmUserCaptureTypesDialog(texture!!)
                        }
                    } else {

                        timeLogMapUIModel.setBarShow(false)
                        timeLogMapUIModel.setScanAnimationStart(false)

                        if(!faceDetectSupported){
                            timeLogMapUIModel.setImgCaptureThumbOptionalShow(true)
                        }
                        // "takepicfail" matches no named case, so the dialog shows the failure
                        // text and its approve button re-arms capture.
                        showFaceConfirmDialog("takepicfail")
                    }

                }

            }

        }.start()
    }

    /**
     * Seeds stringAddress, then starts the shift, capture-type and location requests.
     * getCurrentDate()!! throws if the date helper returns null.
     */
    fun init(){
        val jObjSave = JSONObject()
        var addressData: JsonObject? = null
        try {
            jObjSave.put("addressLine", "")
            jObjSave.put("city", "")
            jObjSave.put("country", "")

        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Parsing sits outside the try, so a parse failure here is not caught.
        val jsonParser = JsonParser()
        addressData = jsonParser.parse(jObjSave.toString()) as JsonObject
        stringAddress = addressData

        val currentDate = getCurrentDate()!!
        fetchShift(currentDate)

        getUserCaptureTypes()

        getUserEnableLocations()
    }
    companion object {

        /**
         * Steps of the capture state machine, in the order one still normally passes through them.
         */
        private const val STATE_PREVIEW = 0
        private const val STATE_WAITING_LOCK = 1
        private const val STATE_WAITING_PRECAPTURE = 2
        private const val STATE_WAITING_NON_PRECAPTURE = 3
        private const val STATE_PICTURE_TAKEN = 4

        private val ORIENTATIONS = SparseIntArray()

        init {
            ORIENTATIONS.append(Surface.ROTATION_0, 90)
            ORIENTATIONS.append(Surface.ROTATION_90, 0)
            ORIENTATIONS.append(Surface.ROTATION_180, 270)
            ORIENTATIONS.append(Surface.ROTATION_270, 180)
        }

        /**
         * Compares sizes by pixel area in Long, so large products do not overflow Int. signum
         * reduces the result to -1, 0 or 1; for example, 1920x1080 (2073600) against 1280x720
         * (921600) gives 1.
         */
        class CompareSizesByArea : Comparator<Size> {
            override fun compare(lhs: Size, rhs: Size): Int {
                return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
            }
        }
    }
}
