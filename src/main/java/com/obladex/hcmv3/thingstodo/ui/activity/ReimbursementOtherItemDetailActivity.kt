/*
 * Shows the detail of one other-item reimbursement claim, with colors taken from authDataHandler
 * and two lists backed by adapters from the ViewModel. The ViewModel is built through the
 * DI-provided factory. It reports back through the ProfileActionCallback methods: refresh shows a
 * shared loading dialog, and updateItems, setItems and setFlag dismiss it. Attachment requests
 * start at requestAttachment, which records the document id and asks for storage permission. When
 * an "attachment" result reaches updateItems, its Base64 content is written into the cache
 * attachments folder, and openAttachment hands the file to a viewer app through a FileProvider
 * URI. The claim id and amount come from the launching Intent and are pushed into the bound
 * uiState at the end of onCreate.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ProfileActionCallback
import app.handlers.OtherItemPermissionCallback
import app.handlers.ReimbursementOtherItemAttachmentListener
import app.requisition.ItemDetailsCallback
import app.requisition.ReimbursementDocsViewModel
import app.ui.binding4.DetailScreenBinding
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requisition.ReimbursementDocsViewModelFactory
import org.json.JSONException
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.io.File
import java.io.FileOutputStream
import java.util.Objects

/**
 * onCreate sets this activity as viewModel.viewCallback, so callbacks routed through that field
 * land in refresh, updateItems, setItems and setFlag on the current instance.
 */
class ReimbursementOtherItemDetailActivity : BaseActivity(), ProfileActionCallback {

    // ============================================================
    // DI
    // ============================================================

    override val di: DI by closestDI()

    /**
     * Resolved lazily from the closestDI container when onCreate hands it to ViewModelProvider.
     * The provider only uses the factory when no ReimbursementDocsViewModel exists yet for this
     * activity; after a configuration change the retained instance is returned instead.
     */
    private val factory: ReimbursementDocsViewModelFactory by instance()

    // ============================================================
    // UI
    // ============================================================

    private lateinit var binding: DetailScreenBinding
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ReimbursementDocsViewModel
    /**
     * Stays null until the first refresh, which creates it once for reuse, so every dismiss path
     * goes through a safe call.
     */
    var progressDialog: LoadingDialog? = null

    private var requestState: Int = 0

    /** The document the storage permission's answer downloads (OtherItemPermissionCallback reads it). */
    @JvmField var count: Int = 0

    /** Asks for storage permission; OtherItemPermissionCallback downloads document count once it is granted. */
    fun requestAttachment(documentId: Int) {
        // Set before launching so the field already holds this id when the asynchronous answer
        // arrives; a second request before that answer overwrites it.
        count = documentId
        // resultLauncher is registered in a property initializer, that is, during construction,
        // which meets the rule that registerForActivityResult must run before the activity is
        // STARTED.
        resultLauncher.launch(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    // ============================================================
    // PERMISSIONS
    // ============================================================

    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            OtherItemPermissionCallback(this) as androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>
        )

    // ============================================================
    // LIFECYCLE
    // ============================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout's item variable gets the ViewModel's uiState, so later notifyPropertyChanged
        // calls on it refresh the bound views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reimbursement_other_item_detail)
        viewModel = ViewModelProvider(this, factory)[ReimbursementDocsViewModel::class.java]
        binding.item = viewModel.uiState
        viewModel.viewCallback = this

        // Each extra is cast to a non-null type, so a missing extra throws NullPointerException
        // and a wrong type throws ClassCastException, ending onCreate; the launching screen must
        // supply all five.
        val reimbursementId = intent.getSerializableExtra("reimbursementId") as Int
        val reimbursementPeriodId = intent.getSerializableExtra("reimbursementPeriodId") as Int
        viewModel.index = intent.getSerializableExtra("reimbursementOtherId") as Int
        // The claim id and amount strings are kept in the ViewModel fields startDate and endDate,
        // which the block at the end of onCreate copies into uiState.
        viewModel.startDate = intent.getSerializableExtra("claimId") as String
        viewModel.endDate = intent.getSerializableExtra("claimAmount") as String

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // stored theme color must be a form such as #RRGGBB or a named color.
        val backgroundColor = Color.parseColor(authDataHandler.primaryColor)
        binding.toolbarView.setBackgroundColor(backgroundColor)
        setSupportActionBar(binding.toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The !! calls rely on setSupportActionBar above having installed the toolbar, which makes
        // supportActionBar non-null here.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.back_arrow)

        // statusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is off, hence both flag changes before it.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.parseColor(authDataHandler.primaryColor)
        }
        // themeTint feeds both gradient backgrounds; the two accent variants differ only in the
        // factor passed to scaleAlpha, 0.1f for the side panel and 0.3f for the content panel.
        val themeTint = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.secondaryColor), 0.1f)
        val themeDark = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.accentColor), 0.1f)
        val themeDark1 = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.accentColor), 0.3f)

        // --- Gradients ---
        binding.bottomBar.background = gradientTopBottom(
            themeTint,
            ContextCompat.getColor(this, R.color.white)
        )

        binding.footerPanel.background = gradientTopBottom(
            themeTint,
            ContextCompat.getColor(this, R.color.white)
        )
        binding.bottomSubtitle.setTextColor(Color.parseColor(authDataHandler.textColor))
        binding.titleText.setTextColor(Color.parseColor(authDataHandler.textColor))
        binding.labelFive.setTextColor(Color.parseColor(authDataHandler.textColor))
        binding.captionOne.setTextColor(Color.parseColor(authDataHandler.textColor))
        binding.statusTwo.setTextColor(Color.parseColor(authDataHandler.textColor))
        binding.headerLayout.background = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.colorPrimary)
        )
        binding.sidePanel.setBackgroundColor(themeDark)
        binding.contentPanel.setBackgroundColor(themeDark1)


        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.adapter = viewModel.documentAdapter
        // The listener is set on every onCreate so the attachment list always refers to the
        // current activity instance.
        with(viewModel.documentAdapter) {
            listener = ReimbursementOtherItemAttachmentListener(this@ReimbursementOtherItemDetailActivity)
        }
        // --------------------------------------------------
        // Second List
        // --------------------------------------------------

        binding.secondList.layoutManager = LinearLayoutManager(this)
        binding.secondList.adapter = viewModel.itemAdapter
        with(viewModel.authSettings) {
            // Inside apply, this is the new ItemDetailsCallback built around the ViewModel, so
            // that object is what addCallback receives within the authSettings scope.
            ItemDetailsCallback(viewModel).apply { addCallback(this) }
        }
        // Each assignment is followed by notifyPropertyChanged with its BR id, which tells the
        // binding to reread claimId and claimAmount.
        with(viewModel) {
            uiState.claimId = startDate
            uiState.notifyPropertyChanged(BR.claimId)
            uiState.claimAmount = endDate
            uiState.notifyPropertyChanged(BR.claimAmount)
        }
    }

    /**
     * The URI authority is the package name plus ".provider"; it must match a declared
     * FileProvider covering the attachments folder, or getUriForFile throws
     * IllegalArgumentException.
     */
    private fun openAttachment(context: Context, filePath: File) {
        try {
            val photoURI = FileProvider.getUriForFile(
                Objects.requireNonNull(applicationContext),
                applicationContext.packageName + ".provider",
                filePath
            )
            val intent = Intent(Intent.ACTION_VIEW)
            // The MIME type is chosen by substring search on the whole path, in branch order, and
            // the first match wins. For example, "report.pdf" falls to the second branch, and
            // "plan.docx" already matches ".doc" in the first branch and gets application/msword.
            when {
                filePath.toString().contains(".doc") || filePath.toString().contains(".docx") -> {
                    // Word document
                    intent.setDataAndType(photoURI, "application/msword")
                }
                filePath.toString().contains(".pdf") -> {
                    // PDF file
                    intent.setDataAndType(photoURI, "application/pdf")
                }
                filePath.toString().contains(".ppt") || filePath.toString()
                    .contains(".pptx") -> {
                    // Powerpoint file
                    intent.setDataAndType(photoURI, "application/vnd.ms-powerpoint")
                }
                filePath.toString().contains(".xls") || filePath.toString()
                    .contains(".xlsx") -> {
                    // Excel file
                    intent.setDataAndType(photoURI, "application/vnd.ms-excel")
                }
                filePath.toString().contains(".zip") || filePath.toString()
                    .contains(".rar") -> {
                    // ZIP or RAR archive
                    intent.setDataAndType(photoURI, "application/zip")
                }
                filePath.toString().contains(".rtf") -> {
                    // RTF file
                    intent.setDataAndType(photoURI, "application/rtf")
                }
                filePath.toString().contains(".wav") || filePath.toString()
                    .contains(".mp3") -> {
                    // Audio file
                    intent.setDataAndType(photoURI, "audio/x-wav")
                }
                filePath.toString().contains(".gif") -> {
                    // GIF file
                    intent.setDataAndType(photoURI, "image/gif")
                }
                filePath.toString().contains(".jpg") || filePath.toString()
                    .contains(".jpeg") || filePath.toString().contains(".png") -> {
                    // Image file
                    intent.setDataAndType(photoURI, "image/jpeg")
                }
                filePath.toString().contains(".txt") -> {
                    // Text file
                    intent.setDataAndType(photoURI, "text/plain")
                }
                filePath.toString().contains(".3gp") || filePath.toString()
                    .contains(".mpg") || filePath.toString().contains(".mpeg") || filePath.toString()
                    .contains(
                        ".mpe"
                    ) || filePath.toString().contains(".mp4") || filePath.toString().contains(
                    ".avi"
                ) -> {
                    // Video files
                    intent.setDataAndType(photoURI, "video/*")
                }
                else -> {
                    intent.setDataAndType(photoURI, "*/*")
                }
            }
            // The read grant lets the viewer open the content URI. NEW_TASK is needed because
            // updateItems passes the application context, and a non-activity context cannot start
            // an activity without it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles the chosen type, so the user gets a warning
            // toast instead of a crash.
            val myString = this@ReimbursementOtherItemDetailActivity.resources.getString(R.string.open_file_msg)
            showStatusToast(this, myString, "w", Color.parseColor(authDataHandler.primaryColor))
        }
    }

    // ============================================================
    // OPTIONS MENU
    // ============================================================

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar's up arrow simply closes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    // ============================================================
    // RESULT HANDLING
    // ============================================================

    override fun updateItems(data: Map<*, *>) {

        // Every result first closes the loader shown by refresh; the isFinishing check avoids
        // dismissing a dialog while the activity is going away.
        progressDialog?.let {
            if (!isFinishing) it.dismiss()
        }
        // Only results tagged "attachment" are acted on; for any other api value, dismissing the
        // loader is the only effect.
        if (data["api"] == "attachment") {
            try {
                // Only the last path segment is used so the file stays inside the attachments folder
                val fileName = File(data["fileName"].toString()).name
                // fileContent carries the document as Base64 text.
                val fileBytes = data["fileContent"].toString()

                val pathDir =
                    "" + applicationContext.externalCacheDir + File.separator + "MI_HCM/Attachments"
                val file = File(pathDir)
                // mkdirs creates the whole MI_HCM/Attachments chain under the external cache
                // directory on first use.
                if (!file.exists()) file.mkdirs()
                val path =
                    "" + applicationContext.externalCacheDir + File.separator + "MI_HCM/Attachments" + File.separator + fileName
                val filePath = File(path)
                // Every plain file in the folder is deleted first, so only the attachment being
                // opened remains. If the folder could not be created, listFiles returns null and
                // the !! throws, which ends in the warning toast below.
                val files = file.listFiles()!!
                files.forEach { if (!it.isDirectory) it.delete() }

                val pdfAsBytes: ByteArray
                // Malformed input throws IllegalArgumentException, which
                // the generic catch handles.
                pdfAsBytes = Base64.decode(fileBytes, Base64.DEFAULT)
                val os: FileOutputStream
                // Append mode has no effect on content here because the cleanup above removed the
                // old file, so the decoded bytes normally start an empty file.
                os = FileOutputStream(filePath, true)
                // use closes the stream even if write throws.
                os.use {
                    os.write(pdfAsBytes)
                    os.flush()
                }
                val myString = this@ReimbursementOtherItemDetailActivity.resources.getString(R.string.data_success_upload)
                showStatusToast(
                    this,
                    myString,
                    "w",
                    Color.parseColor(authDataHandler.primaryColor)
                )
                // Any failure inside openAttachment other than ActivityNotFoundException, such as
                // getUriForFile rejecting the path, propagates to the generic catch below.
                openAttachment(
                    applicationContext,
                    filePath
                )
            } catch (e: JSONException) {
                // A JSONException is only logged, with no toast; being caught first, it never
                // reaches the generic handler.
                e.printStackTrace()
            } catch (e: Exception) {
                // Any other failure, such as a write error or a missing folder, is logged and
                // reported to the user with a warning toast.
                e.printStackTrace()
                showStatusToast(this, resources.getString(R.string.warn_ATTACHMENTNOT_OPEN), "w", Color.parseColor(authDataHandler.primaryColor))
            }
        }
    }

    /**
     * The first call creates and shows the dialog, and later calls show that same instance again.
     * When the activity is finishing, nothing is created or shown.
     */
    override fun refresh() {
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            progressDialog?.let {
                if (!isFinishing) it.show()
            }
        } else {
            progressDialog?.let {
                if (!isFinishing) it.show()
            }
        }
    }

    /**
     * Ends the loading state by dismissing the shared dialog, if it exists and the activity is not
     * finishing.
     */
    override fun setFlag(data: String, flag : Boolean) {

        progressDialog?.let {
            if (!isFinishing) it.dismiss()
        }
    }

    /**
     * Like setFlag, it only dismisses the shared loader; the dialog object is kept, so the next
     * refresh shows it again.
     */
    override fun setItems(map: Map<*, *>) {
        progressDialog?.let {
            if (!isFinishing) it.dismiss()
        }
    }
}
