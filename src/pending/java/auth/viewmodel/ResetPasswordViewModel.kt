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
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import kotlin.jvm.internal.Ref.ObjectRef

class ResetPasswordViewModel(private val repository: AuthRepository,
                             private val context: Context,
                             private val authDataHandler: AppPreferences) : ViewModel() {
    val viewState: ChangePasswordUiState = ChangePasswordUiState()
    private var savedToken: String? = null
    private var savedUsername: String? = null
    private var savedPassword: String? = null
    private var savedMessage: String? = null
    private var savedCode: String? = null
    var callback: ProfileActionCallback? = null
    var navigator: PairCallback? = null



    /**
     * login.element must be set before calling; a null element throws NullPointerException, which
     * none of the catches below handle.
     */
    suspend fun resetPassword(userName: String, login: ObjectRef<JsonObject>, signKey: Map<String, String>) {
        try {
            repository.resetPassword(userName, signKey, login.element!!)
            // On success the callback gets a one-entry map whose "api" value names the request
            // that finished.
            val hashMap = LinkedHashMap<String, String>()
            hashMap["api"] = "resetPassword"
            callback?.updateItems(hashMap)
        } catch (e: DataReadException) {
            viewState.setShowMessage(true)
            callback?.let {
                MessageHelper.showErrorMessage(e, it, true)
            }
        } catch (e: ResponseException) {
            viewState.setShowMessage(true)
            callback?.setFlag(e.message.toString(), true)
        } catch (e: ContentException) {
            callback?.setFlag(e.message.toString(), true)
        } catch (e: DataWriteException) {
            viewState.setShowMessage(true)
            callback?.setFlag(e.message.toString(), true)
        }

    }

    /**
     * Same precondition as resetPassword: a null login.element throws NullPointerException past
     * these catches.
     */
    suspend fun sendVerificationCode(userName: String, login: ObjectRef<JsonObject>, signKey: Map<String, String>) {
        try {
            val response: DataNullResponse =
                repository.sendVerificationCode(userName, signKey, login.element!!)
            // viewState is never null, so this block always runs after a successful request.
            viewState?.let {
                it.isLoading = false
                // Each field change is followed by notifyChange with its BR id so bound views
                // refresh.
                it.notifyChange(BR.loading)
                it.isError = false
                it.notifyChange(BR.error)
                it.isSuccess = true
                it.notifyChange(BR.success)
                it.message = context.resources.getString(R.string.update_password_message)
                it.notifyChange(BR.message)
                it.setLoaded(true)
                it.setShowMessage(true)

                val hashMap = LinkedHashMap<String, String>()
                hashMap["api"] = "sendVerifiCode"
                callback?.updateItems(hashMap)
            }

        } catch (e: DataReadException) {
            // With no callback set, a failure only changes viewState and shows nothing.
            viewState.setLoaded(true)
            callback?.let {
                MessageHelper.showErrorMessage(e, it, true)
            }
        } catch (e: ResponseException) {
            viewState.setLoaded(true)
            callback?.setFlag(e.message.toString(), true)
        } catch (e: ContentException) {
            callback?.setFlag(e.message.toString(), true)
        } catch (e: DataWriteException) {
            viewState.setLoaded(true)
            callback?.setFlag(e.message.toString(), true)
        }
    }
}
