/*
 * Handles the result of a multiple-permission request. When camera access is granted, it picks the
 * first non-front camera that reports a stream configuration map. It stores a JPEG ImageReader,
 * preview size, sensor orientation, flash flag and camera id on the activity's ScanClaimViewModel,
 * then opens that camera under the view model's open/close lock. The view model's isCameraSetUp
 * flag guards the whole sequence, so it runs at most once per view model. A denied or empty result
 * shows an error toast and finishes the activity.
 */
package app.claim.listeners

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import app.util.showStatusToast
import claim.viewmodel.ScanClaimViewModel
import claim.viewmodel.SizeAreaComparator
import com.obladex.hcmv3.R
import com.obladex.hcmv3.claim.ui.activity.ScanClaimActivity
import androidx.activity.result.ActivityResultCallback
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Handles the camera permission result: sets up and opens the camera when it is granted,
 * otherwise shows an error and closes the screen.
 */
class CameraPermissionCallback(val activity : ScanClaimActivity)
    : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(permissions : Map<String, Boolean>) {

        // An empty map gets the same treatment as a denial, through the else branch at the end.
        if(permissions.isNotEmpty()){
            // Assumes a non-empty result contains the camera key; the !! throws if it is absent.
            val camera = permissions[Manifest.permission.CAMERA]!!

            if(camera){
                val viewModel = activity.viewModel
                // The camera outputs are only set up once
                if (!viewModel.isCameraSetUp) {
                    // Set before any work, so a later result skips setup even if the steps below
                    // fail.
                    viewModel.isCameraSetUp = true
                    // The view size is read now and passed to configureTransform once the camera
                    // loop is done.
                    val width = activity.viewWidth
                    val height = activity.viewHeight
                    val manager = viewModel.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    try {
                        // Cameras are tried in the manager's order; the break below keeps the
                        // first one that qualifies.
                        for (cameraId in manager.cameraIdList) {
                            val characteristics = manager.getCameraCharacteristics(cameraId)
                            // These !! throw NullPointerException if a characteristic is missing,
                            // and the catch below turns that into an early return without opening
                            // any camera.
                            val faceDetectModes = characteristics.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES)!!
                            val maxFaceCount = characteristics.get(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT)!!
                            if (faceDetectModes.isNotEmpty()) {
                                val modes = ArrayList<Int>()
                                for (mode in faceDetectModes) {
                                    modes.add(mode)
                                }
                                if (maxFaceCount > 0) {
                                    val faceDetectMode: Int = Collections.max(modes)
                                }
                            }

                            // Front facing cameras are skipped
                            val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                            // A camera that reports no facing value is accepted as well.
                            if (facing == null || facing != CameraCharacteristics.LENS_FACING_FRONT) {
                                val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                                if (map != null) {
                                    val outputSizes = map.getOutputSizes(ImageFormat.JPEG)
                                    // Picks the biggest JPEG output size as ranked by
                                    // SizeAreaComparator, and sizes the capture reader to it.
                                    val largest = Collections.max(listOf(*outputSizes), SizeAreaComparator())
                                    // The reader holds at most two images at a time, and new
                                    // images reach the view model's listener on its background
                                    // handler.
                                    val reader = ImageReader.newInstance(largest.width, largest.height, ImageFormat.JPEG, 2)
                                    reader.setOnImageAvailableListener(viewModel.onImageAvailableListener, viewModel.backgroundHandler)
                                    viewModel.imageReader = reader
                                    viewModel.sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
                                    val previewSizes = map.getOutputSizes(SurfaceTexture::class.java)
                                    // If chooseOptimalSize returns null, the !! throws and the
                                    // NullPointerException catch ends the method.
                                    viewModel.previewSize = ScanClaimViewModel.chooseOptimalSize(previewSizes)!!
                                    viewModel.flashSupported = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                                    viewModel.cameraId = cameraId
                                    break
                                }
                            }
                        }
                    } catch (e: CameraAccessException) {
                        e.printStackTrace()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                        // Returning here skips configureTransform and openCamera, so the camera is
                        // never opened.
                        return
                    }

                    // Runs even when camera access failed during setup, using the view size captured above.
                    activity.configureTransform(width, height)
                    val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    try {
                        // Waits up to 2.5 seconds for the permit; a timeout throws a
                        // RuntimeException that neither catch below handles. On success the permit
                        // is not released in this method.
                        if (!activity.viewModel.cameraOpenCloseLock.tryAcquire(2500L, TimeUnit.MILLISECONDS)) {
                            throw RuntimeException("Time out waiting to lock camera opening.")
                        }
                        val model = activity.viewModel
                        cameraManager.openCamera(model.cameraId, activity.stateCallback, model.backgroundHandler)
                    } catch (e: CameraAccessException) {
                        // openCamera failed, so the permit is given back; otherwise a later
                        // tryAcquire would time out.
                        activity.viewModel.cameraOpenCloseLock.release()
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        throw RuntimeException("Interrupted while trying to lock camera opening.", e)
                    }
                }

            }else{
                val msg = activity.resources.getString(R.string.require_camera)
                activity.showStatusToast(msg, "E",
                    Color.parseColor(activity.getThemeConfig().accentColor)
                )
                activity.finish()
            }

        }else{
            val msg = activity.resources.getString(R.string.require_camera)
            activity.showStatusToast(msg, "E",
                Color.parseColor(activity.getThemeConfig().accentColor)
            )
            activity.finish()
        }
    }
}
