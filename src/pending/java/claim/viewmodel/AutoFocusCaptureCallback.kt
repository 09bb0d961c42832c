package claim.viewmodel

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult

/**
 * Auto focus capture session callback
 *
 * @property controller claim scan view model
 */
class AutoFocusCaptureCallback(private val controller : ScanClaimViewModel) : CameraCaptureSession.CaptureCallback() {
    override fun onCaptureCompleted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: TotalCaptureResult
    ) {
        try {


            // The AF trigger is cancelled in a one-shot request so the focus lock does not carry
            // over into the resumed preview.
            controller.previewRequestBuilder!!.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CameraMetadata.CONTROL_AF_TRIGGER_CANCEL
            )

            // Auto-flash exposure is set only when useAutoExposure is on, as in the preview set up
            // by CameraSessionCallback.
            if (controller.useAutoExposure)
            controller.previewRequestBuilder!!.set(
                CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
            )
            controller.captureSession?.capture(
                controller.previewRequestBuilder!!.build(), controller.captureCallback,
                controller.backgroundHandler
            )
            // After this, the camera will go back to the normal state of preview.
            controller.orientation = 0

            // Preview resumes with the stored captureRequest, built before the cancel was set, so
            // the cancel is not repeated on every frame.
            controller.captureSession?.setRepeatingRequest(
                controller.captureRequest, controller.captureCallback,
                controller.backgroundHandler
            )
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

}
