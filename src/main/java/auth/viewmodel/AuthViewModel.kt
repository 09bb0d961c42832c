/*
 * Runs the sign-in network calls as suspend functions and reports each one through actionCallback.
 * On success it sends a map with the call's name and the response data; a caught failure sends an
 * error message through setFlag. sendCode needs email to be set first, and it re-enables the
 * send-code button when it ends.
 */
package auth.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.prefs.AppPreferences
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.auth.data.repositories.AuthRepository
import com.obladex.hcmv3.common.utils.getIPAddress

/**
 * The sign-in screen's view model: the company code lookup (SendCodeTask) and, after the token
 * exchange, the employee lookup (SysUsersRequest). Results reach the screen through actionCallback
 * as maps whose "api" names the call ("globle", "sysuser").
 */
class AuthViewModel(
    private val repository: AuthRepository,
    @JvmField val context: Context,
    @JvmField val prefs: AppPreferences
) : ViewModel() {
    /**
     * The sign-in form binds to this state, and sendCode updates it.
     */
    @JvmField val uiState = AuthUiState()
    @JvmField var email: String? = null
    @JvmField var actionCallback: ProfileActionCallback? = null
    @JvmField var messageCallback: PairCallback? = null
    @JvmField var navigationCallback: ValueCallback? = null

    suspend fun sendCode() {
        try {
            // email must be set before this call; it is trimmed before it is sent.
            val response = repository.getAPIURL(email!!.trim(), "3.0")
            actionCallback?.updateItems(linkedMapOf("api" to "globle", "data" to response.Data.toString()))
        } catch (e: DataReadException) {
            actionCallback?.setFlag(context.getString(R.string.login_com_code_invalid_error), true)
        } catch (e: ContentException) {
            actionCallback?.setFlag(e.message.toString(), true)
        } catch (e: DataWriteException) {
            actionCallback?.setFlag(context.getString(R.string.login_com_code_invalid_error), true)
        }
        // Runs after success or after any caught error, so the button comes back either way.
        uiState.setSendCodeEnabled(true)
    }

    suspend fun sysUsers(url: String, headers: Map<String, String>) {
        try {
            // A null IP address is sent as an empty string.
            val response = repository.getUserInfo(url, headers, "android", getIPAddress(true) ?: "")
            actionCallback?.updateItems(linkedMapOf("api" to "sysuser", "data" to response.data.toString()))
        } catch (e: DataReadException) {
            actionCallback?.setFlag(e.message.toString(), true)
        } catch (e: ContentException) {
            actionCallback?.setFlag(e.message.toString(), true)
        } catch (e: DataWriteException) {
            actionCallback?.setFlag(e.message.toString(), true)
        }
    }
}
