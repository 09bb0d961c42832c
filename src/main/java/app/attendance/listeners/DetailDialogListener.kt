/*
 * Shows a read-only dialog of overtime rates for a tapped row in the post-overtime request list.
 * The dialog is coloured with the custom colours from the activity's view model. The handler looks
 * up the row in viewModel.overtimeItems by position and builds one PostOtRequestItemRate per
 * visible rate into a four-column grid. It then fills the remarks box and wires the confirm button
 * to OvertimeRateClickListener, passing the shared entry list, all ten rates split on colons, the
 * row position, the dialog and the remarks box. The window is styled only after the dialog has
 * been shown.
 */
package app.attendance.listeners

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.PostOtListAdapter
import app.adapter2.TimeEntryAdapter
import app.contact.TeamsClickListener
import app.overtime.OvertimeRateClickListener
import app.overtime.PostOtRequestItemRate
import app.support.WindowStyler
import androidx.core.content.ContextCompat
import app.ui.helpers.GridSpacingItemDecoration
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.R
import com.obladex.hcmv3.attendance.ui.activity.PostOverTimeRequestActivity

/**
 * Keeps the post-overtime request activity so that each tap can reach its view model, context and
 * overtime list.
 */
class DetailDialogListener(
    private val activity: PostOverTimeRequestActivity
) : PostOtListAdapter.OnImageClickListener {

    override fun onImageClick(position: Int, img: ImageView) {
        // OVERTIME DATA LISTENER FOR IMAGE CLICK IN RECYCLER VIEW
        val viewModel = activity.viewModel
        // The dialog is built on the tapped image's context, and setCancelable(true) lets back or
        // an outside tap dismiss it without running either button listener.
        val dialog = Dialog(img.context, R.style.CustomAlertDialog)
        // Android requires the no-title feature to be requested before setContentView; requesting
        // it after content is added throws AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_post_ot_rate_change)
        dialog.setCancelable(true)
        // These ids must exist in dialog_post_ot_rate_change. A missing one gives null into a
        // non-null Kotlin type and throws at this point.
        val dialogTitle: TextView = dialog.findViewById(R.id.post_ot_rate_dialog_title)
        val dialogHeader: View = dialog.findViewById(R.id.post_ot_rate_dialog_header)
        val remarkstext: EditText = dialog.findViewById(R.id.post_ot_remarks)
        val dialogConfirm: Button = dialog.findViewById(R.id.post_ot_rate_ok_dialog)
        val timeentryData: RecyclerView = dialog.findViewById(R.id.post_ot_rate_recycler_data)
        val dialogCancel: Button = dialog.findViewById(R.id.post_ot_rate_no_dialog)
        val linearMainWrapper: LinearLayout =
            dialog.findViewById(R.id.post_ot_rate_linear_main_wrapper)

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
        // the custom colours and the background colour must hold colour strings such as "#RRGGBB".
        dialogTitle.setTextColor(Color.parseColor(viewModel.authDataHandler.getCustomColor1()))
        dialogHeader.setBackgroundColor(Color.parseColor(viewModel.authDataHandler.getCustomColor1()))
        linearMainWrapper.background = topCornersThickOutlined(
            Color.parseColor(viewModel.authDataHandler.backgroundColor),
            Color.parseColor(viewModel.authDataHandler.getCustomColor1())
        )
        // Confirm takes custom colour 1 like the header and title, while cancel takes custom
        // colour 2.
        dialogConfirm.background =
            roundedButtonStates(Color.parseColor(viewModel.authDataHandler.getCustomColor1()))
        dialogCancel.background =
            roundedButtonStates(Color.parseColor(viewModel.authDataHandler.getCustomColor2()))

        // The element type is nullable because the rate loop adds null for any index past the
        // tenth rate.
        val timeEntries = ArrayList<PostOtRequestItemRate?>()
        val timeEntryAdapter = TimeEntryAdapter(viewModel.context)
        timeEntryAdapter.isEditable = false // READ ONLY
        // Four columns means the full ten rates lay out as rows of 4, 4 and 2, and the fallback of
        // four rates fills a single row.
        timeentryData.layoutManager = GridLayoutManager(activity, 4)
        timeentryData.setHasFixedSize(true)
        timeentryData.adapter = timeEntryAdapter
        // The second argument matches the span count of 4 above, so change both together if the
        // column count changes.
        timeentryData.addItemDecoration(GridSpacingItemDecoration(10, 4))

        // The default of 0 means a missing stored count takes the four-rate fallback branch.
        val rateCount = viewModel.authDataHandler.storage.getInt(viewModel.authDataHandler.context.getString(R.string.visible_ot_rate_count), 0)
        // A null item at this position throws NullPointerException before the dialog is shown.
        val selectedItem = viewModel.overtimeItems[position]!!

        // A positive visible rate count gives exactly that many rows in rate order. From the eleventh
        // row on, the else branch adds a null entry, so 12 gives 10 rates and 2 nulls. Zero or
        // below falls back to rates 1 to 4.
        if (rateCount > 0) {
            // The loop bound reads the same key as rateCount, so it runs rateCount times. For
            // example, 6 gives rows for rates 1 to 6 in that order.
            for (i in 0 until viewModel.authDataHandler.storage.getInt(viewModel.authDataHandler.context.getString(R.string.visible_ot_rate_count), 0)) {
                // Labels come from the view model's context, not from the tapped image's context.
                val currentActivity = viewModel.context
                timeEntries.add(
                    when (i) {
                        // Each row pairs a label with the rate value, its requested value and its
                        // changed value for the same rate number.
                        0 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_1),
                            selectedItem.overtimeRate1,
                            selectedItem.overtimeRate1Requested,
                            selectedItem.overtimeRate1Changed
                        )
                        1 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_2),
                            selectedItem.overtimeRate2,
                            selectedItem.overtimeRate2Requested,
                            selectedItem.overtimeRate2Changed
                        )
                        2 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_3),
                            selectedItem.overtimeRate3,
                            selectedItem.overtimeRate3Requested,
                            selectedItem.overtimeRate3Changed
                        )
                        3 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_4),
                            selectedItem.overtimeRate4,
                            selectedItem.overtimeRate4Requested,
                            selectedItem.overtimeRate4Changed
                        )
                        4 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_5),
                            selectedItem.overtimeRate5,
                            selectedItem.overtimeRate5Requested,
                            selectedItem.overtimeRate5Changed
                        )
                        5 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_6),
                            selectedItem.overtimeRate6,
                            selectedItem.overtimeRate6Requested,
                            selectedItem.overtimeRate6Changed
                        )
                        6 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_7),
                            selectedItem.overtimeRate7,
                            selectedItem.overtimeRate7Requested,
                            selectedItem.overtimeRate7Changed
                        )
                        7 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_8),
                            selectedItem.overtimeRate8,
                            selectedItem.overtimeRate8Requested,
                            selectedItem.overtimeRate8Changed
                        )
                        8 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_9),
                            selectedItem.overtimeRate9,
                            selectedItem.overtimeRate9Requested,
                            selectedItem.overtimeRate9Changed
                        )
                        9 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_10),
                            selectedItem.overtimeRate10,
                            selectedItem.overtimeRate10Requested,
                            selectedItem.overtimeRate10Changed
                        )
                        else -> null
                    }
                )
            }
        } else {
            // Fallback used when the stored count is zero or negative: it always shows rates 1 to
            // 4.
            val currentActivity = viewModel.context
            for (i in 0..3) {
                timeEntries.add(
                    when (i) {
                        0 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_1),
                            selectedItem.overtimeRate1,
                            selectedItem.overtimeRate1Requested,
                            selectedItem.overtimeRate1Changed
                        )
                        1 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_2),
                            selectedItem.overtimeRate2,
                            selectedItem.overtimeRate2Requested,
                            selectedItem.overtimeRate2Changed
                        )
                        2 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_3),
                            selectedItem.overtimeRate3,
                            selectedItem.overtimeRate3Requested,
                            selectedItem.overtimeRate3Changed
                        )
                        3 -> PostOtRequestItemRate(
                            currentActivity.getString(R.string.quick_ot_rate_4),
                            selectedItem.overtimeRate4,
                            selectedItem.overtimeRate4Requested,
                            selectedItem.overtimeRate4Changed
                        )
                        else -> null
                    }
                )
            }
        }

        // This same list is passed to OvertimeRateClickListener below, so the confirm handler gets
        // the entries built here.
        timeEntryAdapter.timeEntries = timeEntries
        timeEntryAdapter.context = viewModel.context
        // The whole list was set in one step, so the entire grid is redrawn.
        timeEntryAdapter.notifyDataSetChanged()

        // The remarks box stays empty when the remarks are empty or hold the literal text "null".
        // Otherwise the stored remark is shown.
        if (selectedItem.remarks != "") {
            if (selectedItem.remarks != "null") {
                remarkstext.setText(selectedItem.remarks)
            }
        }

        // Each rate string is split on ":". For example, "02:30" gives ["02", "30"], and a string
        // without a colon gives a one-element list. All ten rates are split, even those not shown.
        val ot1 = selectedItem.overtimeRate1.split(":")
        val ot2 = selectedItem.overtimeRate2.split(":")
        val ot3 = selectedItem.overtimeRate3.split(":")
        val ot4 = selectedItem.overtimeRate4.split(":")
        val ot5 = selectedItem.overtimeRate5.split(":")
        val ot6 = selectedItem.overtimeRate6.split(":")
        val ot7 = selectedItem.overtimeRate7.split(":")
        val ot8 = selectedItem.overtimeRate8.split(":")
        val ot9 = selectedItem.overtimeRate9.split(":")
        val ot10 = selectedItem.overtimeRate10.split(":")

        // Confirm behaviour is handed over as a whole: the listener gets the view model, the
        // entries, the ten split rates, the row position, the dialog and the remarks box.
        dialogConfirm.setOnClickListener(
            OvertimeRateClickListener(
                viewModel,
                timeEntries,
                ot1, ot2, ot3, ot4, ot5, ot6, ot7, ot8, ot9, ot10,
                position,
                dialog,
                remarkstext
            )
        )
        // Cancel is handled by a TeamsClickListener built on this same dialog.
        dialogCancel.setOnClickListener(TeamsClickListener(dialog, 1))

        // The remarks box uses fixed colour resources, not the custom colours applied above.
        remarkstext.background = topCornersThickOutlined(
            ContextCompat.getColor(img.context, R.color.text_view_background_alternate),
            ContextCompat.getColor(img.context, R.color.text_view_border_alternate)
        )

        // The dialog is shown first, and the window styling below is applied afterwards.
        dialog.show()

        // The !! throws NullPointerException if the dialog has no window.
        val window = dialog.window!!
        val bg: Drawable = ColorDrawable(
            ContextCompat.getColor(
                viewModel.context,
                R.color.colorBackgroundAlternateDarker
            )
        )
        // WindowStyler.style receives the window, the darker background drawable, the dialog and a
        // packed colour int. The status bar colour is then set on the returned object.
        WindowStyler.style(window, bg, dialog, 0x80000000.toInt()).setStatusBarColor(
            ContextCompat.getColor(viewModel.context, R.color.colorTransparent)
        )
    }
}
