package claim.viewmodel

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest

/**
 * Camera session configuration callback
 *
 * @property controller claim scan view model
 */
 class CameraSessionCallback (private val controller: ScanClaimViewModel) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
        // If the device is gone by the time configuration finishes, the session is not stored and
        // no preview starts.
        if (null == controller.cameraDevice) {
            return
        }

        // The session is stored first because the capture callbacks reach it through
        // controller.captureSession.
        controller.captureSession = cameraCaptureSession
        try {
            controller.previewRequestBuilder!!.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)

            if (controller.useAutoExposure)
            controller.previewRequestBuilder!!.set(
                CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)

            // The built request is kept so that AutoFocusCaptureCallback can restart the preview
            // with the same settings without rebuilding it.
            controller. captureRequest = controller.previewRequestBuilder!!.build()
            controller.captureSession?.setRepeatingRequest(controller.captureRequest,
                controller.captureCallback,
                controller.backgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e : IllegalStateException) {

            e.printStackTrace()
        }

    }

    override fun onConfigureFailed(cameraCaptureSession : CameraCaptureSession) {

    }

}
