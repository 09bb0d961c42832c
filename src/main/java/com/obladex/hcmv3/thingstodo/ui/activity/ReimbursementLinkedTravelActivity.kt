/*
 * Loads the travel request a reimbursement is linked to and shows it in two lists fed by the view
 * model's localStore and remoteSource adapters. onCreate shows the loading dialog and then runs
 * LinkedTravelStateCallback, and any later view callback hides it. Picking a document stores its
 * code and launches the permission request. A reply with api "attachment" reaches updateItems,
 * which writes the decoded content into the external cache attachments folder and opens it in a
 * viewer.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ProfileActionCallback
import app.handlers.LinkedTravelPermissionCallback
import app.requisition.DestinationViewModelFactory
import app.requisition.ErrorDetail
import app.requisition.LinkedTravelStateCallback
import app.requisition.OtRequestViewModel
import app.ui.adapter.ExpenseAdapter
import app.ui.binding4.ListScreenBinding
import app.util.LoadingDialog
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import java.io.File
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * The tickets and accommodation of the travel request a reimbursement is linked to. Started by
 * TravelDetailBinding and the request-status navigator with the extras "travelId" and "empCode"; a ticket's
 * document is downloaded once the storage permission is granted (LinkedTravelPermissionCallback).
 */
class ReimbursementLinkedTravelActivity : BaseActivity(), ProfileActionCallback {
    override val di by closestDI()
    private val factory: DestinationViewModelFactory by instance()
    lateinit var viewModel: OtRequestViewModel
    lateinit var binding: ListScreenBinding
    /** The document the permission callback downloads. */
    @JvmField var count: Int = 0
    private var loadingDialog: LoadingDialog? = null
    private var documentListener: ExpenseAdapter.ExpenseDocumentListener? = null
    /**
     * Registered in a property initializer, during construction, since the Activity Result API
     * requires registration before the activity starts.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), LinkedTravelPermissionCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reimbursement_linked_travel_request)
        viewModel = ViewModelProvider(this, factory)[OtRequestViewModel::class.java]
        viewModel.view = this
        binding.setItem(viewModel.stateHolder)
        // LinkedTravelStateCallback asks for the linked travel request of this employee.
        viewModel.pageNumber = intent.getIntExtra("travelId", 0)
        // getIntExtra yields 0 for a missing extra, so a start without travelId or empCode asks
        // for id 0.
        viewModel.pageSize = intent.getIntExtra("empCode", 0)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = viewModel.localStore
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = viewModel.remoteSource
        // Kept in a field so onDestroy can tell whether the adapter still holds this listener.
        documentListener = object : ExpenseAdapter.ExpenseDocumentListener {
            override fun onDocumentPicked(item: ErrorDetail) {
                // Stored before launching, because the permission result arrives later through the
                // launcher with no item attached.
                count = item.code
                resultLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
            }
        }
        viewModel.localStore.documentListener = documentListener
        // The dialog is shown before the request so that whichever callback answers can hide it.
        refresh()
        viewModel.authSettings.execute(LinkedTravelStateCallback(viewModel))
    }

    override fun refresh() {
        if (loadingDialog == null && !isFinishing) loadingDialog = LoadingDialog.Creator.createAndShow(this)
        if (!isFinishing) loadingDialog!!.show()
    }

    /** The list arrived, or (api "attachment") a document: it is saved in the attachments cache and opened. */
    override fun updateItems(items: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) loadingDialog!!.dismiss()
        // Any other api value only hides the dialog.
        if (items["api"] != "attachment") return
        val folder = File(externalCacheDir.toString() + File.separator + "MI_HCM/Attachments")
        folder.mkdirs()
        val file = File(folder, "${items["fileName"]}")
        // A name from the server that leaves the folder is not written.
        if (!file.canonicalPath.startsWith(folder.canonicalPath + File.separator)) return
        // An existing file of the same name is replaced; invalid Base64 content throws
        // IllegalArgumentException.
        file.writeBytes(Base64.decode("${items["fileContent"]}", Base64.DEFAULT))
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    override fun setItems(items: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) loadingDialog!!.dismiss()
    }

    override fun setFlag(message: String, flag: Boolean) {
        if (loadingDialog != null && !isFinishing) loadingDialog!!.dismiss()
    }

    override fun onDestroy() {
        // Only a listener this activity set is cleared, leaving any other in place; the adapter
        // belongs to the view model, which can outlive this activity.
        if (viewModel.localStore.documentListener === documentListener) viewModel.localStore.documentListener = null
        documentListener = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
