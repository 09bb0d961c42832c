/*
 * Runs a focus-then-capture state machine from preview results, keyed by the owner's afState.
 * State 0 watches for detected faces and starts autofocus through the owner. State 1 waits for AF
 * to lock or go inactive, state 2 waits for AE to enter a precapture-related state, and state 3
 * waits for precapture to end. States 1 and 3 set 4 and call startPreviewCapture. Partial and
 * total results feed the same handler, and total results also update the registration face
 * indicator.
 */
package app.timelog

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult

class PreviewCaptureCallback(private val owner: FaceCheckInViewModel) :
    CameraCaptureSession.CaptureCallback() {
    /**
     * Each call advances at most one state. Value 4 or any other unlisted value matches no branch,
     * so no further capture starts until afState is reset, as AutoFocusTriggerCallback does.
     */
    fun handleResult(result: CaptureResult) {
        when (owner.afState) {
            0 -> {
                if (owner.authDataHandler.isAutoCaptureEnabled() &&
                    owner.isTimeLogEnabled
                ) {
                    val faces = result.get(CaptureResult.STATISTICS_FACES)
                    if (faces != null && faces.isNotEmpty() && owner.isFaceEnrolled) {
                        // Clearing isTimeLogEnabled makes the check above fail on later results,
                        // so one face detection starts only one autofocus.
                        owner.isTimeLogEnabled = false
                        owner.isImageAvailable = false
                        owner.triggerAutoFocus()
                    }
                }
            }

            1 -> {
                // With no AF state reported, capture starts at once.
                val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                if (afState == null) {
                    FaceCheckInViewModel.startPreviewCapture(owner)
                } else if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED || afState == CaptureResult.CONTROL_AF_STATE_INACTIVE) {
                    val resultC = result.get(CaptureResult.CONTROL_AE_STATE)
                    // Once AE has converged, precapture is skipped. Otherwise a precapture
                    // START trigger is sent and the state moves to 2.
                    if (resultC == null || resultC == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                        owner.afState = 4
                        FaceCheckInViewModel.startPreviewCapture(owner)
                    } else {
                        try {
                            val builder = owner.previewRequestBuilder
                            builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
                            // The state moves to 2 before the capture is sent, so results for the
                            // precapture request are read in state 2.
                            owner.afState = 2
                            val session = owner.captureSession
                            session?.capture(
                                builder.build(),
                                owner.captureCallback,
                                owner.backgroundHandler
                            )
                        } catch (e: CameraAccessException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            2 -> {
                val resultD = result.get(CaptureResult.CONTROL_AE_STATE)
                // Any of these AE states, or none, moves to state 3.
                if (resultD == null || resultD == CaptureResult.CONTROL_AE_STATE_PRECAPTURE || resultD == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED || resultD == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                    owner.afState = 3
                }
            }

            3 -> {
                val resultE = result.get(CaptureResult.CONTROL_AE_STATE)
                // Example: a result with AE state PRECAPTURE keeps state 3, and a later one with
                // CONVERGED, or with no AE state, sets 4 and starts capture.
                if (resultE == null || resultE != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                    owner.afState = 4
                    FaceCheckInViewModel.startPreviewCapture(owner)
                }
            }
        }
    }

    override fun onCaptureCompleted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: TotalCaptureResult,
    ) {
        // Only in the registration flow does each completed result set the checked flag. It is
        // true when at least one face was detected and false when the face list is null or empty.
        if (owner.isRegistrationFlow) {
            val faces = result.get(CaptureResult.STATISTICS_FACES)
            owner.stateFlags.setChecked(faces != null && faces.isNotEmpty())
        }
        handleResult(result)
    }

    override fun onCaptureProgressed(
        session: CameraCaptureSession,
        request: CaptureRequest,
        partialResult: CaptureResult,
    ) {
        // Partial results drive the same transitions, so the state can change before the total
        // result for that frame arrives.
        handleResult(partialResult)
    }
}
