/*
 * Turns a token-refresh outcome into a receipt recognition call. On success it sends the prepared
 * request from the shared holder and reads total, date, merchant name and address from the
 * response. It passes them to the view as a string map tagged with the api name. Sign-out logs the
 * user out and failure shows an error flag. A parsed result goes to updateItems, while read,
 * content and write errors send a zeroed record to setItems instead.
 */
package claim.viewmodel

import com.google.gson.JsonObject
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class FormRecognizeCallback(
    val viewModel: ScanClaimViewModel,
    private val request: Ref.ObjectRef<JsonObject>
) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.serror), true)
    }

    override fun onStateSuccess() {
        // The view updates below run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = viewModel.repository.scanFormRecognizer(request.element!!) as DefultObjectResponse
                val reader = JSONObject(result.data.toString())
                val hashMap = LinkedHashMap<String, String>()
                hashMap["api"] = "formRecognize"
                // The total is read as a double, so a total of 12 becomes "12.0".
                hashMap["total"] = reader.getDouble("total").toString()
                hashMap["date"] = reader.getString("receiptDate")
                // org.json gives a JSON null as the text "null", so that text and an empty name
                // both become an empty string.
                if (reader.getString("merchantName") != null && reader.getString("merchantName") != "null" && reader.getString("merchantName") != "") {
                    hashMap["mname"] = reader.getString("merchantName")
                } else {
                    hashMap["mname"] = ""
                }
                if (reader.getString("merchantAddress") != null && reader.getString("merchantAddress") != "null" && reader.getString("merchantAddress") != "") {
                    hashMap["maddress"] = reader.getString("merchantAddress")
                } else {
                    hashMap["maddress"] = ""
                }
                viewModel.view?.updateItems(hashMap)
            } catch (e: DataReadException) {
                val hashMap = LinkedHashMap<String, String>()
                hashMap["api"] = "formRecognize"
                hashMap["total"] = "0"
                hashMap["date"] = ""
                hashMap["mname"] = ""
                hashMap["maddress"] = ""
                viewModel.view?.setItems(hashMap)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                val hashMap = LinkedHashMap<String, String>()
                hashMap["api"] = "formRecognize"
                hashMap["total"] = "0"
                hashMap["date"] = ""
                hashMap["mname"] = ""
                hashMap["maddress"] = ""
                viewModel.view?.setItems(hashMap)
                viewModel.logger?.onPair("e", "formRecognizer-" + e.message!!)
            } catch (e: DataWriteException) {
                val hashMap = LinkedHashMap<String, String>()
                hashMap["api"] = "formRecognize"
                hashMap["total"] = "0"
                hashMap["date"] = ""
                hashMap["mname"] = ""
                hashMap["maddress"] = ""
                viewModel.view?.setItems(hashMap)
            }
        }
    }
}
