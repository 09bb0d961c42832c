/*
 * With arity 0, completes the Camera2Control's stored completer with null and clears it. Any other
 * arity calls c on an A0_2.
 */
package app.camera.control;

import C.A0_2;

public final class CameraCompletionTask implements Runnable {
  public final int arity;
  public final Object camera;

  public CameraCompletionTask(int arity, Object camera) {
    this.arity = arity;
    this.camera = camera;
  }

  @Override
  public final void run() {
    switch (arity) {
      case 0:
        Camera2Control variants = (Camera2Control) camera;
        if (variants.completer != null) {
          variants.completer.a(null);
          // Clearing the field stops a later cancel or inactive event from failing a completer
          // that has already completed.
          variants.completer = null;
        }
        return;
      default:
        ((A0_2) camera).c();
        return;
    }
  }
}
