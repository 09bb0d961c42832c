/*
 * Holds the noticeboard screen's shared state and drives opening attachments and recording read
 * status. The callbacks in this package write into its fields: NoticesCallback refills notices,
 * and AttachmentsCallback sets attachment and then calls downloadAttachment. Opening an attachment
 * is followed by saveReadStatus. That method builds a request, keeps it in readStatusRequest and
 * sends it only after a token refresh reports success.
 */
package app.noticeboard.pdfviewer

import com.google.gson.JsonParser

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT

import androidx.lifecycle.ViewModel

import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.core.AttachmentOpener
import app.noticeboard.repository.NoticeboardRepository
import app.prefs.AppPreferences
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException

import com.obladex.hcmv3.R
import com.obladex.hcmv3.noticeboard.ui.activity.NoticeboardActivity
import com.obladex.hcmv3.noticeboard.ui.model.Attachment
import com.obladex.hcmv3.noticeboard.ui.model.Notice
import com.obladex.hcmv3.noticeboard.ui.model.NoticeDocument

import androidx.core.app.ActivityCompat

import androidx.core.content.ContextCompat

import java.text.ParseException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import noticeboard.NoticeAdapter

import org.json.JSONException
import org.json.JSONObject

import com.google.gson.JsonObject

class NoticeboardViewModel(
    val context: Context,
    internal val authSettings: AuthSessionManager,
    internal val repository: NoticeboardRepository,
    private val authDataHandler: AppPreferences)
            : ViewModel() {



    /**
     * Assigned from outside after construction, and reading it earlier throws
     * UninitializedPropertyAccessException. downloadAttachment needs it both to open files and to
     * request permissions.
     */
    lateinit var noticeboardActivity: NoticeboardActivity
    var attachment: Attachment? = null
    var noticeDocument: NoticeDocument? = null
    var viewCallback: ProfileActionCallback? = null
    var errorListener: PairCallback? = null
    /**
     * Written by saveReadStatus and read by its success callback; if building the request throws,
     * it keeps its previous value.
     */
    var readStatusRequest: JsonObject? = null
    var errorMessage: String? = null
    var errorTitle: String? = null
    internal val notices = ArrayList<Notice>()
    /**
     * Built during construction with this view model; NoticesCallback hands it each refreshed
     * notice list.
     */
    val attachmentHandler = NoticeAdapter(context,this)
    /**
     * Created on first access through LiveDataSupplier.
     */
    private val selectedImageLiveData by lazy(LiveDataSupplier)

    companion object {
        // Declared as an extension inside the companion, so callers write
        // viewModel.downloadAttachment() and it can still reach the private authDataHandler.
        // attachment and noticeDocument must be non-null here.
        fun NoticeboardViewModel.downloadAttachment() {
            // From Android Q on, the attachment opens without any storage permission check; below
            // Q both read and write permission are required.
            if (SDK_INT >= Build.VERSION_CODES.Q) {
                AttachmentOpener.openAttachment(
                    noticeboardActivity,
                    context.applicationContext,
                    attachment!!, noticeDocument!!,
                    authDataHandler.getCustomColor1()
                )
                saveReadStatus()
            } else {
                val readPremium = ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE)
                val writePremium = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE)
                // If either permission is missing, both are requested and the method returns
                // without opening the file or saving read status. Nothing here retries after that
                // request.
                if (readPremium != PackageManager.PERMISSION_GRANTED || writePremium != PackageManager.PERMISSION_GRANTED) {
                    println("No permission to wrtie")
                    ActivityCompat.requestPermissions(
                        noticeboardActivity,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        101
                    )

                } else {
                    println(" permission to wrtie")
                    AttachmentOpener.openAttachment(
                        noticeboardActivity,
                        context.applicationContext,
                        attachment!!, noticeDocument!!,
                        authDataHandler.getCustomColor1()
                    )
                    saveReadStatus()
                }
            }
        }
    }

    fun saveReadStatus() {
        // Built with org.json and then converted to a Gson JsonObject by reparsing its string
        // form, because the repository's saveReadState takes the Gson type.
        val jsonRequest = JSONObject()
        try {
            jsonRequest.put("autoId", 0)
            jsonRequest.put("noticeDocumentId", noticeDocument!!.noticeDocumentId)
            jsonRequest.put("employeeCode", 0)
            jsonRequest.put("readStatus", true)
            jsonRequest.put("status", true)
            jsonRequest.put("deleted", true)
            jsonRequest.put("createdBy",0)
            jsonRequest.put("createdDate", DateHelper.getNowIsoTimestamp())
            jsonRequest.put("updatedBy",0)
            jsonRequest.put("updatedDate", DateHelper.getNowIsoTimestamp())
            jsonRequest.put("deletedBy",0)
            jsonRequest.put("deletedDate", DateHelper.getNowIsoTimestamp())


            readStatusRequest = JsonParser.parseString(jsonRequest.toString()) as JsonObject?


        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException){
            e.printStackTrace()
        }

        // The request is sent only from onStateSuccess. Sign-out logs out, and failure shows the
        // online-required message with the flag set.
        val callback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                viewCallback?.setFlag(context.getString(R.string.situation_action_requires_online), true)
            }

            override fun onStateSuccess() {
                CoroutineScope(Dispatchers.Main).launch {

                    try {
                        // The !! requires the building step above to have set readStatusRequest.
                        repository.saveReadState(readStatusRequest!!)
                        val map = linkedMapOf<String, String>()
                        // The api key tells the view which call finished; NoticesCallback sends
                        // fetchNotices through the same method.
                        map.put("api", "saveReadStatus")
                        viewCallback?.updateItems(map)
                    } catch (e: DataReadException) {
                        // Only a read failure shows the exception's message; the other three clear
                        // the flag with an empty message.
                        viewCallback?.setFlag(e.message.toString(), true)
                    } catch (e: ResponseException) {
                        viewCallback?.setFlag("", false)
                    } catch (e: ContentException) {
                        viewCallback?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        viewCallback?.setFlag("", false)
                    }
                }

            }

        }

        // The token refresh runs first, and the callback above decides what happens next.
        authSettings.refreshAccessToken(callback)
    }
}
