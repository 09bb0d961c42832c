/*
 * Applies an active-state change to a Camera2Control. Turning active starts any options that were
 * stored while inactive, through a future made from CallbackDispatcher with arity 4. Turning
 * inactive fails the stored completer.
 */
package app.camera.control;

import C.l_2;

import v.r_2;

public final class CameraActiveUpdater implements Runnable {
  public final Camera2Control camera;
  public final boolean active;

  public CameraActiveUpdater(Camera2Control camera, boolean active) {
    this.camera = camera;
    this.active = active;
  }

  @Override
  public final void run() {
    boolean showMyBooks = camera.active;
    boolean currentlyActive = active;
    // A value equal to the current one is ignored, so repeated posts of the same state have no
    // effect.
    if (showMyBooks != currentlyActive) {
      camera.active = currentlyActive;
      if (currentlyActive) {

        // Applies options that were set while the control was inactive.
        if (camera.pendingStart) {
          r_2 cameraOps = camera.cameraOps;
          // When that future completes, CameraCompletionTask with arity 0 completes the stored
          // completer on the control's executor.
          I.l_2.d(androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new CallbackDispatcher(4, cameraOps))).e(new CameraCompletionTask(0, camera), camera.executor);
          camera.pendingStart = false;
        }
      } else {
        // If the camera becomes inactive, fails the pending completer.
        l_2 e = new l_2("The camera control has became inactive.");
        if (camera.completer != null) {
          camera.completer.b(e);
          camera.completer = null;
        }
      }
    }
  }
}
