/*
 * Shows a modal dialog for one overtime row when its image is clicked. The dialog is themed with
 * colors from the view model's authDataHandler and shows the row's overtime policy text. It fills
 * a horizontal approver list and a four-column grid from a single list of rate items built from
 * that row. How many items the list holds depends on the handler's rateCount. The positive button
 * gets that list, the row index and the dialog through RateEditClickListener, and the negative
 * button dismisses the dialog.
 */
package app.handlers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.colorWithAlpha
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.requisition.DismissClickListener
import app.requisition.PostOtRequestRateItem
import app.requisition.RateEditClickListener
import app.ui.adapter.ApprovalHistoryAdapter
import app.ui.adapter.OvertimeRequestAdapter
import app.ui.adapter.TimeEntryAdapter
import androidx.core.content.ContextCompat
import app.ui.helpers.GridSpacingItemDecoration
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined
import app.support.WindowStyler
import com.obladex.hcmv3.R
import com.obladex.hcmv3.thingstodo.ui.activity.PostOTRequestDetailActivity

class PostOTDetailDialogListener(
    private val activity: PostOTRequestDetailActivity
) : OvertimeRequestAdapter.OnImageClickListener
{

    override fun onImageClick(index: Int, trigger: ImageView) {
        val viewModel = activity.viewModel
        val context = trigger.context
        // No title bar is shown, and the dialog can be cancelled with back or an outside tap.
        val dlg = Dialog(context, R.style.MyAlertDialogTheme)
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dlg.setContentView(R.layout.dialog_overtime_policy)
        dlg.setCancelable(true)
        val pref = viewModel.authDataHandler
        // colorWithAlpha gets the handler and 0.1f. The result tints both the section divider and
        // the policy card outline below.
        val tintColor = colorWithAlpha(pref, 0.1f)
        val cardTitle = dlg.findViewById<TextView>(R.id.card_title)
        val startDateLabel = dlg.findViewById<TextView>(R.id.accept_start_date)
        val overTimeBtnOK = dlg.findViewById<View>(R.id.header_view)
        val sectionDivider = dlg.findViewById<View>(R.id.border_view)
        val policyCard = dlg.findViewById<LinearLayout>(R.id.policy_card)
        val approverList = dlg.findViewById<RecyclerView>(R.id.ot_approver_recycler)
        val gridRecycler = dlg.findViewById<RecyclerView>(R.id.time_entry_recycler)
        val txtOvertimePolicy = dlg.findViewById<TextView>(R.id.textOvertimePolicy)
        val btnPositive = dlg.findViewById<Button>(R.id.textButtonPositive)
        val btnNegative = dlg.findViewById<Button>(R.id.textButtonNegative)
        val buttonsLayout = dlg.findViewById<LinearLayout>(R.id.ot_buttons_layout)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Every
        // color string from the handler used in this method must therefore be in a form like
        // "#RRGGBB".
        cardTitle.setTextColor(Color.parseColor(pref.primaryColor))
        startDateLabel.setTextColor(Color.parseColor(pref.secondaryColor))
        overTimeBtnOK.setBackgroundColor(Color.parseColor(pref.primaryColor))
        sectionDivider.setBackgroundColor(tintColor)
        policyCard.setBackground(topCornersThickOutlined(tintColor, tintColor))
        val rates = viewModel.overtimeRows
        // The index comes from the adapter click and must match the order of overtimeRows. An
        // index out of range throws, and so does a null row, because of the !!.
        val rate = rates[index]!!
        // Only the empty string is replaced by "-"; any other value is shown as is.
        if (rate.overtimePolicy == "") {
            txtOvertimePolicy.setText("-")
        } else {
            txtOvertimePolicy.setText(rate.overtimePolicy)
        }
        buttonsLayout.setBackground(
                topCornersThickOutlined(
                Color.parseColor(pref.surfaceColor),
                Color.parseColor(pref.secondaryColor)
            )
        )
        btnPositive.setBackground(roundedButtonStates(Color.parseColor(pref.secondaryColor)))
        btnNegative.setBackground(roundedButtonStates(Color.parseColor(pref.primaryColor)))
        // The list allows null elements, because rate counts above ten add null placeholders. Both
        // adapters and the positive button's listener receive this same list instance.
        val entries = ArrayList<PostOtRequestRateItem?>()
        val appContext = viewModel.context
        val approverAdapter = ApprovalHistoryAdapter(appContext)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        approverList.setLayoutManager(layoutManager)
        approverList.setHasFixedSize(true)
        approverList.setAdapter(approverAdapter)
        // The span count of 4 is used again as the second argument of GridSpacingItemDecoration
        // below. The other argument passed there is 10.
        val gridLayoutManager = GridLayoutManager(appContext, 4)
        val adapter = TimeEntryAdapter(appContext)
        adapter.setHasStableIds(false)
        gridRecycler.setLayoutManager(gridLayoutManager)
        gridRecycler.setHasFixedSize(true)
        gridRecycler.setAdapter(adapter)
        gridRecycler.addItemDecoration(GridSpacingItemDecoration(10, 4))
        // When rateCount is positive, exactly rateCount entries are built, in a fixed order: index
        // 0 is OS, 1 to 8 are R1 to R8, and 9 is OR. For example, rateCount 3 gives OS, R1 and R2.
        // rateCount 12 gives all ten named entries followed by two nulls.
        if (pref.rateCount > 0) {
            // The range 0..<rateCount excludes rateCount itself, so the loop runs rateCount times.
            for (i in 0..<pref.rateCount) {
                when (i) {
                    0 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_os),
                            rate.osRate,
                            rate.osHours,
                            rate.osAmount,
                            rate.osEnabled
                        )
                    )

                    1 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_r1),
                            rate.r1Rate,
                            rate.r1Hours,
                            rate.r1Amount,
                            rate.r1Enabled
                        )
                    )

                    2 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_r2),
                            rate.r2Rate,
                            rate.r2Hours,
                            rate.r2Amount,
                            rate.r2Enabled
                        )
                    )

                    3 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_r3),
                            rate.r3Rate,
                            rate.r3Hours,
                            rate.r3Amount,
                            rate.r3Enabled
                        )
                    )

                    4 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_r4),
                            rate.r4Rate,
                            rate.r4Hours,
                            rate.r4Amount,
                            rate.r4Enabled
                        )
                    )

                    5 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_r5),
                            rate.r5Rate,
                            rate.r5Hours,
                            rate.r5Amount,
                            rate.r5Enabled
                        )
                    )

                    6 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_r6),
                            rate.r6Rate,
                            rate.r6Hours,
                            rate.r6Amount,
                            rate.r6Enabled
                        )
                    )

                    7 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_r7),
                            rate.r7Rate,
                            rate.r7Hours,
                            rate.r7Amount,
                            rate.r7Enabled
                        )
                    )

                    8 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_r8),
                            rate.r8Rate,
                            rate.r8Hours,
                            rate.r8Amount,
                            rate.r8Enabled
                        )
                    )

                    9 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_or),
                            rate.orRate,
                            rate.orHours,
                            rate.orAmount,
                            rate.orEnabled
                        )
                    )

                    else -> entries.add(null)
                }
            }
        } else {
            // When rateCount is zero or negative, the list always holds exactly four entries: OS,
            // R1, R2 and R3, since i only takes values 0 to 3.
            for (i in 0..3) {
                when (i) {
                    0 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_os),
                            rate.osRate,
                            rate.osHours,
                            rate.osAmount,
                            rate.osEnabled
                        )
                    )

                    1 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_r1),
                            rate.r1Rate,
                            rate.r1Hours,
                            rate.r1Amount,
                            rate.r1Enabled
                        )
                    )

                    2 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_r2),
                            rate.r2Rate,
                            rate.r2Hours,
                            rate.r2Amount,
                            rate.r2Enabled
                        )
                    )

                    3 -> entries.add(
                        PostOtRequestRateItem(
                            appContext.getString(R.string.ot_item_r3),
                            rate.r3Rate,
                            rate.r3Hours,
                            rate.r3Amount,
                            rate.r3Enabled
                        )
                    )

                    else -> entries.add(null)
                }
            }
        }
        // The approver adapter and the time-entry adapter are handed the same list, and each is
        // told to redraw in full.
        approverAdapter.approvals = entries
        approverAdapter.context = appContext
        approverAdapter.notifyDataSetChanged()
        adapter.entries = entries
        adapter.context = appContext
        adapter.notifyDataSetChanged()
        // The listener gets the shared list, the clicked row index and the dialog itself.
        btnPositive.setOnClickListener(
            RateEditClickListener(
                viewModel,
                index,
                entries,
                dlg
            )
        )
        btnNegative.setOnClickListener(DismissClickListener(dlg))
        // The window is styled only after show(). The !! on getWindow throws if the dialog has no
        // window.
        dlg.show()
        val window = dlg.getWindow()!!
        val tal = ContextCompat.getColor(appContext, R.color.transparent)
        // styleWindow gets a transparent background drawable, the dialog and Int.MIN_VALUE. The
        // status bar color is then set on the object it returns.
        WindowStyler.styleWindow(window, ColorDrawable(tal), dlg, Int.Companion.MIN_VALUE).setStatusBarColor(
            ContextCompat.getColor(appContext, R.color.windowBackground)
        )
    }
}
