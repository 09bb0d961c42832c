/*
 * Runs the recruitment requisition form screen. onCreate gets the view model through the injected
 * factory, binds it and its form model into the data-binding layout, colours the views from
 * authDataHandler, attaches the view model's adapters and listeners, and finally calls
 * loadRrfTypes. The view model and the listener objects report back through the callback
 * overrides, which share one lazily created progressDialog: refresh shows it, and setFlag,
 * setItems and updateItems dismiss it. updateItems also toasts, reloads lists or opens the
 * workflow screen. Attachments go through activity-result launchers: the camera button asks for
 * permissions, startCamera inserts a MediaStore row and captures into it, and selectFile opens the
 * document picker, whose result can be copied into the cache by copyUriToCache.
 */
package com.obladex.hcmv3.recruitment.ui.activity

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.recruitment.requisition.RecruitmentRequisitionViewModel
import app.recruitment.requisition.DetailViewModelFactory
import app.approval.ui.RequisitionFormBinding
import app.approval.ui.*
import app.recruitment.requisition.*
import app.listeners.ItemAddedListener
import app.listeners.RequisitionFieldListener
import app.listeners.RequisitionIdsListener
import app.listeners.WorkflowLaunchCallback
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.callbacks2.CameraPermissionCallback
import app.callbacks2.FileSelectionCallback
import app.callbacks2.ImageSelectionCallback
import app.util.DateHelper
import app.util.LoadingDialog
import app.util.circleOutlined
import app.util.pillFilled
import app.util.pillOutlined
import app.util.ColorVariant.Companion.scaleAlpha
import app.util.showStatusToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Acts as the callback target for several interfaces at once, so the view model, the launcher
 * callbacks and the list listeners all hold a reference to this activity.
 */
class RecruitmentRequisitionActivity : BaseActivity(), ProfileActionCallback, ValueCallback,
    PairCallback, View.OnClickListener {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RecruitmentRequisitionViewModel
    /**
     * All four launchers are registered as property initializers, during construction, which meets
     * the rule that registerForActivityResult must be called before the activity is started.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CameraPermissionCallback(this))
    /**
     * TakePicture writes the photo into the Uri passed to launch and hands the callback only a
     * Boolean, so the target Uri is kept in cameraUri.
     */
    private val imageLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), ImageSelectionCallback(this))
    /**
     * OpenDocument takes the MIME-type array from onClick and yields a single Uri, or null when
     * the user cancels.
     */
    private val fileLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument(), FileSelectionCallback(this))
    /**
     * Launched only from updateItems after a submitRRF result.
     */
    private val workflowLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkflowLaunchCallback(this))

    lateinit var binding: RequisitionFormBinding
    override val di: DI by closestDI()
    /**
     * Resolved lazily from the DI container on first access, which happens in onCreate when the
     * ViewModelProvider is built.
     */
    private val factory: DetailViewModelFactory by instance()
    /**
     * Created on the first refresh call and reused afterwards; stays null if no refresh has
     * happened, which is why each dismiss site checks it.
     */
    var progressDialog: LoadingDialog? = null

    /**
     * When state is true, key is shown as the toast text with the fixed type "w". The dialog is
     * dismissed either way, but only while the activity is not finishing.
     */
    override fun setFlag(key: String, state: Boolean) {
        if (state) {
            // Color.parseColor throws IllegalArgumentException if the stored colour string cannot
            // be parsed; the same holds for every parse below.
            val color = Color.parseColor(authDataHandler.primaryColor)
            showStatusToast(this, key, "w", color)
        }
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * "finish" and "success" both close the screen; any other action is ignored.
     */
    override fun onResult(action: String) {
        if (action == "finish") {
            finish()
        } else if (action == "success") {
            finish()
        }
    }

    /**
     * The map's contents are not read; this only ends the loading state.
     */
    override fun setItems(items: Map<*, *>) {
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Argument order differs from setFlag: here key is passed as the toast type and message as the
     * text.
     */
    override fun onPair(key: String, message: String) {
        val color = Color.parseColor(authDataHandler.primaryColor)
        showStatusToast(this, message, key, color)
    }

    /**
     * Reads into a 16 KB buffer until read returns -1, appending only the bytes actually read. For
     * example, 40000 bytes delivered in full chunks take reads of 16384, 16384 and 7232 bytes. An
     * empty stream gives an empty array. The stream is not closed here, so the caller still owns
     * it.
     */
    fun readStream(stream: InputStream): ByteArray {
        val byteStream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        while (true) {
            val len: Int = stream.read(buffer, 0, buffer.size)
            if (len == -1) {
                break
            }
            byteStream.write(buffer, 0, len)
        }
        byteStream.flush()
        return byteStream.toByteArray()
    }

    /**
     * Holds the MediaStore row created by launchCamera so it outlives that call while the camera
     * app is open.
     */
    var cameraUri: Uri? = null
    fun launchCamera() {
        // Above Pie (API 29 and later) the row goes into the primary external volume. Older
        // versions fall back to EXTERNAL_CONTENT_URI.
        val contentUri: Uri? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            null
        }
        val collection = contentUri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        }
        // Inserts an empty image row first, so the camera has a content Uri to write into.
        cameraUri = contentResolver.insert(collection, values)
        imageLauncher.launch(cameraUri)
    }


    /**
     * A null view or an id other than the two below does nothing.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.cameraButton -> {
                    // From Q on, only CAMERA is requested. Earlier versions also ask for
                    // WRITE_EXTERNAL_STORAGE, because launchCamera inserts into shared external
                    // storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                    } else {
                        cameraPermissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }
                }

                R.id.selectFile -> {
                    // The picker only offers documents matching one of these MIME types; one is
                    // chosen at a time (FileSelectionCallback reads one Uri).
                    val mimeTypes = arrayOf(
                        "image/*",
                        "application/pdf",
                        "application/msword", // doc
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // docx
                        "application/vnd.ms-excel", // xls
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" // xlsx
                    )
                    // Launch the document picker
                    fileLauncher.launch(mimeTypes)
                }
            }
        }
    }

    // The names the file and camera result callbacks call.
    fun startCamera() = launchCamera()
    /**
     * Exposes readStream to code outside the activity.
     */
    fun readFileBytes(stream: InputStream) = readStream(stream)
    /**
     * Returns the whole authDataHandler, not a set of colours.
     */
    fun getThemeColors() = authDataHandler

    companion object {
        /**
         * Despite its name, this returns the path of a copy in the cache directory, produced by
         * copyUriToCache, not the source's own path.
         */
        @JvmStatic
        fun getRealPathFromUri(context: Context, uri: Uri) = copyUriToCache(context, uri)

        @JvmStatic
        fun copyUriToCache(context: Context, uri: Uri): String {
            val returnCursor = context.contentResolver.query(uri, null, null, null, null)
            // The query runs outside the try block, so a null cursor ends in a
            // NullPointerException here rather than being logged.
            val nameIndex = returnCursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // Only the first row is read; a single document query yields one row.
            returnCursor.moveToFirst()
            val name = returnCursor.getString(nameIndex)
            returnCursor.close()
            // Keep only the last path segment so the copy stays inside the cache directory
            val file = File(context.cacheDir, File(name).name)
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                outputStream = FileOutputStream(file)
                var read: Int
                // available() may report 0, which would leave an empty buffer that never reaches end of stream
                val bufferSize = Math.min(inputStream!!.available(), 1048576).let { if (it > 0) it else 1048576 }
                val buffers = ByteArray(bufferSize)
                // Each pass writes only the read count, so a short final read does not copy stale
                // bytes from the buffer.
                while ((inputStream.read(buffers).also { read = it }) != -1) {
                    outputStream.write(buffers, 0, read)
                }
                // The streams are closed again in finally; a second close on an already closed
                // stream has no effect under the Closeable contract.
                inputStream.close()
                outputStream.close()
            } catch (e: Exception) {
                Log.e("Exception", e.message, e)
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
            return file.path
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below touches binding fields.
        binding = DataBindingUtil.setContentView(
            this@RecruitmentRequisitionActivity,
            R.layout.activity_recruitment_requisition
        )
        // Obtain the ViewModel through the injected factory
        val provider = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )

        val vmClass = RecruitmentRequisitionViewModel::class.java
        // canonicalName is null for local and anonymous classes; such classes are rejected the
        // same way ViewModelProvider.get(Class) rejects them.
        val vmKey = vmClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        // This key equals the one ViewModelProvider.get(Class) builds, so the same instance is
        // returned from viewModelStore after recreation.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + vmKey, vmClass)

        binding.setHrPlanModel(viewModel)
        binding.setRequisitionModel(viewModel.formModel)
        // Registers this activity as the receiver of the view model's results before any loading
        // starts.
        viewModel.listener = this
        viewModel.valueListener = this
        val color = Color.parseColor(authDataHandler.primaryColor)
        binding.toolbar.setBackgroundColor(color)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The non-null assertions are safe only because setSupportActionBar has just installed the
        // toolbar.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_backs)
        val window: Window = window
        window.apply {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and the translucent flag cleared, for
            // statusBarColor to be applied.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.parseColor(authDataHandler.primaryColor)
        }
        // These derived colours are computed once with scaleAlpha factors of 0.1 and 0.2 and used
        // for overlayView, orgStructureRow and divider below.
        val scaledColor = Color.parseColor(authDataHandler.secondaryColor).scaleAlpha(0.1f)
        val scaled2Color = Color.parseColor(authDataHandler.accentColor).scaleAlpha(0.2f)
        val scanned3Color = Color.parseColor(authDataHandler.hintColor).scaleAlpha(0.2f)
        binding.backgroundView.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        binding.locationLabel.setTextColor(Color.parseColor(authDataHandler.hintColor))
        binding.employmentTypeLabel.setTextColor(Color.parseColor(authDataHandler.hintColor))
        binding.costCenterLabel.setTextColor(Color.parseColor(authDataHandler.hintColor))
        binding.gradeLabel.setTextColor(Color.parseColor(authDataHandler.accentColor))
        binding.startButton.setBackground(pillFilled(Color.parseColor(authDataHandler.secondaryColor)))
        binding.endButton.setBackground(pillFilled(Color.parseColor(authDataHandler.secondaryColor)))
        // Every spinner and list adapter comes from the view model, so this activity only attaches
        // them.
        binding.typeSpinner.adapter = viewModel.rrfTypeDropdown
        binding.locationSpinner.adapter = viewModel.locationAdapter
        binding.jobCategorySpinner.adapter = viewModel.jobCategoryAdapter
        binding.employmentTypeSpinner.adapter = viewModel.employmentTypeAdapter
        binding.budgetPeriodSpinner.adapter = viewModel.budgetPeriodAdapter
        binding.costCenterSpinner.adapter = viewModel.costCenterAdapter
        binding.gradeSpinner.adapter = viewModel.gradeAdapter
        // Each RecyclerView needs its own LayoutManager instance; one cannot be shared between
        // lists.
        val layout = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvDetails.layoutManager = layout
        binding.rvDetails.adapter = viewModel.tagAdapter
        binding.submitButton.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.rejectReasonHint.setTextColor(Color.parseColor(authDataHandler.accentColor))
        binding.rejectReason.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.leftCount.setBackground(pillFilled(Color.parseColor(authDataHandler.accentColor)))
        binding.vacancies.setTextColor(Color.parseColor(authDataHandler.accentColor))
        binding.bottomLayout.setBackground(
            circleOutlined(
                ContextCompat.getColor(
                    this,
                    R.color.font_color_item
                ), ContextCompat.getColor(this, R.color.font_color_item)
            )
        )
        binding.spacerBar.setBackground(
            circleOutlined(
                ContextCompat.getColor(
                    this,
                    R.color.font_color_item
                ), ContextCompat.getColor(this, R.color.font_color_item)
            )
        )
        binding.bgtToggle.setBackground(pillFilled(Color.parseColor(authDataHandler.accentColor)))
        binding.cancelBar.setBackground(pillFilled(Color.parseColor(authDataHandler.tertiaryColor)))
        binding.divider.setBackgroundColor(scanned3Color)
        binding.forecastLevel.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.orgStructureRow.setBackground(pillOutlined(scaled2Color, Color.parseColor(authDataHandler.accentColor)))
        binding.status.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.salaryText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.saveButton.setBackground(pillFilled(Color.parseColor(authDataHandler.primaryColor)))
        binding.forecastHint.setTextColor(Color.parseColor(authDataHandler.accentColor))
        binding.saveIcon.setBackground(
            circleOutlined(
                Color.parseColor(authDataHandler.primaryColor),
                Color.parseColor(authDataHandler.primaryColor)
            )
        )
        binding.rightCount.setTextColor(Color.parseColor(authDataHandler.accentColor))
        binding.overlayView.setBackgroundColor(scaledColor)
        binding.forecastLabel.setTextColor(Color.parseColor(authDataHandler.accentColor))
        val tint = ColorStateList.valueOf(Color.parseColor(authDataHandler.primaryColor))
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.leftIcon, tint)
        val tint2 = ColorStateList.valueOf(Color.parseColor(authDataHandler.accentColor))
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.rightIcon, tint2)
        val layout1 = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.replacementList.setLayoutManager(layout1)
        binding.replacementList.setHasFixedSize(true)
        binding.replacementList.setAdapter(viewModel.replacementEmpAdapter)
        // The replacement-employee and category lists report through listener objects that wrap
        // this activity.
        val listener = RequisitionIdsListener(this)
        viewModel.replacementEmpAdapter.listener = listener
        val layout2 = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.categoryList.setLayoutManager(layout2)
        binding.categoryList.setHasFixedSize(true)
        binding.categoryList.setAdapter(viewModel.categoryAdapter)
        val listener1 = RequisitionFieldListener(this)
        viewModel.categoryAdapter.listener = listener1
        val layout3 = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.selectedTagList.setLayoutManager(layout3)
        binding.selectedTagList.setHasFixedSize(true)
        binding.selectedTagList.setAdapter(viewModel.posTagAdapter)
        // The selected tags are pushed only after the adapter is attached to its RecyclerView.
        val updatedList = viewModel.posTagAdapter
        // Pushes the tags the view model already has into the horizontal selected-tag list.
        updatedList.updateItems(this, viewModel.selectedTags)
        val listener2 = ItemAddedListener(this)
        // Both tag lists shown here (rvTerminated and rvDetails) report removals to it.
        viewModel.posTagAdapter.listener = listener2
        viewModel.tagAdapter.listener = listener2
        // Runs after the adapters above are attached, because it attaches docAdapter and sets the
        // button listeners that call into the view model.
        bindDialogOpeners()
        // Sets the form model's starting state: state drawables, colours, flags and text.
        // viewModel.context supplies the resource lookups.
        val model = viewModel.formModel
        model.pinned = false
        model.collapsed = true
        val prs = viewModel.authDataHandler
        model.normalBackground = circleOutlined(Color.parseColor(prs.primaryColor), Color.parseColor(prs.primaryColor))
        val context = viewModel.context
        val colorFocus = ContextCompat.getColor(context, R.color.font_color_item)
        model.pressedBackground = circleOutlined(colorFocus, colorFocus)
        model.focusedBackground = circleOutlined(Color.parseColor(prs.accentColor), Color.parseColor(prs.accentColor))
        val colorDisable = ContextCompat.getColor(context, R.color.font_color_item)
        model.disabledBackground = circleOutlined(colorDisable, colorDisable)
        // Stored as text, for example "2025" for the current year.
        model.year = "" + DateHelper.getCurrentYear()
        val spinnerAdapt = viewModel.dateFormatAdapter
        // dateFormatter must already be set by the view model; if it is null, onCreate throws
        // here.
        val pattern = spinnerAdapt.dateFormatter!!
        model.pattern = pattern.placeholder
        model.iconDrawable = pillOutlined(Color.parseColor(prs.accentColor), Color.parseColor(prs.accentColor))
        model.idleDrawable = null
        model.sortOrder = Color.parseColor(prs.contrastColor)
        model.iconSize = Color.parseColor(prs.accentColor)
        // Saving starts disabled, together with the model's enabled and visible flags.
        viewModel.saveEnabled = false
        model.enabled = false
        model.visible = false
        viewModel.draftRemark = ""
        model.message = pattern.placeholder
        model.displayed = true
        model.required = true
        model.hidden = true
        model.checkedState = true
        model.filled = true
        model.readonly = true
        model.activeState = true
        model.selectedState = true
        model.scrollable = true
        model.toggleable = true
        model.dismissible = true
        model.enabledFlag = true
        model.clickable = true
        model.focusable = true
        model.title = context.getResources().getString(R.string.app_name)
        model.code = context.getResources().getString(R.string.app_name)
        // formStep is reset to 0 before loading. loadRrfTypes is the last step, so any result it
        // triggers finds the bindings and listeners already in place.
        viewModel.formStep = 0
        viewModel.loadRrfTypes()
    }

    /**
     * The form's other pickers (positions in positions mode, replacement employees, tags, a saved
     * requisition), the delete, and the attachment buttons this activity's onClick answers.
     */
    private fun bindDialogOpeners() {
        // Each id must exist in the inflated layout; findViewById returning null would throw on
        // setOnClickListener.
        findViewById<View>(R.id.positionsButton).setOnClickListener { viewModel.showPositionsPicker(it) }
        findViewById<View>(R.id.replacementsButton).setOnClickListener { viewModel.showReplacementPicker(it) }
        findViewById<View>(R.id.tagsButton).setOnClickListener { viewModel.showTagsPicker(it) }
        // The camera and file buttons go through this activity's onClick instead of a lambda.
        findViewById<View>(R.id.cameraButton).setOnClickListener(this)
        findViewById<View>(R.id.selectFile).setOnClickListener(this)
        val attachments = findViewById<RecyclerView>(R.id.attachmentList)
        attachments.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        attachments.adapter = viewModel.docAdapter
        findViewById<View>(R.id.openButton).setOnClickListener { viewModel.showSavedRequisitions(it) }
        findViewById<View>(R.id.deleteButton).setOnClickListener { viewModel.deleteRequisition() }
    }

    /**
     * The toolbar's up arrow closes this screen directly.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Dispatches on items["api"]; an unlisted value only dismisses the loading dialog.
     */
    override fun updateItems(items: Map<*, *>) {
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
        if (items["api"] == "submitRRF") {
            // formData must be a String; a missing or non-String value throws on the cast.
            val intent = Intent(this, RecruitmentRequisitionWorkflowActivity::class.java).putExtra(
                "formData",
                items["formData"] as String
            )
            workflowLauncher.launch(intent)
        } else if (items["api"] == "saveRRF") {
            // After a save, the type list and saved requisitions are reloaded and the selected id
            // and code are cleared.
            viewModel.loadRrfTypes()
            viewModel.selectedRrfId = ""
            viewModel.selectedRrfCode = ""
            viewModel.loadSavedRrfs(false)
            val msg = resources.getString(R.string.changes_saved)
            val color = Color.parseColor(authDataHandler.primaryColor)
            showStatusToast(this, msg, "s", color)
        } else if (items["api"] == "getPositionsValidateData") {
            // The picker dialog is closed once the position validation data has arrived.
            if (viewModel.pickerDialog != null && !isFinishing) {
                viewModel.pickerDialog!!.dismiss()
            }
        } else if (items["api"] == "deleteRRF") {
            // After a delete, only a toast is shown; nothing is reloaded here.
            val msg = resources.getString(R.string.rrf_deleted)
            val color = Color.parseColor(authDataHandler.primaryColor)
            showStatusToast(this, msg, "s", color)
        }
    }

    /**
     * The first call creates the dialog; later calls reshow the same instance. Neither path shows
     * it while the activity is finishing.
     */
    override fun refresh() {
        if (progressDialog == null) {
            progressDialog = LoadingDialog.create(this@RecruitmentRequisitionActivity)
            if (!isFinishing) {
                progressDialog!!.show()
            }
        } else {
            if (!isFinishing) {
                progressDialog!!.show()
            }
        }
    }

}
