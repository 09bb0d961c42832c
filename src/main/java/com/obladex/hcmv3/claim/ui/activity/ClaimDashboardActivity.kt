/*
 * Shows a claim dashboard screen: onCreate inflates a data-bound layout, gets a view model from an
 * injected factory, registers itself as the view model's view, colors icons, labels and the
 * background from authDataHandler, then starts an access-token refresh with a
 * DashboardRightsCallback. The callback methods share one loading dialog: refresh creates or
 * re-shows it, and setFlag, setItems and updateItems dismiss it, skipping it once the activity is
 * finishing. onDestroy dismisses it unconditionally before teardown.
 */
package com.obladex.hcmv3.claim.ui.activity

import androidx.lifecycle.ViewModelProvider
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.obladex.hcmv3.R
import app.callbacks.ProfileActionCallback
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.gradientTopBottom
import androidx.core.widget.ImageViewCompat
import claim.viewmodel.ClaimDashboardViewModel
import claim.viewmodel.ClaimDashboardViewModelFactory
import claim.viewmodel.DashboardRightsCallback
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.databinding4.DashboardBindingBase
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ClaimDashboardActivity: BaseActivity(), ProfileActionCallback {
    override val di: DI by closestDI()
    private val factory: ClaimDashboardViewModelFactory by instance()
    private lateinit var binding: DashboardBindingBase
    private lateinit var viewModel: ClaimDashboardViewModel
    /**
     * Null until the first refresh, then reused, so repeated refresh calls work on one dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun setFlag(flag: String, value: Boolean) {

        // The flag and value arguments are not read; any call only closes the dialog if one
        // exists.
        loadingDialog?.takeIf { !this.isFinishing }?.dismiss()
    }
    override fun setItems(items: Map<*, *>) {
        loadingDialog?.takeIf { !this.isFinishing }?.dismiss()
    }

    override fun onDestroy() {
        // No isFinishing guard here, because during onDestroy the guarded calls elsewhere would
        // skip the dismissal.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Every color lookup in onCreate goes through this getter.
     */
    val colorScheme: AuthDataHandler get() = authDataHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_claim_dash_board)

        // Keyed on this activity, so the same view model instance is returned after a
        // configuration change.
        viewModel = ViewModelProvider(this, factory)[ClaimDashboardViewModel::class.java]

        binding.setReimbursementRequest(viewModel)
        binding.setTravelRequest(viewModel.rightsState)
        binding.setActivity(this)
        // Assigned before the token refresh is started at the end of onCreate.
        viewModel.view = this
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The !! relies on setSupportActionBar just above having installed the toolbar as the
        // action bar.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)

        //tinting
        ImageViewCompat.setImageTintList(binding.menuIcon, ColorStateList.valueOf(Color.parseColor(colorScheme.getPrimaryColor())))
        ImageViewCompat.setImageTintList(binding.homeIcon, ColorStateList.valueOf(Color.parseColor(colorScheme.getSecondaryColor())))
        ImageViewCompat.setImageTintList(binding.backButton, ColorStateList.valueOf(Color.parseColor(colorScheme.getThemeColor())))

        binding.statusLabel.setTextColor(Color.parseColor(colorScheme.getPrimaryColor()))
        binding.subtitleLabel.setTextColor(Color.parseColor(colorScheme.getSecondaryColor()))
        binding.titleLabel.setTextColor(Color.parseColor(colorScheme.getThemeColor()))

        // The accent color with its alpha scaled by 0.1f becomes the first color passed to
        // gradientTopBottom, paired with the surface color.
        val firstStop = ColorVariant.scaleAlpha(Color.parseColor(colorScheme.getAccentColor()), 0.1f)
        val gradientDrawable = gradientTopBottom(firstStop, ContextCompat.getColor(this, R.color.surface))
        binding.contentLayout.background = gradientDrawable

        // Started last, after all bindings and the view assignment are in place.
        viewModel.authSettings.refreshAccessToken(DashboardRightsCallback(viewModel))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow finishes this activity rather than navigating elsewhere.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun updateItems(items: Map<*, *>) {
        loadingDialog?.takeIf { !this.isFinishing }?.dismiss()
    }

    override fun refresh() {
        // Creates a dialog only when none exists; the else branch re-shows a dialog that an
        // earlier callback dismissed.
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator
                .createAndShow(
                    this
                )
            if (!isFinishing) {
                loadingDialog?.show()
            }
        } else {
            if (!isFinishing) {
                loadingDialog?.show()
            }
        }    
    }

}
