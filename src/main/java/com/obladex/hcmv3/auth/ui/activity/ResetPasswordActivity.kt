/*
 * Screen that runs a password reset through ResetPasswordViewModel. onCreate builds the view model
 * from a factory supplied by DI, binds it and its viewState to the layout, and registers itself as
 * the view model's callback and navigator. The overridden callback methods then close the loading
 * dialog and show toasts. A map whose "api" value is "resetPassword" ends the screen with a
 * success toast.
 */
package com.obladex.hcmv3.auth.ui.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.auth.databinding.ChangePasswordBindingBase
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.util.DateHelper
import app.util.LoadingDialog
import app.util.pillButtonStates
import app.util.showStatusToast
import com.obladex.hcmv3.R
import auth.viewmodel.ResetPasswordViewModel
import auth.viewmodel.ResetPasswordViewModelFactory
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ResetPasswordActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    lateinit var binding: ChangePasswordBindingBase
    lateinit var viewModel: ResetPasswordViewModel
    private var loadingDialog: LoadingDialog? = null

    override val di by closestDI()
    /**
     * Resolved lazily from the Kodein container found by closestDI, so it is first read in
     * onCreate when the view model is created.
     */
    private val factory: ResetPasswordViewModelFactory by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        viewModel = ViewModelProvider(this, factory).get(ResetPasswordViewModel::class.java)
        binding.viewModel = viewModel
        binding.setUiState(viewModel.viewState)
        // The view model gets this activity in both roles; the overridden methods below are where
        // its calls land.
        viewModel.callback = this
        viewModel.navigator = this
        binding.primaryButton.background = pillButtonStates(
            ContextCompat.getColor(
                this,
                R.color.main_theme_color
            )
        )
        binding.tertiaryButton.background = pillButtonStates(
            ContextCompat.getColor(
                this,
                R.color.main_theme_color
            )
        )
        binding.secondaryButton.background = pillButtonStates(
            ContextCompat.getColor(
                this,
                R.color.main_theme_color
            )
        )

        val window: Window = this.window
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on and FLAG_TRANSLUCENT_STATUS off for
        // statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.main_theme_color)

        val yearLabel = resources.getString(R.string.powered_by_title)
        val year = DateHelper.getCurrentYear()
        val version = resources.getString(R.string.cs_title)

        // Builds the footer from the label, the current year and the version text, joined by
        // single spaces.
        val yearFull = "$yearLabel $year $version"
        binding.subtitleView.text = yearFull

        try {
            val pInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
            val verName = pInfo.versionName
            var appNameVersion = resources.getString(R.string.version_name_title)
            appNameVersion = "$appNameVersion $verName"
            binding.statusView.text = appNameVersion
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Starting state: only the first step (user name) is shown, its button enabled; the title reads the
        // submit text.
        viewModel.viewState.primaryVisible = true
        viewModel.viewState.setPrimaryBusy(true)
        viewModel.viewState.tertiaryVisible = false
        viewModel.viewState.secondaryVisible = false
        viewModel.viewState.title = viewModel.context.resources.getString(R.string.submit_text)
        // Refreshes the bound views after the direct field assignments above.
        viewModel.viewState.notifyChange()
    }

    private fun startLoading() {
        // Creates the dialog once and reuses it on later calls. Nothing is shown while the
        // activity is finishing, which avoids attaching a dialog to a window that is going away.
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) {
                loadingDialog?.show()
            }
        } else {
            if (!isFinishing) {
                loadingDialog?.show()
            }
        }
    }

    override fun refresh() {
        startLoading()
    }

    override fun updateItems(pairCallback: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
        // A missing "api" key gives the string "null" here, so it simply matches no case and the
        // screen stays open.
        val type = pairCallback["api"].toString()
        if (type == "resetPassword") {
            val message = resources.getString(R.string.password_change_success)
            showStatusToast(this, message, "s", ContextCompat.getColor(this, R.color.main_theme_color))
            finish()
        }
    }

    override fun setItems(pairCallback: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Always closes the loader, but shows the message as a warning toast only when flag is true.
     */
    override fun setFlag(s: String, flag: Boolean) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
        if (flag) {
            showStatusToast(this, s, "w", ContextCompat.getColor(this, R.color.main_theme_color))
        }
    }

    /**
     * Shows the message as a warning toast and leaves the loading dialog as it is.
     */
    override fun onPair(
        key: String,
        message: String
    ) {
        showStatusToast(this, message, "w", ContextCompat.getColor(this, R.color.main_theme_color))
    }
}
