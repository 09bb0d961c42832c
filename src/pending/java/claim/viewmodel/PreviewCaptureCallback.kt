package claim.viewmodel

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult

/**
 * Preview capture session callback
 *
 * @property controller claim scan view model
 */
class PreviewCaptureCallback(val controller: ScanClaimViewModel)  : CameraCaptureSession.CaptureCallback() {

    /**
     * controller.orientation acts as the capture state here. 1 waits for focus lock, 2 waits for
     * pre-capture to start, and 3 waits for it to finish. 4 is set before triggerCapture. Any
     * other value, such as 0, makes this method do nothing.
     */
    private fun processCaptureResult(result: CaptureResult) {
        when (controller.orientation) {
            // waiting for the focus lock
            1 -> {
                val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                // With no AF state reported there is nothing to wait for, so capture is triggered
                // at once and the state is left as it is.
                if (afState == null) {
                   ScanClaimViewModel.triggerCapture(controller)
                } else if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState ||
                    CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState ||
                    CaptureResult.CONTROL_AF_STATE_INACTIVE == afState
                ) {
                    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                    // When exposure has already converged, or is not reported, the pre-capture
                    // metering sequence is skipped.
                    if (aeState == null ||
                        aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED
                    ) {
                        controller.orientation = 4
                        ScanClaimViewModel.triggerCapture(controller)
                    } else {
                        try {
                            controller.previewRequestBuilder!!.set(
                                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                            )
                            // The state moves to 2 before the one-shot trigger request is sent, so
                            // the results of that request are judged against the new state.
                            controller.orientation = 2

                            controller.captureSession?.capture(
                                controller.previewRequestBuilder!!.build(),
                               controller. captureCallback,
                               controller.backgroundHandler
                            )

                        } catch (e: CameraAccessException) {
                            e.printStackTrace()
                        }

                    }
                }
            }
            // waiting for the pre-capture sequence to start
            2 -> {
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                // Any of these AE states shows that the sequence has started or is no longer
                // needed. null covers devices that report no AE state.
                if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE ||
                    aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED ||
                    aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED
                ) {
                    controller.orientation = 3
                }
            }
            // waiting for the pre-capture sequence to finish
            3 -> {
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                // Leaving PRECAPTURE means metering has finished. The state moves to 4 before
                // triggerCapture, so later results do not trigger a second capture.
                if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                    controller.orientation = 4
                    ScanClaimViewModel.triggerCapture(controller)
                }
            }
        }
    }

    override fun onCaptureProgressed(
        session: CameraCaptureSession,
        request: CaptureRequest,
        partialResult: CaptureResult
    ) {

        // Partial results are processed as well, so the state can advance before the full result
        // arrives.
        processCaptureResult(partialResult)
    }

    override fun onCaptureCompleted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: TotalCaptureResult
    ) {
        processCaptureResult(result)
    }

}
