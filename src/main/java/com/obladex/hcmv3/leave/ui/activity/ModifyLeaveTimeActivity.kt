/*
 * Hosts the screen for editing hourly leave time entries: onCreate copies the caller's intent
 * extras into a ModifyLeaveTimeViewModel, binds the layout and feeds the entries to the view
 * model's timeHelper adapter. The view model reports back through the callback overrides here.
 * refresh shows the shared progressDialog, and setFlag, setItems and updateItems dismiss it. A
 * finished save (updateItems with the matching api key) returns RESULT_OK with result "200" plus
 * the edited data. onResult("finish") and the back key return result "333" with no data.
 */
package com.obladex.hcmv3.leave.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.colorWithAlpha
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.leave.viewmodel.HourlyLeaveDay
import app.leave.viewmodel.ModifyLeaveTimeViewModel
import app.leave.viewmodel.ModifyLeaveTimeFactory
import app.databinding2.ButtonsBinding
import app.leave.callbacks.ModifyLeaveTimeListener
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.roundedButtonStates
import app.util.showStatusToast

class ModifyLeaveTimeActivity : BaseActivity(), ProfileActionCallback, ValueCallback {

    override val di: DI by closestDI()

    private val factory: ModifyLeaveTimeFactory by instance()
    /**
     * Created in onCreate from the injected factory; the callbacks below all read it and are only
     * registered on it there.
     */
    lateinit var viewModel: ModifyLeaveTimeViewModel
    lateinit var binding: ButtonsBinding
    /**
     * Created on the first refresh and reused after that; it stays null until then, which is why
     * every dismiss path checks it first.
     */
    var progressDialog: LoadingDialog? = null

    override fun setFlag(message: String, flag: Boolean) {
        // Only a true flag shows the warning toast. The dialog is dismissed either way, unless
        // none exists yet or the activity is finishing.
        if (flag) showStatusToast(this, message, "w", Color.parseColor(authDataHandler.primaryColor))
        if (!(progressDialog == null || isFinishing)) {
            progressDialog!!.dismiss()
        }
    }

    override fun setItems(items: Map<*, *>) {
        if (!(progressDialog == null || this.isFinishing)) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Only the exact string "finish" ends the screen; any other result is ignored.
     */
    override fun onResult(result: String) {
        if (result == "finish") {
            setResult(Activity.RESULT_OK, Intent().putExtra("result", "333"))
            finish()
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_OK, Intent().putExtra("result", "333"))
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_leave_time)
        viewModel = ViewModelProvider(this, factory).get(ModifyLeaveTimeViewModel::class.java)
        // The caller must supply listData, fromDate and toDate. If one is absent or has another
        // type, these casts throw and the screen fails to open.
        viewModel.timeEntries = intent.getSerializableExtra("listData") as ArrayList<HourlyLeaveDay?>
        viewModel.startTime = intent.getSerializableExtra("fromDate") as String
        viewModel.endTime = intent.getSerializableExtra("toDate") as String
        // A missing leaveType or leaveReason falls back to 0.
        viewModel.selectedIndex = intent.getIntExtra("leaveType", 0)
        viewModel.status = intent.getIntExtra("leaveReason", 0)
        binding.viewModel = viewModel
        // Registering this activity in both listener roles routes the view model's events into the
        // callback overrides of this class.
        viewModel.listener = this
        viewModel.messageListener = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_spin_arrow_back_white_18dp)



        // The background fades from a 0.1-alpha tint derived from authDataHandler down to the
        // settings background color.
        val shadeColor = colorWithAlpha(authDataHandler, 0.1f)
        binding.container.background = gradientTopBottom(
                shadeColor,
                ContextCompat.getColor(this, R.color.setting_background)
        )
        binding.cancelButton.background = roundedButtonStates(Color.parseColor(authDataHandler.primaryColor))
        binding.saveButton.background = roundedButtonStates(Color.parseColor(authDataHandler.secondaryColor))

        val listView = binding.itemList
        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.setHasFixedSize(true)
        listView.adapter = viewModel.timeHelper
        viewModel.timeHelper.onItemClickListener = ModifyLeaveTimeListener(this)

        // Items and context must be set before notifyDataSetChanged so that the first layout pass
        // sees the entries taken from the intent.
        viewModel.timeHelper.apply {
            items = viewModel.timeEntries
            context = viewModel.context
            notifyDataSetChanged()
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow finishes without calling setResult, unlike onBackPressed and
        // onResult.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun updateItems(items: Map<*, *>) {
        // Only the saveAusHourlyLeaveTimeChange response closes the screen; other api keys are
        // ignored. The message entry must be present, or the !! throws.
        if (items["api"] == "saveAusHourlyLeaveTimeChange") {
            showStatusToast(this, items["message"]!! as String, "s", Color.parseColor(authDataHandler.primaryColor))
            if (!(progressDialog == null || this.isFinishing)) {
                progressDialog!!.dismiss()
            }

            // Hands the caller result "200" together with the view model's result id, its meal
            // break minutes and the edited entry list.
            setResult(Activity.RESULT_OK, Intent()
                    .putExtra("result", "200")
                    .putExtra("resultId", viewModel.result)
                    .putExtra("mealBreak", viewModel.mealBreakMinutes)
                    .putExtra("dataList", viewModel.timeEntries)
            )
            finish()
        }

    }

    override fun refresh() {
        // The first call creates the dialog and later calls reuse it, so repeated refreshes show a
        // single dialog instance.
        if (progressDialog == null) {
            progressDialog = LoadingDialog.create(this)
            if (!this.isFinishing) {
                progressDialog!!.show()
            }
        } else if (!this.isFinishing) {
            progressDialog!!.show()
        }
    }
}
