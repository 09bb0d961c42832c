/*
 * Handles a dialog button during claim scanning: it clears the scan view model's busy flag, sends
 * one autofocus-start capture through the open camera session, then closes the dialog. The owner
 * must be a ScanClaimViewModel whose preview request builder is already set up.
 */
package app.overtime;

import android.app.Dialog;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.View;

import androidx.lifecycle.ViewModel;
import claim.viewmodel.ScanClaimViewModel;

/** The scan claim dialog's button: triggers autofocus on the running capture session and closes the dialog. */
public final class ScanFocusClickListener implements View.OnClickListener {
    public final ViewModel owner;
    public final Dialog dialog;

    public ScanFocusClickListener(ViewModel owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
                ScanClaimViewModel scanClaimViewModel = (ScanClaimViewModel) this.owner;
                scanClaimViewModel.isBusy = false;
                // Camera access errors and a closed session are only printed, so the dialog still
                // closes.
                try {
                    // Trigger autofocus and send the request on the running session
                    CaptureRequest.Builder builder = scanClaimViewModel.previewRequestBuilder;
                    // The trigger is written into the view model's shared preview builder, so it
                    // is part of the request built below.
                    builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                    scanClaimViewModel.setOrientation(1);
                    CameraCaptureSession captureSession = scanClaimViewModel.captureSession;
                    // With no session yet, the builder is changed but nothing is sent.
                    if (captureSession != null) {
                        captureSession.capture(scanClaimViewModel.previewRequestBuilder.build(),
                                scanClaimViewModel.captureCallback, scanClaimViewModel.backgroundHandler);
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                this.dialog.dismiss();
                return;
    }
}
