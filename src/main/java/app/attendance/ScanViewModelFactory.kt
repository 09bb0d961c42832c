package app.attendance

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.repository.AttendanceRepository
import com.obladex.hcmv3.common.data.CommonDataHandler

class ScanViewModelFactory constructor(val repository: AttendanceRepository, private val context: Context, private val commonDataHandler: CommonDataHandler, private val authSettings: AuthSessionManager, private val authDataHandler: AppPreferences) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The requested modelClass is ignored; the result is always a ScanAndMarkAttendanceViewModel
     * cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ScanAndMarkAttendanceViewModel(
            repository,
            context,
            commonDataHandler,
            authSettings,
            authDataHandler
        ) as T
    }

}
