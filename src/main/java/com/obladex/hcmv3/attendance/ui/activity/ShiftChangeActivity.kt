/*
 * Shows the shift change form, styles it from the colours held by authDataHandler and attaches a
 * ShiftChangeViewModel obtained through a Kodein-injected factory. onCreate sets this activity as
 * the view model's view and handler, fills the bound state with the profile image URL and today's
 * date, and then starts a token refresh that is given a CurrentShiftLoader wrapping the view
 * model. refresh shows one shared loading dialog. setFlag, updateItems and setItems each clear
 * viewModel.loaded and dismiss that dialog. A "formValidate" update opens
 * ShiftChangeRequestWorkflowActivity through resultLauncher, and its result is handled by
 * ShiftChangeResultHandler.
 */
package com.obladex.hcmv3.attendance.ui.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.approval.OvertimeFormBinding
import app.attendance.listeners.ShiftChangeResultHandler
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import app.overtime.CurrentShiftLoader
import app.overtime.ShiftChangeViewModel
import app.overtime.ShiftChangeViewModelFactory2
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.LinkedHashMap

class ShiftChangeActivity : BaseActivity(), ProfileActionCallback, ValueCallback {

    private val resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Registering during construction meets the Activity Result API rule that
     * registerForActivityResult be called before the activity reaches STARTED, which lets
     * updateItems launch later.
     */
    init {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ShiftChangeResultHandler(this))
    }

    private lateinit var binding: OvertimeFormBinding
    lateinit var viewModel: ShiftChangeViewModel

    /**
     * Null until the first refresh call, which creates it; later calls reuse the same instance.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * A true state adds a warning toast (type "w") tinted with the primary colour. In either case
     * the loading flag is reset and the dialog is dismissed unless the activity is finishing.
     */
    override fun setFlag(message: String, state: Boolean) {
        if (state) {
            showStatusToast(this@ShiftChangeActivity, message, "w",
                Color.parseColor(authDataHandler.primaryColor))
        }
        viewModel!!.loaded = false
        if(progressDialog!=null&&!isFinishing) progressDialog!!.dismiss()
    }

    /**
     * Finishes only on the exact message "finish"; any other message is ignored.
     */
    override fun onResult(message: String) {
        if (message == "finish") finish()
    }

    /**
     * For the "formValidate" api, the formData entry is passed on as an extra, and a missing or
     * non-String value throws before the launch. Every update, whatever its api, ends loading.
     */
    override fun updateItems(items: Map<*, *>) {
        if (items["api"] == "formValidate") {
            val intent = Intent(this@ShiftChangeActivity, ShiftChangeRequestWorkflowActivity::class.java)
                .putExtra("formData", items["formData"]!! as String)
            resultLauncher.launch(intent)
        }
        viewModel.loaded = false
        if(progressDialog!=null&&!isFinishing) progressDialog!!.dismiss()
    }

    override fun setItems(source: Map<*, *>) {
        viewModel.loaded = false
        if(progressDialog!=null&&!isFinishing) progressDialog!!.dismiss()
    }

    /**
     * If the dialog is still null while the activity is finishing, the else branch runs, but its
     * guard skips show, so the null is never dereferenced.
     */
    override fun refresh() {
        if (null == progressDialog && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this@ShiftChangeActivity)
            if(!isFinishing) progressDialog!!.show()
        } else {
            if(!isFinishing) progressDialog!!.show()
        }
    }


    override val di: DI by closestDI()

    private val factory: ShiftChangeViewModelFactory2 by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this@ShiftChangeActivity, R.layout.activity_shift_change)

        // The view model must exist before the binding setters and the view and handler
        // assignments below, since all of them read it.
        viewModel = ViewModelProvider(this, factory)[ShiftChangeViewModel::class.java]

        binding.setFormViewModel(viewModel)
        binding.setListViewModel(viewModel!!.state)

        viewModel!!.view = this
        viewModel!!.handler = this

        // Color.parseColor throws IllegalArgumentException on an unparseable string, so all the
        // theming below depends on valid colour values in authDataHandler.
        val primaryColor = Color.parseColor(authDataHandler.primaryColor)

        binding.toolbar.setBackgroundColor(primaryColor)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_arrow)

        val window = this.window
        // let the window draw the status bar background instead of a translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Change the statusbar color
        window.statusBarColor = Color.parseColor(authDataHandler.primaryColor)


        // The secondary colour, with its alpha scaled by 0.10f, is paired with white to build the
        // footer background.
        val bgColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.secondaryColor),0.10f)
        val contentLayoutBg = gradientTopBottom(bgColor, ContextCompat.getColor(this,
            R.color.white_override))
        binding.footerLayout.background = contentLayoutBg

        val valueBgColor = Color.parseColor(authDataHandler.accentColor)

        binding.valueText.setTextColor(valueBgColor)

        val valueLayoutBg = topCornersThickOutlined(
            ContextCompat.getColor(this,
                R.color.white_override), ContextCompat.getColor(this,
                R.color.txt_f8))

        binding.buttonsLayout.background = valueLayoutBg

        val formBtnsStates = ColorStateList.valueOf(Color.parseColor(authDataHandler.accentColor))

        ImageViewCompat.setImageTintList(binding.iconImage, formBtnsStates)

        val inputBg = topCornersThickOutlined(ContextCompat.getColor(this,
            R.color.white_override),
            ContextCompat.getColor(this, R.color.txt_f8))


        binding.inputEdit.setBackground(inputBg)

        val formBtnBg = roundedButtonStates(Color.parseColor(authDataHandler.primaryColor))


        binding.cancelButton.setBackground(formBtnBg)

        val formBtnBg2 = roundedButtonStates(Color.parseColor(authDataHandler.accentColor))

        binding.saveButton.setBackground(formBtnBg2)


        // The spinner uses the view model's own adapter, so its entries are whatever the view
        // model puts there.
        binding.typeSpinner.adapter = viewModel.shiftAdapter

        val userAuth = viewModel.authDataHandler
        // Example: with content provider P and employee code E1, the URL becomes
        // P/profile/image/E1?zf=3x.
        val profileImageUrl = "${userAuth.getContentProvider()}/profile/image/${userAuth.getEmployeeCode()}?zf=3x"

        viewModel!!.state.imageUrl = profileImageUrl

        // Each state field is followed by notifyPropertyChanged with its BR id so that the bound
        // views pick up the new value.
        viewModel!!.state.notifyPropertyChanged(BR.imageUrl)

        viewModel!!.state.date = viewModel.dateFormatAdapter.dateFormatter!!.getTodayText()

        viewModel!!.state.notifyPropertyChanged(BR.date)

        // Needs state.date to be set first. The UK-to-US conversion of today's text is stored in
        // userId, and a null conversion throws.
        viewModel!!.userId = viewModel!!.dateFormatAdapter.dateFormatter!!.convertUkToUs(viewModel!!.state.date)!!

        // Runs last, after view, handler, state and userId have all been assigned.
        viewModel!!.authSettings.refreshAccessToken(CurrentShiftLoader(viewModel!!))
    }

    /**
     * Home, the toolbar back arrow, closes the activity and consumes the event; any other item
     * gets the superclass's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var retValue = true

        val id = item.itemId

        when (id) {

            android.R.id.home -> finish()

            else -> retValue = super.onOptionsItemSelected(item)
        }

        return retValue
    }

}
