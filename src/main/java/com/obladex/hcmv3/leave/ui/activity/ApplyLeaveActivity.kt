/*
 * Runs the screen for entering a leave request. onCreate binds the layout to a
 * LeaveRequestViewModel built by an injected factory and registers this activity as the view
 * model's progress, navigator and error view. It then colors the views from authDataHandler,
 * attaches the view model's adapters and click listeners, and seeds the form with today's date and
 * with flags chosen by the legislative code. After that the view model drives the screen through
 * the callbacks: refresh shows a loading dialog, setFlag, setItems and updateItems dismiss it,
 * updateItems opens the workflow screen for "saveleave", and onResult either finishes or opens the
 * time-modification screen. Attachments come from the document picker or the camera, both started
 * through activity-result launchers.
 */
package com.obladex.hcmv3.leave.ui.activity

import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.leave.viewmodel.ApplyLeaveViewModelFactory3
import app.leave.viewmodel.LeaveRequestViewModel
import app.databinding2.ScreenBinding
import app.leave.callbacks.ApplyLeaveDaysListener
import app.leave.callbacks.ApplyLeaveDetailListener
import app.leave.callbacks.ApplyLeaveSumListener
import app.leave.callbacks.CameraPermissionCallback
import app.leave.callbacks.ImagePickCallback
import app.leave.callbacks.LeaveResultCallback
import app.leave.callbacks.PhotoCompressCallback
import app.leave.callbacks.PreCaptureCallback
import app.leave.callbacks.getBaseCountryCode
import app.leave.callbacks.getContext
import app.leave.callbacks.getPreferenceHelper
import app.leave.callbacks.getBoolean
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.ColorVariant
import app.util.DateHelper
import app.util.LoadingDialog
import app.util.NumberHelper
import app.util.allCornersOutlined
import app.util.circleOutlined
import app.util.pillFilled
import app.util.pillOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersLargeOutlined
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.math.RoundingMode
import java.util.Calendar
import kotlin.math.min

/**
 * Implements the view model's callback interfaces so the view model can call back into the screen.
 * As a click listener, onClick acts only on the document_picker and camera_picker ids.
 */
class ApplyLeaveActivity : BaseActivity(), ProfileActionCallback, PairCallback, ValueCallback,
    View.OnClickListener {

    override val di: DI by closestDI()
    /**
     * Created by the first refresh call and reused by later ones. setFlag, setItems and
     * updateItems dismiss it only when it exists and the activity is not finishing.
     */
    var progressDialog: LoadingDialog? = null
    /**
     * Assigned in onCreate. Reading it, or binding, before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LeaveRequestViewModel
    lateinit var binding: ScreenBinding
    /**
     * Resolved lazily from the closest Kodein DI container on first access, which happens in
     * onCreate when the view model is built.
     */
    private val factory: ApplyLeaveViewModelFactory3 by instance()

    /**
     * Launchers are created as field initializers, so they are registered during construction,
     * before the activity reaches STARTED, as registerForActivityResult requires. The map of
     * permission results goes to CameraPermissionCallback, which is built with this activity.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CameraPermissionCallback(this))
    /**
     * TakePicture writes the photo to the URI passed at launch and reports only a Boolean.
     * openCamera passes cameraImageUri, so that URI is the only record of where the image went.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), PhotoCompressCallback(this))
    /**
     * OpenDocument receives the MIME array from onClick and returns the picked Uri, or null if the
     * user cancels, to ImagePickCallback.
     */
    private val documentPickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(), ImagePickCallback(this))
    /**
     * Launched by updateItems when the view model reports the "saveleave" api. Its result goes to
     * LeaveResultCallback.
     */
    private val workflowLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LeaveResultCallback(this))
    /**
     * Launched by onResult for "onSelectModifyLTBtnClick". Its result goes to PreCaptureCallback.
     */
    private val modifyTimeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PreCaptureCallback(this))
    @JvmField var cameraImageUri: Uri? = null
    companion object {
        @JvmStatic
        fun copyUriToCache(context: Context, uri: Uri): String {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            val nameIndex = cursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            val name = cursor.getString(nameIndex)
            cursor.close()
            // Only the last path segment is used so the copy stays inside the cache directory
            var file = File(context.cacheDir, File(name).name)
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                outputStream = FileOutputStream(file)
                var read = 0
                // The buffer is the stream's available() estimate, capped at 1 MiB, with a
                // fallback to 1 MiB when available() reports 0. For example, 200000 gives a
                // 200000-byte buffer, 5000000 gives 1048576, and 0 gives 1048576. The loop reads
                // until -1 either way, so the size only sets the chunk length.
                val maxBufferSize = 1 * 1024 * 1024
                val bytesAvailable = inputStream!!.available()
                val bufferSize = min(bytesAvailable, maxBufferSize)
                val buffers = ByteArray(if (bufferSize > 0) bufferSize else maxBufferSize)
                while (inputStream.read(buffers).also { read = it } != -1) {
                    outputStream.write(buffers, 0, read)
                }
                // The streams are closed here and again in finally. By the Closeable contract, a
                // second close on a closed stream has no effect.
                inputStream.close()
                outputStream.close()
            } catch (e: Exception) {
                Log.e("Exception", e.message ?: e.toString(), e)
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
            return file.path
        }
    }


    /**
     * If b is true, shows msg as a toast with the "w" type in the primary custom color. In every
     * case it then dismisses the loading dialog, if one exists.
     */
    override fun setFlag(msg: String, b: Boolean) {
        if (b){
            showStatusToast(this@ApplyLeaveActivity, msg,"w", Color.parseColor(authDataHandler.getCustomColor1()))
        }
        // The isFinishing guard keeps dialog window operations away from an activity that is being
        // torn down.
        if(progressDialog != null && !isFinishing) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Only two result strings are handled, and any other string is ignored. "finish" closes the
     * screen, and "onSelectModifyLTBtnClick" opens the time-modification screen.
     */
    override fun onResult(result: String) {
        if(result=="finish"){
            finish()
        }else if(result=="onSelectModifyLTBtnClick"){
            var intent = Intent(this@ApplyLeaveActivity, ModifyLeaveTimeActivity::class.java)
            // fromDate and toDate carry startingSession and endDateSession. In the AUS multi-day
            // branch, onCreate seeds both to today's day-month-year string.
            intent.putExtra("listData", viewModel.selectedIntervals)
            intent.putExtra("fromDate", viewModel.startingSession)
            intent.putExtra("toDate",viewModel.endDateSession )
            intent.putExtra("leaveType", viewModel.selectedLeaveTypeCode)
            intent.putExtra("leaveReason", viewModel.selectedReasonCode)
            modifyTimeLauncher.launch(intent)
        }
    }

    /**
     * The map is not read. This callback only closes the loading dialog.
     */
    override fun setItems(listItems: Map<*, *>) {

        if(progressDialog != null && !isFinishing) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Passes duration through as the toast's type argument, the position where setFlag passes "w".
     * The toast uses the primary custom color.
     */
    override fun onPair(duration: String, message: String) {
        showStatusToast(this@ApplyLeaveActivity, message,duration, Color.parseColor(authDataHandler.getCustomColor1()))
    }

    /**
     * Copies the stream into memory in 16 KiB chunks until read returns -1. An empty stream yields
     * an empty array. The stream is not closed here, so the caller keeps ownership of it.
     */
    fun readAllBytes(inStream: InputStream): ByteArray {
        val bais = ByteArrayOutputStream()
        val bArr = ByteArray(16384)
        while (true) {
            val iRead = inStream.read(bArr, 0, bArr.size)
            if (iRead != -1) {
                bais.write(bArr, 0, iRead)
            } else {
                bais.flush()
                return bais.toByteArray()
            }
        }
    }

    /**
     * Creates an empty image row in shared storage and hands its URI to the camera. From Android Q
     * on, the collection is the primary external volume; on older versions it is
     * EXTERNAL_CONTENT_URI. The URI is stored before launch so it is still available when the
     * result arrives.
     */
    fun openCamera() {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else null
        val collection = uri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        }
        cameraImageUri = this.contentResolver.insert(collection, values)

        cameraLauncher.launch(cameraImageUri)
    }

    /**
     * A null view or an unlisted id falls through the when without doing anything.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.document_picker -> {

                // Limits the picker to images, PDF, and legacy and OOXML Word and Excel files.
                val mimeTypes = arrayOf(
                    "image/*",
                    "application/pdf",
                    "application/msword", // doc
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-excel", // xls
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                )
                documentPickerLauncher.launch(mimeTypes)
            }
            R.id.camera_picker -> {
                // Before Android Q, writing into shared media storage needs WRITE_EXTERNAL_STORAGE
                // as well as CAMERA, so both are requested there. From Q on, only CAMERA is
                // requested.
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
        }

    }

    /**
     * The order matters. The binding and view model must exist before any wiring, and the view
     * model's callbacks must point at this activity before the fetch posted further down can
     * report progress or results.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_leave)

        // ViewModelProvider returns the same LeaveRequestViewModel for this activity's store
        // across configuration changes. The factory is used only when no instance exists yet.
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
            .get(LeaveRequestViewModel::class.java)

        binding.setViewModel(viewModel)
        binding.setPresenter(viewModel.formState)
        viewModel.progressView = this
        viewModel.navigator = this
        viewModel.errorView = this
        val intent = intent
        // A missing "editable" extra counts as true. isFirstLoad is later passed to setRefreshing,
        // and a missing "ausDay" extra makes isSingleDay false.
        viewModel.isFirstLoad = intent.getBooleanExtra("editable", true)
        viewModel.isSingleDay = getIntent().getBooleanExtra("ausDay", false)
        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.getCustomColor1()))

        setSupportActionBar(binding.toolbar)

        // The !! calls below rely on setSupportActionBar having just installed the toolbar. The
        // done icon replaces the Up arrow, and tapping it reaches onOptionsItemSelected, which
        // finishes.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_toolbar_done)

        // setStatusBarColor takes effect only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is cleared, which is why both calls come first.
        var window: Window = this.getWindow()
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // finally change the color
        window.setStatusBarColor(Color.parseColor(authDataHandler.getCustomColor1()))

        // Every color getter on authDataHandler must return a string that Color.parseColor
        // accepts, such as "#RRGGBB". A malformed value throws IllegalArgumentException and stops
        // onCreate.
        val colorString = authDataHandler.getCustomColor1()
        binding.bottomLayout.setBackgroundColor(Color.parseColor(colorString))
        binding.versionText.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        val background = topCornersLargeOutlined(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.tabLayout.setBackground(background)
        val background1 = topCornersLargeOutlined(Color.parseColor(authDataHandler.getTertiaryColor()))
        binding.progressLayout.setBackground(background1)
        val backgroundTopCornersLarge = topCornersLargeOutlined(
            ColorVariant.scaleAlpha(
                Color.parseColor(authDataHandler.getSubtextColor()),
                0.03f
            )
        )
        binding.toolbarLayout.setBackground(backgroundTopCornersLarge)
        val background2 = roundedButtonStates(Color.parseColor(authDataHandler.getCustomColor1()))
        binding.firstButton.setBackground(background2)
        // One variable is reused to tint four icons: iconImage and logoImage with the secondary
        // color, backImage with the primary, and closeImage with custom color 2.
        var colorFilter = Color.parseColor(authDataHandler.getSecondaryColor())
        androidx.core.widget.ImageViewCompat.setImageTintList(
            binding.iconImage,
            ColorStateList.valueOf(colorFilter)
        )

        colorFilter = Color.parseColor(authDataHandler.getSecondaryColor())
        androidx.core.widget.ImageViewCompat.setImageTintList(
            binding.logoImage,
            ColorStateList.valueOf(colorFilter)
        )
        colorFilter = Color.parseColor(authDataHandler.getCustomColor1())
        androidx.core.widget.ImageViewCompat.setImageTintList(
            binding.backImage,
            ColorStateList.valueOf(colorFilter)
        )
        colorFilter = Color.parseColor(authDataHandler.getCustomColor2())
        androidx.core.widget.ImageViewCompat.setImageTintList(
            binding.closeImage,
            ColorStateList.valueOf(colorFilter)
        )
        val background3 = pillFilled(Color.parseColor(authDataHandler.getCustomColor2()))
        binding.payButton.setBackground(background3)
        binding.sixthLabel.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
        binding.descriptionText.setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
        val background4 = pillFilled(Color.parseColor(authDataHandler.getCustomColor2()))
        binding.nextButton.setBackground(background4)
        val background5 = allCornersOutlined(
            ColorVariant.scaleAlpha(
                Color.parseColor(authDataHandler.getSubtextColor()),
                0.1f
            )
        )
        binding.fourthValueText.setBackground(background5)
        binding.thirdValueText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
        binding.fourthValueText.setTextColor(
            Color.parseColor(authDataHandler.getCustomColor1())
        )
        binding.secondValueText.setTextColor(
            Color.parseColor(authDataHandler.getCustomColor1())
        )
        // The app's white resource, with its alpha scaled by 0.95, is shared by detailLayout and,
        // further down, groupLayout.
        val baseColor = androidx.core.content.ContextCompat.getColor(this, R.color.white)
        val color = ColorVariant.scaleAlpha(baseColor, 0.95f)
        binding.detailLayout.setBackgroundColor(color)
        val background6 = circleOutlined(
            Color.parseColor(authDataHandler.getCustomColor2()),
            Color.parseColor(authDataHandler.getCustomColor2())
        )
        binding.summaryLayout.setBackground(background6)
        val background7 = pillFilled(Color.parseColor(authDataHandler.getCustomColor1()))
        binding.confirmButton.setBackground(background7)
        val background8 = pillFilled(Color.parseColor(authDataHandler.getCustomColor2()))
        binding.thirdButton.setBackground(background8)
        val background9 = pillFilled(Color.parseColor(authDataHandler.getCustomColor2()))
        binding.backButton.setBackground(background9)
        val background10 = allCornersOutlined(
            ColorVariant.scaleAlpha(
                Color.parseColor(authDataHandler.getSubtextColor()),
                0.1f
            )
        )
        binding.thirdLabel.setBackground(background10)
        binding.secondLabel.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
        binding.thirdLabel.setTextColor(
            Color.parseColor(authDataHandler.getCustomColor1())
        )
        binding.firstLabel.setTextColor(
            Color.parseColor(authDataHandler.getCustomColor1())
        )
        binding.groupLayout.setBackgroundColor(color)
        val background11 = circleOutlined(
            Color.parseColor(authDataHandler.getCustomColor2()),
            Color.parseColor(authDataHandler.getCustomColor2())
        )
        binding.fourthLabel.setBackground(background11)
        val background12 = pillFilled(Color.parseColor(authDataHandler.getCustomColor1()))
        binding.cancelButton.setBackground(background12)
        val background13 = pillFilled(Color.parseColor(authDataHandler.getCustomColor2()))
        binding.secondButton.setBackground(background13)
        binding.sixthValueText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
        binding.fifthValueText.setTextColor(
            Color.parseColor(authDataHandler.getCustomColor1())
        )
        binding.eighthValueText.setTextColor(
            Color.parseColor(authDataHandler.getCustomColor1())
        )
        binding.topDivider.setBackgroundColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.topDivider.setBackgroundColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        val background14 = pillOutlined(
            Color.parseColor(authDataHandler.getCustomColor1()),
            Color.parseColor(authDataHandler.getCustomColor1())
        )
        binding.statusLayout.setBackground(background14)
        val background15 = pillOutlined(
            Color.parseColor(authDataHandler.getCustomColor2()),
            Color.parseColor(authDataHandler.getCustomColor2())
        )
        binding.dateText.setBackground(background15)
        binding.statusText.setTextColor(
            Color.parseColor(authDataHandler.getCustomColor1())
        )
        binding.nameText.setTextColor(
            Color.parseColor(authDataHandler.getCustomColor1())
        )
        binding.ninthLabel.setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
        binding.eighthLabel.setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
        binding.errorText.setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
        binding.noteText.setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
        binding.taxText.setTextColor(Color.parseColor(authDataHandler.getSubtextColor()))
        binding.seventhValueText.setTextColor(
            Color.parseColor(authDataHandler.getCustomColor1())
        )
        binding.seventhLabel.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
        binding.fifthLabel.setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
        binding.totalText.setTextColor(Color.parseColor(authDataHandler.getSubtextColor()))
        binding.subtotalText.setTextColor(Color.parseColor(authDataHandler.getSubtextColor()))
        val formatter = NumberHelper.getThreeDecimalFormat()
        formatter.setRoundingMode(RoundingMode.CEILING)

        // Leave types scroll horizontally. Taps on them go to ApplyLeaveDetailListener, which is
        // built with this activity.
        val layoutManager2 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.secondListView.setLayoutManager(layoutManager2)
        binding.secondListView.setAdapter(viewModel.leaveTypeStore)
        viewModel.leaveTypeStore.clickListener =
            ApplyLeaveDetailListener(this)

        // Time slots use a vertical list whose items report to ApplyLeaveDaysListener.
        binding.optionsList.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = viewModel.timeSlotStore
        }

        viewModel.timeSlotStore.clickListener =
            ApplyLeaveDaysListener(this)

        // Hour rows report to ApplyLeaveSumListener, which is attached through the adapter's
        // listener property.
        binding.itemsList.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = viewModel.hourStore
        }
        viewModel.hourStore.listener = ApplyLeaveSumListener(this)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The leave-reason list is given an adapter here but no click listener.
        binding.listView.setLayoutManager(layoutManager)
        binding.listView.setAdapter(viewModel.leaveReasonStore)

        binding.backImage.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)

        // Both spinners get their adapters from the view model's attachment adapters.
        binding.currencySpinner.setAdapter(viewModel.attachmentAdapter)
        binding.sortSpinner.setAdapter(viewModel.attachmentPathAdapter)

        // One Calendar instant seeds every date field below, so all of them describe the same day.
        val calendar = Calendar.getInstance()
        val authData = viewModel.authData

        viewModel.formState.year = "" + authData.leaveYear
        val year = authData.leaveYear
        // The fetch for the leave year is queued on requestHandler rather than called inline. year
        // is captured as a local value for the posted block.
        viewModel.requestHandler.post { viewModel.fetchLastIndent("" + year) }
        // The leave-type name and the date range both start as today's abbreviated month followed
        // by the day number.
        viewModel.formState.setLeaveTypeName(
            DateHelper.getMonthAbbrevFormat()
                .format(calendar.time) + " " + DateHelper.getDayFormat().format(
                calendar.time
            )
        )
        viewModel.formState.setDateRange(
            DateHelper.getMonthAbbrevFormat().format(
                calendar.time
            ) + " " + DateHelper.getDayFormat().format(calendar.time)
        )
        // startDate, endDate, pendingLabel and hourlyFromDate all start as today's day-month-year
        // string.
        viewModel.startDate = DateHelper.getDayMonthYearFormat().format(calendar.time)
        viewModel.endDate = DateHelper.getDayMonthYearFormat().format(calendar.time)
        viewModel.pendingLabel = DateHelper.getDayMonthYearFormat().format(calendar.time)
        viewModel.hourlyFromDate = DateHelper.getDayMonthYearFormat().format(calendar.time)
        viewModel.formState.setReason(viewModel.context.getResources().getString(R.string.select))
        viewModel.formState.setSelectionHint(viewModel.context.getResources().getString(R.string.select))
        viewModel.formState.setHistoryLabel(viewModel.context.getResources().getString(R.string.history))
        viewModel.formState.setHalfDay(false)
        viewModel.formState.setFullDay(false)

        // Only the "AUS" legislative code takes this branch. Within it, the "ausDay" extra picks
        // between a single-day hourly form and a multi-day form.
        if(authData.getLegislativeCode().equals("AUS") ) {
            // Single-day form: times are zeroed, the hour count is 0.0, attachments are on,
            // fromHalfDay is off, and hourlyMidnight is false.
            if (viewModel.isSingleDay) {
                viewModel.formState.fromHalfDay = false
                viewModel.formState.isEditable = false
                viewModel.formState.setBackgroundDrawable(
                    pillOutlined(
                        Color.parseColor(authData.getCustomColor2()),
                        Color.parseColor(authData.getCustomColor2())
                    )
                )
                viewModel.formState.setSelectedDrawable(null)
                viewModel.formState.hasAttachment = true
                viewModel.formState.isCancelable = false
                viewModel.fromTime = "00:00"
                viewModel.toTime = "00:00"
                viewModel.noOfHours = 0.0
                viewModel.hourString = "00:00"
                // clockFormatter must be non-null here, or !! throws. "00:00" is converted to the
                // AM/PM display form.
                viewModel.formState.startTime = viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(viewModel.fromTime)
                viewModel.formState.endTime = viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(viewModel.toTime)
                viewModel.formState.durationTime = viewModel.hourString
                viewModel.formState.setDurationLabel("")
                viewModel.formState.isApproved = false
                viewModel.hourlyMidnight = false
            }else{

                // Multi-day form: both displayed dates and both sessions start at today.
                // fromHalfDay and hourlyMidnight are set to true, and attachments are off.
                viewModel.formState.setToDateDisplay(
                    viewModel.formatters.dateFormatter!!.getDateFormat().format(calendar.time)
                )
                viewModel.formState.setFromDateDisplay(
                    viewModel.formatters.dateFormatter!!.getDateFormat().format(calendar.time)
                )
                viewModel.endDateSession = DateHelper.getDayMonthYearFormat().format(calendar.time)
                viewModel.startingSession = DateHelper.getDayMonthYearFormat().format(calendar.time)
                viewModel.formState.fromHalfDay = true
                viewModel.formState.isEditable = false
                viewModel.formState.isCancelable = false
                viewModel.formState.hasAttachment = false
                viewModel.hourlyMidnight = true
            }
        }else{
            // Outside AUS, a worked case: hourly leave enabled with both codes "GBR" gives an
            // editable form. Enabled with "GBR" and "IND" gives false, and a disabled flag gives
            // false whatever the codes are.
            viewModel.formState.fromHalfDay = false
            // This is the same as isHourlyLeaveEnable() && getLegislativeCode() == getBaseCountryCode(). The
            // form is editable only when the flag is set and both texts match.
            viewModel.formState.isEditable = !(!authData.isHourlyLeaveEnable() || authData.getLegislativeCode() != authData.getBaseCountryCode())
        }

        // This block runs after every branch, so the start time, end time, duration and approval
        // state end up the same whatever the legislative code.
        viewModel.formState.setDateText(viewModel.formatters.dateFormatter!!.getDateFormat().format(calendar.time))
        val clockFormatter = viewModel.dateFormatAdapter.clockFormatter!!
        viewModel.formState.startTime = clockFormatter.toAmPm("00:00")
        viewModel.formState.endTime = clockFormatter.toAmPm("00:00")
        viewModel.formState.durationTime = "00:00"
        viewModel.formState.isApproved = false
        viewModel.formState.setRefreshing(viewModel.isFirstLoad)
        // The key is read from a string resource. The boolean stored under that key in preferences
        // decides whether the detailed view is shown.
        val key1 = authData.getContext().getString(R.string.setting_general_myexpense)
        val flag1 = authData.getPreferenceHelper().getBoolean(key1)
        viewModel.formState.setDetailedView(flag1)
    }

    /**
     * Only the home item is handled here. Every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                finish()
                true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the "saveleave" api opens ApplyLeaveWorkFlowActivity, passing the form data and
     * half-day values. Each of those map values must be a String or null, or the cast throws
     * ClassCastException. The loading dialog is dismissed after any api value.
     */
    override fun updateItems(listItems: Map<*, *>) {
        when (listItems["api"]) {
            "saveleave" -> {
                val intent = Intent(this, ApplyLeaveWorkFlowActivity::class.java)
                    .putExtra("formData", listItems["formData"] as String?)
                    .putExtra("startingHalf", listItems["startingHalf"] as String?)
                    .putExtra("endingHalf", listItems["endingHalf"] as String?)
                    .putExtra("ausDay", viewModel.isSingleDay)
                    .putExtra("startingSecondHalf", listItems["startingSecondHalf"] as String?)
                workflowLauncher.launch(intent)
            }
        }
        if(progressDialog != null && !isFinishing) {
            progressDialog?.dismiss()
        }
    }

    /**
     * The first call creates the dialog through LoadingDialog.Creator.createAndShow and then calls
     * show again. Later calls only show the stored dialog. The else branch is reached with a null
     * dialog only while the activity is finishing, and the inner guard then skips the !! call.
     */
    override fun refresh() {
        if(progressDialog == null && !isFinishing){
            progressDialog = LoadingDialog.Creator.createAndShow(this@ApplyLeaveActivity)

            if(!isFinishing) {
                progressDialog!!.show()
            }
        }else{
            if(!isFinishing) {
                progressDialog!!.show()
            }
        }
    }
}
