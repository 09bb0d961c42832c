/*
 * Shows the form for adding or editing one travel destination of a travel request, themes its
 * views from colours held by authDataHandler, and lets the user attach documents or camera photos.
 * onCreate copies intent extras into the view model, registers this activity as its view, pageView
 * and dialogView, and then refreshes the access token. The view model reports back through the
 * callback overrides: refresh shows the loading dialog, while setFlag, setItems and updateItems
 * dismiss it. Picked documents go through copyUriToCache into the cache directory before reaching
 * onSendDocument. Camera capture runs as permissionLauncher, then launchCamera, then
 * takePictureLauncher.
 */
package com.obladex.hcmv3.claim.ui.activity

import android.Manifest
import app.claim.listeners.TravelRequestPhotoListener
import android.app.Activity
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
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import com.obladex.hcmv3.R
import claim.viewmodel.TicketInfoItem
import claim.viewmodel.ItemCount as TravelRegionModel
import claim.viewmodel.TravelRequestCallback
import claim.viewmodel.TravelRequestChangeViewModel
import claim.viewmodel.TravelRequestChangeViewModelFactory
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.databinding4.DetailScreenBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.pillOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersLargeOutlined

class TravelRequestChangeActivity : BaseActivity(), ValueCallback, ProfileActionCallback, PairCallback
    ,View.OnClickListener {
    // Kodein resolves factory lazily from this container, so factory must not be read before
    // onCreate.
    override val di: DI by closestDI()
    // Created on the first refresh call and reused afterwards, so the dismiss calls in the
    // callbacks act on one shared dialog.
    var dialogView: LoadingDialog? = null
    lateinit var viewModel: TravelRequestChangeViewModel
    val factory: TravelRequestChangeViewModelFactory by instance()
    lateinit var appBinding: DetailScreenBinding
    // MediaStore row that the camera writes into; launchCamera sets it just before launching the
    // capture.
    var cameraImageUri: Uri? = null
    // Dispatches by view id, and onCreate sends clicks from avatarImage and iconImage here; ids
    // with no branch do nothing.
    override fun onClick(view: View?) {
        view?.let {
            when (view.id) {
                R.id.btnGallery -> {
                    // These MIME types filter what the system document picker lets the user
                    // select; several files can be picked at once.
                    val mimeTypes = arrayOf(
                        "image/*",
                        "application/pdf",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // DOCX
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" // XLSX
                    )

                    documentLauncher.launch(mimeTypes)
                }
                // Before Android 10 the storage write permission is requested together with the
                // camera permission; the camera opens only if every requested permission is
                // granted.
                R.id.btnCamera ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                    } else {
                        permissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }
            }
        }
    }

    // Reads the stream in 16 KB chunks until read returns -1 and keeps the whole content in
    // memory; the caller owns the stream and must close it. A 40,000-byte stream is read as 16384,
    // 16384 and 7232 bytes, then -1 ends the loop.
    fun readStreamBytes(stream: InputStream): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        var bytesRead: Int
        while (stream.read(buffer, 0, 16384).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }

        // Flush the output stream
        outputStream.flush()

        // Return the byte array
        return outputStream.toByteArray()
    }
    // Creates an empty image row in MediaStore and hands its URI to the camera, which writes the
    // full photo there. From Android 10 the primary external volume's collection is used; older
    // versions use EXTERNAL_CONTENT_URI.
    fun launchCamera() {
        val volumeName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.VOLUME_EXTERNAL_PRIMARY else null
        val collection = volumeName?.let { MediaStore.Images.Media.getContentUri(volumeName) }
            ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        }

        cameraImageUri = contentResolver.insert(collection, contentValues)
        takePictureLauncher.launch(cameraImageUri)
    }

    // The binding must exist before the view model is attached to it, and the view model must be
    // built before the intent extras are copied into it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBinding = DataBindingUtil.setContentView(this, R.layout.activity_travel_request_change)
        viewModel = ViewModelProvider(viewModelStore,
            factory,
            defaultViewModelCreationExtras)
            .get(TravelRequestChangeViewModel::class.java)
        appBinding.model = viewModel
        appBinding.detailFormState = viewModel.formState
        // Each extra is cast to a non-null type, so a missing or mistyped extra throws here; the
        // extras are read under the keys "type", "ttype" and "tRequestId".
        viewModel.mode = intent.getSerializableExtra("type") as String

        viewModel.requestId = intent.getSerializableExtra("ttype") as String
        viewModel.selectedIndex = intent.getSerializableExtra("tRequestId") as Int
        viewModel.selectedDestination = intent.getSerializableExtra("model") as TravelRegionModel
        // "desmodel" is read only in edit mode; in add mode selectedRequest is left untouched.
        if (viewModel.mode == "edit")
            viewModel.selectedRequest = intent.getSerializableExtra("desmodel") as TicketInfoItem

        // The view model calls back into this activity through these three roles, so they must be
        // set before any request starts.
        viewModel.view = this
        viewModel.pageView = this
        viewModel.dialogView = this
        // Color.parseColor throws IllegalArgumentException if a stored colour string cannot be
        // parsed, and the same holds for every parse below.
        val color = Color.parseColor(authDataHandler.themeColor)

        appBinding.toolbar.setBackgroundColor(color)
        setSupportActionBar(appBinding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.action_close)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.themeColor)

        // This colour, derived from the accent colour, is shared by summaryLayout and
        // contentLayout.
        val color3 = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.accentColor), 0.1f)

        appBinding.cardLayout.setBackgroundColor(Color.parseColor(authDataHandler.themeColor))

        val detailDrawable = topCornersLargeOutlined(Color.parseColor(authDataHandler.surfaceColor))
        appBinding.detailLayout.background = detailDrawable
        val topDrawable = topCornersLargeOutlined(color3)
        appBinding.summaryLayout.background = topDrawable
        val saveDrawable = roundedButtonStates(Color.parseColor(authDataHandler.themeColor))
        appBinding.saveButton.background = saveDrawable
        val resetDrawable = roundedButtonStates(Color.parseColor(authDataHandler.secondaryColor))
        appBinding.retryButton.background = resetDrawable
        val layoutDrawable = pillOutlined(ContextCompat.getColor(this,R.color.transparent),Color.parseColor(authDataHandler.themeColor))
        appBinding.bottomLayout.background = layoutDrawable
        appBinding.dateText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        val searchbarDrawableFrom = pillOutlined(ContextCompat.getColor(this,R.color.transparent),Color.parseColor(authDataHandler.secondaryColor))
        appBinding.topLayout.background = searchbarDrawableFrom

        val searchDrawableFrom = pillOutlined(ContextCompat.getColor(this,R.color.transparent),Color.parseColor(authDataHandler.themeColor))
        appBinding.emptyLayout.background = searchDrawableFrom
        appBinding.timeText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        appBinding.subtitleText.setTextColor(Color.parseColor(authDataHandler.themeColor))
        appBinding.nameInput.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        appBinding.contentLayout.setBackgroundColor(color3)
        appBinding.hintText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))

        val color7 = Color.parseColor(authDataHandler.themeColor)
        val fromStateList =
            ColorStateList.valueOf(color7)
        ImageViewCompat.setImageTintList(appBinding.avatarImage,fromStateList)
        val color8 = Color.parseColor(authDataHandler.secondaryColor)
        val viewStateList =
            ColorStateList.valueOf(color8)
        ImageViewCompat.setImageTintList(appBinding.iconImage,viewStateList)

        // The attachment list and both spinners take their adapters from the view model.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        appBinding.itemList.layoutManager = layoutManager
        appBinding.itemList.adapter = viewModel.attachmentAdapter
        appBinding.filterSpinner.adapter = viewModel.travelClassAdapter
        appBinding.sortSpinner.adapter = viewModel.travelPurposeAdapter

        appBinding.avatarImage.setOnClickListener(this)
        appBinding.iconImage.setOnClickListener(this)

        // Both dates start as the formatter's placeholder text; dateFormatter must be non-null
        // here.
        viewModel.formState.endDate = viewModel.dateFormatAdapter.dateFormatter!!.placeholder
        viewModel.formState.startDate = viewModel.dateFormatAdapter.dateFormatter!!.placeholder
        // Edit mode sets the edit title and wires the delete action. Add mode sets the add title
        // and seeds perDiemRate and totalAmount with "0.0". Both branches add flag 32.
        if(viewModel.mode == "edit") {
            viewModel.formState.title = viewModel.context.resources.getString(R.string.lbl_edit_travel_request_title)
            // Only a destination being edited has a selectedRequest to delete.
            appBinding.deleteImage.setOnClickListener { viewModel.showDeleteDialog(it) }
            viewModel.formState.addFlag(32)

        }else{
            viewModel.formState.title = viewModel.context.resources.getString(R.string.lbl_travel_request_title)
            viewModel.formState.addFlag(32)
            viewModel.formState.perDiemRate = "0.0"
            viewModel.formState.addFlag(256)
            viewModel.formState.totalAmount = "0.0"
        }
        // Theme the form's icons and colours; each change is passed on with its field id
        viewModel.formState.startIcon = roundedButtonStates(Color.parseColor(viewModel.authDataHandler.themeColor))
        viewModel.formState.endIcon = null
        viewModel.formState.dateIcon = null
        viewModel.formState.destinationIcon = null
        viewModel.formState.startIconId = Color.parseColor(viewModel.authDataHandler.iconColor)
        viewModel.formState.endIconId = Color.parseColor(viewModel.authDataHandler.themeColor)
        viewModel.formState.dateIconId = Color.parseColor(viewModel.authDataHandler.themeColor)
        viewModel.formState.destinationIconId =Color.parseColor(viewModel.authDataHandler.themeColor)
        viewModel.formState.icon= pillOutlined(Color.parseColor(viewModel.authDataHandler.themeColor),Color.parseColor(viewModel.authDataHandler.themeColor))
        viewModel.formState.addFlag(441)
        viewModel.formState.hintIcon= null
        viewModel.formState.addFlag(461)
        viewModel.formState.iconId = Color.parseColor(viewModel.authDataHandler.surfaceColor)
        viewModel.formState.addFlag(442)
        viewModel.formState.iconHoverId = Color.parseColor(viewModel.authDataHandler.themeColor)
        viewModel.formState.addFlag(462)
        viewModel.formState.labelIcon= pillOutlined(Color.parseColor(viewModel.authDataHandler.secondaryColor),Color.parseColor(viewModel.authDataHandler.secondaryColor))
        viewModel.formState.addFlag(456)
        viewModel.formState.labelPressedIcon= null
        viewModel.formState.addFlag(444)
        viewModel.formState.labelId = Color.parseColor(viewModel.authDataHandler.surfaceColor)
        viewModel.formState.addFlag(457)
        viewModel.formState.labelHoverId = Color.parseColor(viewModel.authDataHandler.secondaryColor)
        viewModel.formState.addFlag(445)
        viewModel.formState.labelIconId = Color.parseColor(viewModel.authDataHandler.surfaceColor)
        viewModel.formState.addFlag(458)
        viewModel.formState.labelPressedId = Color.parseColor(viewModel.authDataHandler.secondaryColor)
        viewModel.formState.addFlag(446)
        viewModel.formState.extraIcon= pillOutlined(Color.parseColor(viewModel.authDataHandler.themeColor),Color.parseColor(viewModel.authDataHandler.themeColor))
        viewModel.formState.addFlag(470)
        viewModel.formState.pressedIcon= null
        viewModel.formState.addFlag(467)
        viewModel.formState.extraId = Color.parseColor(viewModel.authDataHandler.surfaceColor)
        viewModel.formState.addFlag(471)
        viewModel.formState.hoverId = Color.parseColor(viewModel.authDataHandler.themeColor)
        viewModel.formState.addFlag(468)
        viewModel.formState.extraIconId = Color.parseColor(viewModel.authDataHandler.surfaceColor)
        viewModel.formState.addFlag(472)
        viewModel.formState.pressedId = Color.parseColor(viewModel.authDataHandler.themeColor)
        viewModel.formState.addFlag(469)
        // Runs last, after the callbacks, adapters and form state are in place, because its result
        // reaches the view model through TravelRequestCallback.
        viewModel.authSettings.refreshAccessToken(TravelRequestCallback(viewModel))
    }

    companion object {
        /**
         * Reads the display name from the content provider, then copies the content into a cache
         * file with that name. A second file with the same name overwrites the first. The chunk
         * size is clamped between 1 KB and 1 MB: available() of 500 gives max(min(500, 1048576),
         * 1024) = 1024, and 5 MB gives 1048576. query must return a non-null cursor with at least
         * one row.
         */
        fun copyUriToCache(context: Context, uri: Uri): String {
            val returnCursor = context.contentResolver.query(uri, null, null, null, null)!!
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            returnCursor.moveToFirst()
            val name = returnCursor.getString(nameIndex)
            returnCursor.close()
            // Only the last path segment is kept so the copy stays inside the cache directory
            val file = File(context.cacheDir, File(name).name)
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                outputStream = FileOutputStream(file)
                // Maximum chunk size is 1MB; available() may report 0, so keep a minimum size
                val chunkSize = maxOf(Math.min(inputStream!!.available(), 1024 * 1024), 1024)
                val buff = ByteArray(chunkSize)
                var len: Int
                while (inputStream.read(buff).also { len = it } != -1) {
                    outputStream.write(buff, 0, len)
                }
                inputStream.close()
                outputStream.close()
            } catch (e: Exception) {
                Log.e("Exception", e.message ?: e.toString())
                file.delete()
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
            // The path is returned even when the copy failed; the file is then removed, so it is
            // missing.
            return file.path
        }
    }

    // The home button shows the close icon set in onCreate and simply finishes the activity.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var r = false
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                r = true
            }
            else -> r = super.onOptionsItemSelected(item)
        }
        return r
    }

    // Dismisses the loading dialog unless the activity is finishing; when data is true, arg is
    // shown as a toast of type "e".
    override fun setFlag(arg: String, data: Boolean) {
        if (dialogView != null && isFinishing.not())
            dialogView!!.dismiss()
        if (data) {
            showStatusToast(this, arg, "e", Color.parseColor(authDataHandler.themeColor))
        }
    }

    // Only the "finish" action closes the activity; any other value is ignored.
    override fun onResult(action: String) {
        if (action == "finish") {
            finish()
        }
    }

    // Only ends the loading state; the response content is not used here.
    override fun setItems(response: Map<*, *>) {
        if (dialogView != null && isFinishing.not())
            dialogView!!.dismiss()
    }

    // response is passed through as the toast type and message as its text.
    override fun onPair(response: String, message: String) {
        showStatusToast(this, message, response, Color.parseColor(authDataHandler.themeColor))
    }

    // Always dismisses the dialog first. After a save, the success text depends on
    // response["type"] being "edit". Both save and delete return RESULT_OK with result "1202" to
    // the caller and finish. Other api values only dismiss the dialog.
    override fun updateItems(response: Map<*, *>) {
        if (dialogView != null && isFinishing.not())
            dialogView!!.dismiss()
        if (response["api"] == "saveTravelDestinationItem") {
            if (response["type"] == "edit") {
                val successmsg = resources.getString(R.string.msg_travel_destination_update_success)
                showStatusToast(
                    this@TravelRequestChangeActivity,
                    successmsg,
                    "s",
                    Color.parseColor(authDataHandler.themeColor)
                )
            } else {
                val successmsg = resources.getString(R.string.msg_travel_destination_add_success)
                showStatusToast(
                    this@TravelRequestChangeActivity,
                    successmsg,
                    "s",
                    Color.parseColor(authDataHandler.themeColor)
                )
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("result", "1202"))
            finish()
        }else if(response["api"] == "deleteDestinationItem"){
            setResult(Activity.RESULT_OK, Intent().putExtra("result", "1202"))
            finish()
        }
    }
    // Registered as a property initializer, which runs while the activity is constructed and
    // before it starts, as the result API requires; the same holds for the two launchers below.
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions() ) {
                permission->
            if (permission.isNotEmpty() && permission.values.all { it }) {
                launchCamera()
            }
        }
    // The success flag is handed to TravelRequestPhotoListener with this activity; the photo
    // itself sits at cameraImageUri.
    val takePictureLauncher =
        registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { result -> TravelRequestPhotoListener(this).onActivityResult(result) }
    // A null or empty selection is ignored. Each chosen URI is copied to the cache, and only
    // copies that exist, meaning the failed ones were deleted, are passed on together to
    // onSendDocument.
    val documentLauncher =
        registerForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments()
        ) {
                result: List<Uri>? ->
            if(result.isNullOrEmpty()==false){
                val list = mutableListOf<String>()
                for(it in result) {
                    val path = copyUriToCache(this,it)
                    if (File(path).exists()) list.add(path)
                }
                viewModel.onSendDocument(list)
            }
        }

    // The first call builds the dialog through createAndShow. Later calls show the same instance
    // again. While the activity is finishing, nothing is shown.
    override fun refresh() {
        if(dialogView == null && !isFinishing) {
            dialogView = LoadingDialog.createAndShow(this)
            if(isFinishing.not()) {
                dialogView!!.show()
            }
        }else{
            if(isFinishing.not()) {
                dialogView!!.show()
            }
        }
    }
}
