/*
 * Shows one promotion request that arrives through intent extras, and lets the user attach
 * documents, take photos, open the employee's profile and get an approval result back. onCreate
 * binds the layout to a PromotionRequestDetailViewModel and registers this activity as its
 * ProfileActionCallback and PairCallback. It then themes each view with colors from
 * authDataHandler and copies fields of the request's JSON into the bound details object, notifying
 * each changed property. Afterwards the view model drives the loading dialog through refresh,
 * setFlag, setItems and onPair, and reports finished calls through updateItems. updateItems either
 * writes a downloaded attachment to the external cache and opens it, or hands the approval outcome
 * back to the caller and closes. The activity-result launchers are created along with the
 * activity, so the permission, camera and document callbacks built with this activity can use the
 * helpers below.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import androidx.activity.result.contract.ActivityResultContracts
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.squareup.picasso.Picasso
import app.prefs.AuthDataHandler
import app.ui.binding4.FragmentLayoutBinding
import app.ui.helpers.GridSpacingItemDecoration
import app.handlers.PromotionAttachmentListener as AttachmentClickListener
import app.handlers.PromotionCameraCallbacks
import app.handlers.PromotionDocumentListener as DocumentClickListener
import app.handlers.DocumentPickerCallback
import app.handlers.PromotionStorageCallbacks
import app.handlers.PromotionTabListener as RequestTabSelectedListener
import app.handlers.PromotionImageCallbacks
import app.requisition.Approver
import app.requisition.OrgLevelsStateHandler
import app.requisition.PromotionRequestDetailViewModel
import app.requisition.PromotionRequestDetailViewModelFactory
import app.requisition.PromotionRequest as PromotionRequestItemModel
import app.requisition.SelectedIndex
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import com.obladex.hcmv3.team.TeamController
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined
import app.util.showStatusToast
import app.requisition.formatter
import app.requisition.documentId
import app.requisition.documentName
import app.requisition.employeeCode
import app.requisition.updateList

/**
 * Acts as the view model's ProfileActionCallback for the loading and result methods and as its
 * PairCallback for onPair, and as the click listener for the document, photo and profile icons.
 */
class PromotionRequestDetailActivity : BaseActivity(), ProfileActionCallback,
    PairCallback, View.OnClickListener {

    /**
     * Set in onCreate before any other member uses it; every click and result path reads views
     * through it, so none of them may run before onCreate.
     */
    lateinit var binding: FragmentLayoutBinding
    /**
     * Built by the DI-supplied factory in onCreate; it holds the request, its parsed JSON, the
     * adapters and the details object that the layout binds to.
     */
    lateinit var viewModel: PromotionRequestDetailViewModel

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; onClick launches it from the photo icon, and
     * PromotionCameraCallbacks receives the grant results.
     */
    private val permissionLauncher = registerForActivityResult(
        RequestMultiplePermissions(),
        PromotionCameraCallbacks(this)
    )
    /**
     * Public, unlike the other launchers; its permission results are passed to
     * PromotionStorageCallbacks.
     */
    val cameraLauncher = registerForActivityResult(
        RequestMultiplePermissions(),
        PromotionStorageCallbacks(this)
    )
    /**
     * TakePicture writes the image into the Uri given at launch and reports only a Boolean, which
     * is why launchCamera keeps that Uri in capturedImageUri.
     */
    private val captureLauncher = registerForActivityResult(TakePicture(), PromotionImageCallbacks(this))
    /**
     * OpenDocument takes an array of MIME types and passes DocumentPickerCallback the picked
     * document's Uri, or null when the picker is cancelled.
     */
    private val documentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(), DocumentPickerCallback(this))

    /**
     * Resolves the nearest Kodein container from the Android context; the factory lookup below
     * depends on it.
     */
    override val di: DI by closestDI()
    /**
     * Resolved lazily on first access, which happens in onCreate when the view model is built.
     */
    private val factory: PromotionRequestDetailViewModelFactory by instance()

    /**
     * Stays null until the first refresh creates it, then is reused; each method that hides it
     * checks for null and for isFinishing first.
     */
    var progressDialog: LoadingDialog? = null

    /**
     * Set by launchCamera to the MediaStore row the camera writes into; JvmField exposes it as a
     * plain field with no accessor.
     */
    @JvmField
    var capturedImageUri: Uri? = null
    /** The document the storage permission callback downloads once granted. */
    @JvmField
    var unusedCounter = 0
    var requestCamera = 0
    /**
     * Filled in onCreate from R.array.requestTabNames; only its first two entries are used, one
     * per tab, so the array needs at least two items.
     */
    lateinit var tabName: Array<String>
    /**
     * The custom tab label views are kept so their colors can be changed after the tabs are built.
     */
    var firstTabView: TextView? = null
    var secondTabView: TextView? = null

    /**
     * Reading and casting the extras, parsing requestData and calling getString on required keys
     * all throw on missing or malformed input. The caller must therefore supply "position",
     * "positionChild" and "dataObj", and a request whose JSON holds every key read below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_promotion_request_detail)
        viewModel = ViewModelProvider(this, factory)[PromotionRequestDetailViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.setListener(viewModel.details)
        // Both callbacks are registered before any work is submitted further down, so results from
        // that work reach this activity.
        viewModel.profileActionCallback = this
        viewModel.pairCallback = this

        // "position" and "positionChild" must be Int extras; if one is missing, the cast to
        // non-null Int fails.
        viewModel.fileIndex = this.intent.getSerializableExtra("position") as Int
        viewModel.fileCount = this.intent.getSerializableExtra("positionChild") as Int
        viewModel.requestItem = this.intent.getSerializableExtra("dataObj") as PromotionRequestItemModel
        // Parsed once here; every field below reads this object rather than the raw string.
        viewModel.requestJson = JSONObject(viewModel.requestItem!!.requestData)

        tabName = resources.getStringArray(R.array.requestTabNames)
        // Every color comes from authDataHandler as a string for Color.parseColor, which throws
        // IllegalArgumentException on an unrecognized format.
        val primaryColor = Color.parseColor(authDataHandler.getPrimaryColor())
        binding.toolbar.setBackgroundColor(primaryColor)
        setSupportActionBar(binding.toolbar)
        // The up button shows the custom indicator; onOptionsItemSelected handles it by finishing
        // the activity.
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.more_drawable)
        // statusBarColor only takes effect once the window draws the system bar backgrounds and is
        // no longer translucent.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.parseColor(authDataHandler.getPrimaryColor())
        }
        val imageLoader = Picasso.get()
        val baseUrl = authDataHandler.getContentProvider()
        val attachmentLink = viewModel.requestItem!!.photoPath
        val image: String = authDataHandler.getDBSchemaCode()
        // Built from the content provider base, then photoPath, a slash, the schema code and a
        // fixed query string; no separator is added between the base and photoPath.
        val imageUri = baseUrl + attachmentLink + "/" + image + "?zf=3x"
        // The profile icon is shown both while the image loads and if loading fails.
        val imageRequest = imageLoader.load(imageUri)
            .placeholder(R.drawable.ic_user_profile_icon_24dp)
            .error(R.drawable.ic_user_profile_icon_24dp)
        imageRequest.noFade()
        imageRequest.into(binding.profileImage)


        // The accent color with its alpha scaled by 0.1 through ColorVariant; it is applied to
        // contentLayout at the end of the theming block.
        val colorWithAlpha = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getAccentColor()), 0.1F)
        binding.headerLayout.setBackgroundColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.employeeName.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.employeeDesignation.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.employeeDepartment.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.labelPromotionType.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.labelEffectDate.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.labelReason.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.labelAttachments.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.labelRemarks.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.labelJustification.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.labelGrade.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.labelLocation.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        androidx.core.widget.ImageViewCompat.setImageTintList(
            binding.attachDocument,
            ColorStateList.valueOf(
                Color.parseColor(authDataHandler.getPrimaryColor())
            )
        )
        androidx.core.widget.ImageViewCompat.setImageTintList(
            binding.attachPhoto,
            ColorStateList.valueOf(
                Color.parseColor(authDataHandler.getSecondaryColor())
            )
        )
        androidx.core.widget.ImageViewCompat.setImageTintList(
            binding.viewProfile,
            ColorStateList.valueOf(
                Color.parseColor(authDataHandler.getTertiaryColor())
            )
        )
        // Approve gets the primary color and reject the secondary color, each as a state drawable
        // from roundedButtonStates.
        val btnPositiveDrawable = roundedButtonStates(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.approveButton.setBackground(btnPositiveDrawable)
        val btnNegativeDrawable = roundedButtonStates(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.rejectButton.setBackground(btnNegativeDrawable)
        // Two separate selectors are built because a Drawable keeps its own state and bounds, so
        // one instance should not be shared by two views.
        val objSelector1: StateListDrawable = topCornersThickOutlined(
            ContextCompat.getColor(
                this,
                R.color.grey_900
            ), ContextCompat.getColor(this, R.color.grey_800)
        )
        binding.documentLayout.setBackground(objSelector1)
        val objSelector2: StateListDrawable = topCornersThickOutlined(
            ContextCompat.getColor(
                this,
                R.color.grey_900
            ), ContextCompat.getColor(this, R.color.grey_800)
        )
        binding.actionLayout.setBackground(objSelector2)
        binding.contentLayout.setBackgroundColor(colorWithAlpha)

        // The first argument is the normal text color and the second is the selected text color.
        binding.tabLayout.setTabTextColors(
            Color.parseColor(authDataHandler.getTextColor()),
            Color.parseColor(authDataHandler.getPrimaryColor())
        )
        // The tabs are added with empty text because their labels come from the custom views set
        // next.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""))

        val v1: TextView =
            LayoutInflater.from(this).inflate(R.layout.tab_custom_layout, null) as TextView
        v1.text = tabName.get(0)
        firstTabView = v1
        firstTabView!!.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.tabLayout.getTabAt(0)!!.setCustomView(firstTabView)

        val v2: TextView =
            LayoutInflater.from(this).inflate(R.layout.tab_custom_layout, null) as TextView
        v2.text = tabName.get(1)
        secondTabView = v2
        secondTabView!!.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.tabLayout.getTabAt(1)!!.setCustomView(secondTabView)

        // These lines overwrite the colors just set. The first tab ends up in the primary color
        // and the second in the text color, which matches tab 0 being the one TabLayout selects
        // first.
        firstTabView!!.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        secondTabView!!.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        // TabLayout's first child is the strip that holds the tab views, so its children are the
        // two tabs in order; this step depends on that internal layout.
        val firstTab = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0)
        val secondTab = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)
        firstTab.setBackgroundColor(Color.parseColor(authDataHandler.getTextColor()))
        secondTab.setBackgroundColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        // From here on, tab switches go to RequestTabSelectedListener, which is built with this
        // activity.
        val onTabSelectedListener = RequestTabSelectedListener(this)
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)


        binding.approverList.adapter = viewModel.approverAdapter
        // The image grid has two columns; setHasFixedSize tells the RecyclerView that adapter
        // changes do not alter its own size.
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.imageList.apply {
            layoutManager = gridLayoutManager
            setHasFixedSize(true)
            adapter = viewModel.imageAdapter
        }
        val itemDecor = GridSpacingItemDecoration(10, 2)
        binding.imageList.addItemDecoration(itemDecor)

        val linearLayoutManager2 = LinearLayoutManager(this)
        binding.attachmentList.layoutManager = linearLayoutManager2
        // The attachments parsed below are shown through approvalHelper, and clicks on them go to
        // AttachmentClickListener.
        binding.attachmentList.adapter = viewModel.approvalHelper
        viewModel.approvalHelper.listener = AttachmentClickListener(this)
        val linearLayoutManager1 = LinearLayoutManager(this)
        binding.documentList.layoutManager = linearLayoutManager1
        // Clicks in documentAdapter go to DocumentClickListener.
        binding.documentList.adapter = viewModel.documentAdapter
        viewModel.documentAdapter.listener = DocumentClickListener(this)


        // All three icons share onClick, which dispatches on the view id.
        binding.attachDocument.setOnClickListener(this)
        binding.attachPhoto.setOnClickListener(this)
        binding.viewProfile.setOnClickListener(this)

        // Fill the bound detail fields; the numbers are the BR ids of the changed properties
        val data = viewModel
        val details = data.details
        // Starts as empty and is recomputed only when AttachedDocument holds a non-empty string.
        details.attachmentEmpty = true
        details.notifyPropertyChanged(317)
        details.comments = data.requestItem!!.comments
        details.notifyPropertyChanged(127)
        details.typeName = data.requestJson!!.getString("PromotionTypeName")
        details.notifyPropertyChanged(541)
        details.reason = data.requestJson!!.getString("PromotionReasonName")
        details.notifyPropertyChanged(276)
        // Both dates go through the view model's formatter; a null formatter throws here.
        details.effectDate = data.dateHelper.formatter!!.formatDate(data.requestJson!!.getString("EffectDate"))
        details.notifyPropertyChanged(123)
        details.previousDate = data.dateHelper.formatter!!.formatDate(data.requestItem!!.requestDate)
        details.notifyPropertyChanged(292)
        // Only Justification and CostCenterName are checked for JSON null and fall back to "-".
        // Every other key read with getString must be present, or JSONException ends onCreate.
        if (data.requestJson!!.isNull("Justification")) {
            details.justification = "-"
            details.notifyPropertyChanged(208)
        } else {
            val string = data.requestJson!!.getString("Justification")
            details.justification = data.formatValue(string)
            details.notifyPropertyChanged(208)
        }
        details.remark = data.formatValue(data.requestJson!!.getString("Remarks"))
        details.notifyPropertyChanged(275)
        val noAttachedDocument = data.requestJson!!.isNull("AttachedDocument")
        val context = data.context
        // AttachedDocument is a string that itself holds a JSON array. It is parsed only when the
        // key is non-null and not empty, and each entry must carry DocumentId, DocumentName and
        // DocumentType.
        if (!noAttachedDocument && data.requestJson!!.getString("AttachedDocument") != "") {
            val documents = JSONArray(data.requestJson!!.getString("AttachedDocument"))
            // Cleared first, so entries left in a view model that outlived an earlier instance of
            // this activity are not duplicated.
            data.attachments.clear()
            val documentCount = documents.length()
            for (i in 0 until documentCount) {
                val document = documents.getJSONObject(i)
                val documentId = document.getInt("DocumentId")
                val documentName = document.getString("DocumentName")
                // The value is discarded; the call only requires the key to exist, since getString
                // throws when it is missing.
                document.getString("DocumentType")
                val attachment = Approver()
                attachment.documentId = documentId
                attachment.documentName = documentName
                data.attachments.add(attachment)
            }
            val attachmentAdapter = data.approvalHelper
            attachmentAdapter.items = data.attachments
            attachmentAdapter.context = context
            attachmentAdapter.notifyDataSetChanged()
            // With an array of 2 entries, for example, the size is 2, so attachmentEmpty becomes
            // false.
            details.attachmentEmpty = data.attachments.size <= 0
            details.notifyPropertyChanged(317)
        }
        // Each of these values may carry more after "##", and only the part before the first "##"
        // is shown. For example, "Grade 3##17" becomes "Grade 3", and a value without "##" is kept
        // whole.
        details.gradeName = data.formatValue(data.requestJson!!.getString("GradeName").split("##")[0])
        details.notifyPropertyChanged(550)
        details.categoryName = data.formatValue(data.requestJson!!.getString("CategoryName").split("##")[0])
        details.notifyPropertyChanged(552)
        details.locationName = data.formatValue(data.requestJson!!.getString("LocationName").split("##")[0])
        details.notifyPropertyChanged(553)
        details.designationName = data.formatValue(data.requestJson!!.getString("DesignationName").split("##")[0])
        details.notifyPropertyChanged(549)
        details.reportingPersonName = data.formatValue(data.requestJson!!.getString("ReportingPersonName").split("##")[0])
        details.notifyPropertyChanged(555)
        if (data.requestJson!!.isNull("CostCenterName")) {
            details.setCostCenterName("-")
        } else {
            details.setCostCenterName(data.formatValue(data.requestJson!!.getString("CostCenterName").split("##")[0]))
        }
        details.reportingDesignationName = data.formatValue(data.requestJson!!.getString("ReportingDesignationName").split("##")[0])
        details.notifyPropertyChanged(554)
        details.jobDescriptionName = data.formatValue(data.requestJson!!.getString("JobDescriptionName").split("##")[0])
        details.notifyPropertyChanged(551)
        // Submits OrgLevelsStateHandler, built with the view model, to the view model's task
        // runner before the approver lists are rebuilt.
        data.taskRunner.submit(OrgLevelsStateHandler(data))
        // Reset before parsing, so a request with no approvers leaves the selected code at 0 and
        // sets myApproverVisibility to false.
        data.selectedApproverCode = 0
        data.approverNames.clear()
        data.approvers.clear()
        // approverList is a JSON array of objects, each needing "name" and "employeeCode";
        // approvers and approverNames are filled in step, so they stay parallel index for index.
        val jsonArray3 = JSONArray(data.requestItem!!.approverList)
        val mJSONArray3Len = jsonArray3.length()
        for (i in 0 until mJSONArray3Len) {
            val jsonObject3 = jsonArray3.getJSONObject(i)
            jsonObject3.getString("name")
            val employeeCode = jsonObject3.getInt("employeeCode")
            val selectedIndex = SelectedIndex()
            selectedIndex.employeeCode = employeeCode
            data.approvers.add(selectedIndex)
            data.approverNames.add(jsonObject3.getString("name"))
        }
        if (data.approvers.isNotEmpty()) {
            // The first approver is selected by default; for [{"name":"A","employeeCode":42}, ...]
            // the selected code becomes 42.
            data.selectedApproverCode = data.approvers[0].employeeCode
            details.myApproverVisibility = true
            details.notifyPropertyChanged(331)
        } else {
            details.myApproverVisibility = false
            details.notifyPropertyChanged(331)
        }
        // The names are handed to the approver adapter only after both lists are complete.
        data.approverAdapter.updateList(context, data.approverNames)

        // The text is a grey job-description label, a line break, the job description in the theme
        // text color, another break and a grey org-levels label.
        val orglevelstate = SpannableStringBuilder()

        val jobDescriptionLabel = SpannableString(resources.getString(R.string.jobDescription))
        jobDescriptionLabel.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_900)), 0, jobDescriptionLabel.length, 0)
        orglevelstate.append(jobDescriptionLabel)
        val sn = SpannableString("\n")
        sn.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_900)), 0, sn.length, 0)
        orglevelstate.append(sn)
        val s11 = SpannableString(viewModel.requestItem!!.jobDescription)
        s11.setSpan(ForegroundColorSpan(Color.parseColor(authDataHandler.getTextColor())), 0, s11.length, 0)
        orglevelstate.append(s11)
        val s12 = SpannableString("\n")
        s12.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_900)), 0, s12.length, 0)
        orglevelstate.append(s12)
        val s13 = SpannableString(resources.getString(R.string.orgLevels))
        s13.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_900)), 0, s13.length, 0)
        orglevelstate.append(s13)

        // The SPANNABLE buffer type keeps the color spans attached to the text.
        binding.orgLevelText.setText(orglevelstate, TextView.BufferType.SPANNABLE)
    }

    /**
     * Only the toolbar's up button is handled; it closes the activity without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.attachDocument.id -> {
                // The MIME types offered to the system picker are any image, PDF, and both the
                // older and newer Word and Excel formats.
                val mIntent = arrayOf(
                    "image/*",
                    "application/pdf",
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                )
                documentLauncher.launch(mIntent)
            }
            binding.attachPhoto.id -> {
                // From Android 10 on, only the camera permission is requested. Earlier versions
                // also request WRITE_EXTERNAL_STORAGE, because inserting into shared media storage
                // needs it there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionLauncher.launch(
                        arrayOf(
                            android.Manifest.permission.CAMERA
                        )
                    )
                } else {
                    permissionLauncher.launch(
                        arrayOf(
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                }
            }
            binding.viewProfile.id -> {
                // Throws if TeamController.instance has not been set by the time the profile icon
                // is tapped.
                val teamController = TeamController.instance
                    ?: throw RuntimeException("TeamController isn't initialized.")
                val model = viewModel.requestItem!!
                teamController.openProfile(this, model.employeeId)
            }
        }
    }

    /**
     * Creates the dialog on the first call and shows the same one on later calls; the isFinishing
     * checks avoid showing a window for an activity that is closing.
     */
    override fun refresh() {
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) {
                progressDialog!!.show()
            }
        } else {
            if (!isFinishing) {
                progressDialog!!.show()
            }
        }
    }

    /**
     * setFlag, setItems and onPair only end the loading state; the message and status passed here
     * are not shown.
     */
    override fun setFlag(message: String, status: Boolean) {
        if(progressDialog != null && !this.isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * The map is not read; only the dialog is hidden.
     */
    override fun setItems(list: Map<*, *>) {
        if(progressDialog != null && !this.isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * The type is passed unchanged to showStatusToast along with the message, before the dialog is
     * hidden.
     */
    override fun onPair(type: String, message: String) {
        showStatusToast(this, message, type, Color.parseColor(authDataHandler.getPrimaryColor()))
        if(progressDialog != null && !this.isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Dispatches on the "api" value. "attachment" saves and opens a file, "approve" returns the
     * result and closes, and "fetchOrgLevels" is ignored. "fileDelete" shows a toast without
     * touching the dialog, and any other value only hides the dialog.
     */
    override fun updateItems(list: Map<*, *>) {
        val jsonMap = list!!
        if(jsonMap["api"] == "attachment") {
            try {
                val fileName = jsonMap["fileName"].toString()
                val fileContent = jsonMap["fileContent"].toString()
                // Attachments are written under externalCacheDir in "MI_HCM/Attachments", which is
                // created on demand.
                val directory = applicationContext.externalCacheDir.toString() + File.separator + "MI_HCM/Attachments"
                val mDirectory = File(directory)
                if (!mDirectory.exists())
                    mDirectory.mkdirs()
                // only the last path segment, so the file stays inside the attachments directory
                val downloadPath = applicationContext.externalCacheDir.toString() + File.separator + "MI_HCM/Attachments" + File.separator + File(fileName).name
                val mDownloadPath = File(downloadPath)
                //delete files before saving new file
                val files = mDirectory.listFiles()!!
                // If the listing is null, for example because the directory could not be created,
                // this throws; the general handler below catches it and shows the try-later toast.
                for (file in files) {
                    if (!file.isDirectory)
                        file.delete()
                }
                // Malformed input throws IllegalArgumentException, which
                // is caught below.
                val pdfAsBytes = Base64.decode(fileContent, Base64.DEFAULT)
                // The file is opened in append mode, but the loop above deleted every plain file,
                // so the write starts from an empty file.
                FileOutputStream(mDownloadPath, true).use { os ->
                    os.write(pdfAsBytes)
                    os.flush()
                }
                val message = resources.getString(R.string.fileDownloaded)

                // The downloaded-file toast is shown before the viewer is launched.
                showStatusToast(this, message, "w", Color.parseColor(authDataHandler.getPrimaryColor()))
                openFile(applicationContext, mDownloadPath)
            } catch (jsonEx: JSONException) {
                jsonEx.printStackTrace()
            } catch (ioEx: Exception) {
                ioEx.printStackTrace()
                showStatusToast(this, resources.getString(R.string.try_later), "w", Color.parseColor(authDataHandler.getPrimaryColor()))
            }

            if(progressDialog != null && !this.isFinishing) {
                progressDialog!!.dismiss()
            }
        }
       else if(jsonMap["api"] == "approve") {
            if(progressDialog != null && !this.isFinishing) {
                progressDialog!!.dismiss()
            }
            // Only the string "true" counts as success; any other value, or a missing key, gives
            // false.
            val success = jsonMap["success"] == "true"
            // Each id must be a numeric string in the map, so "15" becomes 15. A missing id throws
            // through error(""), and a non-numeric one throws NumberFormatException, before finish
            // runs.
            setResult(RESULT_OK, Intent().putExtra("result", "100")
                .putExtra("objectId", (jsonMap["objectId"] as String? ?: error("")).toInt())
                .putExtra("moduleId", (jsonMap["moduleId"] as String? ?: error("")).toInt())
                .putExtra("position", (jsonMap["position"] as String? ?: error("")).toInt())
                .putExtra("positionChild", (jsonMap["positionChild"] as String? ?: error("")).toInt())
                .putExtra("success", success)
            )
            finish()
        }
        else if(jsonMap["api"] != "fetchOrgLevels") {
            if(jsonMap["api"] == "fileDelete") {
                val message = resources.getString(R.string.fileDeleted)
                showStatusToast(this, message, "s", Color.parseColor(authDataHandler.getPrimaryColor()))
            } else if(progressDialog != null && !this.isFinishing) {
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * Copies the content behind the Uri into cacheDir under the provider's display name and
     * returns the copy's path.
     */
    fun copyUriToCache(context: Context, uri: Uri): String {
        // The query must return a cursor with a DISPLAY_NAME row; a null cursor throws here, and
        // an empty one fails at getString.
        val returnCursor: Cursor = context.contentResolver.query(uri, null, null, null, null)!!
        val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val fileName: String = returnCursor.getString(nameIndex)
        returnCursor.close()

        // only the last path segment, so the copy stays inside the cache directory
        val file = File(context.cacheDir, File(fileName).name)
        try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            inputStream.use {
                FileOutputStream(file).use { outputStream ->
                    val bufferSize = min(inputStream!!.available(), 1024 * 1024)
                    // The buffer is the bytes available right now, capped at 1 MB, so 300 000
                    // available bytes give a 300 000-byte buffer. When nothing is available yet,
                    // DEFAULT_BUFFER_SIZE is used instead. The loop reads until -1, so the buffer
                    // size only changes the chunking.
                    val buffers = ByteArray(if (bufferSize > 0) bufferSize else DEFAULT_BUFFER_SIZE)
                    var read = 0
                    while (inputStream.read(buffers).also({ read = it }) != -1) {
                        outputStream.write(buffers, 0, read)
                    }
                }
            }
        } catch (e: Exception) {
            // Copy failures are only logged; the path is still returned and may point to a partial
            // or empty file.
            val message = e.message ?: e.toString()
            Log.e("Exception", message)
        }

        return file.path
    }

    /** The names the camera and document picker callbacks read a picked file by. */
    fun readAllBytes(inputStream: InputStream): ByteArray = getBytes(inputStream)
    fun readFileContent(inputStream: InputStream): ByteArray = getBytes(inputStream)

    /**
     * Reads the stream to its end in 16 KB chunks into memory; the stream is left open for the
     * caller to close.
     */
    fun getBytes(inputStream: InputStream): ByteArray {
        ByteArrayOutputStream().let { output ->
            val buffer = ByteArray(16384)
            var read = 0
            while (inputStream.read(buffer, 0, 16384).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
            output.flush()
            return output.toByteArray()
        }
    }

    /**
     * Chooses the collection first: Android 10 and later use the primary external volume, and
     * older versions fall back to EXTERNAL_CONTENT_URI through the elvis operator.
     */
    fun launchCamera() {
        val collection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY
                )

            } else {
                null
            } ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        }
        // If insert returns null, the !! below throws, so the camera is never launched without a
        // target Uri.
        capturedImageUri = contentResolver.insert(collection, contentValues)

        captureLauncher.launch(capturedImageUri!!)
    }

    /**
     * Wraps the file in a FileProvider Uri under the authority "com.obladex.hcmv3.provider", which
     * must match the provider declared for the app, and asks the system for a viewer.
     */
    fun openFile(context: Context, url: File) {
        try {
            val contentUri: Uri = FileProvider.getUriForFile(applicationContext, "com.obladex.hcmv3.provider", url)
            val intent = Intent(Intent.ACTION_VIEW)
            // Check what kind of file you are trying to open, by comparing the url with extensions
            when {
                // The extension tests use contains rather than a suffix check, and the first
                // matching branch wins. "report.docx" matches ".doc" and gets application/msword,
                // and ".xlsx" likewise gets the .xls type.
                url.toString().contains(".doc") || url.toString().contains(".docx") -> {
                    intent.setDataAndType(contentUri, "application/msword")
                }
                url.toString().contains(".pdf") -> {
                    intent.setDataAndType(contentUri, "application/pdf")
                }
                url.toString().contains(".ppt") || url.toString().contains(".pptx") -> {
                    intent.setDataAndType(contentUri, "application/vnd.ms-powerpoint")
                }
                url.toString().contains(".xls") || url.toString().contains(".xlsx") -> {
                    intent.setDataAndType(contentUri, "application/vnd.ms-excel")

                }
                url.toString().contains(".zip") || url.toString().contains(".rar") -> {
                    intent.setDataAndType(contentUri, "application/zip")
                }
                url.toString().contains(".rtf") -> {
                    intent.setDataAndType(contentUri, "application/rtf")
                }
                url.toString().contains(".wav") || url.toString().contains(".mp3") -> {
                    intent.setDataAndType(contentUri, "audio/x-wav")
                }
                url.toString().contains(".gif") -> {
                    intent.setDataAndType(contentUri, "image/gif")

                }
                url.toString().contains(".jpg") || url.toString().contains(".jpeg") || url.toString()
                    .contains(".png") -> {
                    intent.setDataAndType(contentUri, "image/jpeg")

                }
                url.toString().contains(".txt") -> {
                    intent.setDataAndType(contentUri, "text/plain")

                }
                url.toString().contains(".3gp") || url.toString().contains(".mpg") || url.toString()
                    .contains(".mpeg") ||
                    url.toString().contains(".mpe") || url.toString()
                    .contains(".mp4") || url.toString().contains(".avi") -> {
                    intent.setDataAndType(contentUri, "video/*")
                }
                else -> {
                    intent.setDataAndType(contentUri, "*/*")
                }
            }
            // The read grant lets the viewer open the content Uri. NEW_TASK is needed because
            // updateItems passes the application context, which cannot start an activity without
            // it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no installed app handles the type, the try-later toast is shown instead.
            val message = resources.getString(R.string.try_later)
            showStatusToast(this, message, "w", Color.parseColor(authDataHandler.getPrimaryColor()))
        }
    }
}
