/*
 * Turns the camera control's option clearing into a future: the completer goes to a
 * DeferredCameraTask built with 0, which runs on Camera2Control's executor rather than the calling
 * thread.
 */
package app.camera.control;

/** Clears the camera's capture request options on its executor. */
public final class ClearCaptureOptionsResolver implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver {
    public final Object activity;

    public ClearCaptureOptionsResolver(Object host) {
        activity = host;
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer deferredCompleter) {
        Camera2Control control = (Camera2Control) activity;
        DeferredCameraTask task2 = new DeferredCameraTask(control, 0, deferredCompleter);
        control.executor.execute(task2);
        // CallbackToFutureAdapter uses the returned object only to label the future in its string
        // form.
        return "clearCaptureRequestOptions";
    }
}
