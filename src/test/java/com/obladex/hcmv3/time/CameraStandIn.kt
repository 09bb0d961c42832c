package com.obladex.hcmv3.time

import android.app.Application
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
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
 * The device's front camera for the face screens (not a test): Robolectric's camera opens and makes sessions; this stand-in
 * also completes each capture (no focus or exposure state, as a fixed-focus camera reports) and, for a capture aimed at the
 * app's ImageReader, delivers [photo] to it as the JPEG frame. A session asked for with no handler calls back on the
 * caller's looper, as Camera2 does.
 */
object CameraStandIn {
    /** The JPEG the camera sees. */
    @Volatile var photo: ByteArray = ByteArray(0)

    /** The phone's one camera: front facing, JPEG 640x480, no face detection (the app then captures on the user's tap). */
    fun install() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
            set(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES, intArrayOf(0))
            set(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT, 0)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21 /* BLOB: JPEG */, Size(640, 480)).addOutputSize(Size(640, 480)).build())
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
                callback?.onCaptureCompleted(session, request, TotalCaptureResultBuilder.newBuilder().build())
            }
            return 1
        }

        @Implementation fun stopRepeating() {}

        @Implementation fun abortCaptures() {}
    }

    @Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
    class Frame : ShadowImageReader.ShadowSurfaceImage() {
        @RealObject lateinit var image: Image

        @Implementation
        fun getPlanes(): Array<Image.Plane> {
            val plane = Class.forName("android.media.ImageReader\$SurfaceImage\$SurfacePlane").declaredConstructors.first { it.parameterCount == 4 }
            plane.isAccessible = true
            return arrayOf(plane.newInstance(image, photo.size, 1, ByteBuffer.wrap(photo)) as Image.Plane)
        }
    }

}
