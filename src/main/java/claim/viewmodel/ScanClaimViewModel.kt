/*
 * Holds the state of a receipt-scanning claim screen: the chosen category, document and drop-down
 * names, the captured image bytes, and the Camera2 device, session, reader and background thread.
 * formRecognizer and uploadReimbursementFile pack image bytes into Base64 JSON, then ask for a
 * token refresh whose callback sends the request. The companion helpers pick a 4:3 preview size
 * and rotate bitmaps. They take a still by pausing the repeating preview, capturing into the image
 * reader and then restarting the preview, which clears isBusy. closeCamera and the
 * background-thread methods manage the camera's lifetime, with closing guarded by a one-permit
 * semaphore.
 */
package claim.viewmodel

import com.google.gson.JsonObject
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Base64
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.prefs.AppPreferences
import com.google.gson.JsonParser
import app.util.CustomDropDownAdapter
import com.obladex.hcmv3.common.data.CommonDataHandler
import java.text.ParseException
import java.util.Collections
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import scan.repository.ScanRepository

class ScanClaimViewModel(
    val context: Context,
    commonDataHandler: CommonDataHandler,
    val authSettings: AuthSessionManager,
    val repository: ScanRepository,
    val authDataHandler: AppPreferences
) : ViewModel() {
    var selectedCategory: Reimbursement? = null
    var selectedDocument: ItemIndex? = null
    var selectedClaim: ResultEntry? = null
    var options = ArrayList<ResultEntry>()
    val reimbursementItems = ArrayList<ClaimDocument>()
    val documentNames = ArrayList<String>()
    /**
     * The adapter keeps this same documentNames list, so callbacks must refill it in place for the
     * drop-down to follow.
     */
    val adapter = CustomDropDownAdapter(context, documentNames)
    /**
     * Written by SpinnerItemListener whenever the user picks an entry.
     */
    var selectedPosition: Int = 0

    /**
     * Both byte arrays must be filled before the matching request method runs, as they are
     * Base64-encoded at call time.
     */
    @JvmField var receiptBytes: ByteArray? = null
    @JvmField var attachmentBytes: ByteArray? = null


    fun formRecognizer() {

        // If building the JSON fails, the exception is printed and the holder's element stays null
        // when the callback later reads it.
        val approvalResponseObjectRef = Ref.ObjectRef<JsonObject>()

        val reader = JSONObject()
        try {
            // Base64.DEFAULT inserts line breaks into the encoded text, so the request carries
            // wrapped Base64.
            reader.putOpt("receiptContent", Base64.encodeToString(receiptBytes,  Base64.DEFAULT))

            // The org.json object is reparsed into a Gson JsonObject, the type the request holder
            // carries.
            approvalResponseObjectRef.element = JsonParser.parseString(reader.toString()).asJsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val formRecognizeCallback = FormRecognizeCallback(this, approvalResponseObjectRef)
        authSettings.refreshAccessToken(formRecognizeCallback)
    }

    fun uploadReimbursementFile() {
        val approvalResponseObjectRef = Ref.ObjectRef<JsonObject>()
        val reader = JSONObject()
        try {
            reader.putOpt("employeeCode", 0)
            reader.putOpt("fileName", "attachment.jpg")
            reader.putOpt("FileContent", Base64.encodeToString(attachmentBytes,  Base64.DEFAULT))
            // fileSize is read from the field at call time and is 0 unless set first.
            reader.putOpt("FileSize", fileSize)
            reader.putOpt("ContentType", "jpg")
            reader.putOpt("FileSource", "REIMBURSEMENT")

            approvalResponseObjectRef.element = JsonParser.parseString(reader.toString()).asJsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val loadAttachmentCallback = FileUploadCallback(this, approvalResponseObjectRef)
        authSettings.refreshAccessToken(loadAttachmentCallback)
    }

    var imageReader: ImageReader? = null
    /**
     * unlockFocus sets this back to false once the preview repeats again; a CameraAccessException
     * there leaves it unchanged.
     */
    @JvmField var isBusy = false

    @JvmField var fileSize: Int = 0

    @JvmField
    var previewRequestBuilder: CaptureRequest.Builder? = null
    var captureRequest: CaptureRequest? = null
    var orientation: Int = 0
    var useAutoExposure: Boolean = false
    var view: ProfileActionCallback? = null
    var logger: PairCallback? = null
    var progressListener: ValueCallback? = null

    companion object {
        /**
         * Maps a display rotation to degrees: ROTATION_0 gives 90, ROTATION_90 gives 0,
         * ROTATION_180 gives 270 and ROTATION_270 gives 180.
         */
        val ORIENTATIONS = SparseIntArray()

        init {
            ORIENTATIONS.append(Surface.ROTATION_0, 90)
            ORIENTATIONS.append(Surface.ROTATION_90, 0)
            ORIENTATIONS.append(Surface.ROTATION_180, 270)
            ORIENTATIONS.append(Surface.ROTATION_270, 180)
        }

        /**
         * The 4:3 test uses integer division: 1024x768 passes since 768*4/3 is 1024, while
         * 1280x960 fails the 1080-wide limit. With no match the last size in the array is
         * returned, and an empty array throws.
         */
        fun chooseOptimalSize(sizes: Array<Size>): Size {
            // Collect the 4:3 resolutions that are at most 1080 pixels wide
            val bigEnough: MutableList<Size> = ArrayList()
            for (option in sizes) {
                if (option.width == option.height * 4 / 3 && option.width <= 1080) {
                    bigEnough.add(option)
                }
            }

            // Pick the largest of those, else fall back to the last supported size
            if (bigEnough.size > 0) {
                return Collections.max(bigEnough, SizeAreaComparator())
            } else {
                return sizes[sizes.size - 1]
            }
        }

        /**
         * Only 0, 90, 180 and 270 set a rotation; any other value leaves the matrix as identity,
         * so the bitmap comes back unrotated. The true flag filters the pixels while transforming.
         */
        @JvmStatic fun rotateBitmap(orientation: Int, bitmap: Bitmap): Bitmap {
            val matrix = Matrix()
            when (orientation) {
                0 -> matrix.setRotate(0F)
                90 -> matrix.setRotate(90F)
                180 -> matrix.setRotate(180F)
                270 -> matrix.setRotate(270F)
            }

            val rotatedBitmap = Bitmap.createBitmap(
                bitmap,
                0, 0,
                bitmap.width, bitmap.height,
                matrix,
                true
            )

            return rotatedBitmap
        }


        /**
         * Takes one still into the image reader. It needs a non-null imageReader and returns
         * without doing anything when cameraDevice is null.
         */
        fun triggerCapture(viewModel: ScanClaimViewModel) {
            try {
                (viewModel.cameraDevice ?: return).let {
                    val captureBuilder: CaptureRequest.Builder? =
                        it.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                            ?.apply {
                                addTarget(viewModel.imageReader!!.surface)

                                set(
                                    CaptureRequest.CONTROL_AF_MODE,
                                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                                )

                                // Auto-flash exposure is added only when useAutoExposure, the
                                // backing field of flashSupported, is true.
                                if (viewModel.useAutoExposure) {
                                    set(
                                        CaptureRequest.CONTROL_AE_MODE,
                                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                                    )
                                }
                            }

                    val captureCallback = object : CameraCaptureSession.CaptureCallback() {
                        override fun onCaptureCompleted(
                            session: CameraCaptureSession,
                            request: CaptureRequest,
                            result: TotalCaptureResult
                        ) {
                            unlockFocus(viewModel)
                        }
                    }

                    // The repeating preview is stopped and pending captures aborted before the
                    // still is sent; a null session skips the capture entirely.
                    viewModel.captureSession?.run {
                        stopRepeating()
                        abortCaptures()
                        // A null handler delivers the completion callback on the calling thread's
                        // looper.
                        capture(captureBuilder!!.build(), captureCallback, null)
                    }
                }
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }

        /**
         * Returns the camera to preview after a still. A one-shot request cancels the autofocus
         * trigger, then the same builder becomes the repeating preview on the background handler,
         * and only then is isBusy cleared.
         */
        private fun unlockFocus(viewModel: ScanClaimViewModel) {
            val captureBuilder: CaptureRequest.Builder?
            try {
                captureBuilder = viewModel.cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                // A new Surface is made from the preview's texture, so previewView must have its
                // SurfaceTexture ready.
                captureBuilder!!.addTarget(Surface(viewModel.previewView!!.surfaceTexture))

                // Reset auto-focus
                captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
                viewModel.captureSession?.capture(captureBuilder.build(), viewModel.captureCallback, null)

                // Start the camera preview back

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    captureBuilder.set(
                        CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                    )
                }

                viewModel.captureSession?.setRepeatingRequest(captureBuilder.build(), viewModel.captureCallback, viewModel.backgroundHandler)
                viewModel.isBusy = false

            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }

    }

    var previewView: TextureView? = null
    var cameraId: String? = null
    @JvmField
    var captureSession: CameraCaptureSession? = null
    var cameraDevice: CameraDevice? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var previewSize: Size
    var backgroundThread: HandlerThread? = null
    @JvmField
    var backgroundHandler: Handler? = null

    /**
     * Stores the device on open and closes and clears it on disconnect or error, so triggerCapture
     * stops early afterwards.
     */
    val cameraStateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(currentCameraDevice: CameraDevice) {
            cameraDevice = currentCameraDevice
        }

        override fun onDisconnected(currentCameraDevice: CameraDevice) {
            currentCameraDevice.close()
            cameraDevice = null
        }

        override fun onError(currentCameraDevice: CameraDevice, error: Int) {
            currentCameraDevice.close()
            cameraDevice = null
        }
    }

    @JvmField var pendingIndex: Int = 0

    /** The preview and focus requests' results: it follows the focus state in [orientation] and takes the still. */
    @JvmField
    val captureCallback = PreviewCaptureCallback(this)

    /**
     * One permit, so only one caller at a time can run closeCamera's close steps;
     * cameraOpenCloseLock returns this same semaphore.
     */
    val cameraLock = Semaphore(1)
    var isCameraOpen = false

    /** The camera outputs are set up once per open; closing the camera clears it. */
    var isCameraSetUp: Boolean
        get() = isCameraOpen
        set(value) { isCameraOpen = value }

    /** Auto flash is used in the capture requests when the camera has a flash. */
    var flashSupported: Boolean
        get() = useAutoExposure
        set(value) { useAutoExposure = value }

    val cameraOpenCloseLock: Semaphore get() = cameraLock
    var sensorOrientation: Int = 0
    val onImageAvailableListener: ImageReader.OnImageAvailableListener = ImageAvailableListener(this)

    /**
     * The JVM name is changed because the previewSize property already generates a getPreviewSize
     * getter, and two would clash.
     */
    @JvmName("previewSizeValue")
    fun getPreviewSize(): Size = previewSize

    /**
     * Closes session, then device, then reader, nulling each so a second call does nothing; the
     * permit is released in finally and an interrupted wait becomes a RuntimeException.
     */
    fun closeCamera() {
        try {
            cameraLock.acquire()
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
            imageReader?.close()
            imageReader = null
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera closing.", e)
        } finally {
            cameraLock.release()
        }
    }

    fun startBackgroundThread() {
        Log.d("Riley", "startBackgroundThread")
        // The thread must be started before its looper exists, so the handler is made only after
        // start().
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread?.looper!!)
    }

    fun stopBackgroundThread() {
        Log.d("Riley", "stopBackgroundThread")
        // quitSafely lets queued messages finish, and join waits for the thread to end before the
        // fields are cleared; if the join is interrupted they stay set.
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
