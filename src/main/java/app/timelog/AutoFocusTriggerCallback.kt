/*
 * Finishes an autofocus trigger once its capture completes. It sets an AF trigger cancel on the
 * owner's shared preview builder and sends that as a one-off capture. It then resets the owner's
 * afState to 0 and resumes the owner's preview request as the repeating request.
 */
package app.timelog

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult

internal class AutoFocusTriggerCallback(private val owner: FaceCheckInViewModel) :
    CameraCaptureSession.CaptureCallback() {
    // Cancels the focus trigger and goes back to the repeating preview request.
    override fun onCaptureCompleted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: TotalCaptureResult,
    ) {
        try {
            val builder = owner.previewRequestBuilder
            // The cancel goes out as a
            // one-off capture before the repeating preview resumes.
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)
            if (owner.isAeModeEnabled) {
                // Auto flash is set only when AE mode is enabled; otherwise the builder's AE mode
                // is left as it was.
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
            }
            owner.applyFaceDetectMode(builder, owner.sensorOrientation)
            val callback = owner.captureCallback
            val session2 = owner.captureSession
            session2?.capture(builder.build(), callback, owner.backgroundHandler)
            owner.afState = 0
            val session3 = owner.captureSession
            session3?.setRepeatingRequest(owner.previewRequest, callback, owner.backgroundHandler)
        } catch (e: CameraAccessException) {
            // If the cancel capture throws, afState is not reset and the repeating request is not
            // resumed.
            e.printStackTrace()
        }
    }
}
