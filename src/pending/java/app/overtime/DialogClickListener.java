package app.overtime;

import android.app.Dialog;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.View;

import androidx.lifecycle.ViewModel;
import claim.viewmodel.ScanClaimViewModel;

/**
 * One listener serves two dialogs. Mode 0 casts owner to ShiftExchangeViewModel and any other mode
 * casts it to ScanClaimViewModel, so a mode that does not match the owner's type throws
 * ClassCastException on click.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ViewModel owner;
    public final Dialog dialog;

    public DialogClickListener(ViewModel owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ShiftExchangeViewModel shiftExchangeViewModel = (ShiftExchangeViewModel) this.owner;
                ShiftExchangeFormState shiftExchangeFormState = shiftExchangeViewModel.requestState;
                // Resets the form to empty. Each bound field change is followed by
                // notifyPropertyChanged with that field's id so bound views refresh; empId,
                // currShiftCode and imagePath are reset without a notification.
                shiftExchangeFormState.title = "";
                shiftExchangeFormState.notifyPropertyChanged(93);
                shiftExchangeViewModel.empId = "0";
                shiftExchangeViewModel.currShiftCode = 0;
                shiftExchangeFormState.newShiftName = "";
                shiftExchangeFormState.notifyPropertyChanged(132);
                shiftExchangeFormState.employeeName = "";
                shiftExchangeFormState.notifyPropertyChanged(134);
                shiftExchangeViewModel.imagePath = "";
                shiftExchangeFormState.employeeImage = "";
                shiftExchangeFormState.notifyPropertyChanged(294);
                shiftExchangeFormState.infoVisible = Boolean.FALSE;
                shiftExchangeFormState.notifyPropertyChanged(315);
                this.dialog.dismiss();
                return;
            }
            default: {
                ScanClaimViewModel scanClaimViewModel = (ScanClaimViewModel) this.owner;
                // Cleared before the camera calls, so the flag is reset even when capture throws.
                scanClaimViewModel.dialogShowing = false;
                try {
                    // Trigger autofocus and send the request on the running session
                    CaptureRequest.Builder builder = scanClaimViewModel.previewRequestBuilder;
                    builder.set(CaptureRequest.CONTROL_AF_TRIGGER, 1);
                    // Set before capture is sent, so the callback running on backgroundHandler
                    // already sees the new state.
                    scanClaimViewModel.captureState = 1;
                    CameraCaptureSession captureSession = scanClaimViewModel.captureSession;
                    // With no session, the trigger stays set on the builder and no request is
                    // sent.
                    if (captureSession != null) {
                        captureSession.capture(scanClaimViewModel.previewRequestBuilder.build(),
                                scanClaimViewModel.captureCallback, scanClaimViewModel.backgroundHandler);
                    }
                } catch (CameraAccessException e) {
                    // Camera errors are only logged; the dialog is still dismissed below.
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                this.dialog.dismiss();
                return;
            }
        }
    }
}
