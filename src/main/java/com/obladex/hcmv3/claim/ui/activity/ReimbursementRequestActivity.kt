/*
 * Runs the claim item form. onCreate reads the extras into the view model, ties every input to a
 * formState property through text watchers or date dialogs, and then requests the form through a
 * token refresh. The view model reports through updateItems, which fills the custom fields and any
 * scanned values once the form arrives, and which closes the screen after a save. Attachments come
 * from the file picker or the camera. Each one is read fully into the view model and uploaded, and
 * documentRepository serves both as the list adapter and as the view model's store of documents.
 */
package com.obladex.hcmv3.claim.ui.activity

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color.parseColor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter3.ItemAdapter
import app.callbacks.ProfileActionCallback
import app.claim.listeners.CameraPermissionResultListener
import app.claim.listeners.ItemRemoveListener
import app.claim.listeners.PermissionDialogListener
import app.databinding4.FormBindingBase
import app.overtime.DueDateSetListener
import app.overtime.ReceiptDateSetListener
import app.util.LoadingDialog
import app.util.showStatusToast
import claim.viewmodel.DateAwareViewModelFactory
import claim.viewmodel.EndDateListener
import claim.viewmodel.FromDateListener
import claim.viewmodel.ItemIndex
import claim.viewmodel.PickerSelectListener
import claim.viewmodel.Reimbursement
import claim.viewmodel.ReimbursementDetails
import claim.viewmodel.ReimbursementFormCallback
import claim.viewmodel.ReimbursementRequestViewModel
import claim.viewmodel.ResultEntry
import claim.viewmodel.StartDateListener
import claim.viewmodel.ToDateListener
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Form for one claim item, opened by the claim summary screen and the receipt scanner with the
 * "type" extra ("skip", "scan" or "update") and answering with a "result" extra ("1202": saved, "333": closed).
 *
 * The layout's binding names its views only by kind and place (FormBindingBase), in the order the data-binding
 * compiler sorts view ids; read that way: editText1 amount, editText2 comment, textView5 currency, textView21
 * receipt date, editText9 receipt number, button1 add attachment (shown once the form has come, when the type has
 * documents), recyclerView1 the documents, button2 save,
 * textView45 total. The type's custom fields (shown when the form enables them): date fields 1-5 textView6-10 (labels
 * textView11-15, lines view11-15), text fields 1-5 editText3-7 (labels textView16-20, lines view16-20).
 */
class ReimbursementRequestActivity : BaseActivity(), ProfileActionCallback {

    override val di: DI by closestDI()

    private val factory: DateAwareViewModelFactory by instance()

    lateinit var viewModel: ReimbursementRequestViewModel
    lateinit var binding: FormBindingBase
    private var progressDialog: LoadingDialog? = null
    /**
     * Holds the MediaStore image that openCamera creates until TakePicture reports back.
     */
    private var photoUri: Uri? = null

    /** The attachment dialog's buttons (PermissionDialogListener) start these: files to attach, the camera permission. */
    @JvmField val pickFileLauncher = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { it.forEach(::attach) }
    /**
     * CameraPermissionResultListener receives the permission answer and is what calls openCamera.
     */
    @JvmField val cameraLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { CameraPermissionResultListener(this).onActivityResult(it) }
    /**
     * TakePicture reports true only when a photo was written to photoUri; on false nothing is
     * attached.
     */
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { if (it) attach(photoUri!!) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reimbursement_request)
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[ReimbursementRequestViewModel::class.java]
        // A missing type becomes "", which skips the scan and update handling in updateItems.
        viewModel.actionType = intent.getStringExtra("type") ?: ""
        // Callers must send this extra and the next three, because each non-null cast throws when
        // an extra is missing.
        viewModel.reimbursementDetail = intent.getSerializableExtra("model") as ReimbursementDetails
        viewModel.reimbursementRequest = intent.getSerializableExtra("selectedReimbursementModel") as Reimbursement
        viewModel.budgetState = intent.getSerializableExtra("selectedBudgetPeriodModel") as ItemIndex
        @Suppress("UNCHECKED_CAST")
        viewModel.currencyChoices = intent.getSerializableExtra("currencyList") as ArrayList<ResultEntry>
        // The detail's currency is matched by name. If no entry matches, currency stays null and
        // textView5 shows no text.
        viewModel.currency = viewModel.currencyChoices.firstOrNull { it.name == viewModel.reimbursementDetail!!.deCurrency }
        viewModel.viewCallback = this
        binding.setVariable(BR.viewmodel, viewModel)
        binding.setVariable(BR.model, viewModel.formState)
        // Lets LiveData used in the layout's bindings update the views.
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar1)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView1.layoutManager = LinearLayoutManager(this)
        binding.recyclerView1.adapter = viewModel.documentRepository
        // The remove listener holds this activity, so onDestroy clears it.
        viewModel.documentRepository.listener = ItemRemoveListener(this)
        binding.textView5.text = viewModel.currency?.name
        binding.textView5.setOnClickListener { pickCurrency() }
        // For example, typing "12.5" stores it in formState.vehicle, recomputes through
        // calculateAmounts(false, false) and updateTotalAmount, then shows formState.pickupPlace
        // as the total.
        binding.editText1.doAfterTextChanged {
            viewModel.formState.vehicle = it.toString()
            viewModel.calculateAmounts(false, false)
            viewModel.updateTotalAmount()
            binding.textView45.text = viewModel.formState.pickupPlace
        }
        binding.editText9.doAfterTextChanged { viewModel.formState.amount = it.toString() }
        binding.editText2.doAfterTextChanged { viewModel.formState.tripStatus = it.toString() }
        // The dialog opens on receiptCalendar's current day; after ReceiptDateSetListener runs,
        // the label is read back from formState.justification.
        binding.textView21.setOnClickListener {
            val day = viewModel.receiptCalendar
            DatePickerDialog(this, { picker, y, m, d ->
                ReceiptDateSetListener(viewModel).onDateSet(picker, y, m, d)
                binding.textView21.text = viewModel.formState.justification
            }, day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH)).show()
        }
        val form = viewModel.formState
        // Custom date fields 1-5: each view is paired with its calendar, its date listener and the
        // formState property it displays.
        customDate(binding.textView6, viewModel.fromCalendar, ToDateListener(viewModel)) { form.email }
        customDate(binding.textView7, viewModel.toCalendar, EndDateListener(viewModel)) { form.mobile }
        customDate(binding.textView8, viewModel.startCalendar, FromDateListener(viewModel)) { form.startDateText }
        customDate(binding.textView9, viewModel.endCalendar, StartDateListener(viewModel)) { form.endDateText }
        customDate(binding.textView10, viewModel.dueCalendar, DueDateSetListener(viewModel)) { form.currency }
        // Custom text fields 1-5 write into costCenter, employeeCode, employeeName, department and
        // designation.
        binding.editText3.doAfterTextChanged { form.costCenter = it.toString() }
        binding.editText4.doAfterTextChanged { form.employeeCode = it.toString() }
        binding.editText5.doAfterTextChanged { form.employeeName = it.toString() }
        binding.editText6.doAfterTextChanged { form.department = it.toString() }
        binding.editText7.doAfterTextChanged { form.designation = it.toString() }
        binding.button1.setOnClickListener {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_attachment_source)
            // The true flag marks the gallery button and false the camera button.
            dialog.findViewById<android.view.View>(R.id.btnGallery).setOnClickListener(PermissionDialogListener(true, this, dialog))
            dialog.findViewById<android.view.View>(R.id.btnCamera).setOnClickListener(PermissionDialogListener(false, this, dialog))
            dialog.show()
        }
        // A successful save comes back through updateItems as "saveOtherItem".
        binding.button2.setOnClickListener { viewModel.saveReimbursement() }

        // The form is requested only after the token refresh; its answer arrives in updateItems as
        // "getReimbursementsRequestForm".
        viewModel.authSettings.refreshAccessToken(ReimbursementFormCallback(viewModel))
    }

    /** A custom date field's view opens a date dialog on its listener's calendar; the listener writes the field's text. */
    private fun customDate(view: TextView, day: java.util.Calendar, listener: DatePickerDialog.OnDateSetListener, text: () -> String?) {
        // The calendar is read on each click, so the dialog opens on the last date chosen.
        view.setOnClickListener {
            DatePickerDialog(this, { picker, y, m, d ->
                listener.onDateSet(picker, y, m, d)
                view.text = text()
            }, day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH)).show()
        }
    }

    /** Shows a custom field the form enables (populateFormState marks it), with its caption and any value it came with. */
    private fun showCustomField(enabled: Boolean?, label: TextView, caption: String?, field: TextView, value: String?, line: View) {
        // An enabled value of null counts as false, so the label, field and line are all hidden.
        listOf(label, field, line).forEach { it.isVisible = enabled == true }
        label.text = caption
        // A null value leaves the field's current text in place.
        if (value != null) field.text = value
    }

    /** The currency picker: the chosen currency's rate becomes the item's exchange rate (PickerSelectListener). */
    private fun pickCurrency() {
        // Names keep the order of currencyChoices, so picker index i is currencyChoices[i].
        val names = viewModel.currencyChoices.map { it.name }.toTypedArray()
        val dialog = Dialog(this, R.style.MyDialog)
        dialog.setContentView(R.layout.dialog_selector)
        val picker = dialog.findViewById<NumberPicker>(R.id.numberPicker1)
        picker.minValue = 0
        picker.maxValue = names.size - 1
        picker.displayedValues = names
        // With wrapping off, the wheel stops at the first and last name.
        picker.wrapSelectorWheel = false
        val set = dialog.findViewById<Button>(R.id.button1)
        set.text = getString(R.string.claim_reimbursement_request_set)
        set.setOnClickListener(PickerSelectListener(picker, names, viewModel, dialog))
        dialog.setOnDismissListener {
            // approverNote is shown when set, otherwise the current currency's name; the total is
            // refreshed too because the new rate can change it.
            binding.textView5.text = viewModel.formState.approverNote ?: viewModel.currency?.name
            binding.textView45.text = viewModel.formState.pickupPlace
        }
        dialog.show()
    }

    /** The camera's photo goes into a new MediaStore image, then is attached (CameraPermissionResultListener calls this). */
    fun openCamera() {
        // An empty ContentValues creates a new image row, and TakePicture writes the photo into
        // it.
        photoUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        photoLauncher.launch(photoUri!!)
    }

    /** Uploads a picked file or photo as an attachment of the current document. */
    private fun attach(uri: Uri) {
        // The display name comes from OpenableColumns, falling back to the uri's last path segment
        // and then to "".
        viewModel.fileName = contentResolver.query(uri, null, null, null, null)?.use { c ->
            if (c.moveToFirst()) c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null
        } ?: uri.lastPathSegment ?: ""
        // The whole file is held in memory, and fileSize is its byte count.
        viewModel.fileBytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        viewModel.fileSize = viewModel.fileBytes!!.size.toLong()
        // An unknown type is sent as application/octet-stream.
        viewModel.contentType = contentResolver.getType(uri) ?: "application/octet-stream"
        viewModel.uploadFile()
    }

    override fun updateItems(data: Map<*, *>) {
        // Every answer ends the wait.
        if (progressDialog != null && !isFinishing) progressDialog!!.dismiss()
        when (data["api"]) {
            "getReimbursementsRequestForm" -> {
                binding.textView45.text = viewModel.formState.pickupPlace
                binding.button1.isVisible = viewModel.formState.hasDocuments   // a bill goes into one of the type's documents
                with(viewModel.formState) {   // custom date fields 1-5, then text fields 1-5
                    // Each call passes the enable flag, the caption, the input view, its prefilled
                    // value and its underline.
                    showCustomField(editable, binding.textView11, returnDate, binding.textView6, email, binding.view11)
                    showCustomField(verified, binding.textView12, travelMode, binding.textView7, mobile, binding.view12)
                    showCustomField(pending, binding.textView13, hotelName, binding.textView8, startDateText, binding.view13)
                    showCustomField(locked, binding.textView14, remarks, binding.textView9, endDateText, binding.view14)
                    showCustomField(attachment, binding.textView15, projectCode, binding.textView10, currency, binding.view15)
                    showCustomField(draft, binding.textView16, city, binding.editText3, costCenter, binding.view16)
                    showCustomField(submitted, binding.textView17, country, binding.editText4, employeeCode, binding.view17)
                    showCustomField(approved, binding.textView18, fromLocation, binding.editText5, employeeName, binding.view18)
                    showCustomField(rejected, binding.textView19, toLocation, binding.editText6, department, binding.view19)
                    showCustomField(cancelled, binding.textView20, departureDate, binding.editText7, designation, binding.view20)
                }
                // The receipt scanner's item comes with the analysed total (amount) and receipt date (code).
                if (viewModel.actionType == "scan" || viewModel.actionType == "update") viewModel.reimbursementDetail!!.let { scanned ->
                    binding.editText1.setText(scanned.amount.toString())
                    // The scanned ISO date is shown in UK form; an empty code leaves the date as
                    // it was.
                    if (!scanned.code.isNullOrEmpty()) viewModel.formState.justification = viewModel.dateFormatAdapter.dateFormatter.formatIsoToUk(scanned.code)
                    binding.textView21.text = viewModel.formState.justification
                    if (viewModel.actionType == "update") { binding.editText9.setText(scanned.description); binding.editText2.setText(scanned.currencyName) } // the draft's receipt no. and comment
                }
            }
            "saveOtherItem" -> {
                // Tells the summary screen the item was saved before closing.
                setResult(RESULT_OK, Intent().putExtra("result", "1202"))
                finish()
            }
        }
    }

    override fun setItems(items: Map<*, *>) {}

    override fun setFlag(key: String, value: Boolean) {
        if (progressDialog != null && !isFinishing) progressDialog!!.dismiss()
        // The key is shown as an error toast only when the flag is true.
        if (value) showStatusToast(this, key, "e", parseColor(authDataHandler.primaryColor))
    }

    override fun refresh() {
        // The first call creates and shows the dialog, and every call shows it again.
        if (progressDialog == null && !isFinishing) progressDialog = LoadingDialog.createAndShow(this)
        if (!isFinishing) progressDialog!!.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes through onBackPressed, so it also answers "333".
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Closing without saving still sends a result extra, so the caller can tell it apart from
        // "1202".
        setResult(RESULT_CANCELED, Intent().putExtra("result", "333"))
        finish()
    }

    override fun onDestroy() {
        // The view model outlives this activity; clearing the listener stops its adapter from
        // holding a destroyed screen.
        viewModel.documentRepository.listener = null
        super.onDestroy()
    }
}
