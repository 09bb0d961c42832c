/*
 * Sets up the binding and the view model, colours the toolbar from the theme, loads the PDF into
 * the viewer and then asks the view model to check consent. The view model reports back through
 * the ProfileActionCallback methods. refresh shows a loading dialog, and setItems, updateItems and
 * setFlag dismiss it. Page changes update a one-based page counter.
 */
package com.obladex.hcmv3.noticeboard.ui.activity

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ProfileActionCallback
import app.noticeboard.pdfviewer.PdfViewerViewModel
import app.noticeboard.pdfviewer.PdfViewerViewModelFactory
import app.util.LoadingDialog
import app.util.showStatusToast
import app.viewer.PdfBinding
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.obladex.hcmv3.noticeboard.ui.model.NoticeDocument
import org.kodein.di.instance

/**
 * A notice's PDF attachment (AttachmentOpener passes the file's content URI "url", its "name" and
 * the notice "sDocument"). A notice that asks for consent shows its message and the consent button
 * until the employee has consented.
 */
class PdfViewerActivity : BaseActivity(), ProfileActionCallback, OnPageChangeListener {

    /**
     * Resolved lazily from the Kodein container on first access, which happens in onCreate.
     */
    private val factory: PdfViewerViewModelFactory by instance()
    private lateinit var viewModel: PdfViewerViewModel
    private lateinit var binding: PdfBinding
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_viewer)
        viewModel = ViewModelProvider(this, factory)[PdfViewerViewModel::class.java]
        // The view model reports through this activity, so this link is made before checkConsent
        // runs at the end of onCreate.
        viewModel.view = this
        // If the extra is absent the document is null, and the consent label then shows no text.
        viewModel.document = intent.getSerializableExtra("sDocument") as NoticeDocument?
        binding.setModel(viewModel)
        binding.setMetadata(viewModel.visibility)
        // Color.parseColor throws IllegalArgumentException when the theme colour is not a colour
        // string it accepts.
        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.toolbar.title = intent.getStringExtra("name")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arroe)
        binding.label.text = viewModel.document?.ackMessage
        // Puts 10 units of spacing between pages, and registers this activity to receive each page
        // change.
        binding.pdfView.fromUri(Uri.parse(intent.getStringExtra("url"))).onPageChange(this).spacing(10).load()
        viewModel.checkConsent()
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        // The viewer's page index starts at 0, so page 0 of 5 shows as "1 / 5".
        binding.pageCount.text = "${page + 1} / $pageCount"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setItems(items: Map<*, *>) {
        loadingDialog?.dismiss()
    }

    override fun updateItems(items: Map<*, *>) {
        loadingDialog?.dismiss()
    }

    /** A true flag carries a message to show. */
    override fun setFlag(key: String, value: Boolean) {
        loadingDialog?.dismiss()
        // The key itself is the toast's text, shown with type "e" in the theme colour.
        if (value) showStatusToast(this, key, "e", Color.parseColor(authDataHandler.getThemeColor()))
    }

    override fun onDestroy() {
        // Dismissed here so the dialog does not outlive the activity's window.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    override fun refresh() {
        // Creates the dialog on first use and reuses it after that, and shows nothing once the
        // activity is finishing.
        if (loadingDialog == null && !isFinishing) loadingDialog = LoadingDialog.Creator.createAndShow(this)
        else if (!isFinishing) loadingDialog?.show()
    }
}
