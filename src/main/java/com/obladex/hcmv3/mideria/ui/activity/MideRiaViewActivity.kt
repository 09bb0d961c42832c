/*
 * Shows a payslip PDF from bytes held by the view model, with a bottom sheet of horizontal pickers
 * for slip type, year and month. onCreate builds the binding, themes the bars from the stored
 * theme color, attaches the view model's adapters with selection listeners, fills the twelve
 * months and ends with a token refresh. Results come back through updateItems, which branches on
 * the map's "api" entry to either render the PDF or show or hide the month row. A loading dialog
 * opened by refresh is closed by updateItems, setItems, setFlag or onDestroy. The PDF view reports
 * back through the page, load and error callbacks, which track the current page and the view
 * model's error state.
 */
package com.obladex.hcmv3.mideria.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.callbacks.ProfileActionCallback
import app.payslip.MideRiaViewModel
import app.payslip.MideRiaViewModelFactory
import app.payslip.PayslipStateListener
import app.payslip.ui.MonthSelectionListener
import app.payslip.ui.PayslipSelectionListener
import app.payslip.ui.YearSelectionListener
import app.util.ColorVariant
import app.util.DateHelper
import app.util.LoadingDialog
import app.util.allCornersOutlined
import app.util.gradientTopBottom
import app.util.pillOutlined
import app.util.showStatusToast
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.shockwave.pdfium.PdfDocument
import payslipbinding.ActivityMideRiaViewBinding

import org.kodein.di.instance

import java.util.Calendar

class MideRiaViewActivity : BaseActivity(), OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, ProfileActionCallback {
    /**
     * Resolved lazily by the DI container through instance(), and used once in onCreate to build
     * the view model.
     */
    private val factory: MideRiaViewModelFactory by instance()
    lateinit var viewModel: MideRiaViewModel
    lateinit var binding: ActivityMideRiaViewBinding
    /**
     * Null until refresh first runs, so every dismiss uses a safe call.
     */
    private var progressDialog: Dialog? = null
    /**
     * Lets onRequestPermissionsResult tell the storage request apart from any other permission
     * result.
     */
    private val permissionRequestCode = 24024
    private val storagePermission = Manifest.permission.READ_EXTERNAL_STORAGE
    /**
     * Kept up to date by onPageChanged and passed as defaultPage in showPdf, so a reload after
     * permission is granted reopens at the page last shown.
     */
    var currentPage = 0
    /**
     * Controls binding.filterLay as a bottom sheet, and is assigned in onCreate before any touch
     * reaches dispatchTouchEvent.
     */
    private lateinit var filterSheetBehaviorPDF: BottomSheetBehavior<LinearLayout>
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the start of a gesture is checked, so a press outside the expanded sheet collapses
        // it once, and the event still goes on to super so the view underneath also gets the tap.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if(filterSheetBehaviorPDF.state == BottomSheetBehavior.STATE_EXPANDED) {
                val outRect = Rect()
                // Both the visible rect and rawX/rawY are in screen coordinates. For example, with
                // the sheet covering y 1200 to 2000, a press at rawY 500 collapses it.
                binding.filterLay.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())){
                    filterSheetBehaviorPDF.state = BottomSheetBehavior.STATE_COLLAPSED
                }

            }

        }
        return super.dispatchTouchEvent(event)
    }

    override fun updateItems(data: Map<*, *>) {
        // The PDF is shown from the bytes in memory whether or not read permission is granted.
        if (data["api"] == "getPayslipView"){
            //Showing the pdf, and asking for read permission to external storage if missing
            if (ContextCompat.checkSelfPermission(this, storagePermission)!=PackageManager.PERMISSION_GRANTED){
                // The request returns at once, and the user's answer arrives later in
                // onRequestPermissionsResult, which renders the PDF again if access is granted.
                ActivityCompat.requestPermissions(this, arrayOf(storagePermission), permissionRequestCode)
                // Expects the view model to have stored pdfBytes before it reports getPayslipView,
                // because a null here throws.
                showPdf(viewModel.pdfBytes!!)
            }else{
                showPdf(viewModel.pdfBytes!!)
            }

        }else if (data["api"] == "getPayslipTypes"){
            //Based on the slip type selected the UI elements will be handled
            if (viewModel.periodType == "M"){
                binding.monthTitle.visibility = View.VISIBLE
                binding.monthSection.visibility = View.VISIBLE
            }else{
                binding.monthTitle.visibility = View.GONE
                binding.monthSection.visibility = View.GONE
            }

        }
        // Runs for every api value, including ones neither branch matches.
        progressDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payslip_p_d_f_view)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payslip_p_d_f_view)
        viewModel = ViewModelProvider(this,factory).get(MideRiaViewModel::class.java)
        // Set before the token refresh at the end of onCreate, so the view model already has this
        // activity when results arrive.
        viewModel.view = this
        //filter bottom sheet
        filterSheetBehaviorPDF = BottomSheetBehavior.from<LinearLayout>(binding.filterLay)
        // Color.parseColor throws IllegalArgumentException if the stored theme color string is not
        // a valid color.
        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.getThemeColor()))
        //set toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_arroe)
        //status bar in the theme color
        val window: Window = this.window
        // Status bar colour only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is cleared, hence the two flag changes before statusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.statusBarColor = Color.parseColor(authDataHandler.getThemeColor())
        // A faint variant of the theme color, reused for the top gradient and the filterLayBack
        // outline.
        val topShadowColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getThemeColor()),0.1f)
        binding.topShadow.background = gradientTopBottom(topShadowColor, ContextCompat.getColor(this,R.color.text_color_white))
        binding.slipTypeTitle.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.yearTitle.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.monthTitle.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.filterLay.background = allCornersOutlined(ContextCompat.getColor(this,R.color.text_color_white))
        binding.filterLayBack.background = allCornersOutlined(topShadowColor)
        binding.bar.background = pillOutlined(ContextCompat.getColor(this, R.color.text_color_gray), ContextCompat.getColor(this, R.color.text_color_gray),)
        binding.pdfView.setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_white))
        // The adapters belong to the view model, and the activity only attaches them and gives
        // each one a selection listener bound to this activity.
        with(binding.typeList){
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = viewModel.typeDialogHelper
            viewModel.typeDialogHelper.listener = PayslipSelectionListener(this@MideRiaViewActivity)
        }
        with(binding.yearList){
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = viewModel.pickerHelper
            viewModel.pickerHelper.listener = YearSelectionListener(this@MideRiaViewActivity)
        }
        // Highlights the last entry of the year list, while pageIndex is set from the calendar
        // on the next line.
        viewModel.pickerHelper.setItems(viewModel.getRecentMonths(), this, viewModel.getRecentMonths().size - 1)
        viewModel.pageIndex = Calendar.getInstance().get(Calendar.YEAR)
        with(binding.monthList){
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = viewModel.monthPicker
            viewModel.monthPicker.listener = MonthSelectionListener(this@MideRiaViewActivity)
        }
        // The array needs at least twelve entries or the loop throws. The list is cleared first
        // because the view model can outlive a recreated activity, and adding again would double
        // the months.
        val monthArray = viewModel.context.resources.getStringArray(R.array.pay_slip_pdf_months)
        viewModel.months.clear()
        for (i in 0 until 12){
            viewModel.months.add(monthArray[i])
        }
        showMonthList(viewModel.months)
        // fetch slip pdf and types
        viewModel.authSettings.refreshAccessToken(PayslipStateListener(viewModel))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //Based on the user allow the permission or not showing the pdf File
        if (requestCode == permissionRequestCode){
            // grantResults can be empty if the request is cancelled, so it is checked before index
            // 0 is read. On denial nothing more is done.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                showPdf(viewModel.pdfBytes!!)
            }
        }
    }

    /**
     * Fills the month picker, scrolls it to the current month and records that month as the view
     * model's selection.
     */
    fun showMonthList(listOfMonth: ArrayList<String>) {
        viewModel.monthPicker.setItems(listOfMonth, this, -1)
        // scroll to the current month
        binding.monthList.scrollToPosition(DateHelper.getCurrentMonth())
        // The month index used for scrolling is zero-based, and selectedMonthIndex is one higher:
        // index 0 gives 1.
        viewModel.selectedMonthIndex = DateHelper.getCurrentMonth() + 1
    }

    /**
     * load() starts rendering, and the outcome comes back through loadComplete or onPageError,
     * since this activity is registered as both listeners.
     */
    private fun showPdf(responseByte: ByteArray) {
        //binding the pdf to the UI
        binding.pdfView.fromBytes(responseByte).
        scrollHandle(DefaultScrollHandle(this)).
        enableAnnotationRendering(true).
        onPageChange(this).
        onPageError(this).
        spacing(10).
        onLoad(this).
            // set the starting page index
        defaultPage(currentPage).
        load()
    }
    /**
     * A successful load clears any error flag left by an earlier failed page.
     */
    override fun loadComplete(nbPages: Int) {
        val tableOfContent = binding.pdfView.tableOfContents
        addOutlineItems(tableOfContent, "-");
        viewModel.loadingState.setError(false)
    }

    /**
     * Any page that fails to render marks the whole view model loading state as an error.
     */
    override fun onPageError(page: Int, t: Throwable?) {
        viewModel.loadingState.setError(true)
    }

    private fun addOutlineItems(children: List<PdfDocument.Bookmark>, indent: String) {
        for (b in children) {
            if (b.children.isNotEmpty()) {
                addOutlineItems(b.children, "$indent-")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home item is the back arrow set up in onCreate, and it closes this screen.
        return if (id == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
    //Pagination to set it for the pdf View based on the user scroll
    override fun onPageChanged(page: Int, pageCount: Int) {
        // Stores the index the viewer reports, which showPdf then uses as its starting page.
        currentPage = page
    }

    /**
     * Only closes the loading dialog and does not change the views.
     */
    override fun setItems(data: Map<*, *>) {
        progressDialog?.dismiss()

    }

    override fun onDestroy() {
        // Dismissed before super so the dialog does not outlive the activity's window.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun refresh() {
        // Creates no dialog for a finishing activity whose window is already going away.
        if (isFinishing) return
        progressDialog = LoadingDialog.Creator.createAndShow(this)
        progressDialog!!.show()

    }

    override fun setFlag(message: String, shouldFinishActivity: Boolean) {
        // The flag only decides whether a warning toast is shown in the theme color. The activity
        // stays open here, and the dialog is dismissed either way.
        if (shouldFinishActivity){
            showStatusToast(this,
                message,
                "w", Color.parseColor(authDataHandler.getThemeColor())
            )
        }
        progressDialog?.dismiss()
    }
}
