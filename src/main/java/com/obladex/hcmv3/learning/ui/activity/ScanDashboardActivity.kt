/*
 * Shows the dashboard for a scanned training batch. onCreate binds the layout to the view model
 * and its attendedState, stores the ProgramData extra as the view model's batch, applies theme
 * colors and starts with attended set to true. The activity is set as the view model's view and
 * reacts through ProfileActionCallback: refresh shows a loading dialog, setFlag, setItems and
 * updateItems hide it, and an attendOnline update shows a success toast and closes the screen.
 */
package com.obladex.hcmv3.learning.ui.activity

import androidx.core.widget.ImageViewCompat
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.binding.list.CardListBindingBase
import app.attendance.ProgramData
import app.attendance.ScanDashboardViewModel
import app.attendance.ScanDashboardViewModelFactory
import java.util.LinkedHashMap
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.ColorVariant
import app.util.showStatusToast

class ScanDashboardActivity : BaseActivity(), ProfileActionCallback {

    // Dependency injection accessor
    override val di: DI by closestDI()
    /**
     * Resolved lazily from the closest DI container the first time onCreate builds the view model.
     */
    private val factory: ScanDashboardViewModelFactory by instance()

    lateinit var viewModel: ScanDashboardViewModel
    private lateinit var binding: CardListBindingBase
    /**
     * Null until the first refresh creates it; reused after that.
     */
    private var loadingDialog: LoadingDialog? = null




    /**
     * A warning toast appears only when hasError is true; the dialog is dismissed in both cases
     * unless the activity is finishing.
     */
    override fun setFlag(Message: String, hasError: Boolean) {
        if (hasError) showStatusToast(this, Message,"w", Color.parseColor(authDataHandler.getPrimaryColor()))
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }    }

    /**
     * The returned map is ignored; this only hides the loading dialog.
     */
    override fun setItems(success: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_dashboard)

        // Inject ViewModelFactory and build ViewModel
        viewModel = ViewModelProvider(this, factory)[ScanDashboardViewModel::class.java]

        // Bind state-observer layout and attach view implementation
        with(binding) {
            // Through data binding, the layout observes both the view model and its attendedState.
            setState(viewModel)
            viewModel.view = this@ScanDashboardActivity
            setModel(viewModel.attendedState)
        }

        // The cast throws if the extra is missing or is not a ProgramData.
        viewModel.batch = intent.getSerializableExtra("programData") as ProgramData

        // Setup Toolbar
        binding.toolbar.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_toolbar_back_white)
        }

        // Apply theme colors
        ImageViewCompat.setImageTintList(binding.rightImage, ColorStateList.valueOf(Color.parseColor(authDataHandler.getPrimaryColor())))
        // The right image and the subtitle use the primary color, while the left image and the
        // title use the secondary color.
        ImageViewCompat.setImageTintList(binding.leftImage, ColorStateList.valueOf(Color.parseColor(authDataHandler.getSecondaryColor())))

        binding.subtitleText.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.titleText.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))




        // The accent color with its alpha scaled by 0.1, used as the footer gradient's first
        // color.
        val accentColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getAccentColor()), 0.1f)

        // set the first layout background
        binding.footerLayout.background = gradientTopBottom(
            accentColor,
            ContextCompat.getColor(this, R.color.window_white_line)
        )

        // Each time the activity is created, attended is reset to true; the layout reads it
        // through the model binding set above.
        viewModel.attendedState.setAttended(true)

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish(); true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Only attendOnline is handled. After finish, isFinishing is true, so the dismissal below is
     * skipped.
     */
    override fun updateItems(data: Map<*, *>) {

        when(data["api"]) {
            "attendOnline" -> {
                val Message = resources.getString(R.string.data_updated_successfully)
                showStatusToast(this, Message,"s", Color.parseColor(authDataHandler.getPrimaryColor()))
                finish()
            }
        }

        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }

    }

    /**
     * Dismissing here covers the case where updateItems called finish and skipped its own
     * dismissal.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * The dialog is created on the first call and reused afterwards; nothing is shown once the
     * activity is finishing.
     */
    override fun refresh() {
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) loadingDialog?.show()
        }
        else if (!isFinishing) loadingDialog?.show()
    }

}
