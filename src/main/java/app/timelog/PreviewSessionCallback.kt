/*
 * Starts the camera preview once a capture session is ready. The session is stored on the view
 * model, and the shared preview request builder gets continuous autofocus, optional auto-flash
 * exposure and face detection. The built request then repeats, reporting to captureCallback on the
 * background handler.
 */
package app.timelog

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest

class PreviewSessionCallback(
    private val viewModel: FaceCheckInViewModel
) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(session: CameraCaptureSession) {
        // A null cameraDevice means there is no open camera, so the session is neither stored nor
        // started.
        if (viewModel.cameraDevice == null) return
        viewModel.captureSession = session
        try {
            viewModel.previewRequestBuilder.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            )

            if (viewModel.isAeModeEnabled) {
                viewModel.previewRequestBuilder.set(
                    CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                )
            }

            viewModel.applyFaceDetectMode(viewModel.previewRequestBuilder, viewModel.sensorOrientation)

            viewModel.previewRequest = viewModel.previewRequestBuilder.build()
            viewModel.captureSession?.setRepeatingRequest(
                viewModel.previewRequest!!,
                viewModel.captureCallback,
                viewModel.backgroundHandler
            )
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * A configuration failure is ignored, so no preview starts.
     */
    override fun onConfigureFailed(session: CameraCaptureSession) {}
}
