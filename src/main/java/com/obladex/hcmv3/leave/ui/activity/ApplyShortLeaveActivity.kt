/*
 * Runs the short-leave request form. onCreate gets ApplyShortLeaveViewModel from the injected
 * factory, binds its uiState to the layout, and sets this activity as the view model's three
 * callbacks. It then colours the toolbar, status bar and form from the authDataHandler theme
 * strings, and fills the form with today's date and zero times. Loading is shown by refresh
 * through one lazily created LoadingDialog, and setFlag, setItems and updateItems dismiss it. A
 * "formValidate" result in updateItems sends the form data to ApplyShortLeaveWorkFlowActivity
 * through resultLauncher, and the reply goes to ShortLeaveResultCallback.
 */
package com.obladex.hcmv3.leave.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.databinding2.ShortLeaveFormBinding
import app.leave.callbacks.ShortLeaveResultCallback
import app.leave.viewmodel.ApplyShortLeaveViewModel
import app.leave.viewmodel.ApplyShortLeaveViewModelFactory
import app.prefs.AuthDataHandler
import app.util.DateHelper
import app.util.LoadingDialog
import app.util.ScaleAlpha
import app.util.allCornersOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.thickOutlined
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import java.util.LinkedHashMap
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ApplyShortLeaveActivity : BaseActivity(), ProfileActionCallback, PairCallback, ValueCallback {
    override val di by closestDI()
    private val factory: ApplyShortLeaveViewModelFactory by instance()
    lateinit var viewModel: ApplyShortLeaveViewModel
    /**
     * Stays null until the first refresh, so every dismiss path checks for null before using it.
     */
    var progressDialog: LoadingDialog? = null
    /**
     * This is a property initializer, so it registers before the activity is started, as the
     * Activity Result API requires; results from the workflow screen go to
     * ShortLeaveResultCallback.
     */
    private val resultLauncher = registerForActivityResult(
        StartActivityForResult(),
        ShortLeaveResultCallback(this@ApplyShortLeaveActivity)
    )

    lateinit var binding: ShortLeaveFormBinding
    override fun setFlag(
        flag: String,
        isError: Boolean
    ) {
        // The dialog is only dismissed while the activity is not finishing. When isError is set,
        // the flag text itself becomes the message of an error toast of type "e".
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
        if (isError) {
            showStatusToast(this, flag, "e", Color.parseColor(style.getPrimaryColor()));
        }
    }

    /**
     * Only the exact string "finish" closes the screen; any other flag is ignored.
     */
    override fun onResult(flag: String) {
        if (flag == "finish") {
            finish()
        }
    }

    /**
     * Alias for the inherited authDataHandler. Its colour strings go through Color.parseColor,
     * which throws IllegalArgumentException on a string it cannot parse.
     */
    val style: AuthDataHandler
        get() = authDataHandler


    /**
     * Only ends the loading state; the items map is never read.
     */
    override fun setItems(items: Map<*, *>) {
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * The toast type comes from flag and the text from message, the reverse of setFlag, where the
     * flag is the text.
     */
    override fun onPair(flag: String, message: String) {
        showStatusToast(this, message, flag, Color.parseColor(style.getPrimaryColor()))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_short_leave)

        // Because it is keyed on viewModelStore, the same view model survives configuration
        // changes, so the callback assignments below point it at the current activity instance
        // each time.
        viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[ApplyShortLeaveViewModel::class.java]
        binding.viewModel = viewModel
        binding.setFormData(viewModel.uiState)

        viewModel.viewCallback =this
        viewModel.timePickerCallback =this
        viewModel.datePickerCallback=this

        val color = Color.parseColor(style.getPrimaryColor());
        binding.toolbar.setBackgroundColor(color);
        setSupportActionBar(binding.toolbar);
        supportActionBar?.setDisplayHomeAsUpEnabled(true);

        supportActionBar!!.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }


        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.parseColor(style.getPrimaryColor())
        }


        // Translucent variants of the theme colours, built with ScaleAlpha factors from 0.03f to
        // 1f; the two accent outlines (0.4f and 0.55f) are used only for hourLayout.
        val textColor = ScaleAlpha(Color.parseColor(style.getSecondaryColor()),0.03f)
        val tabSelectedOutline = ScaleAlpha(Color.parseColor(style.getAccentColor()),0.55f)
        val tabUnselectedOutline = ScaleAlpha(Color.parseColor(style.getAccentColor()),0.4f)
        val accentButtonFill = ScaleAlpha(Color.parseColor(style.getAccentColor()),0.85f)
        val accentButtonStroke = ScaleAlpha(Color.parseColor(style.getAccentColor()),1f)

        binding.apply {
            rootLayout.setBackgroundColor(Color.parseColor(style.getPrimaryColor()));

            minuteLayout.background = thickOutlined(
                accentButtonFill,
                accentButtonStroke,
            )

            buttonLayout.background = thickOutlined(
                accentButtonFill,
                accentButtonStroke,
            )

            hourLayout.background = thickOutlined(
                tabUnselectedOutline,
                tabSelectedOutline,
            )

            fromTimeText.setTextColor(Color.parseColor(style.getPrimaryColor()))
            toTimeValue.setTextColor(Color.parseColor(style.getPrimaryColor()))
            dateText.setTextColor(Color.parseColor(style.getAccentColor()))
            hoursText.setTextColor(Color.parseColor(style.getAccentColor()))

            remarksInput.background = allCornersOutlined(textColor)
            submitButton.background = roundedButtonStates(color = Color.parseColor(style.getPrimaryColor()))

        }


        // The view model keeps today's date as a string.
        viewModel.currentDate =(DateHelper.todayDayMonthYear.toString());

        val dateFormat = viewModel.dateFormatAdapter
        // The !! makes onCreate throw if the adapter has no date formatter; the same holds for the
        // clock formatter below.
        viewModel.uiState.setDateText(dateFormat.dateFormatter!!.todayText)
        viewModel.uiState.setLoading(true)

        val clockFormatter = viewModel.dateFormatAdapter.clockFormatter!!

        // Both times start at "00:00" run through toAmPm, so they appear in the display clock
        // format. The duration stays raw "00:00", and durationHours is set to 0.0 to match it.
        viewModel.uiState.setFromTimeText(clockFormatter.toAmPm("00:00"))
        viewModel.uiState.setToTimeText(clockFormatter.toAmPm("00:00"))
        viewModel.uiState.setDurationText("00:00")


        viewModel.durationHours = 0.0
        viewModel.uiState.setSubmitText(viewModel.context.resources.getString(R.string.submit))

    }

    /**
     * The home arrow closes the form without setting any result.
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
     * Only "formValidate" launches the workflow screen. items["formData"] must be a non-null
     * String, or the !! and the cast throw. The dialog is dismissed afterwards for every api
     * value.
     */
    override fun updateItems(items: Map<*, *>) {
        when (items["api"]) {
            "formValidate" -> {
                val i = Intent(this, ApplyShortLeaveWorkFlowActivity::class.java)
                    .putExtra("formData", items["formData"]!! as String)
                resultLauncher.launch(i)
            }
        }
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Repeated calls reuse the same dialog instead of stacking new ones; show is skipped while
     * finishing.
     */
    override fun refresh() {

        if (progressDialog == null) {
            progressDialog = LoadingDialog.Creator.create(this)
            if (!isFinishing) {
                progressDialog!!.show()
            }
        } else if (!isFinishing) {
            progressDialog!!.show()
        }
    }

}
