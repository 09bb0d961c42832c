/*
 * Shows the overtime request form for the current month, and on a submit response opens the
 * workflow screen, closing itself only when that screen reports success. onCreate binds the layout
 * to a PostOverTimeViewModel from the injected factory and registers this activity as its view and
 * message handler. It then themes the bars and buttons from authDataHandler colors, fills the
 * month names, selects the current month and hands a PostOverTimeStateListener to
 * refreshAccessToken. The view model calls refresh to show a shared loading dialog, and calls
 * updateItems, setItems or setFlag, each of which dismisses that dialog unless the activity is
 * finishing.
 */
package com.obladex.hcmv3.attendance.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.prefs.AuthDataHandler
import app.approval.ScreenBaseBinding
import app.attendance.listeners.DetailDialogListener
import app.overtime.PostOverTimeStateListener
import app.overtime.PostOverTimeViewModel
import app.overtime.TimeChangeViewModelFactory3
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.roundedButtonStates
import app.util.ColorVariant.Companion.scaleAlpha
import app.util.showStatusToast
import java.util.Calendar

class PostOverTimeRequestActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    override val di by closestDI()

    lateinit var binding: ScreenBaseBinding
    lateinit var viewModel: PostOverTimeViewModel
    private val factory: TimeChangeViewModelFactory3 by instance()

    var progressDialog: LoadingDialog? = null
    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires. A "333" result from the
     * workflow screen's back or home button leaves this screen open.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // the workflow screen reports a submitted request with "1002"
            if (result.data?.getStringExtra("result") == "1002") {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_post_over_time_request
            )

        val factory = factory
        viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[PostOverTimeViewModel::class.java]
        binding.setSecondModel(viewModel)

        // bind the form state
        binding.setFirstModel(viewModel.formState)

        // Set before the token refresh at the end of onCreate, so callbacks from that request
        // already reach this activity.
        viewModel.view = this
        viewModel.messageHandler = this


        // .................... Toolbar ....................
        val primaryColor: Int = Color.parseColor(themeConfig.primaryColor)
        binding.topBar.setBackgroundColor(primaryColor)
        setSupportActionBar(binding.topBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.icon_back_arrow)

        // Colored status bar setup
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // theme color read here must be a valid color string.
        window.statusBarColor = Color.parseColor(themeConfig.primaryColor)

        // ................... UI Color Utilities Applied ...................

        val themeTextColor = Color.parseColor(themeConfig.accentColor)
        val softContainerColor = scaleAlpha(themeTextColor, 0.1f)
        val themePrimaryColor = Color.parseColor(themeConfig.primaryColor)
        binding.rootLayout.setBackgroundColor(themePrimaryColor)
        binding.footerText.setTextColor(Color.parseColor(themeConfig.textColor))
        binding.tipText.setTextColor(Color.parseColor(themeConfig.textColor))
        val gradientBackground = gradientTopBottom(
            softContainerColor, ContextCompat.getColor(this, R.color.transparent)
        )
        binding.bottomLayout.background = gradientBackground
        // This local Int shadows the themeConfig property for the rest of onCreate. The right-hand
        // side still reads the property, because the local is not in scope until after its
        // initializer.
        val themeConfig = Color.parseColor(themeConfig.primaryColor)
        val buttonBackground = roundedButtonStates(themeConfig)
        binding.actionButton.background = buttonBackground

        binding.itemsList.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = viewModel.preferences
        }

        // item listener for the overtime list
        val listener = DetailDialogListener(this)
        viewModel.preferences.listener = listener

        // ..................... Get Months ........................
        val months = viewModel.context.resources.getStringArray(R.array.months)
        viewModel.months.apply {
            clear()
            add(months[0])
            add(months[1])
            add(months[2])
            add(months[3])
            add(months[4])
            add(months[5])
            add(months[6])
            add(months[7])
            add(months[8])
            add(months[9])
            add(months[10])
            add(months[11])
        }

        // Calendar.MONTH is zero-based, and adding then subtracting one leaves monthIndex equal to
        // it. In March the value is 2, so months[2] is selected.
        var monthI = viewModel.calendar[Calendar.MONTH]
        monthI += 1

        viewModel.monthIndex = monthI - 1

        viewModel.formState.apply {
            // The selected month name is stored in employeeName, and the raw id passed to
            // notifyPropertyChanged makes the bound views redraw that property.
            employeeName = viewModel.months[viewModel.monthIndex]
            notifyPropertyChanged(229)
        }


        // fetch the selected month's overtime rows
        val listener2 = PostOverTimeStateListener(viewModel)
        // Nothing is loaded directly here; the rows come through the listener, which wraps the
        // view model and is passed to refreshAccessToken.
        viewModel.authSettings.refreshAccessToken(listener2)
    }

    val themeConfig: AuthDataHandler
        get() = authDataHandler

    // handle the api responses
    override fun updateItems(data: Map<*, *>) {

        when (data["api"]) {
            "postOverTimeRequest" -> {
                // formData is cast to a non-null String, so a missing or non-string value throws.
                // The other three are cast as nullable and may arrive as null extras.
                val intent = Intent(this, PostOverTimeRequestWorkflowActivity::class.java)
                    .putExtra("formData", data["formData"] as String)
                    .putExtra("year", data["year"] as String?)
                    .putExtra("month", data["month"] as String?)
                    .putExtra("totalHours", data["totalHours"] as String?)
                resultLauncher.launch(intent)
            }
        }

        // Runs for every api value, not only the matched one, so any response closes the loading
        // dialog.
        if (progressDialog != null) {
            if (!isFinishing) {
                progressDialog?.dismiss()
            }
        }
    }

    // handle error message from failed api request
    override fun setFlag(message: String, isError: Boolean) {
        if (progressDialog != null) {
            if (!isFinishing) {
                progressDialog?.dismiss()
            }
        }

        if (isError) {
            showStatusToast(this, message, "e", Color.parseColor(themeConfig.primaryColor))
        }
    }

    override fun refresh() {
        // The dialog is created once and kept in progressDialog, and later calls show the same
        // instance, so repeated requests do not create another dialog.
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) {
                progressDialog?.show()
            }
        } else {
            if (!isFinishing) {
                progressDialog?.show()
            }
        }
    }

    // only dismisses the loading dialog once the items are set
    override fun setItems(data: Map<*, *>) {
        if (progressDialog != null) {
            if (!isFinishing) {
                progressDialog?.dismiss()
            }
        }
    }

    override fun onPair(type: String, message: String) {
        showStatusToast(this, message, type, Color.parseColor(themeConfig.primaryColor))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishes without setting a result.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
