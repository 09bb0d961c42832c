/*
 * Shows a camera screen for marking attendance. onCreate builds the view model, a single-thread
 * analysis executor and a back-camera selector, then stores the CameraX provider on the view model
 * once its future completes. Tapping the content circle replaces any earlier ImageAnalysis use
 * case with a new one that sends frames to MediaResultCallback, and binds it to this activity's
 * lifecycle. The activity is set as the view model's view and reacts through
 * ProfileActionCallback: refresh shows the loading dialog, setFlag, setItems and updateItems hide
 * it, and a markAttendOnsite update closes the screen after a success toast.
 */
package com.obladex.hcmv3.learning.ui.activity

import androidx.core.widget.ImageViewCompat
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Size
import android.view.MenuItem
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.binding.list.ViewBindingBase
import app.attendance.ProgramData
import app.attendance.ScanAndMarkAttendanceViewModel
import app.attendance.ScanViewModelFactory
import androidx.activity.result.contract.ActivityResultContracts
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.handlers.MediaResultCallback
import app.util.LoadingDialog
import app.util.circleOutlined
import app.util.gradientBottomTop
import app.util.gradientTopBottom
import app.util.ColorVariant
import app.util.showStatusToast

class ScanAndMarkAttendanceActivity : BaseActivity(),
    View.OnClickListener, ProfileActionCallback {

    private val scanLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {

    }

    // Dependency injection accessor
    override val di: DI by closestDI()

    private lateinit var binding: ViewBindingBase
    /**
     * Holds the camera state shared by onCreate and onClick: the executor, the provider future,
     * the provider, the selector and the current analysis use case.
     */
    lateinit var viewModel: ScanAndMarkAttendanceViewModel
    /**
     * Null until the first refresh creates it; reused after that.
     */
    private var loadingDialog: LoadingDialog? = null



    private val factory: ScanViewModelFactory by instance()

    /**
     * A warning toast in the primary color appears only when hasError is true; the dialog is
     * dismissed in both cases unless the activity is finishing.
     */
    override fun setFlag(Message: String, hasError: Boolean) {
        if (hasError) showStatusToast(this, Message,"w", Color.parseColor(authDataHandler.getPrimaryColor()))
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }    }

    /**
     * The returned map is ignored; this only hides the loading dialog.
     */
    override fun setItems(success: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }    }

    /**
     * Only contentLayout taps are handled; any other id, or a null view, falls through the when.
     */
    override fun onClick(item: View?) {
        when(item?.id) {
            R.id.contentLayout -> {
                // The flag is set before the provider check, so it becomes true even when the tap
                // does nothing else.
                viewModel.scanEnabled = true
                val cameraProvider = viewModel.barcodeScannerClient
                // Until the provider future completes, barcodeScannerClient is null and the rest
                // of the tap is skipped.
                cameraProvider?.let {

                    // The use case from the previous tap is unbound before it is replaced, so it
                    // does not stay bound to the lifecycle alongside the new one.
                    viewModel.scanResult?.let { preview ->
                        cameraProvider.unbind(preview)
                    }

                    // With STRATEGY_KEEP_ONLY_LATEST, frames that arrive while the analyzer is
                    // busy are dropped, so the analyzer receives the newest frame; 1280x720 is a
                    // target resolution.
                    viewModel.scanResult = ImageAnalysis.Builder()
                        .setTargetResolution( Size( 1280,720))
                        .setBackpressureStrategy( ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()


                    // Frames are analysed on the view model's single-thread executor, off the main
                    // thread.
                    viewModel.scanResult!!.setAnalyzer(
                        viewModel.cameraExecutor,
                        MediaResultCallback(this)
                    )


                    // Binding errors are caught and reported to the user. scanResult then stays
                    // built but unbound until the next tap.
                    try {
                        // Binding needs both the back-camera selector from onCreate and the
                        // provider; if either is null, nothing is bound.
                        viewModel.camera?.let { camera ->
                            viewModel.barcodeScannerClient?.let { provider ->
                                provider.bindToLifecycle(this,camera,viewModel.scanResult)
                            }

                        }
                    } catch (exc: IllegalStateException) {
                        setFlag(exc.localizedMessage ?: exc.toString(), true)
                    } catch (exc: IllegalArgumentException) {
                        setFlag(exc.localizedMessage ?: exc.toString(), true)
                    }
                }
            }
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_and_mark_attendance)

        // Inject ViewModelFactory and build ViewModel
        viewModel = ViewModelProvider(this, factory)[ScanAndMarkAttendanceViewModel::class.java]

        // Assigned before any camera setup so the view model can reach this activity's callbacks.
        viewModel.view = this

        // The cast throws if the extra is missing or is not a ProgramData.
        val programData = intent.getSerializableExtra("programData") as ProgramData

        // 1. Single-thread executor for the image analysis
        viewModel.cameraExecutor = Executors.newSingleThreadExecutor()

        // 2. Request the CameraX camera provider
        viewModel.cameraProviderFuture = ProcessCameraProvider.getInstance(this)


        // Setup Toolbar
        binding.toolbar.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_toolbar_back_white)
        }



        // One faint accent tint is reused by the overlay, the bottom panel and the scan circle.
        val accentColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getAccentColor()), 0.1f)

        // set the first layout background
        binding.overlayLayout.background = gradientTopBottom(
            accentColor,
            ContextCompat.getColor(this, R.color.window_white_line)
        )

        // set the second layout background
        binding.bottomPanel.background = gradientBottomTop(
            accentColor,
            ContextCompat.getColor(this, R.color.title_grey)
        )


        // This is the tappable scan circle; its click listener is attached at the end of onCreate.
        binding.contentLayout.background = circleOutlined(
           accentColor,
           ContextCompat.getColor(this, R.color.container_border)
        )

        ImageViewCompat.setImageTintList(binding.imageView, ColorStateList.valueOf(Color.parseColor(authDataHandler.getPrimaryColor())))


        // 3. Use the back camera

        viewModel.camera = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()


        // WAIT FOR CAMERAX TO BE READY
        viewModel.cameraProviderFuture.addListener({
            // The listener runs on the main executor after the future completes, so get() does not
            // block here.
            viewModel.barcodeScannerClient = viewModel.cameraProviderFuture.get()
        }, ContextCompat.getMainExecutor(this))

        // Registered last, after the selector and the provider listener exist.
        binding.contentLayout.setOnClickListener(this)


    }

    /**
     * super.onDestroy runs before the analysis executor is shut down; shutdown lets queued frames
     * finish but accepts no new ones.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
        viewModel.cameraExecutor.shutdown()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish(); true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Only markAttendOnsite is handled. After finish, isFinishing is true, so the dismissal below
     * is skipped and onDestroy dismisses the dialog instead.
     */
    override fun updateItems(data: Map<*, *>) {

        when(data["api"]) {
            "markAttendOnsite" -> {
                val Message = resources.getString(R.string.data_updated_successfully)
                showStatusToast(this, Message,"s", Color.parseColor(authDataHandler.getPrimaryColor()))
                finish()
            }
        }

        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }

    }

    /**
     * The dialog is created on the first call and reused afterwards; nothing is shown once the
     * activity is finishing.
     */
    override fun refresh() {
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) loadingDialog?.show()
        }
        else if (!isFinishing) loadingDialog?.show()
    }

}
