/*
 * Runs the password reset requests for a form bound to this view model. Each suspend method sends
 * one request through AuthRepository. On success it reveals the next section of viewState and
 * tells callback which request finished through an "api" entry; on failure it marks a section busy
 * and hands the error text to callback. Exception types outside each catch list propagate to the
 * calling coroutine.
 */
package auth.viewmodel

import com.google.gson.JsonObject
import android.content.Context
import androidx.lifecycle.ViewModel
import app.adapter2.MessageHelper
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import com.obladex.hcmv3.auth.data.repositories.AuthRepository
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import kotlin.jvm.internal.Ref.ObjectRef

class ResetPasswordViewModel(private val repository: AuthRepository,
                             @JvmField val context: Context,
                             @JvmField val authDataHandler: AppPreferences) : ViewModel() {
    /**
     * Shared by all three requests; their results appear here as visibility flags, busy flags and
     * errorMessage.
     */
    @JvmField val viewState: ChangePasswordUiState = ChangePasswordUiState()
    // The form's inputs (ResetPasswordBindingImpl): user name, mobile number, verification code, new password and
    // its confirmation.
    @JvmField var savedEmail: String? = null
    @JvmField var savedPassword: String? = null
    @JvmField var savedToken: String? = null
    @JvmField var savedMessage: String? = null
    @JvmField var savedCode: String? = null
    /**
     * callback may stay null; each use goes through ?., so without it neither results nor errors
     * are reported.
     */
    @JvmField var callback: ProfileActionCallback? = null
    @JvmField var navigator: PairCallback? = null

    /** Step 1: the user's mobile number is looked up; on success the mobile number step is shown. */
    suspend fun getMobileNumber(url: String, signKey: Map<String, String>) {
        try {
            // savedEmail must be set before this call: it is trimmed before sending, and a null
            // value throws NullPointerException, which none of the catch clauses below handle.
            repository.getMobileNumber(url, savedEmail!!.trim(), signKey)
            viewState.tertiaryVisible = true
            viewState.notifyPropertyChanged(330)
            viewState.setTertiaryBusy(true)
            // The "api" value tells the listener which request succeeded; the other methods send
            // "resetPassword" and "sendVerifiCode".
            callback?.updateItems(linkedMapOf("api" to "mobileNumber"))
        } catch (e: DataReadException) {
            // All three error types are handled alike: the primary section is flagged busy and the
            // exception message, or "null" when it has none, goes to setFlag.
            viewState.setPrimaryBusy(true)
            callback?.setFlag(e.message.toString(), true)
        } catch (e: ContentException) {
            viewState.setPrimaryBusy(true)
            callback?.setFlag(e.message.toString(), true)
        } catch (e: DataWriteException) {
            viewState.setPrimaryBusy(true)
            callback?.setFlag(e.message.toString(), true)
        }
    }



    suspend fun resetPassword(userName: String, login: ObjectRef<JsonObject>, signKey: Map<String, String>) {
        try {
            // login is a Ref wrapper, so its element is read only now; a null element throws
            // before the request is made.
            repository.resetPassword(userName, signKey, login.element!!)
            val hashMap = LinkedHashMap<String, String>()
            hashMap["api"] = "resetPassword"
            callback?.updateItems(hashMap)
        } catch (e: DataReadException) {
            viewState.setSecondaryBusy(true)
            callback?.let {
                // Read failures go through MessageHelper with the callback instead of plain
                // setFlag, unlike the other exception types.
                MessageHelper.showErrorMessage(e, it, true)
            }
        } catch (e: ResponseException) {
            viewState.setSecondaryBusy(true)
            callback?.setFlag(e.message.toString(), true)
        } catch (e: ContentException) {
            callback?.setFlag(e.message.toString(), true)
        } catch (e: DataWriteException) {
            viewState.setSecondaryBusy(true)
            callback?.setFlag(e.message.toString(), true)
        }

    }

    suspend fun sendVerificationCode(userName: String, login: ObjectRef<JsonObject>, signKey: Map<String, String>) {
        try {
            val response: DataNullResponse =
                repository.sendVerificationCode(userName, signKey, login.element!!)
            // viewState is never null, so this block always runs after a successful request.
            // The code was sent: the message shows and the last step (code and new password) opens.
            viewState?.let {
                // errorMessage is given the success text from resources here.
                it.errorMessage = context.resources.getString(R.string.update_password_message)
                it.notifyPropertyChanged(559)
                it.secondaryVisible = true
                it.notifyPropertyChanged(320)
                it.setSecondaryBusy(true)

                val hashMap = LinkedHashMap<String, String>()
                hashMap["api"] = "sendVerifiCode"
                callback?.updateItems(hashMap)
            }

        } catch (e: DataReadException) {
            // Failures here mark the tertiary section busy, while success marks the secondary one.
            viewState.setTertiaryBusy(true)
            callback?.let {
                MessageHelper.showErrorMessage(e, it, true)
            }
        } catch (e: ResponseException) {
            viewState.setTertiaryBusy(true)
            callback?.setFlag(e.message.toString(), true)
        } catch (e: ContentException) {
            callback?.setFlag(e.message.toString(), true)
        } catch (e: DataWriteException) {
            viewState.setTertiaryBusy(true)
            callback?.setFlag(e.message.toString(), true)
        }
    }
}
