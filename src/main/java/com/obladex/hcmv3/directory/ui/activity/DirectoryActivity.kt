/*
 * Hosts the staff directory screen. It themes the toolbar, status bar, filter panel and search box
 * from the colours in authDataHandler. It binds a horizontal, snapping contact list and five
 * filter lists to adapters owned by DirectoryViewModel, then starts the first member load and the
 * location and first org-level requests. The view model reports back through the callback
 * interfaces this activity implements, since it is registered as both view and listView; four of
 * those callbacks only close the loading dialog that refresh() opens.
 */
package com.obladex.hcmv3.directory.ui.activity

import app.contact2.ContactListAdapter
import app.contact2.ContactPagerAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.obladex.hcmv3.directory.utils.views.LinearLayoutManagerWrapper
import app.databinding.DirectoryBinding
import app.directory.ContactPageScrollListener
import app.directory.DirectoryContactsObserver
import app.directory.DirectoryTabListener
import app.directory.OrgLevelDialogLauncher
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.util.LoadingDialog
import app.util.pillOutlined
import app.util.roundedButtonStates
import directory.viewmodel.DirectoryViewModel
import directory.viewmodel.DirectoryViewModelFactory
import directory.viewmodel.LocationsLoader
import directory.viewmodel.OrgLevelLoader
import kotlin.math.hypot

class DirectoryActivity : BaseActivity(), ProfileActionCallback, PairCallback, ValueCallback {

   /**
    * Resolved lazily from di on first access, which happens in onCreate when the ViewModelProvider
    * is built.
    */
   private val factory by instance<DirectoryViewModelFactory>()

    override val di by closestDI()

    /**
     * Set in onCreate; reading binding or viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DirectoryBinding

    lateinit var viewModel: DirectoryViewModel
    lateinit var directoryContactAdapter: ContactPagerAdapter

    /**
     * Created only by the first refresh() call, so the other readers check isInitialized before
     * touching it.
     */
    lateinit var progressDialog: LoadingDialog

    /**
     * Kept only so onDestroy can compare it by identity with the listener currently set on the
     * view model's contact adapter.
     */
    private var orgLevelLauncher: OrgLevelDialogLauncher? = null

    /**
     * Whatever the message or flag, the only effect is closing the dialog, and isFinishing keeps
     * it from touching a window that is going away.
     */
    override fun setFlag(message: String, flag: Boolean) {
        if (::progressDialog.isInitialized) {
            if (!isFinishing) {
                progressDialog.dismiss()
            }
        }
    }

    override fun setItems(items: Map<*, *>) {
        if (::progressDialog.isInitialized) {
            if (!isFinishing) {
                progressDialog.dismiss()
            }
        }
    }


    override fun onResult(action: String) {
        if (action == "stopScroll") {
            // Halt any running fling and drop the cached item views
            binding.contactList.stopScroll()
            binding.contactList.recycledViewPool.clear()

        }
    }

    override fun onPair(code: String, message: String) {
        if (::progressDialog.isInitialized) {
            if (!isFinishing) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Setting stateHolder to true notifies the DirectoryContactsObserver registered in onCreate.
     */
    override fun updateItems(items: Map<*, *>) {
        viewModel.stateHolder.value = true
        if (::progressDialog.isInitialized) {
            if (!isFinishing) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * If the activity is already finishing before any dialog exists, nothing is created or shown.
     * Otherwise the dialog is created on first use and shown again on every call.
     */
    override fun refresh() {
        if (!::progressDialog.isInitialized && !isFinishing)
            progressDialog = LoadingDialog.Creator.createAndShow(this)
        if (!isFinishing) {
            progressDialog.show()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the directory out of screenshots and off non-secure displays.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_directory)
        // The provider keeps one DirectoryViewModel per activity scope, so after a configuration
        // change this returns the existing instance with its adapters and loaded data.
        viewModel =
            ViewModelProvider(
                this,
                factory
            )
                .get(DirectoryViewModel::class.java)

        binding.setSearchState(viewModel)

        binding.setItem(viewModel.uiState)

        viewModel.view = this

        viewModel.listView = this


        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // themed colour here depends on authDataHandler holding a valid string such as #RRGGBB.
        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)


        val window = this.window
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is cleared, hence both calls.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.setStatusBarColor(Color.parseColor(authDataHandler.primaryColor));



        binding.topContainer.setBackgroundColor(Color.parseColor("#F1F3FA"))
        binding.filterPanel.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        binding.applyButton.setBackground(
            roundedButtonStates(
                Color.parseColor(
                    authDataHandler.secondaryColor
                )
            )
        )
        binding.applyButton.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.titleText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        binding.subtitleText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        binding.emptyText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        binding.errorText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        binding.footerText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))


        // These casts assume the search box background is a layer list whose layers with these ids
        // are shape drawables. Any other drawable throws ClassCastException here.
        val edgeBg = binding.searchBox.background as LayerDrawable
        var solidGradient =
            edgeBg.findDrawableByLayerId(R.id.solid_search) as GradientDrawable
        var strokeGradient =
            edgeBg.findDrawableByLayerId(R.id.stroke_search) as GradientDrawable
        var elementBgWhite =
            edgeBg.findDrawableByLayerId(R.id.solid_search_white) as GradientDrawable
        // Only the solid layer takes the primary colour; the white and stroke layers use the same
        // light colour as topContainer.
        solidGradient.setColor(Color.parseColor(authDataHandler.primaryColor))
        elementBgWhite.setColor(Color.parseColor("#F1F3FA"))
        strokeGradient.setColor(Color.parseColor("#F1F3FA"))
        val closeDrawable =
            pillOutlined(
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.white)
            )

        binding.clearButton.setBackground(closeDrawable)


        directoryContactAdapter =
            ContactPagerAdapter(supportFragmentManager, this)


        // Observed with this activity as lifecycle owner, so the observer is removed automatically
        // when the activity is destroyed.
        viewModel.stateHolder.observe(this, DirectoryContactsObserver(this))


        val layoutManager = LinearLayoutManagerWrapper(LinearLayoutManager.HORIZONTAL)
        binding.contactList.layoutManager = layoutManager

        // Tells RecyclerView that adapter changes do not alter the list's own size, which lets it
        // skip a full layout pass.
        binding.contactList.setHasFixedSize(true)
        binding.contactList.adapter = viewModel.contactAdapter

        // This listener is assigned on the view model's contact adapter, and cleared when this
        // screen is destroyed.
        val launcher = OrgLevelDialogLauncher(this)
        viewModel.contactAdapter.clickListener  = launcher
        orgLevelLauncher = launcher

        // With the horizontal layout manager above, the snap helper settles the nearest contact
        // card centred after each fling, so the list pages one card at a time.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.contactList)

        binding.contactList.addOnScrollListener(ContactPageScrollListener(this,layoutManager))
        binding.tabLayout.addOnTabSelectedListener(DirectoryTabListener(this))


        // The search text and offset are reset before the first load because a retained view model
        // may still hold values from an earlier instance.
        viewModel.searchText = ""
        viewModel.listOffset = 0
        viewModel.loadMembers(true, false)

        binding.locationList.setAdapter(viewModel.locationAdapter)

        binding.jobCategoryList.setAdapter(viewModel.jobCategoryAdapter)

        binding.orgLevel1List.setAdapter(viewModel.orgLevel1Adapter)

        binding.orgLevel2List.setAdapter(viewModel.orgLevel2Adapter)

        binding.orgLevel3List.setAdapter(viewModel.orgLevel3Adapter)

        // Only the location list and org level 1 are requested here, each through
        // refreshAccessToken with its loader. The level 2 and 3 lists are bound above but not
        // loaded in this method.
        val locationLoader = LocationsLoader(
            viewModel
        )
        val authManager = viewModel.authSettings
        authManager.refreshAccessToken(locationLoader)

        val orgLevelLoader1 = OrgLevelLoader(
            viewModel,
            levelType = 1,
            0
        )
        authManager.refreshAccessToken(orgLevelLoader1)



    }


    override fun onDestroy() {
        // The identity check leaves in place a listener that a newer instance installed, since the
        // view model and its adapter can outlive this activity. Clearing this one drops the
        // adapter's reference to a launcher built from this activity.
        if (viewModel.contactAdapter.clickListener === orgLevelLauncher) {
            viewModel.contactAdapter.clickListener = null
        }
        orgLevelLauncher = null
        // Dismissed without the isFinishing check used by the callbacks, since the window is being
        // torn down anyway.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // onCreate shows home as a close icon, so this branch finishes the screen instead of
        // navigating up.
        if (id == android.R.id.home) {
            finish()
        } else if (id == R.id.action_filter) {
            // The panel's current visibility picks the direction: visible means hide with a
            // shrinking circle, anything else means reveal with a growing one. This method never
            // sets the visibility itself; it only changes uiState.loading.
            if (binding.filterPanel.visibility == View.VISIBLE) {
                // Both animations centre on the middle of filterAnchor's layout bounds. For
                // example, left 900 and right 1020 give cx 960.
                val cx = (binding.filterAnchor.left + binding.filterAnchor.right) / 2
                val cy = (binding.filterAnchor.top + binding.filterAnchor.bottom) / 2
                // The panel's diagonal is the longest distance between two of its points, so a
                // circle of this radius covers the whole panel from any centre inside it. A 1080
                // by 600 panel gives about 1235.5.
                val finalRadius =
                    hypot(binding.filterPanel.width.toDouble(), binding.filterPanel.height.toDouble())
                        .toFloat()
                val anim = ViewAnimationUtils.createCircularReveal(
                    binding.filterPanel,
                    cx,
                    cy,
                    finalRadius,
                    0f
                )

                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.duration = 800
                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // On hide, loading turns false only after the shrink finishes. The show
                        // branch sets it true before the reveal starts and again when the reveal
                        // ends.
                        viewModel!!.uiState!!.loading = false

                    }
                })
                anim.start()
            } else {
                viewModel!!.uiState!!.loading = true
                val cx = (binding.filterAnchor.left + binding.filterAnchor.right) / 2
                val cy = (binding.filterAnchor.top + binding.filterAnchor.bottom) / 2
                val finalRadius =
                    hypot(binding.filterPanel.width.toDouble(), binding.filterPanel.height.toDouble())
                        .toFloat()
                val anim = ViewAnimationUtils.createCircularReveal(
                    binding.filterPanel,
                    cx,
                    cy,
                    0f,
                    finalRadius
                )

                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.duration = 800
                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        viewModel!!.uiState!!.loading = true
                    }
                })
                anim.start()

            }
        } else {
            // Unhandled items go to the base class; handled ones fall through to return true,
            // which consumes the event.
            return super.onOptionsItemSelected(item)
        }
        return true
    }
}
