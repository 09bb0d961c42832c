/*
 * Shows one transfer request that arrives as a serialized extra on the launching intent: onCreate
 * parses the request's JSON payload into the remarks holder used by data binding, fills the
 * attachment list and the approver spinner, and colors most views from the theme settings. Result
 * launchers for permissions, the camera and the document picker are registered as fields, and
 * their results go to callback objects built with this activity. The activity is also the view
 * model's view and messenger. refresh creates or reshows one shared loading dialog, and the result
 * methods dismiss it. updateItems also saves and opens downloaded attachments, or returns an
 * approval result and finishes.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.AuthDataHandler
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.camera.control.TransferStoragePermissionCallback
import app.camera.control.ImageUriCallback
import app.ui.binding4.DetailBindingBase
import app.util.JsonCalendarUtil
import app.ui.helpers.GridSpacingItemDecoration
import app.handlers.TransferPhotoCallback
import app.handlers.CameraPermissionCallback
import app.handlers.JsonTextHelper
import app.handlers.TransferAttachmentListener
import app.handlers.TransferRequestListener
import app.handlers.TransferTabListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.LinkedHashMap
import app.attendance.listeners.JsonFieldChecker
import app.requisition.FetchOrgLevelsCallback
import app.requisition.LabeledIndex
import app.requisition.SelectedIndex
import app.requisition.TransferRequestDetailViewModel
import app.requisition.RequestDetailViewModelFactory
import app.requisition.TransferRequest as TransferRequestItemModel
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import com.obladex.hcmv3.team.TeamController
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import app.requisition.bind
import app.requisition.fetchOrgLevels

/**
 * Shows the details of a transfer request with its attachments and approvers.
 */
class TransferRequestDetailActivity : BaseActivity(), ProfileActionCallback,PairCallback, View.OnClickListener{

    /**
     * Assigned first in onCreate; onClick and every view setup below read it, so touching it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DetailBindingBase
    /**
     * Created in onCreate through ViewModelProvider with the injected factory, so the same
     * instance is returned again after a configuration change.
     */
    lateinit var viewModel: TransferRequestDetailViewModel

    /**
     * Resolved lazily from di by Kodein on first access, which is in onCreate.
     */
    private val factory: RequestDetailViewModelFactory by instance()

    /**
     * Content URI of the MediaStore row the camera writes into; null until openCamera inserts the
     * row, then kept so the captured photo can be located after the camera returns.
     */
    @JvmField var cameraImageUri: Uri? = null
    @JvmField
    var selectedIndex = 0
    /**
     * Filled from R.array.tab_array_transfer in onCreate; entries 0 and 1 label the two tabs, so
     * the array needs at least two items.
     */
    private lateinit var tabName: Array<String>
    /**
     * Custom tab label views, null until onCreate inflates them from R.layout.tab_layout.
     */
    var firstTabView: TextView? = null
    var secondTabView: TextView? = null
    /**
     * Created on the first refresh and reused afterwards; every dismissal first checks isFinishing
     * so that no dialog is touched while the window is being torn down.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so all four
     * launchers are created as field initializers. This one asks for camera permission, plus
     * storage permission on older releases (see onClick).
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
        CameraPermissionCallback(this)
    )

    /**
     * Requests several permissions at once; the grant map goes to
     * TransferStoragePermissionCallback, which is built with this activity.
     */
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
        TransferStoragePermissionCallback(this))

    /**
     * TakePicture writes the photo into the URI passed to launch and reports only a success
     * Boolean, which is why openCamera keeps the URI in cameraImageUri.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(),TransferPhotoCallback(this)
    )

    /**
     * OpenDocument hands back the picked document's URI, or null if the picker is cancelled, to
     * ImageUriCallback.
     */
    private val documentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(),
        ImageUriCallback(this))

    /**
     * Kodein finds the nearest DI container through this context; the injected factory above is
     * resolved from it.
     */
    override val di: DI by closestDI()
    /**
     * authDataHandler is inherited from BaseActivity. Every color string read from it goes through
     * toColorInt, which throws IllegalArgumentException if the string is not a parseable color.
     */
    private fun getThemeConfig(): AuthDataHandler = authDataHandler
    /** The theme settings, as the tab listener reads them. */
    val themeConfig: AuthDataHandler @JvmName("themeConfigSettings") get() = authDataHandler

    /**
     * Ignores both arguments and only closes the loading dialog, if one was ever created.
     */
    override fun setFlag(message: String, flag: Boolean) {
        if(progressDialog != null && !isFinishing) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Like setFlag, the map is not read; only the loading dialog is closed.
     */
    override fun setItems(map: Map<*, *>) {
        if(progressDialog != null && !isFinishing) {
            progressDialog?.dismiss()
        }
    }

    /**
     * first is passed as the toast's status kind, the same slot that receives "w" or "s" elsewhere
     * in this activity, and message is the text shown.
     */
    override fun onPair(first: String, message: String) {
        showStatusToast(this@TransferRequestDetailActivity, message, first,
            getThemeConfig().getCustomColor1().toColorInt())
        if(progressDialog != null && !isFinishing) {
            progressDialog?.dismiss()
        }
    }

    /** The name the document picker callback reads the picked file by. */
    fun readBytes(inputStream: InputStream): ByteArray = readAllBytes(inputStream)

    /**
     * Copies the stream into memory in 16 KB chunks until read returns -1. A 40,000-byte stream is
     * read as 16384, 16384 and 7232 bytes. The whole content is held in memory, and the stream is
     * left open for the caller to close.
     */
    fun readAllBytes(inputStream: InputStream): ByteArray {
        val baos = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        var bytesRead: Int
        while (inputStream.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
            baos.write(buffer, 0, bytesRead)
        }
        baos.flush()
        return baos.toByteArray()
    }

    /**
     * Creates an empty MediaStore image row and lets the camera app write into it. On Android Q
     * and later the row goes to the primary external volume; before Q, EXTERNAL_CONTENT_URI is
     * used.
     */
    fun openCamera() {
        val volumeName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.VOLUME_EXTERNAL_PRIMARY
        } else null

        val collection = volumeName?.let { MediaStore.Images.Media.getContentUri(it) }
            ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // Then we set up our image file
        val value = ContentValues().apply {
            // Only a title and a description are set; MediaStore supplies the other columns of the
            // new row.
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        }

        // Once we have our shiny new content URI, we pass it on to the camera app
        cameraImageUri = this.contentResolver.insert(collection, value)
        // cameraImageUri is assigned before launch so the URI is still available when the result
        // arrives. If insert returns null, the not-null assertion throws before the camera opens.
        cameraLauncher.launch(cameraImageUri!!)
    }

    companion object {
        /** The picked document's cache copy, as the document picker callback names it. */
        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String = copyUriToCacheFile(context, uri)

        /**
         * Reads the provider's display name, then streams the content into a file of that name in
         * cacheDir and returns the file's path.
         */
        @JvmStatic
        fun copyUriToCacheFile(context: Context, uri: Uri): String {
            val contentResolver = context.contentResolver
            val cursor = contentResolver.query(uri, null, null, null, null)
            // "_display_name" is the provider column holding the document's user-facing file name;
            // the cursor must be non-null and have a first row for getString to succeed.
            val nameIndex = cursor!!.getColumnIndex("_display_name")
            cursor.moveToFirst()
            val name = cursor.getString(nameIndex)
            cursor.close()
            // Only the last path segment is used so a provider-supplied name cannot point outside the cache directory
            val file = File(context.cacheDir, File(name).name)
            // Any exception during the copy is only logged, and the path is still returned, so the
            // caller may receive the path of an empty or partly written file.
            try {
                val inputStream: InputStream? = contentResolver.openInputStream(uri)
                inputStream.use {
                    // FileOutputStream without append truncates an older cache file with the same
                    // display name, so picking a same-named document replaces it.
                    FileOutputStream(file).use { outputStream ->
                        val bufferSize: Int = Math.min(inputStream!!.available(), 1024 * 1024)
                        // available() may report 0 for content streams; a zero-length buffer would never make progress
                        val buffer = ByteArray(if (bufferSize > 0) bufferSize else 1024 * 1024)
                        // The buffer size is available() capped at 1 MiB: 300,000 available gives
                        // a 300,000-byte buffer, while 5,000,000 gives 1,048,576. Each pass writes
                        // only the count actually read.
                        var read = 0
                        while (inputStream.read(buffer).also { read = it } != -1) {
                            outputStream.write(buffer, 0, read)
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                Log.e("Exception", e.message ?: e.toString())
            }
            return file.path
        }
    }

    /**
     * Wraps the file in a FileProvider content URI, picks a MIME type from its extension and
     * starts an ACTION_VIEW intent. getUriForFile throws IllegalArgumentException for files
     * outside the provider's configured paths, and only ActivityNotFoundException is caught here.
     */
    fun openFileWithViewer(context: Context, file: File) {
        try {
            val file_uri = FileProvider.getUriForFile(applicationContext, "com.obladex.hcmv3.provider", file)
            val newIntent = Intent(Intent.ACTION_VIEW)

            when {
                file.toString().endsWith(".doc") -> {
                    newIntent.setDataAndType(file_uri, "application/msword")
                }

                file.toString().endsWith(".docx") -> {
                    newIntent.setDataAndType(file_uri, "application/msword")
                }

                file.toString().endsWith(".pdf") -> {
                    newIntent.setDataAndType(file_uri, "application/pdf")
                }

                file.toString().endsWith(".ppt") -> {
                    newIntent.setDataAndType(file_uri, "application/vnd.ms-powerpoint")
                }

                file.toString().endsWith(".pptx") -> {
                    newIntent.setDataAndType(file_uri, "application/vnd.ms-powerpoint")
                }

                file.toString().endsWith(".xls") -> {
                    newIntent.setDataAndType(file_uri, "application/vnd.ms-excel")
                }

                file.toString().endsWith(".xlsx") -> {
                    newIntent.setDataAndType(file_uri, "application/vnd.ms-excel")
                }

                file.toString().endsWith(".zip") -> {
                    newIntent.setDataAndType(file_uri, "application/zip")
                }

                file.toString().endsWith(".rar") -> {
                    newIntent.setDataAndType(file_uri, "application/x-rar-compressed")
                }

                file.toString().endsWith(".rtf") -> {
                    newIntent.setDataAndType(file_uri, "application/rtf")
                }

                file.toString().endsWith(".wav") -> {
                    newIntent.setDataAndType(file_uri, "audio/x-wav")
                }

                file.toString().endsWith(".mp3") -> {
                    newIntent.setDataAndType(file_uri, "audio/mpeg")
                }

                file.toString().endsWith(".gif") -> {
                    newIntent.setDataAndType(file_uri, "image/gif")
                }

                file.toString().endsWith(".jpg") -> {
                    newIntent.setDataAndType(file_uri, "image/jpeg")
                }

                file.toString().endsWith(".jpeg") -> {
                    newIntent.setDataAndType(file_uri, "image/jpeg")
                }

                file.toString().endsWith(".png") -> {
                    newIntent.setDataAndType(file_uri, "image/png")
                }

                file.toString().endsWith(".txt") -> {
                    newIntent.setDataAndType(file_uri, "text/plain")
                }

                file.toString().endsWith(".3gp") -> {
                    newIntent.setDataAndType(file_uri, "video/*")
                }

                file.toString().endsWith(".mpg") -> {
                    newIntent.setDataAndType(file_uri, "video/*")
                }

                file.toString().endsWith(".mpeg") -> {
                    newIntent.setDataAndType(file_uri, "video/*")
                }

                file.toString().endsWith(".mpe") -> {
                    newIntent.setDataAndType(file_uri, "video/*")
                }

                file.toString().endsWith(".mp4") -> {
                    newIntent.setDataAndType(file_uri, "video/*")
                }

                file.toString().endsWith(".avi") -> {
                    newIntent.setDataAndType(file_uri, "video/*")
                }

                else -> {
                    newIntent.setDataAndType(file_uri, "*/*")
                }
            }
            // The receiving app can read the content URI only with this grant. NEW_TASK is needed
            // because updateItems passes applicationContext, which is not an activity context.
            newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(newIntent)

        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles the chosen type; a warning toast is shown
            // instead of crashing.
            val messageText=resources.getString(R.string.nfs_error)
            showStatusToast(this, messageText, "w",
                getThemeConfig().getCustomColor1().toColorInt()
            )
        }
    }

    /**
     * Dispatches by view id for the three icons that onCreate registers this activity on; other
     * ids do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.secondaryImage.id -> {
                // Restricts the picker to images, PDFs and both the legacy and the OOXML Word and
                // Excel formats.
                documentLauncher.launch(arrayOf("image/*", "application/pdf",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
            }

            binding.iconImage.id -> {
                // From Q on, inserting into MediaStore needs no storage permission, so only CAMERA
                // is requested; earlier releases also need WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                } else {
                    permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                }
            }
            binding.badgeImage.id->{
                // Throws if the TeamController singleton has not been set, and currentRequest must
                // already be set by onCreate for the employee id to be read.
                val teamController = TeamController.instance
                    ?: throw RuntimeException("TeamController isn't initialized.")
                teamController.openProfile(this,viewModel.currentRequest!!.employeeId)
            }
        }
    }


    /**
     * Order matters here: the binding and view model come first, and view and messenger are
     * attached before any view-model work such as fetchOrgLevels, so that callbacks can reach this
     * activity. Everything that follows reads the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_request_detail)

        viewModel = ViewModelProvider(this, factory)[TransferRequestDetailViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.setDataModel(viewModel.remarksHolder)

        viewModel.view = this
        viewModel.messenger=this
        // The "position" and "positionChild" extras must be present Ints; a missing extra makes
        // the cast throw, and onCreate fails.
        viewModel.lastStatus=intent.getSerializableExtra("position") as Int
        viewModel.retryCount=intent.getSerializableExtra("positionChild") as Int

        // "dataObj" must be a serialized TransferRequest. Its jsonData must parse as a JSONObject,
        // otherwise the constructor throws JSONException.
        viewModel.currentRequest=intent.getSerializableExtra("dataObj") as TransferRequestItemModel
        val json=viewModel.currentRequest!!.jsonData
        viewModel.requestJson=JSONObject(json)
        tabName=this.resources.getStringArray(R.array.tab_array_transfer)

        val secureServer=getThemeConfig().getCustomColor1()

        val fillColor= secureServer.toColorInt()
        binding.toolbar.setBackgroundColor(fillColor)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar!!.setShowHideAnimationEnabled(true)
        supportActionBar!!.title=""
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_arrow)

        val window = this.window
        // The status bar color only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // the translucent status flag cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor =getThemeConfig().getCustomColor1().toColorInt()

        // The avatar URL is content-provider base + image id + "/" + schema code + "?zf=3x"; with
        // base B, id 42 and code C it becomes "B42/C?zf=3x".
        val avatarRequest = SdkVersionProvider.buildRequest(Picasso.get(),
            getThemeConfig().getContentProvider() + viewModel.currentRequest!!.imageId + "/" +
                getThemeConfig().getDBSchemaCode() + "?zf=3x",
            R.drawable.ic_large_avatar,
            R.drawable.ic_large_avatar,
        )
        // noFade makes Picasso show the loaded image without a fade-in; into loads it
        // asynchronously into avatarImage.
        avatarRequest.noFade()
        avatarRequest.into(binding.avatarImage)
        // The subtext color passed through ColorVariant.scaleAlpha with factor 0.10; it is used
        // later as the button bar background.
        val faintColor=ColorVariant.scaleAlpha(Color.parseColor(getThemeConfig().getSubtextColor()), 0.10f)

        val primaryBackground=getThemeConfig().getCustomColor1()
        binding.contentContainer.setBackgroundColor(primaryBackground.toColorInt())

        val primaryText= getThemeConfig().getSecondaryColor()
        binding.summaryText.setTextColor(primaryText.toColorInt())

        val secondaryText= getThemeConfig().getCustomColor2()
        binding.captionText.setTextColor(secondaryText.toColorInt())

        val labelText= getThemeConfig().getCustomColor2()
        binding.labelText.setTextColor(labelText.toColorInt())

        val berhadText= getThemeConfig().getCustomColor1()
        binding.titleText.setTextColor(berhadText.toColorInt())

        val berhadText1= getThemeConfig().getCustomColor1()
        binding.detailText.setTextColor(berhadText1.toColorInt())

        val berhadText2= getThemeConfig().getCustomColor1()
        binding.typeText.setTextColor(berhadText2.toColorInt())

        val berhadText3= getThemeConfig().getCustomColor1()
        binding.infoText.setTextColor(berhadText3.toColorInt())

        val berhadText4= getThemeConfig().getCustomColor1()
        binding.priceText.setTextColor(berhadText4.toColorInt())

        val berhadText5= getThemeConfig().getCustomColor1()
        binding.statusText.setTextColor(berhadText5.toColorInt())

        val personalTextf=getThemeConfig().getCustomColor1()
        val primaryText1=ColorStateList.valueOf(personalTextf.toColorInt())
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.iconImage, primaryText1)

        val personalTextm=getThemeConfig().getCustomColor2()
        val secondaryText1=ColorStateList.valueOf(personalTextm.toColorInt())
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.secondaryImage, secondaryText1)

        val personalTextn=getThemeConfig().getAccentColor()
        val successfulText1= ColorStateList.valueOf(personalTextn.toColorInt())
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.badgeImage, successfulText1)

        val actionButtonColor=getThemeConfig().getCustomColor1()
        val drawGen1= actionButtonColor.toColorInt()?.let {roundedButtonStates(it) }
        binding.actionButton.background=drawGen1

        val saveButtonColor=getThemeConfig().getCustomColor2()
        val drawGen2= saveButtonColor.toColorInt()?.let {roundedButtonStates(it) }
        binding.saveButton.background=drawGen2

        // Each view gets its own drawable instance, because a Drawable shares its state with every
        // view it is attached to.
        val drawGen3=topCornersThickOutlined(ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.colorPrimary))
        binding.titleInput.background=drawGen3

        val drawGen4=topCornersThickOutlined(ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.colorPrimary))
        binding.relativeLayout.background=drawGen4
        binding.buttonBar.setBackgroundColor(faintColor)

        val primaryText2=getThemeConfig().getSecondaryColor()
        val primaryText3= getThemeConfig().getCustomColor1().toColorInt()
        // Unselected tabs use the secondary color; the selected tab uses custom color 1.
        binding.tabs.setTabTextColors(primaryText2.toColorInt(), primaryText3)
        // Both tabs get empty text because the custom views set below supply the visible labels.
        binding.tabs.addTab(binding.tabs.newTab().setText(""))
        binding.tabs.addTab(binding.tabs.newTab().setText(""))

        // Inflated with no parent; the cast requires the root of tab_layout to be a TextView.
        firstTabView = LayoutInflater.from(this).inflate(R.layout.tab_layout, null) as TextView?
        firstTabView!!.text = tabName[0]

        firstTabView!!.setTextColor(getThemeConfig().getCustomColor2().toColorInt())
        binding.tabs.getTabAt(0)!!.setCustomView(firstTabView)

        secondTabView= LayoutInflater.from(this).inflate(R.layout.tab_layout, null) as TextView?
        secondTabView!!.text = tabName[1]
        secondTabView!!.setTextColor(getThemeConfig().getCustomColor1().toColorInt())
        binding.tabs.getTabAt(1)!!.setCustomView(secondTabView)


        // These calls override the colors set just above. The end state is tab 0 in custom color 1
        // and tab 1 in the secondary color, which matches tab 0 being selected at start.
        firstTabView?.setTextColor(getThemeConfig().getCustomColor1().toColorInt())
        secondTabView?.setTextColor(getThemeConfig().getSecondaryColor().toColorInt())

        (binding.tabs.getChildAt(0) as ViewGroup).getChildAt(0).setBackgroundColor(
            getThemeConfig().getSecondaryColor().toColorInt()
        )
        (binding.tabs.getChildAt(0) as ViewGroup).getChildAt(1).setBackgroundColor(
            getThemeConfig().getCustomColor1().toColorInt()
        )

        // Later tab selection changes go to TransferTabListener, which is built with this
        // activity.
        val tab=TransferTabListener(this)
        binding.tabs.addOnTabSelectedListener(tab)

        // The spinner shows the names in viewModel.fileNames once fileUploader is bound near the
        // end of onCreate.
        binding.spinner.adapter=viewModel.fileUploader

        // A two-column grid backed by historyAdapter.
        val layoutManager2 = GridLayoutManager(this, 2)
        val recyclerView2= binding.gridView

        recyclerView2.layoutManager = layoutManager2
        recyclerView2.setHasFixedSize(true)
        recyclerView2.adapter = viewModel.historyAdapter
        recyclerView2.addItemDecoration(GridSpacingItemDecoration(10, 2))

        // The attachments parsed from "AttachedDocument" below are given to approvalAdapter, which
        // this list shows; taps go to TransferAttachmentListener.
        val layoutManager3 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.listView.layoutManager = layoutManager3
        binding.listView.adapter = viewModel.approvalAdapter
        viewModel.approvalAdapter.listener = TransferAttachmentListener(this)

        // The second list shows attachmentAdapter, with its events going to
        // TransferRequestListener.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.secondListView.layoutManager = layoutManager
        binding.secondListView.adapter = viewModel.attachmentAdapter
        viewModel.attachmentAdapter.listener = TransferRequestListener(this)

        binding.iconImage.setOnClickListener(this)
        binding.secondaryImage.setOnClickListener(this)
        binding.badgeImage.setOnClickListener(this)

        val dataModel = viewModel.remarksHolder
        // Set to true first, so it stays true when the payload has no usable "AttachedDocument"
        // value.
        dataModel.attachmentsEmpty=true
        dataModel.summary=viewModel.currentRequest!!.summary
        // getString throws JSONException when "TransferReason" or, below, "Remarks" is missing,
        // and that exception propagates out of onCreate.
        dataModel.reason=viewModel.requestJson!!.getString("TransferReason")
        dataModel.effectDate= JsonCalendarUtil.formatDate(viewModel.requestJson, "EffectDate", viewModel.dateFormatAdapter.dateFormatter!!)
        // Unlike effectDate, which is read from "EffectDate" in the payload, this value is
        // formatted from the request's createdDate.
        dataModel.effectDateUk=viewModel.dateFormatAdapter.dateFormatter!!.formatIsoToUk(viewModel.currentRequest!!.createdDate)

        // isNull is true both for an absent key and for a JSON null, and either case shows "-".
        if(viewModel.requestJson!!.isNull("Justification")) {
            dataModel.justification="-"
        } else {
            dataModel.justification=viewModel.orDash(viewModel.requestJson!!.getString("Justification"))
        }
        dataModel.remarks=viewModel.requestJson!!.getString("Remarks")

        // "AttachedDocument" holds a JSON array encoded as a string, so it is parsed a second
        // time. Each entry needs an int "DocumentId" and a "DocumentName".
        if(!viewModel.requestJson!!.isNull("AttachedDocument") && !(JsonFieldChecker.equalsField(
                viewModel.requestJson, "AttachedDocument",""))) {
            val array=JSONArray(JsonTextHelper.getRequiredString(viewModel.requestJson, "AttachedDocument", "getString(...)"))
            // Cleared before filling, so running this again does not duplicate entries.
            viewModel.attachments.clear()
            for (i in 0 until array.length()) {
                val objectInArray = array.getJSONObject(i)
                val item=LabeledIndex()
                item.index=objectInArray.getInt("DocumentId")
                item.label=objectInArray.getString("DocumentName")
                objectInArray.getString("DocumentType")
                viewModel.attachments.add(item)
            }
            viewModel.approvalAdapter.items = viewModel.attachments
            viewModel.approvalAdapter.context=viewModel.context
            viewModel.approvalAdapter.notifyDataSetChanged()
            // A value of "[]" leaves the flag true; one or more entries set it to false.
            dataModel.attachmentsEmpty=(viewModel.attachments.size<=0)
        }
        // Each name field is cut at the first "##" and only the part before it is shown, so "A##B"
        // becomes "A"; a value without "##" is kept whole.
        dataModel.location=JsonTextHelper.getRequiredString(viewModel.requestJson, "LocationName", "getString(...)").split("##")[0]
        dataModel.designation=JsonTextHelper.getRequiredString(viewModel.requestJson, "DesignationName", "getString(...)").split("##")[0]
        dataModel.reportingPerson=JsonTextHelper.getRequiredString(viewModel.requestJson, "ReportingPersonName", "getString(...)").split("##")[0]
        dataModel.costCenter=JsonTextHelper.getRequiredString(viewModel.requestJson, "CostCenterName", "getString(...)").split("##")[0]
        dataModel.reportingDesignation=JsonTextHelper.getRequiredString(viewModel.requestJson, "ReportingDesignationName", "getString(...)").split("##")[0]
        dataModel.jobDescription=JsonTextHelper.getRequiredString(viewModel.requestJson, "JobDescriptionName", "getString(...)").split("##")[0]

        // The result goes to FetchOrgLevelsCallback, which is built with the view model;
        // updateItems leaves responses tagged "fetchOrgLevels" alone, including the loading
        // dialog.
        viewModel.authSettings.fetchOrgLevels(FetchOrgLevelsCallback(viewModel))

        // items and fileNames are filled in step, so index i in both refers to the same approver.
        // For [{"name":"A","employeeCode":7},{"name":"B","employeeCode":9}], approverCode becomes
        // 7 and the spinner lists A and B.
        viewModel.approverCode=0
        viewModel.fileNames.clear()
        viewModel.items.clear()
        val jsonArray=JSONArray(viewModel.currentRequest!!.approversJson)
        for(i in 0 until jsonArray.length()) {
            val jsonObject2 = jsonArray.getJSONObject(i)
            jsonObject2.getString("name")
            val item=SelectedIndex()
            item.index=jsonObject2.getInt("employeeCode")
            viewModel.items.add(item)
            viewModel.fileNames.add(jsonObject2.getString("name"))
        }
        // The first approver is the default selection; with an empty array approverCode stays 0
        // and hasApprovers is false.
        if(viewModel.items.isNotEmpty()) {
            viewModel.approverCode=viewModel.items[0].index
            dataModel.hasApprovers=true
        } else {
          dataModel.hasApprovers=false
        }
        viewModel.fileUploader.bind(viewModel.context,viewModel.fileNames)

        // The header has three lines: the request-type label, the request name in the secondary
        // theme color, and the activity label, with the label lines in white.
        val builder = SpannableStringBuilder()
        val white1 = SpannableString(resources.getString(R.string.requestType1))
        val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.white))
        white1.setSpan(foregroundSpan, 0, white1.length, 0)
        builder.append(white1)

        val white15 = SpannableString( "\n" )
        val foregroundSpan15 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.white))
        white15.setSpan(foregroundSpan15, 0, white15.length, 0)
        builder.append(white15)


        val white = SpannableString(viewModel.currentRequest!!.requestName)
        val foregroundSpan1 = ForegroundColorSpan(getThemeConfig().getSecondaryColor().toColorInt())
        white.setSpan(foregroundSpan1, 0, white.length, 0)
        builder.append(white)

        val white2 = SpannableString( "\n" )
        val foregroundSpan2 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.white))
        white2.setSpan(foregroundSpan2, 0, white2.length, 0)
        builder.append(white2)


        val white3 = SpannableString(resources.getString(R.string.activity))
        val foregroundSpan3 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.white))
        white3.setSpan(foregroundSpan3, 0, white3.length, 0)
        builder.append(white3)
        // BufferType.SPANNABLE keeps the color spans attached to the displayed text.
        binding.headerText.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * The toolbar's up arrow closes the screen without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)

    /**
     * Routes on response["api"]. "attachment" saves and opens a file, "approve" returns a result
     * and finishes, and "fileDelete" only shows a toast. Any other value except "fetchOrgLevels"
     * only closes the loading dialog.
     */
    override fun updateItems(response: Map<*, *>) {
        if(response["api"] == "attachment") {
            try {
                val fileName = response["fileName"].toString()
                val encodedFile = response["fileContent"].toString()
                val networkDir = applicationContext?.externalCacheDir.toString()+ File.separator+"MI_HCM/Attachments"
                val dir = File(networkDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // Only the last path segment of the server's file name is used, so the file always
                // lands inside the attachments directory.
                val file = File(dir, File(fileName).name)

                // Every regular file in the directory is deleted first, so only the latest
                // download is kept, and the append-mode stream below starts from an empty file.
                dir.listFiles()!!.forEach {
                    if(!it.isDirectory)
                        it.delete()
                }

                // Base64 text that cannot be decoded throws IllegalArgumentException, which the
                // generic catch turns into the "attachment not opened" warning.
                val text = Base64.decode(encodedFile, Base64.DEFAULT)
                FileOutputStream(file, true).use { stream ->

                    stream.write(text)
                    stream.flush()
                }
                val gintText=resources.getString(R.string.downloadComplete)
                showStatusToast(this, gintText, "w",
                    getThemeConfig().getCustomColor1().toColorInt()
                )
                // applicationContext is passed here, which is why openFileWithViewer adds
                // FLAG_ACTIVITY_NEW_TASK.
                this.openFileWithViewer(applicationContext, file)
            } catch (e: org.json.JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                showStatusToast(this, resources.getString(R.string.warn_ATTACHMENTNOT_OPEN), "w", getThemeConfig().getCustomColor1().toColorInt())
            }
            // Runs after both the success and the failure paths, so the dialog closes either way.
            if(progressDialog != null && !isFinishing) {
                progressDialog?.dismiss()
            }
        } else if(response["api"] == "approve") {
            if(progressDialog != null && !isFinishing) {
                progressDialog?.dismiss()
            }
            // success must be the string "true"; any other value, including a missing key, takes
            // the else branch.
            if(response["success"] == "true") {
                // Both branches return RESULT_OK with the same extras and differ only in the
                // success flag. Each id must be present as a numeric String: a missing key makes
                // checkNotNull throw IllegalStateException, and non-numeric text makes parseInt
                // throw NumberFormatException.
                this.setResult(RESULT_OK, Intent()
                    .putExtra("result", "100").putExtra("objectId", Integer.parseInt(checkNotNull(response["objectId"] as String?) { "" }))
                    .putExtra("moduleId", Integer.parseInt(checkNotNull(response["moduleId"] as String?) { "" }))
                    .putExtra("position", Integer.parseInt(checkNotNull(response["position"] as String?) { "" }))
                    .putExtra("positionChild", Integer.parseInt(checkNotNull(response["positionChild"] as String?) { "" }))
                    .putExtra("success", true))
            } else {
                this.setResult(RESULT_OK, Intent().putExtra("result", "100")
                    .putExtra("objectId", Integer.parseInt(checkNotNull(response["objectId"] as String?) { "" }))
                    .putExtra("moduleId", Integer.parseInt(checkNotNull(response["moduleId"] as String?) { "" }))
                    .putExtra("position", Integer.parseInt(checkNotNull(response["position"] as String?) { "" }))
                    .putExtra("positionChild", Integer.parseInt(checkNotNull(response["positionChild"] as String?) { "" }))
                    .putExtra("success", false))
            }
            // The activity closes after every "approve" response, whether it succeeded or not.
            this.finish()
        } else if(response["api"] != "fetchOrgLevels") {
            // A "fileDelete" response shows the upload_success toast with kind "s" and leaves the
            // loading dialog open.
            if(response["api"] == "fileDelete") {
                val gintText=resources.getString(R.string.upload_success)
                showStatusToast(this, gintText, "s",
                    getThemeConfig().getCustomColor1().toColorInt()
                )
            } else {
                if(progressDialog != null && !isFinishing) {
                    progressDialog?.dismiss()
                }
            }
        }
    }

    /**
     * The dialog is created once and reused afterwards. When the activity is finishing nothing is
     * shown, and if no dialog exists yet the else branch also does nothing, so the not-null
     * assertions never run on null.
     */
    override fun refresh() {
        if(progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if(!isFinishing) {
                progressDialog!!.show()
            }
        } else {
            if(!isFinishing) {
                progressDialog!!.show()
            }
        }
    }
}
