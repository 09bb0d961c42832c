/*
 * Reacts to actions on reimbursement list rows. Selecting a row opens the request screen in update
 * mode through the summary activity's launcher, passing the row plus the view model's currencies,
 * selected tax and selected type. Toggling a row shows an expense-type dialog coloured from the
 * auth data handler. Its proceed button hands the row to OpenClickListener, and its close button
 * goes to ActionClickListener.
 */
package app.claim.listeners

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import activityfeed.DialogLayoutInflater
import app.adapter2.ActionClickListener
import app.adapter3.ReimbursementListAdapter
import app.support.WindowStyler
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined
import claim.viewmodel.OpenClickListener
import claim.viewmodel.ReimbursementDetails
import com.obladex.hcmv3.R
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestActivity
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestSummaryActivity
import com.obladex.hcmv3.claim.ui.activity.recyclerView

class SummaryItemListener(private val summaryActivity: ReimbursementRequestSummaryActivity) : ReimbursementListAdapter.ReimbursementActionListener{
    override fun onItemSelected(details: ReimbursementDetails) {
        if(details != null) {
            // The launched screen's result goes to the callback that scanLauncher was registered
            // with, not to this listener.
            summaryActivity.scanLauncher.launch(
                Intent(summaryActivity.applicationContext, ReimbursementRequestActivity::class.java)
                    .putExtra("model", details).putExtra("type", "update")
                    .putExtra("currencyList", summaryActivity.viewModel!!.currencies)
                    .putExtra("selectedBudgetPeriodModel", summaryActivity.viewModel.selectedTax)
                    .putExtra(
                        "selectedReimbursementModel",
                        summaryActivity.viewModel.selectedType
                    )
            )
        }
    }

    override fun onItemToggled(itemObj: ReimbursementDetails) {
        val viewModel = summaryActivity.viewModel
        val binding = summaryActivity.binding

        val dialog = Dialog(binding!!.recyclerView.context,R.style.TransparentDialog)

        // The dialog, layout and title id go to the inflater, and the result is cast to TextView,
        // so the title id must name a TextView; the button and container lookups below run on the
        // dialog after this call.
        val titleTv = DialogLayoutInflater.inflate(
            dialog, 1,
            "type Picker", R.layout.dialog_type_chooser, R.id.bottom_sheet_title
        ) as TextView
        val btnProceed = dialog.findViewById<View>(R.id.btnProceed) as Button
        val btnClose = dialog.findViewById<View>(R.id.btnClose) as Button
        val container = dialog.findViewById<View>(R.id.container) as LinearLayout

        val context = viewModel!!.context
        val authDataHandler = viewModel.authDataHandler
        titleTv.text = context.getString(R.string.typesOfExpenses)
        // Color.parseColor throws IllegalArgumentException when a stored colour string cannot be
        // parsed, which aborts building the dialog.
        titleTv.setTextColor(Color.parseColor(authDataHandler!!.getPrimaryColor()))

        btnProceed.background = roundedButtonStates(
            Color.parseColor(
                authDataHandler.getPrimaryColor()
            )
        )
        btnClose.background = roundedButtonStates(
            Color.parseColor(
                authDataHandler.getSecondaryColor()
            )
        )

        container.background = topCornersThickOutlined(
            Color.parseColor(authDataHandler.getBackgroundColor()), Color
                .parseColor(authDataHandler.getPrimaryColor())
        )

        btnProceed.setOnClickListener(OpenClickListener(viewModel, itemObj, dialog))
        btnClose.setOnClickListener(ActionClickListener(viewModel, 1, dialog))

        // The window is styled only after show(); the dim background uses the dark inactive
        // colour, and the status bar is set transparent on the object that styleWindow returns.
        dialog.show()

        val window: Window = dialog.window!!

        WindowStyler.styleWindow(
            window,
            ColorDrawable(
                ContextCompat.getColor(context, R.color.dark_inactive)
            ),
            dialog,
            Int.MIN_VALUE
        ).statusBarColor = ContextCompat.getColor(context, R.color.transparent)
    }

}
