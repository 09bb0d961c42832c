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
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.getCurrentMonth
import com.obladex.hcmv3.common.listener.ApiResponseListener
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.obladex.hcmv3.common.utils.getGradientDrawable
import com.obladex.hcmv3.common.utils.getRoundedDrawable
import com.obladex.hcmv3.common.utils.getStrokeDrawable
import com.obladex.hcmv3.common.utils.increaseColorBrightness
import com.obladex.hcmv3.common.utils.progressAlertDialog
import com.obladex.hcmv3.common.utils.showBottomAlertWarningApp
import com.obladex.hcmv3.databinding.ActivityMideRiaViewBinding
import com.obladex.hcmv3.mideria.ui.model.MideRiaViewModel
import com.obladex.hcmv3.mideria.ui.model.MideRiaViewModelFactory
import com.shockwave.pdfium.PdfDocument

import kotlinx.android.synthetic.main.activity_payslip_p_d_f_view.*

import org.kodein.di.DIAware
import org.kodein.di.android.di
import org.kodein.di.instance

import java.util.Calendar

class MideRiaViewActivity : BaseActivity(),DIAware, OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, ApiResponseListener {
    override val di by di()
    private val authDataHandler : AuthDataHandler by  instance()
    private val factory: MideRiaViewModelFactory by instance()
    lateinit var viewModel: MideRiaViewModel
    private var progressDialog: Dialog? = null
    /**
     * Must match the request code checked in onRequestPermissionsResult.
     */
    private val permissionRequestCode = 24024
    private val storagePermission = Manifest.permission.READ_EXTERNAL_STORAGE
    /**
     * Updated by onPageChanged and used as defaultPage, so a reload opens on the last page viewed.
     */
    var currentPage = 0
    private lateinit var filterSheetBehaviorPDF: BottomSheetBehavior<LinearLayout>
    /**
     * While the filter sheet is expanded, a press outside filterLay collapses it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if(filterSheetBehaviorPDF.state == BottomSheetBehavior.STATE_EXPANDED) {
                val outRect = Rect()
                filterLay.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())){
                    filterSheetBehaviorPDF.state = BottomSheetBehavior.STATE_COLLAPSED
                }

            }

        }
        // The event is always passed on, so the outside tap still reaches the view under it.
        return super.dispatchTouchEvent(event)
    }

    override fun onApiResponse(data: MutableMap<String, String>) {
        // Without read permission the PDF is shown only after the user grants it in
        // onRequestPermissionsResult.
        if (data["api"] == "getPayslipView"){
            //Based on the permission to read external storage showing the pdf
            if (ContextCompat.checkSelfPermission(this, storagePermission)!=PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, arrayOf(storagePermission), permissionRequestCode)
            }else{
                showPdf(viewModel.decodedString)
            }

        }else if (data["api"] == "getPayslipTypes"){
            //Based on the slip type selected the UI elements will be handled
            if (viewModel.slipType == "PAY"){
                monthTitle.visibility = View.VISIBLE
                monthList.visibility = View.VISIBLE
            }else{
                monthTitle.visibility = View.GONE
                monthList.visibility = View.GONE
            }

        }
        // The progress dialog is dismissed for every response, whatever the api key.
        progressDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payslip_p_d_f_view)
        val binding: ActivityMideRiaViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_payslip_p_d_f_view)
        viewModel = ViewModelProvider(this,factory).get(MideRiaViewModel::class.java)
        binding.model = viewModel
        binding.loadingModel = viewModel.loadingModel
        // The view model reports back through this listener, so it is set before fetchPayslipTypes
        // is called below.
        viewModel.responseListener = this
        //filter bottom sheet
        filterSheetBehaviorPDF = BottomSheetBehavior.from<LinearLayout>(filterLay)
        toolbar.setBackgroundColor(Color.parseColor(authDataHandler.getThemeColor()))
        //set toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.toolbar_back)
        //status bar in the theme color
        val window: Window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.statusBarColor = Color.parseColor(authDataHandler.getThemeColor())
        // The top shadow uses the theme color brightened by 0.1f, and the filter backing reuses
        // it.
        val topShadowColor = increaseColorBrightness(authDataHandler.getThemeColor(),0.1f)
        topShadow.background = getGradientDrawable(topShadowColor, ContextCompat.getColor(this,R.color.text_color_white))
        slipTypeTitle.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        yearTitle.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        monthTitle.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        filterLay.background = getRoundedDrawable(ContextCompat.getColor(this,R.color.text_color_white))
        filterLayBack.background = getRoundedDrawable(topShadowColor)
        bar.background = getStrokeDrawable(ContextCompat.getColor(this, R.color.text_color_gray), ContextCompat.getColor(this, R.color.text_color_gray),)
        pdfView.setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_white))
        with(typeList){
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = viewModel.typeAdapter
            viewModel.typeAdapter.setItemClickListener(TypeItemClickListener(this@MideRiaViewActivity))
        }
        with(yearList){
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = viewModel.yearAdapter
            viewModel.yearAdapter.setItemClickListener(YearItemClickListener(this@MideRiaViewActivity))
        }
        // Highlights the last entry of the year list, while selectedYear is set from the calendar
        // on the next line.
        viewModel.yearAdapter.setYearList(viewModel.getYearList(), this, viewModel.getYearList().size - 1)
        viewModel.selectedYear = Calendar.getInstance().get(Calendar.YEAR)
        with(monthList){
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = viewModel.monthAdapter
            viewModel.monthAdapter.setItemClickListener(MonthItemClickListener(this@MideRiaViewActivity))
        }
        val monthArray = viewModel.context.resources.getStringArray(R.array.pay_slip_pdf_months)
        // Copies exactly 12 names, so the month array must hold at least 12 entries.
        for (i in 0 until 12){
            viewModel.monthNames.add(monthArray[i])
        }
        setupMonths(viewModel.monthNames)
        // fetch slip pdf and types
        viewModel.fetchPayslipTypes()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //Based on the user allow the permission or not showing the pdf File
        if (requestCode == permissionRequestCode){
            // grantResults can be empty if the request is cancelled, so it is checked before index
            // 0 is read. On denial nothing is shown.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                showPdf(viewModel.decodedString)
            }
        }
    }

    private fun setupMonths(listOfMonth: ArrayList<String>) {
        viewModel.monthAdapter.setMonthList(listOfMonth, this, -1)
        // scroll to the current month
        monthList.k0(getCurrentMonth()!!)
        // The month index used for scrolling is zero-based, and selectedMonth is one higher: index
        // 0 gives 1.
        viewModel.selectedMonth = getCurrentMonth()!! + 1
    }

    /**
     * spacing(10) puts a gap between pages.
     */
    private fun showPdf(responseByte: ByteArray) {
        //binding the pdf to the UI
        pdfView.fromBytes(responseByte).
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
     * Marks the PDF as loaded and clears any earlier page error flag.
     */
    override fun loadComplete(nbPages: Int) {
        val tableOfContent = pdfView.tableOfContents
        addOutlineItems(tableOfContent, "-");
        viewModel.loadingModel.pdfLoaded = true
        viewModel.loadingModel.notifyPropertyChanged(132)
        viewModel.loadingModel.pdfError = false
    }

    override fun onPageError(page: Int, t: Throwable?) {
        viewModel.loadingModel.pdfError = true
    }

    /**
     * Walks the bookmark tree depth first, adding one dash to indent per level.
     */
    private fun addOutlineItems(children: List<PdfDocument.Bookmark>, indent: String) {
        for (b in children) {
            if (b.children.isNotEmpty()) {
                addOutlineItems(b.children, "$indent-")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar up arrow closes this screen.
        return if (id == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
    //Pagination to set it for the pdf View based on the user scroll
    override fun onPageChanged(page: Int, pageCount: Int) {
        currentPage = page
    }

    /**
     * Only hides the progress dialog; the data itself is not used here.
     */
    override fun onDataLoaded(data: MutableMap<String, String>) {
        progressDialog?.dismiss()

    }

    override fun showLoading() {
        progressDialog = progressAlertDialog(this)
        progressDialog!!.show()

    }

    /**
     * The warning sheet appears only when shouldFinishActivity is true, and the progress dialog is
     * dismissed in both cases.
     */
    override fun showMessage(shouldFinishActivity: Boolean, message: String) {
        if (shouldFinishActivity){
            showBottomAlertWarningApp(this,
                message,
                "w", Color.parseColor(authDataHandler.getThemeColor())
            )
        }
        progressDialog?.dismiss()
    }
}
