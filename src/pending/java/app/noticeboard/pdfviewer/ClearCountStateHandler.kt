package app.noticeboard.pdfviewer

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

import com.obladex.hcmv3.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The consent button: sends the employee's consent to the open document, then hides the button. */
class ClearCountStateHandler(private val model: PdfViewerViewModel) : StateCallback {
    override fun onStateSignout() {
        model.authSettings.logout()
    }

    override fun onStateFailure() {
        model.view?.setFlag(model.context.getString(R.string.situation_action_requires_online), true)
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                model.repository.clearCount(model.document!!.documentCode)
                model.visibility.attachmentsVisible = false
                model.visibility.noticesVisible = false
                model.view?.updateItems(linkedMapOf("api" to "clearCount"))
            } catch (e: DataReadException) {
                model.view?.setFlag(e.message.toString(), true)
            } catch (e: ResponseException) {
                model.view?.setFlag("", false)
            } catch (e: ContentException) {
                model.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                model.view?.setFlag("", false)
            }
        }
    }
}
