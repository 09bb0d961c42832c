/*
 * Loads noticeboard items and notice attachments for one screen. Each fetch first goes through the
 * auth settings' authorization check, then calls the repository inside a main-thread coroutine.
 * Notices arrive as a JSON array; Gson parses each element into the shared list, which is handed
 * to the group adapter. An attachment is parsed into the attachment field, then written out and
 * opened through the document reader once storage permissions are checked. Results reach the UI
 * through the optional listeners, and noticeboardActivity must be assigned before an attachment
 * fetch can reach the permission request.
 */
package com.obladex.hcmv3.noticeboard.ui.model

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.noticeboard.R
import com.obladex.hcmv3.noticeboard.data.repository.NoticeboardRepository
import com.obladex.hcmv3.noticeboard.ui.activity.NoticeboardActivity
import com.obladex.hcmv3.noticeboard.ui.adapter.NoticeGroupAdapter
import com.obladex.hcmv3.noticeboard.ui.methods.DocumentReader
import org.json.JSONArray
import org.json.JSONObject

class NoticeboardViewModel(
    private val repository: NoticeboardRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler
) : ViewModel() {

    /**
     * Both listeners are nullable and called with safe calls, so a fetch with no listener attached
     * still runs but reports nothing.
     */
    var apiResultListener: ApiResultListener? = null
    var customToastListener: CustomToastListener? = null
    /**
     * Holds the last parsed attachment; it is assigned before setupPermissions reads it with
     * non-null assertions.
     */
    var attachment: Attachment? = null
    /**
     * Refilled on each successful notice fetch, and this same list instance is what the adapter
     * receives.
     */
    val listNotice = ArrayList<Notice>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * makeRequest would hit.
     */
    lateinit var noticeboardActivity: NoticeboardActivity

    val noticeStatus by lazy { MutableLiveData<Boolean>() }

    /**
     * Built at construction with this view model, so the adapter exists before any fetch fills it.
     */
    val noticeGroupAdapter = NoticeGroupAdapter(context, this)

    fun fetchNotices() {
        authDataHandler.getServiceProvider()
        // Only onStateSuccess performs the request. A token refresh failure reports a failure
        // flagged true with a localized message, and sign-out calls cashClear without notifying
        // any listener.
        this.authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val OAuthresponse = repository.getNotices()
                        val dataMap = mutableMapOf<String, String>()
                        // The list is cleared only after the request returns, so a request that
                        // throws leaves the previous list in place.
                        listNotice.clear()
                        // For a three-element array, the loop below leaves four entries in
                        // listNotice.
                        val jsonArray = JSONArray(OAuthresponse.data.toString())
                        for (i in 0 until jsonArray.length()) {
                            val jObject = jsonArray.getJSONObject(i)
                            val gson = Gson()
                            // Each element is reserialized to a string and handed to Gson, so
                            // field mapping follows the Notice class.
                            val noticeObj = gson.fromJson(jObject.toString(), Notice::class.java);

                            // the first notice is added twice
                            if (i == 0)
                                listNotice.add(noticeObj)
                            listNotice.add(noticeObj)
                        }
                        noticeGroupAdapter.setNoticesList(listNotice,context)
                        // The success callback receives an empty map; the notices themselves reach
                        // the UI through the adapter.
                        apiResultListener?.onSuccess(dataMap)
                    } catch (e: ApiException) {
                        // Every handled exception type reports a failure flagged false with an
                        // empty message.
                        apiResultListener?.onFailure(false, "")
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    }
                }

            }

            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * documentCode is passed unchanged to the repository, and the auth callbacks behave as in
     * fetchNotices.
     */
    fun fetchAttachments(documentCode: Int) {
        this.authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val OAuthresponse = repository.getAttachment(documentCode)
                        val jObjModule = JSONObject(OAuthresponse.data.toString())
                        val gson = Gson()
                        attachment = gson.fromJson(jObjModule.toString(), Attachment::class.java)
                        // This runs before onSuccess, so the document is written, or permission is
                        // requested, before the UI hears of success.
                        setupPermissions()
                        val dataMap = mutableMapOf<String, String>()
                        apiResultListener?.onSuccess(dataMap)
                    } catch (e: ApiException) {
                        // Unlike the notice fetch, API errors and empty content here also raise an
                        // error toast with type "E".
                        customToastListener?.onDisplayMessage("E", "Error Occured.")
                        apiResultListener?.onFailure(false, "")
                    } catch (e: NoInternetException) {
                        println("NoInternetException")
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                        customToastListener?.onDisplayMessage("E", "No contents found.")
                    }
                }
            }

            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * The direct write-and-open path needs both read and write storage permission; if either is
     * missing, control passes to makeRequest.
     */
    private fun setupPermissions() {
        val permission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        val permission2 = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission == PackageManager.PERMISSION_GRANTED &&
            permission2 == PackageManager.PERMISSION_GRANTED
        ) {

            println(" permission to wrtie")
            val documentReader = DocumentReader()
            documentReader.storetoPdfandOpen(
                context,
                attachment!!.fileContent,
                attachment!!.fileName
            )
        } else {
            println("No permission to wrtie")
            makeRequest()
        }

    }

    /**
     * Uses noticeboardActivity rather than context because ActivityCompat.requestPermissions needs
     * an Activity.
     */
    private fun makeRequest() {
        // 101 is the storage permission request code
        ActivityCompat.requestPermissions(
            noticeboardActivity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            101
        )

        val documentReader = DocumentReader()
        documentReader.storetoPdfandOpen(
            context,
            attachment!!.fileContent,
            attachment!!.fileName
        )

    }
}
