/*
 * Queued on the control's executor by CallbackDispatcher with arity 0. It marks the options as
 * pending, fails any earlier completer with a cancellation, stores the new completer, and applies
 * the options at once if the control is active.
 */
package app.camera.control;

import C.l_2;

import v.r_2;

public final class CameraOptionsUpdater implements Runnable {
  public final Camera2Control camera;
  public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer;

  public CameraOptionsUpdater(Camera2Control camera, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
    this.camera = camera;
    this.completer = completer;
  }

  @Override
  public final void run() {
    camera.pendingStart = true;
    l_2 cancelled = new l_2("Camera2CameraControl was updated with new options.");
    if (camera.completer != null) {
      camera.completer.b(cancelled);
      camera.completer = null;
    }
    // Only one completer is held at a time, and the earlier one has already been failed above.
    camera.completer = completer;
    if (camera.active) {
      // Starts request immediately when it's active.
      r_2 cameraOps = camera.cameraOps;
      I.l_2.d(androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new CallbackDispatcher(4, cameraOps))).e(new CameraCompletionTask(0, camera), camera.executor);
      camera.pendingStart = false;
    }
  }
}
