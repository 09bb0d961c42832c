/*
 * Shows the response detail for one request passed in the launching intent, lets the user rate it,
 * and downloads and opens its attachments. onCreate reads the request model from the intent, links
 * the view model's view and listener back to this activity, applies theme colours, and starts an
 * access-token refresh with a ResponseListCallback. The view model then calls back here: refresh()
 * shows a shared loading dialog, and setFlag, setItems and updateItems report outcomes and dismiss
 * that dialog. Once a rating is submitted, pendingFlag switches the result sent back to the caller
 * from "333" to "1002".
 */
package com.obladex.hcmv3.syvetec.ui.activity

import androidx.activity.result.contract.ActivityResultContracts
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.AuthDataHandler
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.binding2.ProfileDetailBinding
import app.syvetec.attach.ResponseAttachmentListener
import model.ReachHRRequestListModel
import app.rating.SyveTecResponseViewModel
import app.rating.SyveTecResponseViewModelFactory
import app.rating.ResponseListCallback
import java.io.File
import java.io.FileOutputStream
import org.json.JSONException
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.pillOutlined
import app.util.showStatusToast
import app.util.topCornersThinOutlined
import app.util.topHalfRoundedOutlined

class SyveTecResponseActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    private lateinit var binding: ProfileDetailBinding
    private lateinit var viewModel: SyveTecResponseViewModel

    /**
     * Resolved lazily from the Kodein container given by di, so it is only read once onCreate
     * builds the view model.
     */
    private val factory: SyveTecResponseViewModelFactory by instance()


    /**
     * Theme colour with its alpha scaled by 0.1; set in onCreate and used for both the header
     * gradient and the footer background.
     */
    private var rippleColor = 0
    /**
     * Created on the first refresh() and reused afterwards; every callback that ends a request
     * dismisses it only while the activity is not finishing.
     */
    private var progressDialog: LoadingDialog? = null
    private var selectedValue = "0"

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; its result callback does nothing.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { }

    /**
     * The toast appears only when isFirstNavigation is true, but the loading dialog is dismissed
     * either way.
     */
    override fun setFlag(message: String, isFirstNavigation: Boolean) {
        if (isFirstNavigation) showStatusToast(
            this,
            message,
            "e",
            Color.parseColor(authDataHandler.getPrimaryColor())
        )
        if (progressDialog != null && !isFinishing) progressDialog!!.dismiss()
    }

    /**
     * The item map is ignored; this callback only ends the loading state.
     */
    override fun setItems(messageMap: Map<*, *>) {
        if (progressDialog != null && !isFinishing) progressDialog!!.dismiss()
    }

    /**
     * Passes the caller's flag straight to showStatusToast, coloured with the primary theme
     * colour.
     */
    override fun onPair(flag: String, message: String) {
        showStatusToast(
            this,
            message,
            flag,
            Color.parseColor(authDataHandler.getPrimaryColor())
        )
    }

    override val di: DI by closestDI()

    // Picks the MIME type from the file name and opens the file in an external app
    private fun openFile(context: Context, url: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The authority must be the package name plus ".provider", the same string the
            // FileProvider is declared with; otherwise getUriForFile throws and that exception is
            // not caught here.
            val fileUri = FileProvider.getUriForFile(requireNotNull(applicationContext), "$packageName.provider", url)
            when {
                url.toString().contains(".doc", false) -> {
                    intent.setDataAndType(fileUri, "application/msword")
                }

                url.toString().contains(".docx", false) -> {
                    intent.setDataAndType(fileUri, "application/msword")
                }

                url.toString().contains(".pdf", false) -> {
                    intent.setDataAndType(fileUri, "application/pdf")
                }

                url.toString().contains(".ppt", false) -> {
                    intent.setDataAndType(fileUri, "application/vnd.ms-powerpoint")
                }

                url.toString().contains(".pptx", false) -> {
                    intent.setDataAndType(fileUri, "application/vnd.ms-powerpoint")
                }

                url.toString().contains(".xls", false) -> {
                    intent.setDataAndType(fileUri, "application/vnd.ms-excel")
                }

                url.toString().contains(".xlsx", false) -> {
                    intent.setDataAndType(fileUri, "application/vnd.ms-excel")
                }

                url.toString().contains(".zip", false) -> {
                    intent.setDataAndType(fileUri, "application/zip")
                }

                url.toString().contains(".rar", false) -> {
                    intent.setDataAndType(fileUri, "application/x-rar-compressed")
                }

                url.toString().contains(".rtf", false) -> {
                    intent.setDataAndType(fileUri, "application/rtf")
                }

                url.toString().contains(".wav", false) -> {
                    intent.setDataAndType(fileUri, "audio/x-wav")
                }

                url.toString().contains(".mp3", false) -> {
                    intent.setDataAndType(fileUri, "audio/mpeg")
                }

                url.toString().contains(".gif", false) -> {
                    intent.setDataAndType(fileUri, "image/gif")
                }

                url.toString().contains(".jpg", false) -> {
                    intent.setDataAndType(fileUri, "image/jpeg")
                }

                url.toString().contains(".jpeg", false) -> {
                    intent.setDataAndType(fileUri, "image/jpeg")
                }

                url.toString().contains(".png", false) -> {
                    intent.setDataAndType(fileUri, "image/png")
                }

                url.toString().contains(".txt", false) -> {
                    intent.setDataAndType(fileUri, "text/plain")
                }

                url.toString().contains(".3gp", false) -> {
                    intent.setDataAndType(fileUri, "video/*")
                }

                url.toString().contains(".mpg", false) -> {
                    intent.setDataAndType(fileUri, "video/*")
                }

                url.toString().contains(".mpeg", false) -> {
                    intent.setDataAndType(fileUri, "video/*")
                }

                url.toString().contains(".mpe", false) -> {
                    intent.setDataAndType(fileUri, "video/*")
                }

                url.toString().contains(".mp4", false) -> {
                    intent.setDataAndType(fileUri, "video/*")
                }

                url.toString().contains(".avi", false) -> {
                    intent.setDataAndType(fileUri, "video/*")
                }

                else -> {
                    intent.setDataAndType(fileUri, "*/*")
                }
            }
            // The read grant lets the receiving app open the content URI. NEW_TASK is set because
            // the context passed in is the application context, not this activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showStatusToast(
                this, resources.getString(R.string.syvetec_failed_file_open_hint), "w",
                Color.parseColor(authDataHandler.getPrimaryColor())
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_reach_hrresponse
        )
        viewModel =
            ViewModelProvider(this, factory)
                .get(SyveTecResponseViewModel::class.java)
        binding.rating = viewModel
        binding.profile = viewModel.state
        viewModel.view = this
        viewModel.setListener(this)
        // The cast fails if the extra is missing or of another type. Later code reads request with
        // !!, so this line must run before any of it.
        viewModel.request = intent.getSerializableExtra(
            "syveTecRequestListModel"
        ) as ReachHRRequestListModel

        setSupportActionBar(binding.detailToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.nav_back)
        // The same theme colour gives two tints: 0.1 alpha for the header and footer, and 0.03
        // alpha (bgColor) for the avatar frame.
        rippleColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getThemeColor()), 0.1f)
        val bgColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getThemeColor()), 0.03f)
        val headerGradient = gradientTopBottom(rippleColor, ContextCompat.getColor(this, R.color.white))
        binding.actionFrame.background = headerGradient
        binding.websiteText.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.emailText.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))

        binding.priceText.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.addressText.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.dateText.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.ratingLabel.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))

        val footerBg = topHalfRoundedOutlined(rippleColor, rippleColor)
        binding.footerFrame.background = footerBg

        val avatarBg = topCornersThinOutlined(bgColor, bgColor)
        binding.avatarFrame.background = avatarBg
        val ratingPillBg = pillOutlined(
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.white)
        )
        binding.ratingFrame.background = ratingPillBg
        val recyclerViewer = binding.reviewList
        recyclerViewer.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        binding.reviewList.setHasFixedSize(true)
        // The view model's storage is the adapter, so the list shows whatever the view model puts
        // into it; taps on attachments go to ResponseAttachmentListener.
        binding.reviewList.adapter = viewModel.storage
        viewModel.storage.itemClickListener = ResponseAttachmentListener(this)
        binding.ratingBar.rating = viewModel.request!!.rating.toFloat()
        // The rating views appear only when ratingEnabled is true. The bar is editable only when
        // ratingAllowed is above zero, so ratingAllowed = 0 shows the current rating read-only.
        if (viewModel.request!!.ratingEnabled) {
            binding.ratingFrame.visibility = View.VISIBLE
            binding.ratingLabel.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.VISIBLE
            binding.ratingDivider.visibility = View.VISIBLE
            binding.ratingBar.isEnabled = viewModel.request!!.ratingAllowed > 0
        } else {
            binding.ratingFrame.visibility = View.GONE
            binding.ratingLabel.visibility = View.GONE
            binding.ratingBar.visibility = View.GONE
            binding.ratingDivider.visibility = View.GONE
        }
        binding.ratingBar.progressTintList =
            ColorStateList.valueOf(Color.parseColor(authDataHandler.getSecondaryColor()))
        // Starts the network flow. Its results come back through the ProfileActionCallback methods
        // of this activity.
        viewModel.authSettings.refreshAccessToken(ResponseListCallback(viewModel))
        viewModel.state.setSubject(" ")
        viewModel.state.setComment(viewModel.request!!.comment.toString())
        // Subject and message are set to a single space rather than left empty. Comment, date and
        // status are copied from the request.
        viewModel.state.message = " "
        viewModel.state.setDatetime(viewModel.request!!.dateTime)
        viewModel.state.status = viewModel.request!!.status
        // Despite its name, requestDate holds a profile-image URL: the content provider, then
        // "/profile/image/", then the employee code, then the "?zf=3x" suffix.
        viewModel.state.requestDate =
            viewModel.authDataHandler.getContentProvider() + "/profile/image/" + viewModel.authDataHandler.getEmployeeCode() + "?zf=3x"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow finishes without calling setResult, so the caller gets the last
            // result set, for example "1002" after a rating was submitted in updateItems.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // pendingFlag becomes true only after a successful submitRating response, so "1002" tells
        // the caller a rating was saved and "333" tells it nothing changed.
        if (viewModel.pendingFlag) setResult(RESULT_OK, Intent().putExtra("result", "1002"))
        else setResult(RESULT_OK, Intent().putExtra("result", "333"))
        finish()
    }

    override fun updateItems(items: Map<*, *>) {
        // The "api" key picks the branch. Any other value skips both branches and only dismisses
        // the loading dialog.
        if (items["api"] == "downloadAttachment") {
            try {
                val filename = items["fileName"].toString()
                val file = items["fileContent"].toString()
                val fileDir = File(
                    requireNotNull(applicationContext).externalCacheDir.toString() + File.separator + "MI_HCM/Attachments"
                )
                if (!fileDir.exists()) {
                    fileDir.mkdirs()
                }
                var result = ""
                val pdfFile =
                    File(
                        requireNotNull(applicationContext).externalCacheDir
                            .toString() + File.separator + "MI_HCM/Attachments" + File.separator + filename
                    )
                // Resolves the full path and requires it to stay inside the attachments folder.
                // For example, a fileName of "../x.pdf" resolves outside it, throws here, and
                // reaches the generic catch, which shows the failure toast.
                if (!pdfFile.canonicalPath.startsWith(fileDir.canonicalPath + File.separator)) {
                    throw IllegalArgumentException("Invalid attachment file name")
                }
                // Clears earlier downloads, but not subfolders, so that the folder holds only the
                // file being opened.
                for (oldFile in fileDir.listFiles()) {
                    if (!oldFile.isDirectory) {
                        oldFile.delete()
                    }
                }
                result = file
                // Malformed Base64 throws IllegalArgumentException, which the generic catch below
                // reports to the user after printing the stack trace.
                val data = Base64.decode(result, Base64.DEFAULT)
                // The stream opens in append mode, but the cleanup loop has already deleted any
                // file of the same name, so the write starts from an empty file.
                val fOutputStream = FileOutputStream(pdfFile, true)
                fOutputStream.write(data)
                fOutputStream.flush()
                // The stream is closed before openFile runs, so the viewer app reads the complete
                // file.
                fOutputStream.close()
                showStatusToast(
                    this,
                    resources.getString(R.string.syvetec_attachment_viewer),
                    "w",
                    Color.parseColor(authDataHandler.getPrimaryColor())
                )
                openFile(requireNotNull(applicationContext), pdfFile)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                showStatusToast(
                    this, resources.getString(R.string.syvetec_failed_file_open_hint), "w",
                    Color.parseColor(authDataHandler.getPrimaryColor())
                )
            }
        } else if (items["api"] == "submitRating") {
            showStatusToast(
                this, resources.getString(R.string.reachr_success_submit_msg),
                "s",
                Color.parseColor(authDataHandler.getPrimaryColor())
            )
            // Shows the rating the view model just submitted, stores "1002" as the activity
            // result, and sets pendingFlag so onBackPressed keeps that result.
            binding.ratingBar.rating = viewModel.ratingValue.toFloat()
            setResult(RESULT_OK, Intent().putExtra("result", "1002"))
            viewModel.pendingFlag = true
        }

        if (progressDialog != null && !isFinishing) progressDialog!!.dismiss()
    }

    override fun onDestroy() {
        // Dismissing the dialog before the window goes away keeps Android from reporting a leaked
        // window when the activity is destroyed mid-request.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun refresh() {
        // The dialog is built only once. Later calls show the same instance again, and nothing is
        // shown while the activity is finishing.
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.createAndShow(this)
            if (!isFinishing) progressDialog!!.show()
        } else if (!isFinishing) progressDialog!!.show()
    }

}
