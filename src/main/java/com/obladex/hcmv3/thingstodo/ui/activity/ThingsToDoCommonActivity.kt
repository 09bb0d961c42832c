/*
 * Shows a themed list of things-to-do items driven by ThingsToDoApprovalViewModel, which onCreate
 * builds with an injected factory and points back at this activity for results and messages.
 * Toolbar, status bar, header, empty-state text and footer gradient take their colors from
 * authDataHandler. A single LoadingDialog is created by the first refresh() and reused on later
 * calls. The callbacks updateItems, setItems, setFlag and onPair dismiss it, and onPair shows a
 * toast first. The list uses the view model's adapter with a ThingsToDoAdapterListener, and
 * onCreate finishes by starting a token refresh through a ThingsToDoStateListener that wraps the
 * view model.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.ui.binding4.ListBindingBase
import app.handlers.ThingsToDoAdapterListener
import app.handlers.ThingsToDoResultHandler
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.showStatusToast

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requisition.ThingsToDoApprovalViewModel
import app.requisition.ViewModelFactory2
import app.requisition.ThingsToDoStateListener

import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Registers itself in onCreate as both resultCallback and messageSink of the view model, so the
 * view model reports back through the overridden methods below.
 */
class ThingsToDoCommonActivity : BaseActivity() , ProfileActionCallback, PairCallback{

    /**
     * Assigned in onCreate; reading it or binding earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ThingsToDoApprovalViewModel
    lateinit var binding: ListBindingBase

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, which registerForActivityResult requires; results go to a
     * ThingsToDoResultHandler holding this activity.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ThingsToDoResultHandler(this))

    /**
     * Null until refresh() first runs; after that the same instance is shown and dismissed
     * repeatedly.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun updateItems(items: Map<*, *>) {
        // Dismisses only if refresh() has already created the dialog and the activity is not
        // finishing.
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun setItems(items: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun setFlag(flag: String, success: Boolean) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * The toast is tinted with the primary theme color before the loading dialog is dismissed.
     */
    override fun onPair(target: String, message:String) {
        showStatusToast(
            this,
            message,
            target,
            authDataHandler.primaryColor().toColorInt()
        )
        if (loadingDialog != null && !isFinishing)
            loadingDialog!!.dismiss()
    }

    /**
     * On the first call createAndShow builds the dialog and show() is then called on it as well.
     * If the dialog is still null while finishing, the else branch runs but its isFinishing check
     * skips the call, so the !! is never reached with null.
     */
    override fun refresh() {
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing)
                loadingDialog!!.show()
        } else {
            if (!isFinishing)
                loadingDialog!!.show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_things_to_do_common
        )

        // The factory comes from Kodein; ViewModelProvider returns the same view model across
        // configuration changes of this activity.
        viewModel = ViewModelProvider(this, factory)[ThingsToDoApprovalViewModel::class.java]
        binding.setListModel(viewModel.tracker)

        viewModel.resultCallback = this
        viewModel.messageSink = this

        // toColorInt parses the theme color string and throws IllegalArgumentException if it is
        // not a valid color.
        val backgroundColor = authDataHandler.primaryColor().toColorInt()


        binding.toolbar.setBackgroundColor(backgroundColor)
        // supportActionBar is non-null only after this call, which the !! accesses below rely on.
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        // Drawing system bar backgrounds and clearing translucency are both needed for
        // statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor =
            authDataHandler.primaryColor().toColorInt()

        binding.headerLayout.setBackgroundColor(authDataHandler.primaryColor().toColorInt())
        binding.titleText.setTextColor(authDataHandler.getPrimaryTextColor().toColorInt())
        binding.subtitleText.setTextColor(authDataHandler.getPrimaryTextColor().toColorInt())

        // Empty-state text: four parts joined by spaces, the second and fourth highlighted in theme colors
        val spannableString = SpannableStringBuilder()


        val textStr: Spannable = SpannableString(resources.getString(R.string.activity_empty_text_part1))
        textStr.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.font_color)),
            0,
            textStr.length,
            0
        )
        spannableString.append(textStr)

        // The separating spaces get the default font color, so only the word parts carry theme
        // colors.
        val textStr2: Spannable = SpannableString(" ")
        textStr2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.font_color)),
            0,
            textStr2.length,
            0
        )
        spannableString.append(textStr2)

        val textStr3: Spannable = SpannableString(resources.getString(R.string.activity_empty_text_part2))
        textStr3.setSpan(
            ForegroundColorSpan(authDataHandler.primaryColor().toColorInt()),
            0,
            textStr3.length,
            0
        )
        spannableString.append(textStr3)

        val textStr4: Spannable = SpannableString(" ")
        textStr4.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.font_color)),
            0,
            textStr4.length,
            0
        )
        spannableString.append(textStr4)

        val textStr5: Spannable = SpannableString(resources.getString(R.string.activity_empty_text_part3))
        textStr5.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.font_color)),
            0,
            textStr5.length,
            0
        )
        spannableString.append(textStr5)

        val textStr6: Spannable = SpannableString(" ")
        textStr6.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.font_color)),
            0,
            textStr6.length,
            0
        )
        spannableString.append(textStr6)

        val textStr7: Spannable = SpannableString(resources.getString(R.string.activity_empty_text_part4))
        textStr7.setSpan(
            ForegroundColorSpan(authDataHandler.accentColor().toColorInt()),
            0,
            textStr7.length,
            0
        )
        spannableString.append(textStr7)
        binding.emptyText.setText(spannableString, TextView.BufferType.SPANNABLE)
        // The footer fades from the secondary color with its alpha scaled by 0.1f to the app's
        // primary_color resource.
        val fadeStartColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.secondaryColor()), 0.1f)
        val fadeInEndColor = ContextCompat.getColor(this, R.color.primary_color)
        binding.footerLayout.background = gradientTopBottom(fadeStartColor, fadeInEndColor)
        val approvalSettings =
            ThingsToDoStateListener(viewModel)
        // The state listener wraps the view model, so the outcome of the token refresh is
        // delivered to it.
        viewModel.authSettings.refreshAccessToken(approvalSettings)
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.itemList.layoutManager = manager
        // Lets RecyclerView skip re-measuring itself when adapter contents change.
        binding.itemList.setHasFixedSize(true)

        binding.itemList.adapter = viewModel.listAdapter

        // The adapter's item events reach this activity through this listener.
        val listener = ThingsToDoAdapterListener(this)
        viewModel.listAdapter.listener = listener
    }

    /**
     * The toolbar's up arrow closes the screen; other menu items fall back to default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Kodein resolves the nearest DI container through the Android context hierarchy.
     */
    override val di: DI by closestDI()

    /**
     * Resolved lazily on first access in onCreate, once di is available.
     */
    private val factory: ViewModelFactory2 by instance()
}
