/*
 * Turns state outcomes for the program details screen into reports to the view model's callback.
 * On success it sends the notify setting for the selected filter to the repository on the main
 * dispatcher. It then passes an api/status map to updateItems. Failures and caught exceptions set
 * the callback's flag instead.
 */
package app.attendance

import app.state.StateCallback
import app.adapter2.MessageHelper
import app.util.DataReadException
import app.util.ResponseException
import app.util.ContentException
import app.util.DataWriteException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgramStateCallback(val viewModel: ProgramDetailsViewModel) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout();
        throw NullPointerException();
    }

    override fun onStateFailure() {
       viewModel.callback?.let { it.setFlag(viewModel.context.getString(R.string.try_again), true); }

    }

    override fun onStateSuccess() {

       CoroutineScope(Dispatchers.Main).launch {
           try {
               // filter must be set before success arrives; otherwise !! throws, and that error is
               // not among the types caught below.
               val publicKey = viewModel.filter!!.id
               val accessKey = viewModel.filter!!.headerId
               val contentAccess = viewModel.notifyEnabled
               viewModel.repository.notify(publicKey, accessKey, contentAccess)
               val map: LinkedHashMap<String, String> = linkedMapOf()
               map["api"] = "setNotify"
               if (viewModel.notifyEnabled) map["status"] = "true"
               else map["status"] = "false"
               viewModel.callback?.updateItems(map)
           } catch (error: DataReadException) {
               // Only read errors show a message; the other three caught types just clear the flag
               // with empty text.
               viewModel.callback?.let { MessageHelper.showErrorMessage(error, it, true) }
           } catch (error: ResponseException) {
               viewModel.callback?.setFlag("",false)
           } catch (error: ContentException) {
               viewModel.callback?.setFlag("",false)
           } catch (error: DataWriteException) {
               viewModel.callback?.setFlag("",false)
           }
       }
    }
}
