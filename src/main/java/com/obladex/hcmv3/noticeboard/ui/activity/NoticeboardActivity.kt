/*
 * Shows the noticeboard list in a vertical RecyclerView whose adapter is the view model's
 * attachmentHandler, and colours the toolbar, status bar and header from the stored theme colour.
 * onCreate passes the intent's "type" extra into the view model, and also the "NoticeDocument"
 * extra unless the type is "normal", then starts a token refresh with NoticesCallback. When
 * updateItems gets the "fetchNotices" result and the type is "consent", the document JSON is
 * parsed into a NoticeDocument and a second refresh runs with AttachmentsCallback. When request
 * code 101 is granted, the view model's pending attachment is opened and its read status is saved.
 * The other callbacks only dismiss the loading dialog.
 */
package com.obladex.hcmv3.noticeboard.ui.activity

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.core.AttachmentOpener
import app.viewer.BaseLayoutBinding
import app.util.LoadingDialog
import app.util.topCornersLargeOutlined
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.noticeboard.pdfviewer.AttachmentsCallback
import com.obladex.hcmv3.noticeboard.ui.model.NoticeDocument
import app.noticeboard.pdfviewer.NoticeboardViewModel
import app.noticeboard.pdfviewer.NoticeboardViewModelFactory
import app.noticeboard.pdfviewer.NoticesCallback
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.LinkedHashMap

class NoticeboardActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    override val di: DI by closestDI()

    private val factory: NoticeboardViewModelFactory by instance()
    private var loadingDialog: LoadingDialog? = null

    private lateinit var viewModel: NoticeboardViewModel

    private lateinit var binding: BaseLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_noticeboard)
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[NoticeboardViewModel::class.java]
        // The same activity is handed to the view model in three roles.
        viewModel.viewCallback = this
        viewModel.errorListener = this
        viewModel.noticeboardActivity = this
        // getStringExtra returns null when "type" is absent; null differs from "normal", so a
        // missing type also reads the NoticeDocument extra.
        viewModel.errorMessage = intent.getStringExtra("type")
        if(viewModel.errorMessage != "normal") {
            viewModel.errorTitle = intent.getStringExtra("NoticeDocument")
        }
        // The token refresh starts before the toolbar and list are set up; the adapter is attached
        // only at the end of onCreate.
        val authCallback = NoticesCallback(viewModel)
        viewModel.authSettings.refreshAccessToken(authCallback)
        val headerColor = Color.parseColor(authDataHandler.getThemeColor())
        binding.toolbar.setBackgroundColor(headerColor)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_arroe)
        val window: Window = window
        // Drawing system bar backgrounds and clearing translucent status are needed for
        // statusBarColor below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.getThemeColor())

        // Built in colorPrimary for secondLayout, while firstLayout takes the theme colour.
        val newCartDrawable = topCornersLargeOutlined(
            ContextCompat.getColor(this, R.color.colorPrimary)
        )

        binding.firstLayout.setBackgroundColor(Color.parseColor(authDataHandler.getThemeColor()))

        binding.secondLayout.background = newCartDrawable
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.setHasFixedSize(true)
        binding.list.adapter = viewModel.attachmentHandler
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101 is handled; any other code just reaches super.
        if (requestCode == 101) {

            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission is granted.
                if(viewModel.attachment != null) {
                    val applicationContext = applicationContext
                    // Assumes noticeDocument is set whenever attachment is; the !! throws
                    // otherwise.
                    val attachment = viewModel.attachment!!
                    val noticeDocument = viewModel.noticeDocument!!
                    AttachmentOpener.openAttachment(this, applicationContext, attachment,noticeDocument,
                        authDataHandler.getThemeColor())
                    // The read status is saved only after the attachment has been handed to
                    // AttachmentOpener.
                    viewModel.saveReadStatus()
                }
            }

        }
    }

    override fun setFlag(api: String, status: Boolean) {
        // Dismissal is skipped once the activity is finishing; the arguments are ignored.
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
    }

    override fun setItems(result: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
    }

    override fun updateItems(result: Map<*, *>) {
        // A map lookup by the "api" key; a missing key gives null and falls through to the dismiss
        // branch.
        if (result["api"] == "fetchNotices") {

            if(viewModel.errorMessage == "consent") {
                // errorTitle holds the JSON text of the NoticeDocument extra. Each JSONObject
                // getter throws JSONException if its key is missing or has the wrong type, for
                // example documentCode given as "abc".
                val jsonObject : JSONObject  = JSONObject(viewModel.errorTitle!!)
                val noticeDocument = NoticeDocument(
                    ackMessage = jsonObject.getString("ackMessage"),
                    attachedDocument = jsonObject.getString("attachedDocument"),
                    customAckMessage = jsonObject.getBoolean("customAckMessage"),
                    documentCode = jsonObject.getInt("documentCode"),
                    documentName = jsonObject.getString("documentName"),
                    noticeDocumentId = jsonObject.getInt("noticeDocumentId"),
                    noticeDocumentTypeId = jsonObject.getInt("noticeDocumentTypeId"),
                    requiredConsents = jsonObject.getBoolean("requiredConsents")
                )
                viewModel.noticeDocument = noticeDocument
                // This branch leaves the loading dialog showing and begins a second token refresh,
                // this time through AttachmentsCallback.
                val authCallback = AttachmentsCallback(false, viewModel)
                viewModel.authSettings.refreshAccessToken(authCallback)

            } else {
                if (loadingDialog != null && !isFinishing) {
                    loadingDialog?.dismiss()
                }
            }
        } else  {
            if (loadingDialog != null && !isFinishing) {
                loadingDialog?.dismiss()
            }
        }

    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    override fun refresh() {
        // The dialog is created once and reused; nothing is shown while the activity is finishing.
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this@NoticeboardActivity)
            if (!isFinishing) {
                loadingDialog?.show()
            }
        } else {
            if (!isFinishing) {
                loadingDialog?.show()
            }
        }
    }

    /**
     * Both arguments are ignored; the call only dismisses the dialog.
     */
    override fun onPair(api: String, message: String) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
    }


}
