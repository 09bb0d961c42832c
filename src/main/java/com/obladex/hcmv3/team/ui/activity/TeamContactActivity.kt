/*
 * Shows team contacts as a horizontally paged strip above a view pager, in a window marked secure.
 * onCreate binds the view model and asks its authSettings to refresh the access token with a
 * TeamContactsCallback. It also themes the toolbar, status bar and segmented control, and attaches
 * listeners that take this activity. updateItems posts to the view model's liveData, and the
 * ContactsReloadObserver registered in onCreate receives those posts. onDestroy removes the
 * org-levels listener this instance set on the shared contact adapter.
 */
package com.obladex.hcmv3.team.ui.activity

import app.util.LoadingDialog
import app.util.pillOutlined
import app.callbacks.ProfileActionCallback
import app.callbacks.PairCallback
import app.databinding3.ContactBinding
import app.team.listeners.OrgLevelsListener
import app.team.listeners.ContactScrollListener
import app.team.listeners.ContactPageChangeListener
import app.team.listeners.ContactsReloadObserver
import app.team.ContactActionsSheet
import app.team.TeamContactAdapter
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.team.ui.TeamContactSearchViewModel
import app.team.ui.TeamContactSearchViewModelFactory
import app.team.ui.TeamContactsCallback
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.LinkedHashMap

class TeamContactActivity : BaseActivity(), ProfileActionCallback, PairCallback {
    override fun onPair(type: String, message: String) {

    }

    private val factory: TeamContactSearchViewModelFactory by instance()
    override val di by closestDI()
    lateinit var viewModel: TeamContactSearchViewModel
    lateinit var binding: ContactBinding


    lateinit var contactAdapter: ContactActionsSheet


    private var progressDialog: LoadingDialog? = null
    /**
     * Kept so onDestroy can compare it with the listener the contact adapter holds.
     */
    private var orgLevelsListener: OrgLevelsListener? = null
    /**
     * Only closes the loading dialog; the response and state are not used.
     */
    override fun setFlag(response: String, state: Boolean) {
        if (progressDialog != null && !isFinishing) progressDialog!!.dismiss()
    }

    override fun setItems(value: Map<*, *>) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent apps
        // list.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE )
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_team_contact)
        viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            this.defaultViewModelCreationExtras
        )[TeamContactSearchViewModel::class.java]
        binding.setSettingsViewModel(viewModel)
        binding.setDetailsViewModel(viewModel.emptyState)
        viewModel.listener = this


        viewModel.run {
            // The token refresh is requested before the toolbar and lists are set up, with a
            // callback that holds the view model.
            authSettings.refreshAccessToken(
                TeamContactsCallback(this@run)
            )
        }


        val window1 = window
        binding.toolbar.setBackgroundColor(
                Color.parseColor(
                authDataHandler.getPrimaryColor()
        )
        )
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.pngegg)

        window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window1.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window1.statusBarColor = Color.parseColor(authDataHandler.getPrimaryColor())

        // A fixed light background. The same color is reused for two layers of the segmented
        // control so they blend into it.
        binding.contentLayout.setBackgroundColor(Color.parseColor("#F1F3FA"))

        // tint the layers of the segmented background
        val segmentBackground = binding.segmentView ?.background
        // The cast throws if segmentView has no background or if it is not a LayerDrawable. Each
        // layer cast below throws if that layer ID is missing.
        val layers = segmentBackground as LayerDrawable
        val leftShape = layers.findDrawableByLayerId(R.id.leftShape)
        val  rightShape = leftShape as GradientDrawable
        val frontShape = layers.findDrawableByLayerId(R.id.frontShape)
        val  frontShapeHandle = frontShape as GradientDrawable
        val backShape = layers.findDrawableByLayerId(R.id.rightShape)
        val backShapeHandle = backShape as GradientDrawable

        // Only the leftShape layer takes the primary color; the frontShape and rightShape layers
        // take the page color.
        rightShape.setColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        backShapeHandle.setColor(Color.parseColor("#F1F3FA"))
        frontShapeHandle.setColor(Color.parseColor("#F1F3FA"))

        binding.actionButton.background =
            pillOutlined(ContextCompat.getColor(this, R.color.white),ContextCompat.getColor(this, R.color.white))


        contactAdapter = ContactActionsSheet(supportFragmentManager,this)
        val listener = ContactsReloadObserver(this)
        // Observing with this activity as owner delivers values only while it is started, and
        // removes the observer when it is destroyed.
        viewModel.liveData.observe(this, listener)


        binding.contactList.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@TeamContactActivity, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = viewModel.contactAdapter
        }
        // Set on this screen's contact adapter, and cleared when this screen is destroyed.
        val levelsListener = OrgLevelsListener(this@TeamContactActivity)
        orgLevelsListener = levelsListener
        viewModel.contactAdapter.listener = levelsListener


        // PagerSnapHelper makes the horizontal contact strip settle one item at a time, like a
        // pager.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.contactList)
        binding.contactList.addOnScrollListener(
            ContactScrollListener(this@TeamContactActivity))

        binding.viewPager.addOnPageChangeListener(ContactPageChangeListener(this@TeamContactActivity))

    }

    override fun onDestroy() {
        // Clears the listener only if this instance's listener is still installed, so one set by a
        // newer instance survives and the adapter stops referencing this activity.
        if (viewModel.contactAdapter.listener === orgLevelsListener) viewModel.contactAdapter.listener = null
        orgLevelsListener = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId != android.R.id.home) super.onOptionsItemSelected(item) else {
            finish()
            true
        }
    }



    override fun updateItems(value: Map<*, *>) {
        // postValue can be called from any thread and dispatches on the main thread. Several posts
        // made before dispatch reach the observer as one.
        viewModel.liveData.postValue(Unit)
    }

    /**
     * Creates the dialog on the first call and reuses it afterwards; nothing is shown once the
     * activity is finishing.
     */
    override fun refresh() {
        when {
            progressDialog == null && !isFinishing -> {
                progressDialog = LoadingDialog.Creator.createAndShow(this)
                if (!isFinishing) progressDialog!!.show()

            }
            !isFinishing -> progressDialog!!.show()
        }
    }
}
