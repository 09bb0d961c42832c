/*
 * Shows the HR-plan requisition form. It inflates the layout through data binding, gets a
 * PlaceholderViewModel from the injected factory and binds it as the form model, then installs the
 * toolbar as an up-navigating action bar and paints the bottom bar with a gradient. Tapping the
 * home arrow just finishes the activity.
 */
package com.obladex.hcmv3.recruitment.ui.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.colorWithAlpha
import androidx.lifecycle.ViewModelProvider
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.recruitment.requisition.PlaceholderViewModel
import app.recruitment.requisition.PlaceholderViewModelFactory
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.approval.ui.SpinnerFormBinding
import app.util.gradientTopBottom

class RequisitionHRPlanActivity : BaseActivity() {
    override val di by closestDI()

    private val factory: PlaceholderViewModelFactory by instance()

    lateinit var binding: SpinnerFormBinding
    lateinit var viewModel: PlaceholderViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_requisition_hrplan)
        // The provider is tied to this activity's viewModelStore, so the same view model survives
        // configuration changes and is bound again on each onCreate.
        val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        viewModel = provider[PlaceholderViewModel::class.java]
        binding.formModel = viewModel

        val toolbar = binding.toolbar
        // The toolbar must be installed as the support action bar first, because the calls below
        // need supportActionBar to be non-null.
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_icon)

        // This is the tint colorWithAlpha builds from authDataHandler at alpha 0.1f, and
        // gradientTopBottom pairs it with white.
        val lightPrimaryColor = colorWithAlpha(authDataHandler, 0.1f)
        val lighterPrimaryColor = ContextCompat.getColor(this, R.color.white)
        gradientTopBottom(lightPrimaryColor,lighterPrimaryColor).let {
            binding.apply {
                bottomBar.background = it
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the up arrow enabled above, and any other item falls through to the base
        // handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
}
