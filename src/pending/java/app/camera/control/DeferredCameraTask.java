/*
 * With arity 0, this task works like CameraOptionsUpdater, taking the completer from callback.
 * With any other arity, it creates a SurfaceTexture on the processor renderer's texture, sized
 * from the request. It then hands a Surface over that texture to the A0_2 request and registers
 * the processor for frame callbacks.
 */
package app.camera.control;

import C.A0_2;
import C.l_2;

import N.o_2;
import N.p_2;
import N.u_2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import v.r_2;

public final class DeferredCameraTask implements Runnable {
  public final Object target;
  public final int arity;
  public final Object callback;

  public DeferredCameraTask(Object target, int arity, Object callback) {
    this.arity = arity;
    this.target = target;
    this.callback = callback;
  }

  @Override
  public final void run() {
    switch (this.arity) {
      case 0:
        Camera2Control control = (Camera2Control) target;
        control.pendingStart = true;
        l_2 cancelled = new l_2("Camera2CameraControl was updated with new options.");
        if (control.completer != null) {
          control.completer.b(cancelled);
          control.completer = null;
        }
        control.completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) callback;
        if (control.active) {

          // Starts request immediately when it's active.
          r_2 cameraOps = control.cameraOps;
          I.l_2.d(androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new CallbackDispatcher(4, cameraOps))).e(new CameraCompletionTask(0, control), control.executor);
          control.pendingStart = false;
        }
        return;
      default:
        p_2 processor = (p_2) target;
        // The processor's x counter is incremented once for each surface set up here.
        processor.x++;
        u_2 renderer = processor.p;
        renderer.d(true);
        renderer.c();
        // The texture name is read after the renderer's d and c calls, and the new SurfaceTexture
        // is bound to it.
        int textureName = renderer.j;
        SurfaceTexture guiSurface = new SurfaceTexture(textureName);
        A0_2 request = (A0_2) callback;
        // The buffer size is taken from the request's b dimensions, so frames arrive at the size
        // the request asks for.
        guiSurface.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        Surface surface = new Surface(guiSurface);
        o_2 onResult = new o_2(processor, guiSurface, surface);
        // The request receives the surface together with the processor's r and an o_2 that holds
        // the texture, the surface and the processor.
        request.a(surface, processor.r, onResult);
        // The processor receives each frame-available callback on processor.s, which serves as the
        // Handler argument.
        guiSurface.setOnFrameAvailableListener(processor, processor.s);
        return;
    }
  }
}
