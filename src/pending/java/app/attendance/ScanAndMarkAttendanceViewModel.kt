package app.attendance

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.repository.AttendanceRepository
import C.H_2
import C.g0_2
import C.s_2
import R.i_2
import com.obladex.hcmv3.common.data.CommonDataHandler
import java.util.concurrent.ExecutorService
import z4.b_2

/**
 * commonDataHandler and authDataHandler are constructor parameters only and are not stored.
 */
class ScanAndMarkAttendanceViewModel(val repository: AttendanceRepository, val context: Context, commonDataHandler: CommonDataHandler, val authSettings: AuthSessionManager, authDataHandler: AppPreferences) : ViewModel() {
    var view: ProfileActionCallback? = null
    var scanner: b_2<i_2>? = null
    var executor: ExecutorService? = null
    var barcodeScannerClient: i_2? = null
    var cameraHelper: g0_2? = null
    var scanResult: H_2? = null
    var camera: s_2? = null
    /**
     * Starts true. ScanResultListener sets it false after an accepted or non-text barcode, and
     * nothing here resets it.
     */
    var scanEnabled=true

}
