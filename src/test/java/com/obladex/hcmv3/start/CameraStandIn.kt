package com.obladex.hcmv3.start

import android.app.Application
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.media.Image
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.TextureView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraDeviceImpl
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.TotalCaptureResultBuilder
import java.nio.ByteBuffer

/**
 * The device's camera for the face and scan screens (not a test): Robolectric's camera opens and makes sessions; this
 * stand-in also completes each capture (focus locked, exposure settled) and, for a capture aimed at the app's
 * ImageReader, delivers [photo] to it as the JPEG frame. A session asked for with no handler calls back on the
 * caller's looper, as Camera2 does.
 */
object CameraStandIn {
    /** The JPEG the camera sees. */
    @Volatile var photo: ByteArray = ByteArray(0)

    /** The phone's one camera: by default front facing, JPEG 640x480, no face detection (the app then captures on the user's tap). */
    fun install(facing: Int = CameraCharacteristics.LENS_FACING_FRONT, size: Size = Size(640, 480), orientation: Int = 270) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, facing)
            set(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES, intArrayOf(0))
            set(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT, 0)
            set(CameraCharacteristics.SENSOR_ORIENTATION, orientation)
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21 /* BLOB: JPEG */, size).addOutputSize(0x23 /* YUV_420_888: analysis */, size).addOutputSize(size).build())
        }
        val cameras = ApplicationProvider.getApplicationContext<Application>().getSystemService(CameraManager::class.java)
        Shadow.extract<ShadowCameraManager>(cameras).addCamera("1", characteristics)
    }

    /** The display gives the screen's preview its surface (no hardware drawing here). */
    fun showPreview(texture: TextureView) {
        val surface = SurfaceTexture(0)
        texture.setSurfaceTexture(surface)
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, 640, 480)
    }

    private fun handler(h: Handler?) = h ?: Handler(Looper.myLooper() ?: Looper.getMainLooper())

    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
    class Device : ShadowCameraDeviceImpl() {
        @Implementation
        override fun createCaptureSession(outputs: MutableList<Surface>?, callback: CameraCaptureSession.StateCallback?, handler: Handler?) =
            super.createCaptureSession(outputs, callback, handler(handler))
    }

    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    class Session : ShadowCameraCaptureSessionImpl() {
        @RealObject lateinit var session: CameraCaptureSession

        @Implementation
        override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
            @Suppress("UNCHECKED_CAST")
            val targets = request.javaClass.getMethod("getTargets").invoke(request) as Collection<Surface>
            handler(handler).post {
                for (t in targets) if (t.javaClass.name.endsWith("FakeSurface")) t.unlockCanvasAndPost(t.lockCanvas(null))
                callback?.onCaptureCompleted(session, request, TotalCaptureResultBuilder.newBuilder()
                    .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)
                    .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED).build())
            }
            return 1
        }

        @Implementation fun stopRepeating() {}

        @Implementation fun abortCaptures() {}
    }

    @Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
    class Frame : ShadowImageReader.ShadowSurfaceImage() {
        @Implementation
        fun getPlanes(): Array<Image.Plane> = arrayOf(object : Image.Plane() {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(photo)
        })
    }

}
