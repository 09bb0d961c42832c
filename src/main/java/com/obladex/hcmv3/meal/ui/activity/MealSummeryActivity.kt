/*
 * Shows a themed summary list of meal entries and leads to the new meal request form. onCreate
 * binds the layout, gets MealListViewModel from the injected factory, paints the header and
 * content backgrounds from authDataHandler colors, and attaches the view model's dialogs adapter
 * to a vertical list seeded with six blank AttachmentInfo rows. The apply menu item opens
 * NewMealRequestActivity, with a one-second tap guard kept in lastClickTime. The adapter's
 * selectionListener points at this activity from onCreate until onDestroy, which clears it only if
 * it still belongs to this instance.
 */
package com.obladex.hcmv3.meal.ui.activity

import app.timeline.MealCardAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.colorWithAlpha
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.meal.workflow.AttachmentInfo
import app.meal.workflow.MealListViewModel
import app.meal.workflow.MealListViewModelFactory
import mealbinding.ActivityMealSummeryBinding
import quamenia.listeners.QuameNiaListener
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.gradientTopBottom
import app.util.topCornersThickOutlined

class MealSummeryActivity : BaseActivity(), ProfileActionCallback {
    override val di: DI by closestDI()
    /**
     * Resolved lazily through Kodein on first access, which happens in onCreate once di is
     * available.
     */
    private val factory: MealListViewModelFactory by instance()
    private lateinit var binding: ActivityMealSummeryBinding
    private lateinit var viewModel: MealListViewModel

    override fun setFlag(key: String, value: Boolean) {
        TODO()
    }

    override fun setItems(items: Map<*, *>) {
        TODO()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meal_summery)
        // Scoped to this activity, so the same view model and its items list survive configuration
        // changes.
        viewModel = ViewModelProvider(this, factory)[MealListViewModel::class.java]
        binding.viewModel = viewModel

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        val lighter =
            colorWithAlpha(authDataHandler, .10f)
        val dark = ContextCompat.getColor(this, R.color.dark_turquoise)
        val background = gradientTopBottom(lighter, dark)
        binding.headerLayout.setBackground(background)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable color
        // string; the same color is passed for both arguments.
        val backgroundQ = topCornersThickOutlined(
            Color.parseColor(authDataHandler.themeColor), Color.parseColor(
                authDataHandler.themeColor
            )
        )
        binding.contentLayout.setBackground(backgroundQ)
        val layoutManagerTypes: LayoutManager = LinearLayoutManager(this)
        binding.quameNiaList.apply {
            layoutManager = layoutManagerTypes
            // Lets RecyclerView skip a full relayout when adapter contents change, since the
            // list's own size does not depend on them.
            setHasFixedSize(true)
            adapter = viewModel.dialogs
        }
        // Set on this screen's adapter, and cleared when this screen is destroyed.
        viewModel.dialogs.selectionListener = QuameNiaListener(this)
        // Clearing first keeps exactly six rows even when a retained view model already holds rows
        // from an earlier onCreate.
        viewModel.items.clear()
        viewModel.items.let {
            // Six empty placeholder rows
            repeat(6) { index ->
                it.add(AttachmentInfo(0, "", ""))
            }
            // The adapter gets the whole list once, after all six rows are added, rather than once
            // per row.
            viewModel.dialogs.updateItems(it, viewModel.context)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.meal_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            R.id.apply -> {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return true
                }
                lastClickTime = SystemClock.elapsedRealtime()
                startActivity(
                    Intent(
                        currentActivity, NewMealRequestActivity::class.java
                    )
                )
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only from the home branch, since the other branches return.
        return true
    }

    override fun updateItems(items: Map<*, *>) {
        TODO()
    }

    override fun refresh() {
        TODO()
    }

    override fun onDestroy() {
        // The identity check leaves alone a listener that refers to another activity, clearing it
        // only when it still references this instance.
        if ((viewModel.dialogs.selectionListener as? QuameNiaListener)?.activity === this) viewModel.dialogs.selectionListener = null
        super.onDestroy()
    }

    /**
     * Elapsed-realtime milliseconds of the last accepted apply tap; the starting 0 lets the first
     * tap through.
     */
    private var lastClickTime: Long = 0
}
