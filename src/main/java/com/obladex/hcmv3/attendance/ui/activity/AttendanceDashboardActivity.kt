/*
 * Shows the attendance dashboard. It binds the layout and gets its view model from the injected
 * factory. Then it gives the view model a reference to this activity and lays out the view model's
 * pickerHelper adapter as a two-column grid. Last, it starts an access-token refresh using a
 * callback built around the view model. The callback methods at the bottom show a warning toast or
 * finish the screen, and show or dismiss one shared loading dialog.
 */
package com.obladex.hcmv3.attendance.ui.activity

import app.adapter2.AttendanceTypeAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.colorWithAlpha
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import com.obladex.hcmv3.R
import app.overtime.AttendanceDashboardCallback
import app.overtime.AttendanceDashboardViewModel
import app.overtime.AttendanceDashboardViewModelFactory
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.approval.MainContentBaseBinding
import app.ui.helpers.GridSpacingItemDecoration
import app.attendance.listeners.DashboardMenuListener
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.showStatusToast

class AttendanceDashboardActivity : BaseActivity(), ProfileActionCallback, ValueCallback {

    /**
     * Kodein's instance() delegates are lazy, so factory is resolved on first
     * use in onCreate.
     */
    override val di: DI by closestDI()
    private val factory by instance<AttendanceDashboardViewModelFactory>()
    /**
     * Set in onCreate, so no callback that reads it may run before onCreate.
     */
    private lateinit var viewModel: AttendanceDashboardViewModel
    private lateinit var binding: MainContentBaseBinding
    private  var loadingDialog: LoadingDialog? = null
    private var menuListener: DashboardMenuListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendence_dashboard)
        // ViewModelProvider keeps the same instance for this activity across configuration changes
        // and builds it with the injected factory only when none exists.
        viewModel = ViewModelProvider(this, factory)[AttendanceDashboardViewModel::class.java]
        viewModel.view  = this

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // setSupportActionBar has just run, so supportActionBar is set here; the non-null
        // assertions depend on that call coming first.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)

        // The alpha 0.10f colour from the auth settings becomes the top of a top-to-bottom
        // gradient that ends in lightish_blue, applied to the empty-state layout.
        val baseColor = colorWithAlpha(authDataHandler,0.10f)
        binding.emptyLayout.background = gradientTopBottom(baseColor,
            ContextCompat.getColor(this, R.color.lightish_blue))

        binding.listView.apply {
            layoutManager = GridLayoutManager(this@AttendanceDashboardActivity, 2)
            // This tells RecyclerView that adapter changes never change the list's own size, which
            // lets it skip relayout of the list itself.
            setHasFixedSize(true)
            adapter = viewModel.pickerHelper
        }
        binding.listView.addItemDecoration(
            GridSpacingItemDecoration(
                10,
                2
            )
        )
        // clickListener is set on this screen's adapter, and cleared when this screen is destroyed.
        menuListener = DashboardMenuListener(this)
        viewModel.pickerHelper.clickListener = menuListener

        val observer2 = AttendanceDashboardCallback(viewModel)
        // This call comes last, so the adapter and its click listener are already in place when
        // the token refresh starts.
        viewModel.authSettings.refreshAccessToken(observer2)
    }

    override fun onDestroy() {
        // The identity check clears the listener only if it is still the one this instance set, so
        // a listener installed by anything else is kept.
        if (viewModel.pickerHelper.clickListener === menuListener) {
            viewModel.pickerHelper.clickListener = null
        }
        menuListener = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The toolbar up arrow closes this screen instead of navigating to a parent.
            item.itemId == android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResult(screen: String) {
        // Only the string "finish" has an effect; any other screen value is ignored.
        when(screen){
            "finish" -> finish()
        }
    }

    override fun setFlag(message: String, flag: Boolean) {
        if (flag){
            // Color.parseColor throws IllegalArgumentException if themeColor() returns a string it
            // cannot parse.
            showStatusToast(this,message,"w", Color.parseColor(authDataHandler.themeColor()))
        }
        // The dialog is dismissed whether or not a toast was shown, but only when a dialog exists
        // and the activity is not finishing.
        if (null!=loadingDialog && !isFinishing) loadingDialog?.dismiss()
    }

    /**
     * The items map is not used; the call only ends the loading state.
     */
    override fun setItems(items: Map<*, *>) {
        if (null!=loadingDialog && !isFinishing) loadingDialog?.dismiss()
    }

    override fun updateItems(items: Map<*, *>) {
        if (null!=loadingDialog && !isFinishing) loadingDialog?.dismiss()
    }

    override fun refresh() {
        // The first call creates the dialog and keeps it in loadingDialog, and later calls reuse
        // it. If the activity is already finishing on the first call, no dialog is created.
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) loadingDialog?.show()
        }else {
            if (!isFinishing) loadingDialog?.show()
        }
    }
}
