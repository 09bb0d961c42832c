/*
 * Shows one recruitment requisition for approval and handles the callbacks that drive it. onCreate
 * reads the "position", "positionChild" and "dataObj" extras into the view model and registers
 * this activity as its loadingView, dialogView and pageView. It then colors the widgets from
 * authDataHandler, builds the approver lists from the request's approvalStatus JSON, and starts
 * observing authSettings. refresh shows the shared progressDialog, and updateItems, setItems,
 * setFlag and onPair dismiss it. An "approve" result goes back to the caller through setResult
 * before the activity finishes, while an "attachment" result is written to the external cache and
 * handed to a viewer app.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import androidx.activity.result.contract.ActivityResultContracts
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ValueCallback
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback

import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.obladex.hcmv3.thingstodo.ui.model.RRFRequestItemModel
import app.requisition.RecruitmentRequisitionViewModelFactory
import app.requisition.RecruitmentRequisitionViewModel
import app.requisition.RequisitionStateHandler
import app.requisition.SelectedIndex
import com.squareup.picasso.Picasso
import app.ui.binding4.ProfileEditBinding
import app.handlers.PermissionCallback
import app.handlers.RecruitmentAttachmentListener
import app.util.LoadingDialog
import app.util.pillFilled
import app.util.roundedButtonStates
import app.util.ColorVariant.Companion.scaleAlpha
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import java.io.File
import java.io.FileOutputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class RecruitmentRequisitionDActivity : BaseActivity(), ProfileActionCallback, ValueCallback, PairCallback {

    /**
     * Both lateinit fields are assigned in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RecruitmentRequisitionViewModel
    lateinit var binding: ProfileEditBinding
    /**
     * Stays null until the first refresh call and is reused after that, which is why every dismiss
     * goes through a null check.
     */
    var progressDialog: LoadingDialog? = null
    @JvmField var count = 0

    /**
     * Kodein finds the container from the nearest context, and factory is resolved lazily on first
     * use, which happens in onCreate after super.onCreate.
     */
    override val di by closestDI()
    private val factory: RecruitmentRequisitionViewModelFactory by instance()

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts. The permission results go to a PermissionCallback built with this activity.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), PermissionCallback(this)
    )

    /**
     * The toolbar's up arrow closes the screen without setting a result; any other item is passed
     * to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish(); true
        } else super.onOptionsItemSelected(item)
    }

    override fun updateItems(data: Map<*, *>) {
        if (data["api"] == "approve") {
            // success is true only when the value equals the String "true", so a Boolean true
            // stored under "success" gives false.
            val success = data["success"] == "true"
            // "result" is always "100", and each id goes through toString().toInt(), so an Int 7
            // and a String "7" both become 7. A missing key throws IllegalStateException from
            // error(""), and a non-numeric value throws NumberFormatException; either one stops
            // the method before dismiss and finish.
            setResult(Activity.RESULT_OK, Intent()
                    .putExtra("result", "100")
                    .putExtra("objectId", (data["objectId"] ?: error("")).toString().toInt())
                    .putExtra("moduleId", (data["moduleId"] ?: error("")).toString().toInt())
                    .putExtra("position", (data["position"] ?: error("")).toString().toInt())
                    .putExtra("positionChild", (data["positionChild"] ?: error("")).toString().toInt())
                    .putExtra("success", success))
            progressDialog?.dismiss()
            finish()
        }
        else if (data["api"] == "attachment") {
            if (progressDialog != null && !isFinishing) {
                progressDialog?.dismiss()
            }
            try {
                // toString on a missing key yields "null", so neither value is ever null here; a
                // missing name produces a file literally named "null".
                val fileName: String = data["fileName"].toString()
                val fileContent: String = data["fileContent"].toString()
                // Attachments are kept under externalCacheDir/MI_HCM/Attachments, and mkdirs
                // creates any missing levels.
                val path: String =
                    applicationContext.externalCacheDir.toString() + File.separator + "MI_HCM/" + "Attachments"
                val dir = File(path)
                if (!dir.exists()) dir.mkdirs()
                val path1: String =
                    applicationContext.externalCacheDir.toString() + File.separator + "MI_HCM/" + "Attachments" + File.separator + fileName
                val audioFile = File(path1)
                // Canonical paths resolve "..", so a name like "../x.pdf" lands in MI_HCM and
                // lacks the Attachments prefix. The IllegalArgumentException thrown for it reaches
                // the generic catch, which shows the warning toast.
                if (!audioFile.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                    throw IllegalArgumentException("Invalid attachment name")
                }
                // Every regular file is deleted before writing, so only the newest attachment
                // remains and subdirectories are kept. If listFiles returns null, !! throws, and
                // the generic catch handles it.
                val files: Array<File> = dir.listFiles()!!
                for (file in files) {
                    if (!file.isDirectory()) file.delete()
                }
                // Malformed Base64 makes decode throw IllegalArgumentException, which the generic
                // catch below handles.
                val bytearray: ByteArray = Base64.decode(fileContent, Base64.DEFAULT)
                // Append mode starts from an empty file here because the loop above has just
                // deleted any earlier file. use closes the stream even when write throws.
                FileOutputStream(audioFile, true).use { fos ->
                    fos.write(bytearray)
                    fos.flush()
                }
                showStatusToast(this, resources.getString(R.string.txt_ATTACHMENT_OPENNING), "w", Color.parseColor(
                    authDataHandler.primaryColor
                )
                )
                // The viewer is launched only after use has flushed and closed the stream.
                // Exceptions from getUriForFile, which openFile does not catch, land in the
                // generic catch below.
                openFile(applicationContext, audioFile)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                showStatusToast(this, resources.getString(R.string.warn_ATTACHMENTNOT_OPEN), "w", Color.parseColor(authDataHandler.primaryColor))
            }
        } else {
            // Any other api value only hides the loading dialog.
            if (progressDialog != null && !isFinishing) {
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * Chooses a MIME type by substring match on the whole path, and the first branch that matches
     * wins. "plan.docx" contains ".doc" and opens as application/msword, while "a.pdf.txt" matches
     * ".pdf" before ".txt" and opens as application/pdf.
     */
    fun openFile(context: Context, file: File) {
        try {
            // The authority is the package name plus ".provider". getUriForFile throws
            // IllegalArgumentException unless a FileProvider with that authority exposes the
            // file's directory.
            val uri: Uri = FileProvider.getUriForFile(applicationContext, "${applicationContext.packageName}.provider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            when {
                file.toString().contains(".doc") || file.toString().contains(".docx") -> {
                    // Word document
                    intent.setDataAndType(uri, "application/msword")
                }
                file.toString().contains(".pdf") -> {
                    // PDF file
                    intent.setDataAndType(uri, "application/pdf")
                }
                file.toString().contains(".ppt") || file.toString().contains(".pptx") -> {
                    // Powerpoint file
                    intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                }
                file.toString().contains(".xls") || file.toString().contains(".xlsx") -> {
                    // Excel file
                    intent.setDataAndType(uri, "application/vnd.ms-excel")
                }
                file.toString().contains(".zip") || file.toString().contains(".rar") -> {
                    // Archive files
                    intent.setDataAndType(uri, "application/zip")
                }
                file.toString().contains(".rtf") -> {
                    // RTF file
                    intent.setDataAndType(uri, "application/rtf")
                }
                file.toString().contains(".wav") || file.toString().contains(".mp3") -> {
                    // WAV audio file
                    intent.setDataAndType(uri, "audio/x-wav")
                }
                file.toString().contains(".gif") -> {
                    // GIF file
                    intent.setDataAndType(uri, "image/gif")
                }
                file.toString().contains(".jpg") || file.toString().contains(".jpeg") ||
                        file.toString().contains(".png") -> {
                    // JPG file
                    intent.setDataAndType(uri, "image/jpeg")
                }
                file.toString().contains(".txt") -> {
                    // Text file
                    intent.setDataAndType(uri, "text/plain")
                }
                file.toString().contains(".3gp") || file.toString().contains(".mpg") ||
                        file.toString().contains(".mpeg") || file.toString().contains(".mpe") ||
                        file.toString().contains(".mp4") || file.toString().contains(".avi") -> {
                    // Video files
                    intent.setDataAndType(uri, "video/*")
                }
                else -> {
                    //in this case, Android will show all applications installed on the device
                    //so you can choose which application to use
                    intent.setDataAndType(uri, "*/*")
                }
            }
            // The read grant lets the receiving app open the content URI. NEW_TASK is needed
            // because the caller passes the application context, which has no task of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showStatusToast(this, resources.getString(R.string.warn_ATTACHMENTNOT_OPEN), "w", Color.parseColor(
                authDataHandler.primaryColor
            )
            )
        }
    }

    /**
     * Creates and shows the loading dialog on the first call and reshows the same instance on
     * later calls, doing nothing once the activity is finishing.
     */
    override fun refresh() {
            if (progressDialog == null && !isFinishing) {
                progressDialog = LoadingDialog.Creator.createAndShow(this)
                if (!isFinishing) progressDialog?.show()
            }
            else if (!isFinishing)  progressDialog?.show()
    }

    /**
     * key and value are ignored, so every call just hides the loading dialog.
     */
    override fun setFlag(key: String, value: Boolean) {
        if (progressDialog != null && !isFinishing) {
            progressDialog?.dismiss()
        }
    }

    /**
     * data is ignored, and the call only hides the loading dialog.
     */
    override fun setItems(data: Map<*, *>) {
        if (progressDialog != null && !isFinishing) {
            progressDialog?.dismiss()
        }
    }

    /**
     * type goes straight to showStatusToast as its type argument, as "w" does in the other toasts
     * here.
     */
    override fun onPair(type: String, message: String) {
        showStatusToast(this, message, type, Color.parseColor(authDataHandler.primaryColor))
        if (progressDialog != null && !isFinishing) {
            progressDialog?.dismiss()
        }
    }

    /**
     * The reporting photo URL is photoBaseUrl + id + "/" + the DB schema code + "?zf=3x". With base "B",
     * id 42 and suffix "S", this gives "B42/S?zf=3x". The placeholder also shows on error.
     */
    override fun onResult(type: String) {
        // Only the "reporting" type loads an image; any other type is ignored.
        if (type == "reporting") {
            val reportingPicture = authDataHandler.getContentProvider() + viewModel.reportingPhotoId + "/" +
                    authDataHandler.getDBSchemaCode() + "?zf=3x"
            Picasso.get().load(reportingPicture)
                .placeholder(R.drawable.blank_male)
                .error(R.drawable.blank_male)
                .fit()
                .into(binding.reportingImage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_d_recruitment_requisition)
        viewModel = ViewModelProvider(this, factory)[RecruitmentRequisitionViewModel::class.java]
        binding.setHeaderModel(viewModel)
        binding.setListModel(viewModel.approvalForm)
        viewModel.loadingView = this
        viewModel.dialogView = this
        viewModel.pageView = this
        // A missing extra gives null and the cast throws, so the caller must pass "position" and
        // "positionChild" as Int and "dataObj" as RRFRequestItemModel.
        viewModel.levelIndex = intent.getSerializableExtra("position") as Int
        viewModel.levelCount = intent.getSerializableExtra("positionChild") as Int
        viewModel.currentRequest = intent.getSerializableExtra("dataObj") as RRFRequestItemModel
        // detailsJson must parse as a JSON object, or JSONException aborts onCreate.
        viewModel.requestData = JSONObject(viewModel.currentRequest!!.detailsJson)

        val accentColor = Color.parseColor(authDataHandler.primaryColor)
        binding.toolbar.setBackgroundColor(accentColor)

        // Implementing toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The !! calls rely on setSupportActionBar just above having installed the toolbar as the
        // action bar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_bcak)

        // Set status bar color
        window.apply {
            // Adding the system bar background flag and clearing translucent status are both
            // required for statusBarColor to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.parseColor(authDataHandler.primaryColor)
        }

        // The primary color with its alpha scaled by 0.7f is shared by the secondary texts and
        // both pill backgrounds of actionButton.
        val gradientEnd5 = scaleAlpha(Color.parseColor(authDataHandler.primaryColor), 0.7f)

        val backgroundColor = Color.parseColor(authDataHandler.primaryColor)
        binding.rootLayout.setBackgroundColor(backgroundColor)

        val footerColor = Color.parseColor(authDataHandler.contrastColor)
        binding.dateText.setTextColor(footerColor)

        val colorinner = Color.parseColor(authDataHandler.contrastColor)
        binding.tagText.setTextColor(colorinner)

        val footerback = Color.parseColor(authDataHandler.contrastColor)
        binding.footerLayout.setBackgroundColor(footerback)

        val buttonRipple = Color.parseColor(authDataHandler.secondaryColor)
        binding.detailsLayout.setBackgroundColor(buttonRipple)

        binding.noteText.setTextColor(gradientEnd5)

        binding.priceText.setTextColor(gradientEnd5)

        val headerTextColor = Color.parseColor(authDataHandler.contrastColor)
        binding.subtitleText.setTextColor(headerTextColor)

        val title = Color.parseColor(authDataHandler.contrastColor)
        binding.titleText.setTextColor(title)

        val ksEndColor = Color.parseColor(authDataHandler.primaryColor)
        binding.countryText.setTextColor(ksEndColor)

        val inputTextColor2 = Color.parseColor(authDataHandler.primaryColor)
        binding.stateText.setTextColor(inputTextColor2)

        val activeBuDate = Color.parseColor(authDataHandler.accentColor)
        binding.extraText3.setTextColor(activeBuDate)

        val activeBu = Color.parseColor(authDataHandler.accentColor)
        binding.extraText2.setTextColor(activeBu)

        binding.labelText.setTextColor(gradientEnd5)

        binding.cityText.setTextColor(gradientEnd5)

        val shadowDrawable8 = pillFilled(gradientEnd5)
        binding.actionButton.background = shadowDrawable8


        binding.phoneText.setTextColor(gradientEnd5)

        binding.codeText.setTextColor(gradientEnd5)

        binding.teamText.setTextColor(gradientEnd5)

        binding.extraText1.setTextColor( gradientEnd5)


        // This pill replaces the one assigned to actionButton a few lines above, so it is the one
        // shown.
        val shadowDrawable6 = pillFilled(gradientEnd5)
        binding.actionButton.background = shadowDrawable6

        val containerBackground = roundedButtonStates(Color.parseColor(authDataHandler.primaryColor))
        binding.saveButton.background = containerBackground

        val secondcontainerBackground = roundedButtonStates(Color.parseColor(authDataHandler.secondaryColor))
        binding.shareButton.background = secondcontainerBackground


        // Each view gets its own drawable instance, because views sharing one drawable would also
        // share its state.
        val topHeadLayout = topCornersThickOutlined(ContextCompat.getColor(this, R.color.NEBoxColor), ContextCompat.getColor(this, R.color.NEBoxBorder))
        binding.searchInput.background = topHeadLayout


        val formLayout = topCornersThickOutlined(ContextCompat.getColor(this, R.color.NEBoxColor), ContextCompat.getColor(this, R.color.NEBoxBorder))
        binding.headerLayout.background = formLayout

        // The URL is built like the reporting photo URL in onResult, but uses the request's
        // employeeName where that one uses the photo id.
        val profilePicture = authDataHandler.getContentProvider() + viewModel.currentRequest!!.employeeName + "/" +
                authDataHandler.getDBSchemaCode() + "?zf=3x"
        Picasso.get().load(profilePicture)
            .placeholder(R.drawable.blank_male)
            .error(R.drawable.blank_male)
            .fit()
            .into(binding.avatarImage)

        val decorationColor = Color.parseColor(authDataHandler.primaryColor)
        val shadowDrawable2 = pillFilled(decorationColor)
        binding.deleteButton.background = shadowDrawable2

        binding.itemsList.layoutManager = LinearLayoutManager(this)
        // approverDialog feeds the list, and clicks on its items go to the
        // RecruitmentAttachmentListener set just below.
        binding.itemsList.adapter = viewModel.approverDialog

        val attachmentListener = RecruitmentAttachmentListener(this)
        viewModel.approverDialog.clickListener = attachmentListener

        binding.sortSpinner.adapter = viewModel.reportingAdapter

        viewModel.approvalForm.requestTitle = viewModel.currentRequest!!.requisitionTitle
        // dateFormatter must already be set, because !! throws if it is null.
        viewModel.approvalForm.requestDate = viewModel.dateFormatAdapter.dateFormatter!!.formatIsoToUk(viewModel.currentRequest!!.requestDate)

        viewModel.approvalForm.isShiftFromVisible = true
        viewModel.approvalForm.isShiftToVisible = true
        viewModel.approvalForm.isReasonVisible = true

        // The view model outlives configuration changes, so the lists are cleared before
        // rebuilding to stop a second onCreate from duplicating entries.
        viewModel.nextApproverCode = 0
        viewModel.attachmentNames.clear()
        viewModel.approverOptions.clear()
        // approvalStatus must be a JSON array whose objects have a string "name" and an int
        // "employeeCode", or getString and getInt throw. Each entry appends to both lists, which
        // keeps them aligned by position. For example, [{"name":"A","employeeCode":12}] gives
        // nextApproverCode 12 and hasApprovers true.
        val authSettingObj = JSONArray(viewModel.currentRequest!!.approvalStatus)
        for (x in 0 until authSettingObj.length()) {
            val jsonObj = authSettingObj.getJSONObject(x)
            val approverName = jsonObj.getString("name")
            val empCode = jsonObj.getInt("employeeCode")
            val option = SelectedIndex()
            option.index = empCode
            viewModel.approverOptions.add(option)
            viewModel.attachmentNames.add(jsonObj.getString("name"))
        }
        if (viewModel.approverOptions.isNotEmpty()) {
            viewModel.nextApproverCode = viewModel.approverOptions[0].index
            viewModel.approvalForm.hasApprovers =  true
        } else {
            viewModel.approvalForm.hasApprovers =  false
        }

        // The collected names go to the adapter that sortSpinner displays.
        viewModel.reportingAdapter.updateAttachments(viewModel.context, viewModel.attachmentNames)

        // Observation is registered last, after the request, the approver lists and the form
        // fields have all been set.
        viewModel.authSettings.observe(RequisitionStateHandler(viewModel))
    }
}
