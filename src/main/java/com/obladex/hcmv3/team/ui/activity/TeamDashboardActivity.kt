/*
 * Shows a team dashboard screen bound to a MobileRoleRightsViewModel and tinted with the stored
 * theme colour. onCreate binds the view model and its roleRights to the layout, makes the activity
 * the view model's listener, themes the toolbar texts, avatar and background, and finally starts a
 * token refresh with a MobileRoleRightsCallback wrapping the view model. The ProfileActionCallback
 * methods share one loading dialog: refresh creates it once and shows it, while setFlag, setItems
 * and updateItems dismiss it.
 */
package com.obladex.hcmv3.team.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import app.util.colorWithAlpha
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.databinding3.AbstractTeamDashboardBinding
import java.util.LinkedHashMap
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.team.ui.MobileRoleRightsCallback
import app.team.ui.MobileRoleRightsViewModel
import app.team.ui.MobileRoleRightsViewModelFactory
import app.util.LoadingDialog
import app.util.gradientTopBottom

class TeamDashboardActivity : BaseActivity(), ProfileActionCallback {
    override val di: DI by closestDI()


    private  val factory: MobileRoleRightsViewModelFactory by instance()
    private lateinit var viewModel: MobileRoleRightsViewModel


    private lateinit var binding: AbstractTeamDashboardBinding

    /**
     * Null until the first refresh call, then kept and reused so later refresh calls show the same
     * dialog instead of creating another.
     */
    private var loadingDialog: LoadingDialog? = null


    /**
     * Message and isError are ignored here; the call only ends the loading state.
     */
    override fun setFlag(message: String, isError: Boolean) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * The received map is not used; receiving items only dismisses the dialog.
     */
    override fun setItems(map: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
    }

    override fun updateItems(map: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * The first call creates the dialog and later calls show the same instance again; if the
     * activity is finishing, nothing is created or shown.
     */
    override fun refresh() {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_team_dashboard)


        // ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes, built by the injected factory on first use.
        viewModel =
            ViewModelProvider(this, factory)[MobileRoleRightsViewModel::class.java]
        binding.setSummary(viewModel)
        binding.setMember(viewModel.roleRights)
        // Assigned before the token refresh at the end of onCreate is started.
        viewModel.listener = this

        binding.setActivity(this)
        setSupportActionBar(binding.mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The !! relies on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_arrow)


        // Color.parseColor throws IllegalArgumentException if the stored theme string is not a
        // colour such as "#RRGGBB".
        val toolbarColor = Color.parseColor(authDataHandler.getThemeColor())
        ImageViewCompat.setImageTintList(
            binding.mAvatarImage,
            ColorStateList.valueOf(toolbarColor)
        )
        binding.mTitleText.setTextColor(toolbarColor)
        binding.mSubtitleText.setTextColor(toolbarColor)


        // The 0.1f alpha value from colorWithAlpha and white are passed to gradientTopBottom, and
        // the result becomes the root layout's background.
        val adjustedColor = colorWithAlpha(authDataHandler, 0.1f)
        val gradientDrawable = gradientTopBottom(adjustedColor,
            ContextCompat.getColor(this, R.color.white)
        )


        binding.mRootLayout.background=gradientDrawable


        viewModel.authSettings.refreshAccessToken(MobileRoleRightsCallback(viewModel))


    }

    /**
     * The toolbar's up arrow (android.R.id.home) closes this screen; any other item goes to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
