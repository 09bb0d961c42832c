/*
 * Keeps the state of the scan-and-mark screen: the repository and session manager used by
 * MarkAttendanceCallback, the view to report to, and the CameraX objects that ScanResultListener
 * unbinds after a scan.
 */
package app.attendance

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.repository.AttendanceRepository
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import com.obladex.hcmv3.common.data.CommonDataHandler
import java.util.concurrent.ExecutorService
import com.google.common.util.concurrent.ListenableFuture

class ScanAndMarkAttendanceViewModel(val repository: AttendanceRepository, val context: Context, commonDataHandler: CommonDataHandler, val authSettings: AuthSessionManager, authDataHandler: AppPreferences) : ViewModel() {
    var view: ProfileActionCallback? = null
    /**
     * These are lateinit, so reading them before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    lateinit var cameraExecutor: ExecutorService
    var barcodeScannerClient: ProcessCameraProvider? = null
    var cameraHelper: Preview? = null
    var scanResult: ImageAnalysis? = null
    var camera: CameraSelector? = null
    /**
     * ScanResultListener clears this once it acts on a barcode, and text barcodes are skipped from
     * then on.
     */
    var scanEnabled=true

}
