package app.timelog

import android.hardware.camera2.CameraDevice

/** The view model's camera device callback: each outcome releases the open/close lock. */
class CameraCallback(private val viewModel: FaceCheckInViewModel) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) {
        viewModel.cameraOpenCloseLock.release()
        viewModel.cameraDevice = camera
    }

    override fun onDisconnected(camera: CameraDevice) {
        viewModel.cameraOpenCloseLock.release()
        camera.close()
        viewModel.cameraDevice = null
    }

    override fun onError(camera: CameraDevice, error: Int) = onDisconnected(camera)
}
