/*
 * Shows a screen with a toolbar whose Up button closes the activity, and paints the content area
 * with a background built from a faint tint of the stored primary colour and the app background
 * colour. The layout is inflated through data binding and cast to ToolbarLayoutBinding, so
 * activity_assistant_setting must generate that binding class, or the cast throws in onCreate.
 * Color.parseColor throws on a primary colour string it cannot parse, so a bad stored value stops
 * the screen from opening.
 */
package com.obladex.hcmv3.ui.activity

import org.kodein.di.instance
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import android.graphics.Color
import app.util.ColorVariant
import app.binding.ToolbarLayoutBinding
import app.prefs.AppPreferences
import app.util.DateHelper
import app.util.gradientTopBottom
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import org.kodein.di.DI
import org.kodein.type.generic
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.kodein.di.android.closestDI

class AssistantSettingActivity : BaseActivity() {
    lateinit var binding: ToolbarLayoutBinding
    /**
     * The container is built lazily, so appPreferences is only resolved when onCreate first reads
     * it.
     */
    override val di: DI by closestDI()

    private val appPreferences : AppPreferences by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_assistant_setting) as ToolbarLayoutBinding

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.hide()
        supportActionBar!!.show()
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_icon)






        // The primary colour at a tenth of its alpha is the gradient's top colour.
        val c = ColorVariant.scaleAlpha(Color.parseColor(appPreferences.primaryColor), 0.1f)

        val bg = gradientTopBottom(
            c,
            ContextCompat.getColor(this, R.color.appBgColor)
        )
        binding.contentLayout.background = bg

    }

    /**
     * The Up item (android.R.id.home) finishes the activity and reports the event as handled. Any
     * other item is passed to the base class, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var flag = true
        if (item.itemId == android.R.id.home) {
            finish()
            flag = true
        } else
            flag = super.onOptionsItemSelected(item)
        return flag
    }


}
