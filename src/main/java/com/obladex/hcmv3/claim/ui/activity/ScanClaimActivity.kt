/*
 * Runs a live camera preview for scanning a claim document and then opens the reimbursement
 * request form with what the scan produced. onCreate builds the view model from the injected
 * factory, copies the selected category, document, claim and option list from the intent into it,
 * themes the views and restarts the view model's background thread. It then asks for the camera
 * permission, either at once or when the preview surface becomes available, and
 * cameraStateCallback builds the preview session once a camera device opens. The view model
 * reports back through the overridden callbacks, which show or dismiss the loading dialog, show
 * toasts and start ReimbursementRequestActivity. onPause closes the camera and stops the thread,
 * and onResume starts the thread and asks for permission again.
 */
package com.obladex.hcmv3.claim.ui.activity

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.Surface
import android.view.TextureView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.claim.listeners.CameraPermissionCallback
import app.claim.listeners.ScanClaimResultListener
import app.databinding4.VideoBinding
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.circleOutlined
import app.util.gradientBottomTop
import app.util.gradientTopBottom
import app.util.leftCornersLarge
import app.util.showStatusToast
import com.obladex.hcmv3.R
import com.obladex.hcmv3.claim.ui.model.BudgetPeriodModel
import claim.viewmodel.CameraSessionCallback
import claim.viewmodel.ClaimDocument
import com.obladex.hcmv3.claim.ui.model.CurrencyModel
import claim.viewmodel.ReimbursementDetails
import claim.viewmodel.ReimbursementFormCallback2
import com.obladex.hcmv3.claim.ui.model.ReimbursementTypeModel
import claim.viewmodel.ScanClaimViewModel
import claim.viewmodel.Reimbursement
import claim.viewmodel.ItemIndex
import claim.viewmodel.ResultEntry
import claim.viewmodel.TravelRequestViewModelFactory
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import kotlin.math.max

/**
 * onCreate sets this activity as the view model's view, logger and progress listener, so the view
 * model reports back through the overrides below.
 */
class ScanClaimActivity : BaseActivity(), ProfileActionCallback, PairCallback, ValueCallback {

    /**
     * Set in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: VideoBinding

    /**
     * Stays null until refresh first creates it; setFlag, setItems, updateItems and onPair dismiss
     * it while the activity is not finishing.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Registered while the field is initialised, before the activity starts, as
     * registerForActivityResult requires; the grant result goes to a CameraPermissionCallback
     * built with this activity.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CameraPermissionCallback(this))

    /**
     * Starts ReimbursementRequestActivity for both the skip and the scan paths; its result goes to
     * a ScanClaimResultListener built with this activity.
     */
    private val scanResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ScanClaimResultListener(this) as ActivityResultCallback<ActivityResult>)


    /**
     * Resolves the nearest DI container from the context; the factory below is injected from it.
     */
    override val di: DI by closestDI()

    /** The theme colours come from the base screen's [authDataHandler]. */
    fun getThemeConfig(): AuthDataHandler = authDataHandler

    /** Camera open/close results, as the permission callback passes them to openCamera. */
    val stateCallback: CameraDevice.StateCallback get() = cameraStateCallback

    /**
     * Injected lazily, so it is first resolved when onCreate builds the view model.
     */
    private val factory: TravelRequestViewModelFactory by instance()

    lateinit var viewModel: ScanClaimViewModel


    /**
     * Installed only when the texture view has no surface yet, in onCreate or onResume.
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {

        override fun onSurfaceTextureAvailable(
            texture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            // Stores the surface size before the permission request, the same steps onCreate and
            // onResume take when the surface is already there.
            viewHeight = height
            viewWidth = width
            cameraPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA
                )
            )
        }

        override fun onSurfaceTextureSizeChanged(
            texture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            // Recomputes the preview transform for the new view size.
            configureTransform(width, height)
        }

        // Returning true lets the texture view release the surface texture itself.
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
            return true
        }

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
    }

    /**
     * Maps the camera preview buffer onto the texture view for the current display rotation.
     */
    fun configureTransform(
        viewWidth: Int,
        viewHeight: Int
    ) {
        // Returns early when the binding has no texture view.
        binding.texture ?: return

        viewModel.getPreviewSize()
        val rotation = windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(
            0f,
            0f,
            viewWidth.toFloat(),
            viewHeight.toFloat()
        )
        // Uses the preview height as its width and the preview width as its height, so the rotated
        // cases map the view onto the preview in swapped orientation.
        val bufferRect = RectF(
            0f,
            0f,
            viewModel.getPreviewSize().height.toFloat(),
            viewModel.getPreviewSize().width.toFloat()
        )
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        // ROTATION_90 is 1 and ROTATION_270 is 3, so the rotation below is 90*(1-2) = -90 or
        // 90*(3-2) = 90 degrees.
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(
                centerX - bufferRect.centerX(),
                centerY - bufferRect.centerY()
            )
            matrix.setRectToRect(
                viewRect,
                bufferRect,
                Matrix.ScaleToFit.FILL
            )
            // Takes the larger ratio so the preview fills the view and any overflow is cropped;
            // for a 2000x1000 view and a 1600x1200 preview, max(1000/1200, 2000/1600) = 1.25.
            val scale = max(
                viewHeight.toFloat() / viewModel.getPreviewSize().height,
                viewWidth.toFloat() / viewModel.getPreviewSize().width
            )
            matrix.postScale(scale, scale, centerX, centerY)
            matrix.postRotate(((90 * (rotation - 2)).toFloat()), centerX, centerY)
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180f, centerX, centerY)
        }
        binding.texture!!.setTransform(matrix)
    }

    /**
     * A [CameraDevice.StateCallback] is called when [CameraDevice] changes its state.
     */
    val cameraStateCallback = object : CameraDevice.StateCallback() {

        override fun onOpened(cameraDevice: CameraDevice) {
            // The lock is released on open, disconnect and error, so code waiting on the view
            // model's camera lock can continue.
            viewModel.cameraLock.release()
            viewModel.cameraDevice = cameraDevice
            try {
                // previewView is the texture view that onCreate gave the view model.
                val surfaceTexture = viewModel.previewView!!.surfaceTexture
                Log.d("Kalindra", "createCameraPreviewSession")
                // Sizes the surface buffer to the preview size so the camera frames match the
                // transform computed in configureTransform.
                surfaceTexture!!.setDefaultBufferSize(viewModel.getPreviewSize().width, viewModel.getPreviewSize().height)
                val surface = Surface(surfaceTexture)
                // The preview request targets only the preview surface, while the session below
                // also includes the image reader's surface, so other requests can later target it.
                viewModel.previewRequestBuilder = viewModel.cameraDevice!!.createCaptureRequest(
                    CameraDevice.TEMPLATE_PREVIEW
                )
                viewModel.previewRequestBuilder!!.addTarget(surface)
                // The null handler makes the session callbacks run on the calling thread's looper.
                viewModel.cameraDevice?.createCaptureSession(
                    listOf(
                        surface,
                        viewModel.imageReader?.surface
                    ),
                    CameraSessionCallback(viewModel),
                    null
                )
            } catch (e: CameraAccessException) {
                e.printStackTrace()
                // The toast is posted with runOnUiThread so it is shown from the main thread,
                // whatever thread this callback runs on.
                runOnUiThread {
                    showStatusToast(this@ScanClaimActivity, e.message ?: e.toString(), "e", Color.parseColor(authDataHandler.primaryColor()))
                }
            }
        }

        // Closes the device and clears the view model's reference, so later code does not use a
        // disconnected camera.
        override fun onDisconnected(cameraDevice: CameraDevice) {
            viewModel.cameraLock.release()
            cameraDevice.close()
            viewModel.cameraDevice = null
        }

        override fun onError(cameraDevice: CameraDevice, error: Int) {
            // Reuses the disconnect cleanup, then closes the screen.
            onDisconnected(cameraDevice)
            finish()
        }
    }


    /**
     * Always dismisses the dialog if there is one; the message is shown as an "e" toast only when
     * flag is true.
     */
    override fun setFlag(message: String, flag: Boolean) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
        if (flag) {
            showStatusToast(this, message, "e", Color.parseColor(authDataHandler.primaryColor()))
        }
    }

    /**
     * "skip" opens the form with no scanned data, "finish" closes the screen, and any other result
     * is ignored.
     */
    override fun onResult(result: String) {
        if (result == "skip") {
            // Fills amounts with zero and text with empty strings; the attachment field is an
            // empty JSON array, "[]".
            val reimbursementDetails = ReimbursementDetails(
                0,
                0.0,
                0.0,
                0.0,
                viewModel.selectedCategory!!.id,
                0,
                "",
                "",
                "",
                0.0,
                "",
                viewModel.selectedClaim!!.name,
                false,
                "",
                0.0,
                0.0,
                JSONArray().toString(),
                "",
                viewModel.selectedCategory!!.name,
                "",
                "",
                ""
            )
            // Passes on the category, document and option list read from the intent in onCreate;
            // the selected claim itself is not forwarded, only its name inside the model.
            scanResultLauncher.launch(
                Intent(
                    applicationContext,
                    ReimbursementRequestActivity::class.java
                ).putExtra("model", reimbursementDetails).putExtra("type", "skip").putExtra(
                    "currencyList", viewModel.options
                ).putExtra("selectedBudgetPeriodModel", viewModel.selectedDocument).putExtra(
                    "selectedReimbursementModel", viewModel.selectedCategory
                )
            )
        } else if (result == "finish") {
            finish()
        }
    }

    /**
     * Acts only when "api" is "formRecognize"; "total" must be a numeric String, so "125.50" gives
     * 125.5, while a non-numeric value throws NumberFormatException.
     */
    override fun setItems(map: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
        if (map["api"] == "formRecognize") {
            val total = (map["total"]!! as String).toDouble()
            // date, mname and maddress may be absent here, but the details below assert them
            // non-null, so a missing one throws.
            val date = map["date"] as String?
            val merchantName = map["mname"] as String?
            val merchantAddress = map["maddress"] as String?

            val jsonObject = JSONObject()
            val jsonArray = JSONArray()
            // Reads the first attachment of the item at selectedPosition; an item that is not a
            // ClaimDocument throws ClassCastException.
            val attachment =
                (viewModel.reimbursementItems[viewModel.selectedPosition] as ClaimDocument).attachments[0]!!
            // Builds one attachment record from the selected document and its first attachment;
            // the array below holds only this record.
            jsonObject.putOpt("DocumentId", attachment.travelTypeId)
            jsonObject.putOpt("DocumentName",
                (viewModel.reimbursementItems[viewModel.selectedPosition] as ClaimDocument).attachments[0]!!.fromDate)
            jsonObject.putOpt("DocumentType",
                (viewModel.reimbursementItems[viewModel.selectedPosition] as ClaimDocument).attachments[0]!!.toDate)
            jsonObject.putOpt("RequestedDocument",
                (viewModel.reimbursementItems[viewModel.selectedPosition] as ClaimDocument).documentName)
            jsonObject.putOpt("ReimbursementDocumentId",
                (viewModel.reimbursementItems[viewModel.selectedPosition] as ClaimDocument).id)
            jsonArray.put(jsonObject)
            // The parsed total is used for both the second and third amounts, with the recognised
            // date and merchant name and address.
            val reimbursementDetails = ReimbursementDetails(
                0,
                total,
                total,
                0.0,
                viewModel.selectedCategory!!.id,
                0,
                "",
                date!!,
                "",
                0.0,
                "",
                viewModel.selectedClaim!!.name,
                false,
                "",
                0.0,
                0.0,
                jsonArray.toString(),
                "",
                viewModel.selectedCategory!!.name,
                "",
                merchantName!!,
                merchantAddress!!
            )
            // Same extras as the skip path, but with type "scan".
            scanResultLauncher.launch(
                Intent(
                    applicationContext,
                    ReimbursementRequestActivity::class.java
                ).putExtra("model", reimbursementDetails).putExtra("type", "scan").putExtra(
                    "currencyList", viewModel.options
                ).putExtra("selectedBudgetPeriodModel", viewModel.selectedDocument).putExtra(
                    "selectedReimbursementModel", viewModel.selectedCategory
                )
            )

        }
    }

    /**
     * Dismisses the dialog and passes status straight through as the toast type.
     */
    override fun onPair(status: String, message: String) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
        showStatusToast(this, message, status, Color.parseColor(authDataHandler.primaryColor()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated before the view model exists, so bindVideoModel below has
        // something to bind to.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_claim)
        viewModel = ViewModelProvider(this, factory)[ScanClaimViewModel::class.java]
        binding.bindVideoModel(viewModel)

        viewModel.view = this
        viewModel.logger = this
        viewModel.progressListener = this

        // Each extra is cast to a non-null type, so a missing one throws and onCreate fails.
        viewModel.selectedCategory = intent.getSerializableExtra("selectedReimbursementModel") as Reimbursement
        viewModel.selectedDocument = intent.getSerializableExtra("selectedBudgetPeriodModel") as ItemIndex
        viewModel.selectedClaim = intent.getSerializableExtra("selectedCurrencyModel") as ResultEntry
        viewModel.options = intent.getSerializableExtra("currencyList") as ArrayList<ResultEntry>

        // Must be set before a camera opens, because cameraStateCallback reads previewView.
        viewModel.previewView = binding.texture

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_back)
        // The secondary colour scaled by 0.1 is shared by both gradients and the close circle
        // below.
        val backgroundColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.secondaryColor()), 0.1f)
        val bottomGradient =
            gradientTopBottom(backgroundColor, ContextCompat.getColor(this, R.color.white))
        binding.bottomLayout.background = bottomGradient
        val topGradient =
            gradientBottomTop(backgroundColor, ContextCompat.getColor(this, R.color.boogerGreen))
        binding.controlsLayout.background = topGradient
        val progressDrawable = leftCornersLarge(Color.parseColor(authDataHandler.primaryColor()))
        binding.progressLayout.background = progressDrawable


        // Both colours are the header colour, so the gradient is a solid fill.
        val colors = intArrayOf(
            Color.parseColor(authDataHandler.headerColor()),
            Color.parseColor(authDataHandler.headerColor())
        )
        val shape = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)

        // Radii come in x/y pairs per corner, clockwise from top-left, so only the two right
        // corners are rounded, by 80 px.
        shape.cornerRadii = floatArrayOf(
            0f,
            0f, // TOP-LEFT
            80f,
            80f, // TOP-RIGHT
            80f,
            80f, // BOTTOM-RIGHT
            0f,
            0f // BOTTOM LEFT
        )
        shape.setStroke(1, Color.parseColor(authDataHandler.headerColor()))
        val selectorDrawable = StateListDrawable()
        // An empty state set matches every state, so the shape is shown whatever state the view is
        // in.
        selectorDrawable.addState(intArrayOf(), shape)
        binding.rootLayout.background = selectorDrawable

        val closeDrawable = circleOutlined(
            Color.parseColor(authDataHandler.accentColor()),
            backgroundColor
        )
        binding.playerContainer.background = closeDrawable

        val colorList = ColorStateList.valueOf(Color.parseColor(authDataHandler.primaryColor()))
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.thumbnailImage, colorList)

        // Closing the camera and stopping the thread before starting one gives a fresh background
        // thread even if earlier ones were left running.
        viewModel.closeCamera()
        viewModel.stopBackgroundThread()
        viewModel.startBackgroundThread()


        // Open the camera now if the preview surface is ready, otherwise once it becomes available.
        if (binding.texture.isAvailable) {
            viewHeight = binding.texture.height
            viewWidth = binding.texture.width
            cameraPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA
                )
            )
        } else {
            binding.texture.surfaceTextureListener = surfaceTextureListener
        }

        val callback = ReimbursementFormCallback2(viewModel)
        // Starts the access-token refresh, with the result going to a callback that wraps the view
        // model.
        viewModel.authSettings.refreshAccessToken(callback)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Written with the surface size each time the camera permission is requested.
     */
    var viewHeight: Int = 0

    var viewWidth: Int = 0

    /**
     * Clears the open flag, then closes the camera before stopping the thread, so the device is
     * released while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        Log.d("Kalindra", "onPause")
        viewModel.isCameraOpen = false
        viewModel.closeCamera()
        viewModel.stopBackgroundThread()
    }

    override fun onResume() {
        super.onResume()
        Log.d("Kalindra", "onResume")
        // Repeats onCreate's open path: the thread starts first, then permission is requested now
        // or once the surface is available.
        viewModel.startBackgroundThread()
        if (binding.texture.isAvailable) {
            viewHeight = binding.texture.height
            viewWidth = binding.texture.width
            cameraPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA
                )
            )
        } else {
            binding.texture.surfaceTextureListener = surfaceTextureListener
        }
    }

    /**
     * Same handling as setItems: dismiss the dialog, then for "formRecognize" results open the
     * form in scan mode.
     */
    override fun updateItems(map: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
        if (map["api"] == "formRecognize") {
            val total = (map["total"]!! as String).toDouble()
            val date = map["date"] as String?
            val merchantName = map["mname"] as String?
            val merchantAddress = map["maddress"] as String?

            val jsonObject = JSONObject()
            val jsonArray = JSONArray()
            val attachment =
                (viewModel.reimbursementItems[viewModel.selectedPosition] as ClaimDocument).attachments[0]!!
            jsonObject.putOpt("DocumentId", attachment.travelTypeId)
            jsonObject.putOpt("DocumentName",
                (viewModel.reimbursementItems[viewModel.selectedPosition] as ClaimDocument).attachments[0]!!.fromDate)
            jsonObject.putOpt("DocumentType",
                (viewModel.reimbursementItems[viewModel.selectedPosition] as ClaimDocument).attachments[0]!!.toDate)
            jsonObject.putOpt("RequestedDocument",
                (viewModel.reimbursementItems[viewModel.selectedPosition] as ClaimDocument).documentName)
            jsonObject.putOpt("ReimbursementDocumentId",
                (viewModel.reimbursementItems[viewModel.selectedPosition] as ClaimDocument).id)
            jsonArray.put(jsonObject)
            val reimbursementDetails = ReimbursementDetails(
                0,
                total,
                total,
                0.0,
                viewModel.selectedCategory!!.id,
                0,
                "",
                date!!,
                "",
                0.0,
                "",
                viewModel.selectedClaim!!.name,
                false,
                "",
                0.0,
                0.0,
                jsonArray.toString(),
                "",
                viewModel.selectedCategory!!.name,
                "",
                merchantName!!,
                merchantAddress!!
            )
            scanResultLauncher.launch(
                Intent(
                    applicationContext,
                    ReimbursementRequestActivity::class.java
                ).putExtra("model", reimbursementDetails).putExtra("type", "scan").putExtra(
                    "currencyList", viewModel.options
                ).putExtra("selectedBudgetPeriodModel", viewModel.selectedDocument).putExtra(
                    "selectedReimbursementModel", viewModel.selectedCategory
                )
            )

        }
    }

    // Shows the loading dialog, creating it on first use.
    override fun refresh() {
        // Creates and shows the dialog on first use; later calls show the existing one, and
        // nothing happens while the activity is finishing.
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)

            if (!isFinishing) {
                loadingDialog?.show()
            }
        } else {
            if (!isFinishing) {
                loadingDialog?.show()
            }
        }
    }
}
