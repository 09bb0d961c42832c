/*
 * Shows the shift exchange form for the signed-in employee, themes every view from colours held by
 * authDataHandler, and starts loading the current shift once the screen is built. onCreate gets
 * ShiftExchangeViewModel from the injected factory and binds it and its requestState to the
 * layout. It then registers the activity on the view model's three callback fields, so later
 * responses come back here. Those responses drive the shared progressDialog: refresh shows it, and
 * setFlag, setItems and updateItems dismiss it. A "formValidate" response opens
 * ShiftExchangeRequestWorkflowActivity through resultLauncher, and onResult closes this screen
 * when handed "finish".
 */
package com.obladex.hcmv3.attendance.ui.activity

import androidx.core.widget.ImageViewCompat
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.approval.ShiftDetailBindingBase
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.circleOutlined
import app.util.gradientTopBottom
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import app.util.topCornersThinOutlined
import com.obladex.hcmv3.R
import app.overtime.GetCurrentShiftCallback
import app.overtime.ShiftExchangeViewModel
import app.overtime.ShiftExchangeViewModelFactory2
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ShiftExchangeActivity : BaseActivity(), ProfileActionCallback, PairCallback, ValueCallback {

    override val di: DI by closestDI()


    private val factory: ShiftExchangeViewModelFactory2 by instance()

    private lateinit var binding: ShiftDetailBindingBase
    lateinit var viewModel: ShiftExchangeViewModel

    /**
     * Created on the first refresh and reused afterwards; it stays null until then, so every
     * dismiss path checks it first.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED; launching it later from updateItems is then
     * allowed.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), app.attendance.listeners.ShiftExchangeResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shift_exchange)
        val mainViewModelFactory = factory
        // Going through viewModelStore keeps the same view model across configuration changes, so
        // the factory runs only when none is stored yet.
        viewModel =
            ViewModelProvider(
                viewModelStore,
                mainViewModelFactory,
                defaultViewModelCreationExtras
            )[ShiftExchangeViewModel::class.java]
        with(binding) {
            setViewModel(this@ShiftExchangeActivity.viewModel)
            setItem(this@ShiftExchangeActivity.viewModel.requestState)
        }
        // All three callbacks point at this activity before the request at the end of onCreate is
        // issued, so its responses have somewhere to land.
        viewModel.callback = this
        viewModel.pickCallback = this
        viewModel.selectCallback = this

        // Color.parseColor throws IllegalArgumentException if the stored colour string cannot be
        // parsed, which would abort onCreate.
        val headerColor = Color.parseColor(authDataHandler.getPrimaryColor())
        with(binding) {
            toolbar.setBackgroundColor(headerColor)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_button_yellow)

        val window = this.window
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared,
        // otherwise the statusBarColor assignment below has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.getPrimaryColor())

        val baseForeground = Color.parseColor(authDataHandler.getSecondaryColor())
        // The secondary colour after scaleAlpha with 0.1f is reused as the gradient start and as
        // both colours of the root layout outline.
        val lightWhite =
            ColorVariant.scaleAlpha(baseForeground, 0.1f)
        val gradientDrawable = gradientTopBottom(lightWhite, ContextCompat.getColor(this, R.color.white))
        with(binding) {
            headerLayout.background  = gradientDrawable

            val titleColor = Color.parseColor(authDataHandler.getTextColor())
            countText.setTextColor(titleColor)

            val titleColorv5 = Color.parseColor(authDataHandler.getTextColor())
            footerText.setTextColor(titleColorv5)

            val titleColorv6 = Color.parseColor(authDataHandler.getPrimaryColor())
            noteText.setTextColor(titleColorv6)

            val background =
                topCornersThinOutlined(lightWhite, lightWhite)
            rootLayout.background = background

            val actionLayoutBg =
                topCornersThickOutlined(ContextCompat.getColor(this@ShiftExchangeActivity, R.color.white),
                    ContextCompat.getColor(this@ShiftExchangeActivity, R.color.arc_light))
            actionLayout.background = actionLayoutBg

            val currentColor = Color.parseColor(authDataHandler.getAccentColor())
            val leftBg = circleOutlined(currentColor, currentColor)
            leftLayout.background = leftBg

            val requestColor = ContextCompat.getColor(this@ShiftExchangeActivity, R.color.white)
            val rightBg = circleOutlined(requestColor, requestColor)
            rightLayout.background = rightBg


            val infoLayoutBg =
                topCornersThickOutlined(ContextCompat.getColor(this@ShiftExchangeActivity, R.color.white),
                    ContextCompat.getColor(this@ShiftExchangeActivity, R.color.arc_light))
            infoLayout.background = infoLayoutBg

            val redr = Color.parseColor(authDataHandler.getTextColor())
            val rr = ColorStateList.valueOf(redr)
            ImageViewCompat.setImageTintList(avatarImage, rr)


            val roundShapeCardView =
                topCornersThickOutlined(ContextCompat.getColor(this@ShiftExchangeActivity, R.color.white),
                    ContextCompat.getColor(this@ShiftExchangeActivity, R.color.arc_light))
            inputField.background = roundShapeCardView

            val primaryColor = Color.parseColor(authDataHandler.getPrimaryColor())
            val roundShape = roundedButtonStates(primaryColor)
            confirmButton.background = roundShape


            val footerColor = Color.parseColor(authDataHandler.getTextColor())
            val distanceBackground =
                roundedButtonStates(footerColor)
            actionButton.background = distanceBackground

        }

        // The numbers passed to notifyPropertyChanged are the generated binding field ids
        val handler = viewModel.authDataHandler
        val requestState = viewModel.requestState
        // avatarUrl and logoUrl get the same profile image URL, built from the content provider
        // base and the employee code; each assignment has its own notifyPropertyChanged so its
        // bound view updates.
        requestState.avatarUrl = "${handler.getContentProvider()}/profile/image/${handler.getEmployeeCode()}?zf=3x"
        requestState.notifyPropertyChanged(184)
        requestState.logoUrl = "${handler.getContentProvider()}/profile/image/${handler.getEmployeeCode()}?zf=3x"
        requestState.notifyPropertyChanged(265)
        val formatSelector = viewModel.dateFormatAdapter
        // The date must be set before convertUkToUs reads it. The !! throws if the converted
        // result is null.
        requestState.date = formatSelector.dateFormatter.getTodayText()
        requestState.notifyPropertyChanged(107)
        viewModel.date = formatSelector.dateFormatter.convertUkToUs(requestState.date)!!
        // Starts loading the current shift: the token refresh is given a GetCurrentShiftCallback
        // wrapping the view model, which by now has its date and callbacks set.
        viewModel.authSettings.refreshAccessToken(GetCurrentShiftCallback(viewModel, false))
    }

    /**
     * The toolbar home button closes the screen without setting a result; other items fall through
     * to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Shows message as a status toast, passing the caller's type string through unchanged and
     * tinting it with the primary colour.
     */
    override fun onPair(type: String, message: String) {
        val primaryColor = Color.parseColor(authDataHandler.getPrimaryColor())
        showStatusToast(this,message, type, primaryColor)
    }


    /**
     * Creates and shows a dialog on the first call while the activity runs, otherwise shows the
     * existing one again. A null dialog on a finishing activity reaches the else branch, but the
     * isFinishing check skips the !!.
     */
    override fun refresh() {
        if( progressDialog == null && !isFinishing){
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if( !isFinishing ){
                progressDialog!!.show()
            }
        }else{
            if( !isFinishing ){
                progressDialog!!.show()
            }
        }
    }

    /**
     * A toast of type "w" appears only when finished is true; the dialog is dismissed in both
     * cases when it exists and the activity is not finishing.
     */
    override fun setFlag(message: String, finished: Boolean) {
        if(finished){
            val primaryColor = Color.parseColor(authDataHandler.getPrimaryColor())
            showStatusToast(this, message, "w", primaryColor)
        }

        if(progressDialog != null){
            if( !isFinishing ){
                progressDialog!!.dismiss()
            }
        }
    }

    override fun updateItems(items: Map<*, *>) {

        // Only a "formValidate" response opens the workflow screen; the !! and the cast throw if
        // the formData entry is missing or not a String.
        if(items["api"] == "formValidate"){
            val intent = Intent( this,ShiftExchangeRequestWorkflowActivity::class.java).putExtra("formData",items["formData"]!! as String)
            resultLauncher.launch(intent)
        }

        // Dismissal runs after the launch and for every api value.
        if(progressDialog != null){
            if( !isFinishing ){
                progressDialog!!.dismiss()
            }
        }
    }


    override fun setItems(items: Map<*, *>) {

        if(progressDialog != null){
            if( !isFinishing ){
                progressDialog!!.dismiss()
            }
        }

    }


    /**
     * Any value other than exactly "finish" is ignored and the screen stays open.
     */
    override fun onResult(result: String) {
        if(result == "finish" ){
            finish()
        }
    }


}
