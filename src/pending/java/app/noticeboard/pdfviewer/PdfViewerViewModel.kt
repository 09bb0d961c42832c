package app.noticeboard.pdfviewer

import android.content.Context

import androidx.lifecycle.ViewModel

import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.noticeboard.repository.NoticeboardRepository
import app.prefs.AppPreferences
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

import com.obladex.hcmv3.R
import com.obladex.hcmv3.noticeboard.ui.model.NoticeDocument

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The opened notice attachment (PdfViewerActivity): while the document asks for consent that the
 * employee has not given yet, visibility shows the consent message and button; the button
 * (ClearCountStateHandler) sends the consent.
 */
class PdfViewerViewModel(
    val context: Context,
    @JvmField val authSettings: AuthSessionManager,
    val repository: NoticeboardRepository,
    val authDataHandler: AppPreferences
) : ViewModel() {

    @JvmField var view: ProfileActionCallback? = null
    var document: NoticeDocument? = null
    val visibility = NoticeboardVisibilityState()

    /** Asks the server whether this employee has already consented to the document. */
    fun checkConsent() {
        val document = document ?: return
        visibility.noticesVisible = false
        if (!document.requiredConsents) return
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSignout() = authSettings.logout()
            override fun onStateFailure() {
                view?.setFlag(context.getString(R.string.situation_action_requires_online), true)
            }
            override fun onStateSuccess() {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val response = repository.getDocumentAcceptances(document.documentCode)
                        val accepted = JSONObject(response.data.toString()).optBoolean("accepted")
                        visibility.attachmentsVisible = !accepted
                        visibility.noticesVisible = !accepted
                    } catch (e: DataReadException) {
                        view?.setFlag(e.message.toString(), true)
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        view?.setFlag("", false)
                    }
                }
            }
        })
    }
}
