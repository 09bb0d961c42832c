package app.camera.control;

import java.util.concurrent.Executor;

import v.r_2;

import H.f_2;

public final class Camera2Control {

  public final r_2 cameraOps;
  /**
   * Option, activation and completion tasks all run on this executor.
   */
  public final Executor executor;

  public boolean active = false;
  public u.a_2.a_3 stateListeners = new u.a_2.a_3();

  // Set when new options have not been applied to the session yet; cleared once they are applied
  // while active.
  public boolean pendingStart = false;

  public final Object lock = new Object();

  /**
   * At most one pending completer; it is failed when replaced or on deactivation and cleared once
   * completed.
   */
  public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer;

  public Camera2Control(r_2 cameraOps, f_2 executor) {
    this.cameraOps = cameraOps;
    this.executor = executor;
  }
}
