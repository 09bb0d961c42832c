/*
 * Shows the recruitment dashboard screen. It inflates a data-bound layout and attaches an
 * AccountViewModel built by an injected factory. It then tints the logo, avatar, title texts and
 * header from colors read through authDataHandler. The toolbar's home arrow closes the screen.
 */
package com.obladex.hcmv3.recruitment.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.approval.ui.DashboardBinding
import androidx.core.widget.ImageViewCompat
import app.util.colorWithAlpha
import app.util.gradientTopBottom
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.recruitment.requisition.AccountViewModel
import app.recruitment.requisition.AccountViewModelFactory
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class RecruitmentDashboardActivity : BaseActivity(){
    override val di: DI by closestDI()
    /**
     * Kodein resolves the factory lazily from di, and it is first read in onCreate when the
     * ViewModel is created.
     */
    protected val factory : AccountViewModelFactory by instance()
    private lateinit var binding: DashboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here, before any binding property below is touched;
        // setContentView both inflates the layout and attaches it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recruitment_dashboard)
        // Scoping the provider to this activity keeps the same AccountViewModel across
        // configuration changes; the factory supplies its constructor dependencies.
        val viewModel = ViewModelProvider(this, factory)[AccountViewModel::class.java]
        binding.model = viewModel
        binding.activity = this
        // The toolbar must become the support action bar first, or supportActionBar is still null
        // for the calls below.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.blackbackarrow)
        // Color.parseColor throws IllegalArgumentException when the stored color text is not a
        // parsable color string.
        ImageViewCompat.setImageTintList(binding.logo, ColorStateList.valueOf(Color.parseColor(authDataHandler.getPrimaryColor())))
        ImageViewCompat.setImageTintList(binding.avatar, ColorStateList.valueOf(Color.parseColor(authDataHandler.getSecondaryColor())))
        val textColor = Color.parseColor(authDataHandler.getPrimaryColor())
        binding.subtitleText.setTextColor(textColor)
        val selectedTintColor = Color.parseColor(authDataHandler.getPrimaryColor())
        binding.titleText.setTextColor(selectedTintColor)
        // The header gradient is built from a color made by colorWithAlpha with factor 0.1f and
        // from colorPrimaryDark.
        val gradientDrawable = gradientTopBottom(colorWithAlpha(authDataHandler, 0.1f),
            ContextCompat.getColor(this, R.color.colorPrimaryDark))
        binding.header.background = gradientDrawable
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home id is the up arrow; finishing returns to the previous screen without
            // setting a result.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
