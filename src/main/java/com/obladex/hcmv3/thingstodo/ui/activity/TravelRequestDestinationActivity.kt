/*
 * Screen for one travel destination item and its attachments, themed at runtime from the colors in
 * authDataHandler. onCreate copies the serialized destination model, cost type and form JSON from
 * the launching intent into a factory-built view model and registers this activity as that view
 * model's callback. It then wires the attachment list and its click listener, and starts an
 * access-token refresh through a DestinationInfoCallback that wraps the view model. The callback
 * overrides show or dismiss one shared loadingDialog. For an "attachment" payload, updateItems
 * decodes base64 content into the external cache and passes the file to openFileWithViewer, which
 * picks a MIME type from the path. onDestroy detaches the click listener.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.handlers.StoragePermissionCallback
import app.handlers.TravelAttachmentListener
import app.prefs.AuthDataHandler
import app.requisition.DestinationInfoCallback
import app.requisition.ReimbursementOtherItemFormViewModel
import app.requisition.TravelDestinationItemModel
import app.requisition.ReimbursementOtherItemViewModelFactory
import app.ui.adapter.AttachmentPreviewAdapter
import app.ui.binding4.BaseRecipeDetailBinding
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.circleOutlined
import app.util.showStatusToast
import app.util.topCornersLargeOutlined
import app.util.topCornersThickOutlined
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedHashMap
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TravelRequestDestinationActivity : BaseActivity() , ProfileActionCallback, PairCallback {
    lateinit var viewModel: ReimbursementOtherItemFormViewModel
    lateinit var binding: BaseRecipeDetailBinding
    /**
     * One dialog instance is shared by refresh and the dismissing callbacks; it stays null until
     * the first refresh.
     */
    var loadingDialog: LoadingDialog? = null
    @JvmField var retryCount: Int = 0
    private var attachmentListener: TravelAttachmentListener? = null
    /**
     * Builds a content URI with the authority packageName + ".provider" and picks the MIME type by
     * substring match on the whole path, so the first branch whose text appears wins. For example,
     * ".../a.xlsx" contains ".xls" and opens as Excel, while "a.doc.pdf" hits ".doc" first and
     * opens as msword.
     */
    fun openFileWithViewer(context: Context, file: File) {
        try {
            val uri = FileProvider.getUriForFile(applicationContext, applicationContext.packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            if (file.toString().contains(".doc") || file.toString().contains(".docx")) {
                // Word document
                intent.setDataAndType(uri, "application/msword")
            } else if (file.toString().contains(".pdf")) {
                // PDF file
                intent.setDataAndType(uri, "application/pdf")
            } else if (file.toString().contains(".ppt") || file.toString().contains(".pptx")) {
                // PowerPoint file
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
            } else if (file.toString().contains(".xls") || file.toString().contains(".xlsx")) {
                // Excel file
                intent.setDataAndType(uri, "application/vnd.ms-excel")
            } else if (file.toString().contains(".zip") || file.toString().contains(".rar")) {
                // zip file
                intent.setDataAndType(uri, "application/zip")
            } else if (file.toString().contains(".rtf")) {
                // RTF file
                intent.setDataAndType(uri, "application/rtf")
            } else if (file.toString().contains(".wav") || file.toString().contains(".mp3")) {
                // WAV audio file
                intent.setDataAndType(uri, "audio/x-wav")
            } else if (file.toString().contains(".gif")) {
                // GIF file
                intent.setDataAndType(uri, "image/gif")
            } else if (file.toString().contains(".jpg") || file.toString().contains(".jpeg") || file.toString().contains(".png")) {
                // JPG file
                intent.setDataAndType(uri, "image/jpeg")
            } else if (file.toString().contains(".txt")) {
                // Text file
                intent.setDataAndType(uri, "text/plain")
            } else if (file.toString().contains(".3gp") || file.toString().contains(".mpg") ||
                file.toString().contains(".mpeg") || file.toString().contains(".mpe") ||
                file.toString().contains(".mp4") || file.toString().contains(".avi")
            ) {
                // Video files
                intent.setDataAndType(uri, "video/*")
            } else {
                // No known extension, so any app that accepts arbitrary content may be offered.
                intent.setDataAndType(uri, "*/*")
            }
            // The read grant lets the receiving app open the content URI. NEW_TASK is needed
            // because updateItems passes the application context, and a non-activity context
            // cannot start an activity without it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val msg = resources.getString(R.string.toast_error_no_viewers_available)
            showStatusToast(this@TravelRequestDestinationActivity, msg, "w", Color.parseColor(authDataHandler.primaryColor))
        }
    }
    /**
     * The factory below is resolved lazily from this DI container on first use, which is after
     * super.onCreate.
     */
    override val di by closestDI()
    // Define the ActivityResultLauncher
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), StoragePermissionCallback(this))
    private val factory: ReimbursementOtherItemViewModelFactory by instance()
    /**
     * Acts only when items["api"] equals "attachment"; any other payload is ignored and leaves the
     * dialog showing.
     */
    override fun updateItems(items: Map<*, *>) {
        if(items["api"]=="attachment")
        {
            if (loadingDialog != null && !isFinishing) {
                loadingDialog!!.dismiss()
            }
            try {
                // String templates turn a missing key into the text "null" rather than failing
                // here.
                val fileName = "${items["fileName"]}"
                val fileContent = "${items["fileContent"]}"
                // Save the decoded attachment in the external cache directory, then open it
                val myDirectory = File(getApplicationContext().getExternalCacheDir().toString() + File.separator+"MI_HCM/Attachments")
                if (!myDirectory.exists()) {
                    myDirectory.mkdirs()
                }
                val file = File(getApplicationContext().getExternalCacheDir().toString() + File.separator+"MI_HCM/Attachments"+ File.separator +fileName)
                // Rejects names that resolve outside the directory. "../../x" canonicalizes
                // elsewhere and throws. An empty name resolves to the directory itself, lacks the
                // trailing separator and also throws. The generic catch then shows the not-opened
                // toast.
                if (!file.canonicalPath.startsWith(myDirectory.canonicalPath + File.separator)) {
                    throw IllegalArgumentException("Invalid attachment file name")
                }
                // Removes earlier downloads so only the newest attachment is kept. This must run
                // before the write because the stream below opens in append mode, and a stale file
                // of the same name would otherwise have the new bytes tacked onto it.
                myDirectory.listFiles()!!.forEach {
                    if (!it.isDirectory) {
                        it.delete()
                    }
                }
                // Malformed input throws IllegalArgumentException, which
                // the generic catch logs, so no file is opened.
                val pdfAsBytes = Base64.decode(fileContent, Base64.DEFAULT)
                FileOutputStream(file, true).use { os ->
                    os.write(pdfAsBytes)
                    os.flush()
                }
                val msg = resources.getString(R.string.toast_attachement_downloaded)
                showStatusToast(this@TravelRequestDestinationActivity, msg, "w", Color.parseColor(authDataHandler.primaryColor))
                // Passes the application context, which is why openFileWithViewer adds
                // FLAG_ACTIVITY_NEW_TASK.
                openFileWithViewer(getApplicationContext(), file)
            } catch (je: JSONException) {
                je.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                showStatusToast(this@TravelRequestDestinationActivity, resources.getString(R.string.warn_ATTACHMENTNOT_OPEN), "w", Color.parseColor(authDataHandler.primaryColor))
            }
        }
    }
    /**
     * Ignores the payload and only closes the loading dialog, as onPair and setFlag do.
     */
    override fun setItems(items: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }
    /**
     * Creates the dialog once and reuses it afterwards. The else branch runs only when the dialog
     * already exists or the activity is finishing, and the isFinishing guard keeps the !! from
     * running on null.
     */
    override fun refresh() {
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this@TravelRequestDestinationActivity)
            if (!isFinishing) {
                loadingDialog!!.show()
            }
        } else {
            if (!isFinishing) {
                loadingDialog!!.show()
            }
        }
    }
    override fun onPair(flag: String, message: String) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun setFlag(flag: String, value: Boolean) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<BaseRecipeDetailBinding>(
            this,
            R.layout.activity_travel_request_destination
        )
        // ViewModelProvider keeps this view model across configuration changes, so its adapter and
        // attachments can outlive one activity instance.
        viewModel = ViewModelProvider(this, factory).get(ReimbursementOtherItemFormViewModel::class.java)
        binding.state = viewModel.attachments
        viewModel.callback=this
        // Each cast throws if its extra is missing. The form extra must be valid JSON, or
        // JSONObject throws and onCreate fails.
        viewModel.pendingItem=intent.getSerializableExtra("desmodel") as TravelDestinationItemModel
        viewModel.costType=intent.getSerializableExtra("costtype") as String
        val jsonForm = intent.getStringExtra("formData")
        viewModel.detailsJson= JSONObject(jsonForm!!)
        // Color.parseColor throws IllegalArgumentException on an unparseable stored color. This
        // applies to every theme color read here.
        val appbarbackColor = Color.parseColor(authDataHandler.primaryColor)
        binding.toolbar.setBackgroundColor(appbarbackColor)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // The !! calls cannot fail because setSupportActionBar was just called with the toolbar.
        getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
        getSupportActionBar()!!.setDisplayShowTitleEnabled(false)
        getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        val window = window
        // statusBarColor takes effect only with system-bar drawing enabled and translucent status
        // cleared, hence this order.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = appbarbackColor
        val iconTint: Int
        val bottomBarBackground: Int
        val bottomBarForeground: Int
        val bodyTextColor: Int
        bottomBarBackground = Color.parseColor(authDataHandler.secondaryColor)
        bottomBarForeground = Color.parseColor(authDataHandler.primaryColor)
        iconTint = Color.parseColor(authDataHandler.accentColor)
        bodyTextColor = Color.parseColor(authDataHandler.textColor)

        // The same 0.1-scaled secondary color is used for the bottom and top panels so they match.
        binding.bottomPanel.setBackground(
            topCornersLargeOutlined(
                ColorVariant.scaleAlpha(bottomBarBackground, .1f)
            )
        )
        binding.topPanel.setBackgroundColor(ColorVariant.scaleAlpha(bottomBarBackground, .1f))
        binding.stepLayout.setBackground(
            circleOutlined(
                ContextCompat.getColor(this, R.color.black_overlay),
                ContextCompat.getColor(this, R.color.md_grey_500)
            )
        )
        binding.timeLayout.setBackground(
            circleOutlined(
                ContextCompat.getColor(this, R.color.black_overlay),
                ContextCompat.getColor(this, R.color.md_grey_500)
            )
        )
        val tintState = ColorStateList.valueOf(iconTint)
        tintState.let {
            androidx.core.widget.ImageViewCompat.setImageTintList(binding.iconView, it)
        }
        // The primary color goes to label-style views and the stored text color to body views; the
        // accent color tints the icon and spacer.
        binding.noteView.setTextColor(bottomBarForeground)
        binding.bottomSpacer.setBackgroundColor(iconTint)
        binding.commentView.setTextColor(bottomBarForeground)
        binding.extraView.setTextColor(bodyTextColor)
        binding.imageUrlView.setTextColor(bodyTextColor)
        binding.timeView.setTextColor(bottomBarForeground)
        binding.titleView.setTextColor(bodyTextColor)
        binding.tagsView.setTextColor(bottomBarForeground)
        binding.summaryView.setTextColor(bodyTextColor)
        binding.countView.setTextColor(bottomBarForeground)
        binding.servingsView.setTextColor(bottomBarForeground)
        binding.statusView.setTextColor(bodyTextColor)
        binding.urlView.setTextColor(bottomBarForeground)
        binding.detailView.setTextColor(bodyTextColor)

        binding.contentPanel.setBackgroundColor(bottomBarForeground)
        binding.servingsPanel.setBackgroundColor(bottomBarForeground)
        binding.footerDivider.setBackground(
            topCornersLargeOutlined(
            ContextCompat.getColor(this, R.color.colorPrimary_600)
        ))
        binding.imageLayout.setBackground(
            topCornersThickOutlined(
                ContextCompat.getColor(this, R.color.colorPrimary_600),
                ContextCompat.getColor(this, R.color.colorPrimary_600)
            )
        )
        binding.headerLayout.setBackground(
            topCornersThickOutlined(
                ContextCompat.getColor(this, R.color.colorPrimary_600),
                ContextCompat.getColor(this, R.color.colorPrimary_600)
            )
        )

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.listView.setLayoutManager(linearLayoutManager)
        // The adapter lives in the view model, so it survives rotation while this activity does
        // not.
        binding.listView.setAdapter(viewModel.adapter)
        // Set on this screen's viewModel.adapter;
        // onDestroy clears it so that it does not hold a destroyed activity.
        attachmentListener = TravelAttachmentListener(this)
        // The listener must be set before the token refresh below can trigger list updates.
        viewModel.adapter.clickListener=attachmentListener
        // Started last, after the callback, pending item, cost type and form JSON are set on the
        // view model.
        viewModel.authSettings.refreshAccessToken(
            DestinationInfoCallback(
                viewModel
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.getItemId()
        // The toolbar's up arrow simply closes this screen.
        return if (itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Identity check: the listener is cleared only if it is still this instance's, so one set
        // by a newer instance sharing the retained view model stays in place.
        if (viewModel.adapter.clickListener === attachmentListener) {
            viewModel.adapter.clickListener = null
        }
        super.onDestroy()
    }
}
