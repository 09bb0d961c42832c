/*
 * Turns a list of ReimbursementItem requests, each carrying a JSON string in details, into
 * RecyclerView rows that show a status badge, remarks, the request date and a one-line summary.
 * onBindViewHolder does nearly all the work. LeaveViewHolder first fills the remarks and date and
 * keeps the item. The adapter then colours the row from theme strings held by AuthDataHandler,
 * picks a badge from the status letter, shows or hides the footer and bottom rows, and builds a
 * pipe-separated subtitle whose fields are chosen by the categoryId and typeId pair. Taps are
 * forwarded to listener with the item the holder stored, and updateList replaces the list and
 * context and redraws every row.
 */
package app.approval.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.requeststatus.ReimbursementItem
import app.requisition.DismissOrReportClickListener
import androidx.databinding.DataBindingUtil
import app.ui.binding3.SettingsBinding
import app.util.ColorVariant
import app.util.DateFormatAdapter
import app.util.DateHelper
import app.util.NumberHelper
import app.util.TextFormatter
import app.util.topLeftRounded
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.text.ParseException

/**
 * RecyclerView adapter that also implements DIAware, so its two helpers are pulled from the Kodein
 * container found through context. There is only one view type: every holder is a LeaveViewHolder,
 * and onBindViewHolder relies on this when it casts. context is a var because updateList may
 * replace it. Every string resource in the labels and subtitles is looked up through whichever
 * context is current at bind time.
 */
class LeaveRequestAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {

    /**
     * Held per adapter instance. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: LeaveActionListener

    /**
     * The container is found from the context given to the constructor, because that value is
     * captured when the delegate is created. A context later passed to updateList changes resource
     * lookups, but not which container supplies authDataHandler and dateFormatAdapter.
     */
    override val di by closestDI(context)

    /**
     * Rows in display order. The element type allows null, but every bind dereferences its entry
     * with !!, so each position must hold a non-null item. The list starts empty, so getItemCount
     * is 0 until updateList runs.
     */
    private var requestList = ArrayList<ReimbursementItem?>()

    /**
     * Source of every colour string used in onBindViewHolder. Each value is parsed with
     * Color.parseColor on every bind, which throws IllegalArgumentException if a stored string is
     * not a valid colour. Kodein's instance() delegate resolves it on first access, not at
     * construction.
     */
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * Supplies dateFormatter and clockFormatter. The subtitle code and formatDate and formatTime
     * call them through formatIsoToUk, convertUsToUk and toAmPm to turn strings from details into
     * display text.
     */
    private val dateFormatAdapter: DateFormatAdapter by instance()

    /**
     * The count includes null entries, since it is simply the list size.
     */
    override fun getItemCount(): Int = requestList.size

    /**
     * Returns NO_ID for every position, so rows carry no id of their own and the adapter offers no
     * id-based identity across updateList calls.
     */
    override fun getItemId(position: Int): Long = RecyclerView.NO_ID

    /**
     * Fills one row in a fixed order: first the holder's bindRequest and setRequest, then the
     * colours, the status badge, the row visibility, the subtitle for the item's category and
     * type, and finally the click handlers. subtitleView is emptied before the subtitle branches
     * run. Because of this, any combination the branches do not write ends with an empty subtitle
     * rather than text left from an earlier item in this recycled view. The details string is
     * parsed twice per bind, once inside bindRequest and once below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates LeaveViewHolder. Adding a
        // second view type would need a check here, or this line throws ClassCastException.
        holder as LeaveViewHolder

        // bindRequest runs first and parses details by itself. If details is not a valid JSON
        // object, it throws JSONException here, before setRequest stores the item and before any
        // colour is applied.
        holder.bindRequest(requestList[position])
        // The click lambdas set at the end of this method read holder.request when tapped. Storing
        // the item here is what makes a tap report the item currently shown in this recycled row.
        holder.setRequest(requestList[position])

        // Same object as requestList[position]. Both the status when below and request!! throw
        // NullPointerException if the entry is null.
        val request = requestList[position]
        val mainColor = Color.parseColor(authDataHandler.getCustomColor10())
        val headerRow = ColorVariant.scaleAlpha(mainColor, 0.10f)
        // Background for headerRow: the getCustomColor4 colour passed through
        // ColorVariant.scaleAlpha with factor 0.03, then given to topLeftRounded at the header
        // step.
        val footer = Color.parseColor(authDataHandler.getCustomColor4())
        val blockStart = ColorVariant.scaleAlpha(footer, 0.03f)
        val normal = Color.parseColor(authDataHandler.getCustomColor10())
        // Background for the right row of status "P": the getCustomColor10 colour through
        // scaleAlpha with factor 0.08.
        val pending = ColorVariant.scaleAlpha(normal, 0.08f)
        val alternating = Color.parseColor(authDataHandler.getCustomColor4())
        // Shared by statuses "D" and "R". Both use this background and an error-colour icon tint,
        // and they differ only in their label text.
        val rejected = ColorVariant.scaleAlpha(alternating, 0.08f)
        val principalColor = Color.parseColor(authDataHandler.getAccentColor())
        // Background for status "C", built from the accent colour with the same 0.08 factor that
        // "P", "D" and "H" use.
        val cancelled = ColorVariant.scaleAlpha(principalColor, 0.08f)
        // Unlike the other colours, this one is not read through an AuthDataHandler getter. It
        // comes straight from preferenceHelper under the key stored in R.string.tab5 and backs the
        // "H" status background. A missing or malformed value makes parseColor throw on every
        // bind.
        val half = Color.parseColor(
            authDataHandler.preferenceHelper.readString(authDataHandler.context.getString(R.string.tab5))
        )
        val halfDay = ColorVariant.scaleAlpha(half, 0.08f)

        // headerRow gets a shaped background from topLeftRounded. footerRow and bottomRow get
        // plain colour fills instead.
        holder.binding.headerRow.setBackground(topLeftRounded(blockStart))
        // The footer row fill uses the secondary colour. The bottom row and the three text views
        // below all use the text colour, parsed again for each call.
        holder.binding.footerRow.setBackgroundColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        holder.binding.bottomRow.setBackgroundColor(Color.parseColor(authDataHandler.getTextColor()))
        holder.binding.hintView.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        holder.binding.unitView.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        holder.binding.subtitleView.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        // Cleared before any branch runs. A categoryId/typeId pair with no branch below, a travel
        // CostType other than perdiem or cost, or a branch whose caught exception stops it early
        // all end with this empty subtitle.
        holder.binding.subtitleView.text = ""

        // Each of the five status letters sets, together, the label text, label colour, icon, icon
        // tint and right row background. A status outside P, D, C, H and R matches no branch and
        // sets none of these five.
        when (requestList[position]!!.status) {
            "P" -> {
                // Label strings are fetched through this.context, so after updateList they come
                // from the newer context.
                holder.binding.labelView.text = this.context.resources.getString(R.string.pending)
                holder.binding.labelView.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
                holder.binding.iconView.setImageResource(R.drawable.pending)
                ImageViewCompat.setImageTintList(
                    holder.binding.iconView,
                    ColorStateList.valueOf(Color.parseColor(authDataHandler.getTextColor()))
                )
                // "P" is the only status whose icon tint is the text colour rather than the error
                // or accent colour.
                holder.binding.rightRow.setBackgroundColor(pending)
            }
            "D" -> {
                holder.binding.labelView.text = this.context.resources.getString(R.string.rejected)
                holder.binding.labelView.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
                holder.binding.iconView.setImageResource(R.drawable.warningwaning)
                ImageViewCompat.setImageTintList(
                    holder.binding.iconView,
                    ColorStateList.valueOf(Color.parseColor(authDataHandler.getErrorColor()))
                )
                holder.binding.rightRow.setBackgroundColor(rejected)
            }
            "C" -> {
                holder.binding.labelView.text = this.context.resources.getString(R.string.cancelled)
                holder.binding.labelView.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
                holder.binding.iconView.setImageResource(R.drawable.info)
                ImageViewCompat.setImageTintList(
                    holder.binding.iconView,
                    ColorStateList.valueOf(Color.parseColor(authDataHandler.getAccentColor()))
                )
                // "C" and "H" share the accent tint. They differ in label, icon and background,
                // where "H" uses the preference-based colour.
                holder.binding.rightRow.setBackgroundColor(cancelled)
            }
            "H" -> {
                holder.binding.labelView.text = this.context.resources.getString(R.string.half_day)
                holder.binding.labelView.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
                holder.binding.iconView.setImageResource(R.drawable.halfday2)
                ImageViewCompat.setImageTintList(
                    holder.binding.iconView,
                    ColorStateList.valueOf(Color.parseColor(authDataHandler.getAccentColor()))
                )
                holder.binding.rightRow.setBackgroundColor(halfDay)
            }
            "R" -> {
                holder.binding.labelView.text =
                    this.context.resources.getString(R.string.revoke_pending)
                holder.binding.labelView.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
                holder.binding.iconView.setImageResource(R.drawable.warningwaning)
                ImageViewCompat.setImageTintList(
                    holder.binding.iconView,
                    ColorStateList.valueOf(Color.parseColor(authDataHandler.getErrorColor()))
                )
                // "R" shares the "D" icon, tint and background, so a user tells the two apart only
                // by the label.
                holder.binding.rightRow.setBackgroundColor(rejected)
            }
        }

        // Parsed outside every try block below, so malformed details throws JSONException out of
        // onBindViewHolder. The catch clauses further down guard only the field reads and
        // formatting inside their own branch.
        val jsonRequest = JSONObject(request!!.details)
        // Visibility depends only on category and type. Category 2 hides both rows whatever its
        // type. In category 14, type 192 shows the footer and shows the bottom row only when
        // RefTravelRequestId is above zero, and type 202 shows the footer and hides the bottom
        // row. Any other combination sets neither visibility here.
        if (request.categoryId == 2) {
            holder.binding.footerRow.visibility = View.GONE
            holder.binding.bottomRow.visibility = View.GONE
        } else if (request.categoryId == 14) {
            if (request.typeId == 192) {
                holder.binding.footerRow.visibility = View.VISIBLE
                // getInt throws JSONException when RefTravelRequestId is absent or not numeric.
                // For example, a value of 0 hides the bottom row and a value of 57 shows it.
                if (jsonRequest.getInt("RefTravelRequestId") > 0) {
                    holder.binding.bottomRow.visibility = View.VISIBLE
                } else {
                    holder.binding.bottomRow.visibility = View.GONE
                }
            } else if (request.typeId == 202) {

                holder.binding.footerRow.visibility = View.VISIBLE
                holder.binding.bottomRow.visibility = View.GONE
            }
        }

        // Each categoryId/typeId branch from here on writes only subtitleView. This first branch
        // chooses among three layouts (hourly, half-day and multi-day) and gives each one of three
        // prefix choices: none, the request number or the reference number.
        if ((request.categoryId == 2 && request.typeId == 20)) {
            //Leave

            try {
                var coveringPersonName = ""
                var leaveReasonName = ""
                // isNull is true both for a missing key and for a JSON null. The stored text
                // "null" in any letter case is also mapped to "-".
                if (!jsonRequest.isNull("LeaveReasonName")) {
                    if (jsonRequest.getString("LeaveReasonName").equals("null", ignoreCase = true)) {
                        leaveReasonName = "-"

                    } else {
                        leaveReasonName = jsonRequest.getString("LeaveReasonName")

                    }
                } else {
                    leaveReasonName = "-"

                }

                // Read without an isNull check, so a missing CoveringPersonName throws
                // JSONException, which the ParseException catch of this block does not handle. A
                // JSON null comes back from getString as the text "null" and is therefore shown as
                // "-".
                if (jsonRequest.getString("CoveringPersonName").equals("null", ignoreCase = true)) {
                    coveringPersonName = "-"
                } else {
                    coveringPersonName = jsonRequest.getString("CoveringPersonName")

                }


                // Only an IsHourly of true gives the hourly layout. A value of false uses the
                // day-based layouts of the inner else. A missing or null IsHourly goes to the
                // outer else, which builds the same day-based layouts.
                if (!jsonRequest.isNull("IsHourly")) {
                    if (jsonRequest.getBoolean("IsHourly")) {
                        // requestNo and refNumber are compared with the text "null", not with
                        // Kotlin null. Only when both equal that text is the subtitle written
                        // without a number prefix.
                        if (request.requestNo == "null" && request.refNumber == "null") {
                            // The hourly layout lists leave type, from date, then HourlyFromDate
                            // and FromTime joined by "-", then HourlyToDate and ToTime joined by
                            // "-", then HourString, covering person and reason. Segments are
                            // separated by " | ".
                            holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                    "LeaveTypeName"
                                ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                    jsonRequest.getString(
                                        "HourlyFromDate"
                                    )
                                ) + " | " + this.context.resources.getString(R.string.balloon_text_hr_time) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                    jsonRequest.getString(
                                        "HourlyFromDate"
                                    )
                                ) + "-" + dateFormatAdapter.clockFormatter.toAmPm(
                                    jsonRequest.getString(
                                        "FromTime"
                                    )
                                ) + " | " + this.context.resources.getString(R.string.balloon_text_to_date1) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                    jsonRequest.getString(
                                        "HourlyToDate"
                                    )
                                ) + "-" + dateFormatAdapter.clockFormatter.toAmPm(
                                    jsonRequest.getString(
                                        "ToTime"
                                    )
                                ) + " | " + this.context.resources.getString(R.string.balloon_text_hours) + " " + jsonRequest.getString(
                                    "HourString"
                                ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                    R.string.text_reason
                                ) + " " + leaveReasonName
                            )

                        } else {
                            // The two checks below are independent. When both numbers are set, the
                            // request-number text is written first and then replaced, so the
                            // reference-number prefix is the one shown. Example: requestNo "A7"
                            // with refNumber "null" gives a request_no_ prefix, while requestNo
                            // "A7" with refNumber "R9" gives a txt_ref_number prefix.
                            if (request.requestNo != "null") {
                                holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                    this.context.resources.getString(R.string.request_no_) + " " + request.requestNo
                                        .toString() + " | " + this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                        "LeaveTypeName"
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString(
                                            "HourlyFromDate"
                                        )
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_hr_time) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString(
                                            "HourlyFromDate"
                                        )
                                    ) + "-" + dateFormatAdapter.clockFormatter.toAmPm(
                                        jsonRequest.getString(
                                            "FromTime"
                                        )
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_to_date1) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString(
                                            "HourlyToDate"
                                        )
                                    ) + "-" + dateFormatAdapter.clockFormatter.toAmPm(
                                        jsonRequest.getString(
                                            "ToTime"
                                        )
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_hours) + " " + jsonRequest.getString(
                                        "HourString"
                                    ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                        R.string.text_reason
                                    ) + " " + leaveReasonName
                                )

                            }
                            // Built from the same fields as the request-number text above. Only
                            // the leading label and number differ, so a change to one layout must
                            // be copied to both.
                            if (request.refNumber != "null") {
                                holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                    this.context.resources.getString(R.string.txt_ref_number) + " " + request.refNumber
                                        .toString() + " | " + this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                        "LeaveTypeName"
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString(
                                            "HourlyFromDate"
                                        )
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_hr_time) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString("HourlyFromDate")
                                    ) + "-" + dateFormatAdapter.clockFormatter.toAmPm(
                                        jsonRequest.getString("FromTime")
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_to_date1) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString("HourlyToDate")
                                    ) + "-" + dateFormatAdapter.clockFormatter.toAmPm(
                                        jsonRequest.getString(
                                            "ToTime"
                                        )
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_hours) + " " + jsonRequest.getString(
                                        "HourString"
                                    ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                        R.string.text_reason
                                    ) + " " + leaveReasonName
                                )

                            }
                        }

                    } else {
                        // The half-day layout applies only when NoOfDays reads exactly as the text
                        // "0.5". A value such as "0.50" or "1" takes the multi-day layout with
                        // StartDate and EndDate instead.
                        if (jsonRequest.getString("NoOfDays").equals("0.5", ignoreCase = true)) {
                            val leaveDayList = jsonRequest.getString("LeaveDayList")
                            var dayTime = ""
                            // LeaveDayList is read here as plain text, so FH appearing anywhere in
                            // it selects First Half. Everything else, including an empty value, is
                            // labelled Second Half. The label is appended directly after the from
                            // date, with no space.
                            if (leaveDayList.contains("FH")) {
                                dayTime = "(First Half)"
                            } else {
                                dayTime = "(Second Half)"
                            }
                            // Uses the same three-way prefix choice as the hourly case, here with
                            // StartDate, the half label and NoOfDays.
                            if (request.requestNo == "null" && request.refNumber == "null") {
                                holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                    this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                        "LeaveTypeName"
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString(
                                            "StartDate"
                                        )
                                    ) + dayTime + " | " + this.context.resources.getString(R.string.number_of_days) + " " + jsonRequest.getString(
                                        "NoOfDays"
                                    ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                        R.string.text_reason
                                    ) + " " + leaveReasonName
                                )
                            } else {
                                // As in the hourly case, a later refNumber write replaces this
                                // text when both numbers are set.
                                if (request.requestNo != "null") {
                                    holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                        this.context.resources.getString(R.string.request_no_) + " " + request.requestNo
                                            .toString() + " | " + this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                            "LeaveTypeName"
                                        ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                            jsonRequest.getString(
                                                "StartDate"
                                            )
                                        ) + dayTime + " | " + this.context.resources.getString(R.string.number_of_days) + " " + jsonRequest.getString(
                                            "NoOfDays"
                                        ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                            R.string.text_reason
                                        ) + " " + leaveReasonName
                                    )

                                }
                                if (request.refNumber != "null") {
                                    holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                        this.context.resources.getString(R.string.txt_ref_number) + " " + request.refNumber
                                            .toString() + " | " + this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                            "LeaveTypeName"
                                        ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                            jsonRequest.getString(
                                                "StartDate"
                                            )
                                        ) + dayTime + " | " + this.context.resources.getString(R.string.number_of_days) + " " + jsonRequest.getString(
                                            "NoOfDays"
                                        ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                            R.string.text_reason
                                        ) + " " + leaveReasonName
                                    )

                                }
                            }

                        } else {
                            // The multi-day layout lists leave type, StartDate under from_date1,
                            // EndDate under to_date, NoOfDays, covering person and reason.
                            if (request.requestNo == "null" && request.refNumber == "null") {
                                holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                    this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                        "LeaveTypeName"
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date1) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString(
                                            "StartDate"
                                        )
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_to_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString(
                                            "EndDate"
                                        )
                                    ) + " | " + this.context.resources.getString(R.string.number_of_days) + " " + jsonRequest.getString(
                                        "NoOfDays"
                                    ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                        R.string.text_reason
                                    ) + " " + leaveReasonName
                                )

                            } else {
                                // Same override order as above: the reference-number text written
                                // next wins if both numbers are present.
                                if (request.requestNo != "null") {
                                    holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                        this.context.resources.getString(R.string.request_no_) + " " + request.requestNo
                                            .toString() + " | " + this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                            "LeaveTypeName"
                                        ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date1) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                            jsonRequest.getString(
                                                "StartDate"
                                            )
                                        ) + " | " + this.context.resources.getString(R.string.balloon_text_to_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                            jsonRequest.getString(
                                                "EndDate"
                                            )
                                        ) + " | " + this.context.resources.getString(R.string.number_of_days) + " " + jsonRequest.getString(
                                            "NoOfDays"
                                        ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                            R.string.text_reason
                                        ) + " " + leaveReasonName
                                    )

                                }
                                if (request.refNumber != "null") {
                                    holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                        this.context.resources.getString(R.string.txt_ref_number) + " " + request.refNumber
                                            .toString() + " | " + this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                            "LeaveTypeName"
                                        ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date1) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                            jsonRequest.getString(
                                                "StartDate"
                                            )
                                        ) + " | " + this.context.resources.getString(R.string.balloon_text_to_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                            jsonRequest.getString(
                                                "EndDate"
                                            )
                                        ) + " | " + this.context.resources.getString(R.string.number_of_days) + " " + jsonRequest.getString(
                                            "NoOfDays"
                                        ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                            R.string.text_reason
                                        ) + " " + leaveReasonName
                                    )

                                }
                            }

                        }

                    }
                } else {
                    // Reached when IsHourly is missing or null. Builds the same half-day and
                    // multi-day subtitles as the non-hourly branch above, with the same "0.5"
                    // test, FH test and prefix rules, so edits to those layouts must be made in
                    // both places.
                    if (jsonRequest.getString("NoOfDays").equals("0.5", ignoreCase = true)) {

                        val leaveDayList = jsonRequest.getString("LeaveDayList")
                        var dayTime = ""
                        if (leaveDayList.contains("FH")) {
                            dayTime = "(First Half)"
                        } else {
                            dayTime = "(Second Half)"
                        }

                        // With neither number set, the subtitle starts directly with the leave
                        // type.
                        if (request.requestNo == "null" && request.refNumber == "null") {
                            holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                    "LeaveTypeName"
                                ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                    jsonRequest.getString(
                                        "StartDate"
                                    )
                                ) + dayTime + " | " + this.context.resources.getString(R.string.number_of_days) + " " + jsonRequest.getString(
                                    "NoOfDays"
                                ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                    R.string.text_reason
                                ) + " " + leaveReasonName
                            )

                        } else {
                            if (request.requestNo != "null") {
                                holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                    this.context.resources.getString(R.string.request_no_) + " " + request.requestNo
                                        .toString() + " | " + this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                        "LeaveTypeName"
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString(
                                            "StartDate"
                                        )
                                    ) + dayTime + " | " + this.context.resources.getString(R.string.number_of_days) + " " + jsonRequest.getString(
                                        "NoOfDays"
                                    ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                        R.string.text_reason
                                    ) + " " + leaveReasonName
                                )

                            }
                            if (request.refNumber != "null") {
                                holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                    this.context.resources.getString(R.string.txt_ref_number) + " " + request.refNumber
                                        .toString() + " | " + this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                        "LeaveTypeName"
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString(
                                            "StartDate"
                                        )
                                    ) + dayTime + " | " + this.context.resources.getString(R.string.number_of_days) + " " + jsonRequest.getString(
                                        "NoOfDays"
                                    ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                        R.string.text_reason
                                    ) + " " + leaveReasonName
                                )

                            }
                        }

                    } else {
                        // Same multi-day text as the non-hourly branch, with the same StartDate
                        // and EndDate labels.
                        if (request.requestNo == "null" && request.refNumber == "null") {
                            holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                    "LeaveTypeName"
                                ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date1) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                    jsonRequest.getString(
                                        "StartDate"
                                    )
                                ) + " | " + this.context.resources.getString(R.string.balloon_text_to_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                    jsonRequest.getString(
                                        "EndDate"
                                    )
                                ) + " | " + this.context.resources.getString(R.string.number_of_days) + " " + jsonRequest.getString(
                                    "NoOfDays"
                                ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                    R.string.text_reason
                                ) + " " + leaveReasonName
                            )

                        } else {
                            if (request.requestNo != "null") {
                                holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                    this.context.resources.getString(R.string.request_no_) + " " + request.requestNo
                                        .toString() + " | " + this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                        "LeaveTypeName"
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date1) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString(
                                            "StartDate"
                                        )
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_to_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString(
                                            "EndDate"
                                        )
                                    ) + " | " + this.context.resources.getString(R.string.number_of_days) + " " + jsonRequest.getString(
                                        "NoOfDays"
                                    ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                        R.string.text_reason
                                    ) + " " + leaveReasonName
                                )

                            }
                            if (request.refNumber != "null") {
                                holder.binding.subtitleView.text = TextFormatter.fromHtml(
                                    this.context.resources.getString(R.string.txt_ref_number) + " " + request.refNumber
                                        .toString() + " | " + this.context.resources.getString(R.string.balloon_text_leave_type) + " " + jsonRequest.getString(
                                        "LeaveTypeName"
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_from_date1) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString(
                                            "StartDate"
                                        )
                                    ) + " | " + this.context.resources.getString(R.string.balloon_text_to_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                        jsonRequest.getString(
                                            "EndDate"
                                        )
                                    ) + " | " + this.context.resources.getString(R.string.number_of_days) + " " + jsonRequest.getString(
                                        "NoOfDays"
                                    ) + " | " + this.context.resources.getString(R.string.covering_person) + " " + coveringPersonName + " |  " + this.context.resources.getString(
                                        R.string.text_reason
                                    ) + " " + leaveReasonName
                                )

                            }
                        }

                    }

                }


            } catch (e: ParseException) {
                // Only ParseException is caught here. A JSONException from a missing key such as
                // LeaveTypeName, StartDate or NoOfDays leaves this block and onBindViewHolder.
                e.printStackTrace()
            }
        } else if ((request.categoryId == 2 && request.typeId == 21)) {

            try {
                // Single-day time layout: Date, then FromTimeString and ToTimeString through
                // toAmPm, then HourString. The two times share one segment and are separated by a
                // space rather than a pipe.
                holder.binding.subtitleView.text = TextFormatter.fromHtml(
                    this.context.resources.getString(R.string.txt_date_1) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                        jsonRequest.getString(
                            "Date"
                        )
                    ) + " | " + this.context.resources.getString(R.string.from_time_title) + " " + dateFormatAdapter.clockFormatter.toAmPm(
                        jsonRequest.getString(
                            "FromTimeString"
                        )
                    ) + " " + this.context.resources.getString(R.string.to_time_title) + " " + dateFormatAdapter.clockFormatter.toAmPm(
                        jsonRequest.getString(
                            "ToTimeString"
                        )
                    ) + " | " + this.context.resources.getString(R.string.txt_hours_2) + " " + jsonRequest.getString(
                        "HourString"
                    )
                )

            } catch (e: ParseException) {
                e.printStackTrace()
            }

        } else if ((request.categoryId == 2 && request.typeId == 22)) {

            // Computed before the try. A LeaveDayList that is present but not a JSON array makes
            // getJSONArray throw JSONException outside any catch, and so does an empty array at
            // get(0).
            var monthDays = 0.0


            if (!jsonRequest.isNull("LeaveDayList")) {
                // Only the first array element is counted. Example: a first element "a,b,c" splits
                // into 3 parts, giving 0.5 × 3 = 1.5. A first element with no comma, even an empty
                // one, still splits into one part and gives 0.5. The Double is shown as Kotlin
                // prints it, so two entries show "1.0".
                val daysList = jsonRequest.getJSONArray("LeaveDayList")
                // half a day for every comma-separated entry
                monthDays =
                    0.5 * daysList.get(0).toString().split("[,]".toRegex())
                        .toTypedArray().size

            } else {
                // A missing or null LeaveDayList shows 0.0 days.
                monthDays = 0.0

            }

            try {
                // A missing or null IsHourly shows the date range with monthDays. When present,
                // true switches to the hourly text and false falls back to the same date-range
                // text as the missing case.
                if (jsonRequest.isNull("IsHourly")) {
                    holder.binding.subtitleView.text = TextFormatter.fromHtml(
                        this.context.resources.getString(R.string.txt_from_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                            jsonRequest.getString("FromDate")
                        ) + " | " + this.context.resources.getString(R.string.txt_to_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                            jsonRequest.getString("ToDate")
                        ) + " | " + this.context.resources.getString(R.string.txt_days_2) + " " + monthDays
                    )
                } else {
                    // The hourly text joins each date to its time with ":" and reports HourString
                    // instead of monthDays.
                    if (jsonRequest.getBoolean("IsHourly")) {
                        holder.binding.subtitleView.text = TextFormatter.fromHtml(
                            this.context.resources.getString(R.string.txt_from_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                jsonRequest.getString("HourlyFromDate")
                            ) + ":" + dateFormatAdapter.clockFormatter.toAmPm(
                                jsonRequest.getString("FromTime")
                            ) + " | " + this.context.resources.getString(R.string.txt_to_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                jsonRequest.getString(
                                    "HourlyToDate"
                                )
                            ) + ":" + dateFormatAdapter.clockFormatter.toAmPm(
                                jsonRequest.getString(
                                    "ToTime"
                                )
                            ) + " | " + this.context.resources.getString(R.string.txt_hours_1) + " " + jsonRequest.getString(
                                "HourString"
                            )
                        )

                    } else {
                        // Identical to the missing-IsHourly text above, reading FromDate and
                        // ToDate rather than the hourly keys.
                        holder.binding.subtitleView.text = TextFormatter.fromHtml(
                            this.context.resources.getString(R.string.txt_from_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                jsonRequest.getString("FromDate")
                            ) + " | " + this.context.resources.getString(R.string.txt_to_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                                jsonRequest.getString("ToDate")
                            ) + " | " + this.context.resources.getString(R.string.txt_days_2) + " " + monthDays
                        )

                    }
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }

        } else if ((request.categoryId == 2 && request.typeId == 23)) {
            try {
                // Same shape as the type 21 subtitle, but it reads FromTime and ToTime and uses
                // the request_from_time, request_to_time and txt_hours_3 labels.
                holder.binding.subtitleView.text = TextFormatter.fromHtml(
                    this.context.resources.getString(R.string.txt_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                        jsonRequest.getString(
                            "Date"
                        )
                    ) + " | " + this.context.resources.getString(R.string.request_from_time) + " " + dateFormatAdapter.clockFormatter.toAmPm(
                        jsonRequest.getString(
                            "FromTime"
                        )
                    ) + " " + this.context.resources.getString(R.string.request_to_time) + " " + dateFormatAdapter.clockFormatter.toAmPm(
                        jsonRequest.getString(
                            "ToTime"
                        )
                    ) + " | " + this.context.resources.getString(R.string.txt_hours_3) + " " + jsonRequest.getString(
                        "HourString"
                    )
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        } else if ((request.categoryId == 2 && request.typeId == 24)) {
            //ShiftChange
            try {
                // Unlike most branches, this one and the next also catch JSONException. A missing
                // shift field therefore leaves the subtitle empty instead of throwing out of the
                // bind.
                holder.binding.subtitleView.text = TextFormatter.fromHtml(
                    this.context.resources.getString(R.string.shift_date) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                        jsonRequest.getString("Date")
                    ) + " | " + this.context.resources.getString(R.string.old_shift) + " " + jsonRequest.getString(
                        "CurrentShiftName"
                    ) + " | " + this.context.resources.getString(R.string.new_shift) + " " + jsonRequest.getString(
                        "NewShiftName"
                    )
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if ((request.categoryId == 2 && request.typeId == 25)) {
            try {
                // Adds EmployeeName between the date and the two shift names, with labels distinct
                // from the type 24 text.
                holder.binding.subtitleView.text = TextFormatter.fromHtml(
                    this.context.resources.getString(R.string.date_change) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                        jsonRequest.getString("Date")
                    ) + " | " + this.context.resources.getString(R.string.txt_old_name_1) + " " + jsonRequest.getString(
                        "EmployeeName"
                    ) + " | " + this.context.resources.getString(R.string.request_current_shift) + " " + jsonRequest.getString(
                        "CurrentShiftName"
                    ) + " | " + this.context.resources.getString(R.string.request_new_shift) + " " + jsonRequest.getString(
                        "NewShiftName"
                    )
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if ((request.categoryId == 2 && request.typeId == 33)) {
            // Both this type and type 43 show a single dash. The type 43 dash goes through
            // TextFormatter.fromHtml, while this one is set as plain text.
            holder.binding.subtitleView.text = "-"

        } else if ((request.categoryId == 2 && request.typeId == 43)) {

            holder.binding.subtitleView.text = TextFormatter.fromHtml("-")
        } else if ((request.categoryId == 2 && request.typeId == 44)) {

            try {
                // All nine dates go through formatDate, so any whose day/month/year form is
                // 01/01/1901 appears as "-". All nine keys are read even when only the first pair
                // is shown, so a missing second-pair key throws JSONException, which this catch
                // does not handle.
                val date = formatDate(jsonRequest.getString("Date"))
                val oldInDated = formatDate(jsonRequest.getString("OldInDate"))
                val newInDated = formatDate(jsonRequest.getString("NewInDate"))
                val oldOutDated = formatDate(jsonRequest.getString("OldOutDate"))
                val newOutDated = formatDate(jsonRequest.getString("NewOutDate"))
                val oldInDate2 = formatDate(jsonRequest.getString("OldInDate2"))
                val newInDate2 = formatDate(jsonRequest.getString("NewInDate2"))
                val oldOutDate2 = formatDate(jsonRequest.getString("OldOutDate2"))
                val newOutDate2 = formatDate(jsonRequest.getString("NewOutDate2"))

                // A missing TimeChangeReason, a JSON null and the stored text "null" all show as
                // "-". Any other value is shown as stored.
                val regularization = if (jsonRequest.isNull("TimeChangeReason")) "-" else if (jsonRequest.getString(
                        "TimeChangeReason"
                    ) == "null"
                ) "-" else jsonRequest.getString("TimeChangeReason")

                // the second in/out pair is only shown when NewInDate2 holds a real date
                if (DateHelper.isoToDayMonthYear(
                        jsonRequest.getString(
                            "NewInDate2"
                        )
                    ).equals("01/01/1901", ignoreCase = true)
                ) {
                    // The first-pair layout lists request date, old and new in dates and times,
                    // old and new out dates and times, then the reason. Times go through
                    // formatTime, so "00:00" shows as "-".
                    holder.binding.subtitleView.text = TextFormatter.fromHtml(
                        this.context.resources.getString(R.string.request_date) + " " + date + " | " + this.context.resources.getString(
                            R.string.from_date
                        ) + " " + oldInDated + " | " + this.context.resources.getString(R.string.to_date) + " " + newInDated + " | " + this.context.resources.getString(
                            R.string.text_old_in_time
                        ) + " " + formatTime(jsonRequest.getString("OldInTime")) + " | " + this.context.resources.getString(
                            R.string.text_newIn_time
                        ) + " " + formatTime(jsonRequest.getString("NewInTime")) + " | " + this.context.resources.getString(
                            R.string.text_old_out_date
                        ) + " " + oldOutDated + " | " + this.context.resources.getString(R.string.text_new_out_date) + " " + newOutDated + " | " + this.context.resources.getString(
                            R.string.text_old_out_time
                        ) + " " + formatTime(jsonRequest.getString("OldOutTime")) + " | " + this.context.resources.getString(
                            R.string.text_new_out_time
                        ) + " " + formatTime(jsonRequest.getString("NewOutTime")) + " | " + this.context.resources.getString(
                            R.string.regularization_reason
                        ) + " " + regularization
                    )
                } else {
                    // The both-pairs layout lists the first-pair fields, then the same eight
                    // fields for the second pair, then the reason. The second-pair times are also
                    // read through formatTime.
                    holder.binding.subtitleView.text = TextFormatter.fromHtml(
                        this.context.resources.getString(R.string.request_date) + " " + date + " | " + this.context.resources.getString(
                            R.string.from_date
                        ) + " " + oldInDated + " | " + this.context.resources.getString(R.string.to_date) + " " + newInDated + " | " + this.context.resources.getString(
                            R.string.text_old_in_time
                        ) + " " + formatTime(jsonRequest.getString("OldInTime")) + " | " + this.context.resources.getString(
                            R.string.text_newIn_time
                        ) + " " + formatTime(jsonRequest.getString("NewInTime")) + " | " + this.context.resources.getString(
                            R.string.text_old_out_date
                        ) + " " + oldOutDated + " | " + this.context.resources.getString(R.string.text_new_out_date) + " " + newOutDated + " | " + this.context.resources.getString(
                            R.string.text_old_out_time
                        ) + " " + formatTime(jsonRequest.getString("OldOutTime")) + " | " + this.context.resources.getString(
                            R.string.text_new_out_time
                        ) + " " + formatTime(jsonRequest.getString("NewOutTime")) + " | " + this.context.resources.getString(
                            R.string.text_old_in_date_2
                        ) + " " + oldInDate2 + " | " + this.context.resources.getString(R.string.text_new_in_date_2) + " " + newInDate2 + " | " + this.context.resources.getString(
                            R.string.text_old_in_time_2
                        ) + " " + formatTime(jsonRequest.getString("OldInTime2")) + " | " + this.context.resources.getString(
                            R.string.text_new_in_time_2
                        ) + " " + formatTime(jsonRequest.getString("NewInTime2")) + " | " + this.context.resources.getString(
                            R.string.text_old_out_date_2
                        ) + " " + oldOutDate2 + " | " + this.context.resources.getString(R.string.text_new_out_date_2) + " " + newOutDate2 + " | " + this.context.resources.getString(
                            R.string.text_old_out_time_2
                        ) + " " + formatTime(jsonRequest.getString("OldOutTime2")) + " | " + this.context.resources.getString(
                            R.string.text_new_out_time_2
                        ) + " " + formatTime(jsonRequest.getString("NewOutTime2")) + " | " + this.context.resources.getString(
                            R.string.regularization_reason
                        ) + " " + regularization
                    )
                }


            } catch (e: ParseException) {
                e.printStackTrace()
            }

        } else if ((request.categoryId == 2 && request.typeId == 45)) {
            //Overtime

            try {
                // The overtime text lists Date with OverTimeFrom, ToDate with OverTimeTo, then
                // HourString under the text_overtime label.
                holder.binding.subtitleView.text = TextFormatter.fromHtml(
                    this.context.resources.getString(R.string.from_date_1) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                        jsonRequest.getString(
                            "Date"
                        )
                    ) + " " + dateFormatAdapter.clockFormatter.toAmPm(
                        jsonRequest.getString("OverTimeFrom")
                    ) + " | " + this.context.resources.getString(R.string.text_to_date_1) + " " + dateFormatAdapter.dateFormatter.formatIsoToUk(
                        jsonRequest.getString(
                            "ToDate"
                        )
                    ) + " " + dateFormatAdapter.clockFormatter.toAmPm(
                        jsonRequest.getString("OverTimeTo")
                    ) + " | " + this.context.resources.getString(R.string.text_overtime) + " " + jsonRequest.getString(
                        "HourString"
                    )
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        } else if ((request.categoryId == 2 && request.typeId == 46)) {
            //Monthly Overtime

            val monthsName = this.context.resources.getStringArray(R.array.month_array)

            // Month is a 1-based number stored as text, so "3" selects index 2 of month_array.
            // This runs outside any try: a non-numeric Month throws NumberFormatException, and a
            // value outside 1 to the array length throws ArrayIndexOutOfBoundsException.
            var monthName = monthsName[Integer.parseInt(
                jsonRequest.getString("Month")
            ) - 1]
            // Year and TotalOvertime are shown exactly as stored; only the month is translated
            // into a name.
            holder.binding.subtitleView.text = TextFormatter.fromHtml(
                this.context.resources.getString(R.string.text_year_1) + " " + jsonRequest.getString(
                    "Year"
                ) + " | " + this.context.resources.getString(R.string.text_month) + " " + monthName + " | " +
                        this.context.resources.getString(R.string.text_total_overtime_2) + " " + jsonRequest.getString(
                    "TotalOvertime"
                )
            )
        } else if ((request.categoryId == 14 && request.typeId == 192)) {

            try {
                // An IsMultipleTypesField of 2 replaces the name with the txt_multiple_type text.
                // Any other number, a missing field or a null one shows ReimbursementName.
                var reimbursemetName: String? = null
                if (!jsonRequest.isNull("IsMultipleTypesField")) {
                    if (jsonRequest.getInt("IsMultipleTypesField") == 2) {
                        reimbursemetName =
                            this.context.resources.getString(R.string.txt_multiple_type)
                    } else {
                        reimbursemetName = jsonRequest.getString("ReimbursementName")
                    }
                } else {
                    reimbursemetName = jsonRequest.getString("ReimbursementName")

                }
                if (jsonRequest.isNull("PartiallyApprovedDetails")) {
                    holder.binding.subtitleView.text =
                        TextFormatter.fromHtml(this.context.resources.getString(R.string.request_no_empty) + " " + request.requestId + " | " + this.context.resources.getString(
                            R.string.reimbursement_name_) + " " + reimbursemetName + " | " + this.context.resources.getString(
                            R.string.text_status
                        ) + " " + this.context.resources.getString(R.string.request_status_pending) + " | " + this.context.resources.getString(
                            R.string.text_amount_1
                        ) + " " + NumberHelper.getGroupedCurrencyFormat().format(
                            jsonRequest.getString("TotalRequestAmount").toDouble()
                        ) + " " + jsonRequest.getString("CurrencySymbol")
                    )
                } else {
                    // An empty or "null" PartiallyApprovedDetails falls to the else below and
                    // gives the same text as a missing one.
                    if (jsonRequest.getString("PartiallyApprovedDetails") != "" && jsonRequest.getString(
                            "PartiallyApprovedDetails"
                        ) != "null"
                    ) {
                        // Split on every "-" and read as status, cl and approvedDate. Fewer than
                        // three parts throws IndexOutOfBoundsException, and any parts after the
                        // third are ignored. Example: "R-150-C" gives status "R", cl "150" and
                        // approvedDate "C".
                        var res = jsonRequest.getString("PartiallyApprovedDetails")
                            .split("-")
                        var status = ""
                        var cl = ""
                        var approvedDate = ""

                        status = res[0]
                        cl = res[1]
                        approvedDate = res[2]

                        // Only status "R" combined with approvedDate "C" appends cl under the
                        // claim_amount label. cl is shown as stored, without the currency format,
                        // so "R-150-C" adds "150".
                        if ((status == "R") && (approvedDate == "C")) {

                            holder.binding.subtitleView.text =
                                TextFormatter.fromHtml(this.context.resources.getString(R.string.request_no_empty) + " " + request.requestId + " | " + this.context.resources.getString(
                                    R.string.reimbursement_name_
                                ) + " " +
                                        reimbursemetName + " | " + this.context.resources.getString(
                                    R.string.text_status
                                ) + " " + this.context.resources.getString(R.string.request_status_pending) + " | " + this.context.resources.getString(
                                    R.string.text_amount_1
                                ) + " " + NumberHelper.getGroupedCurrencyFormat().format(
                                    jsonRequest.getString(
                                        "TotalRequestAmount"
                                    ).toDouble()
                                ) + " " + jsonRequest.getString("CurrencySymbol") + " | " + this.context.resources.getString(
                                    R.string.claim_amount
                                ) + " " + cl
                            )

                        } else {

                            // Any other split result, such as "A-150-C" or "R-150-X", shows the
                            // text without a claim amount.
                            holder.binding.subtitleView.text =
                                TextFormatter.fromHtml(this.context.resources.getString(R.string.request_no_empty) + " " + request.requestId + " | " + this.context.resources.getString(
                                    R.string.reimbursement_name_
                                ) + " " +
                                        reimbursemetName + " | " + this.context.resources.getString(
                                    R.string.text_status
                                ) + " " + this.context.resources.getString(R.string.request_status_pending) + " | " + this.context.resources.getString(
                                    R.string.text_amount_1
                                ) + " " + NumberHelper.getGroupedCurrencyFormat().format(
                                    jsonRequest.getString(
                                        "TotalRequestAmount"
                                    ).toDouble()
                                ) + " " + jsonRequest.getString("CurrencySymbol")
                            )

                        }

                    } else {
                        holder.binding.subtitleView.text =
                            TextFormatter.fromHtml(this.context.resources.getString(R.string.request_no_empty) + " " + request.requestId + " | " + this.context.resources.getString(
                                R.string.reimbursement_name_
                            ) + " " + reimbursemetName + " | " + this.context.resources.getString(
                                R.string.text_status
                            ) + " " + this.context.resources.getString(R.string.request_status_pending) + " | " + this.context.resources.getString(
                                R.string.text_amount_1
                            ) + " " + NumberHelper.getGroupedCurrencyFormat().format(
                                jsonRequest.getString("TotalRequestAmount").toDouble()
                            ) + " " + jsonRequest.getString("CurrencySymbol")
                            )

                    }
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else if ((request.categoryId == 14 && request.typeId == 202)) {
            try {
                // Only "perdiem" and "cost" produce text. Any other CostType leaves the subtitle
                // empty, as it was cleared earlier.
                val travelType = jsonRequest.getString("CostType")
                if (travelType == "perdiem") {

                    // The advance segment is added only when AdvancePerdiem is none of "", "0.0",
                    // "0" or "null". For example, "0.00" passes this test and is shown as an
                    // advance.
                    if (jsonRequest.getString("AdvancePerdiem") != "" && jsonRequest.getString(
                            "AdvancePerdiem"
                        ) != "0.0" && jsonRequest.getString("AdvancePerdiem") != "0" && jsonRequest.getString(
                            "AdvancePerdiem"
                        ) != "null"
                    ) {

                        // Dates here go through convertUsToUk rather than formatIsoToUk, and both
                        // amounts are followed by the CurrencySymble value.
                        holder.binding.subtitleView.text = TextFormatter.fromHtml(this.context.resources.getString(
                            R.string.request_travel_no
                        ) +
                                " " + request.requestId + " | " + this.context.resources.getString(R.string.text_travel_from) + " " + jsonRequest.getString(
                            "TravelFrom"
                        ) + " " + this.context.resources.getString(R.string.pick_date) + " " + dateFormatAdapter.dateFormatter.convertUsToUk(
                            jsonRequest.getString("TravelFromDate")
                        ) + " | " + this.context.resources.getString(R.string.text_travel_to) + " " + jsonRequest.getString(
                            "TravelTo"
                        ) + " " + this.context.resources.getString(R.string.pick_date) + " " + dateFormatAdapter.dateFormatter.convertUsToUk(
                            jsonRequest.getString("TravelToDate")
                        ) + " | " + this.context.resources.getString(R.string.text_total_amount) + " " + jsonRequest.getString(
                            "TotalPerdiem"
                        ) + " " + jsonRequest.getString("CurrencySymble") + " | " + this.context.resources.getString(
                            R.string.txt_advance
                        ) + " " + jsonRequest.getString("AdvancePerdiem") + " " + jsonRequest.getString(
                            "CurrencySymble"
                        )
                        )

                    } else {

                        holder.binding.subtitleView.text = TextFormatter.fromHtml(this.context.resources.getString(
                            R.string.request_travel_no
                        ) +
                                " " + request.requestId + " | " + this.context.resources.getString(R.string.text_travel_from) + " " + jsonRequest.getString(
                            "TravelFrom"
                        ) + " " + this.context.resources.getString(R.string.pick_date) + " " + dateFormatAdapter.dateFormatter.convertUsToUk(
                            jsonRequest.getString("TravelFromDate")
                        ) + " | " + this.context.resources.getString(R.string.text_travel_to) + " " + jsonRequest.getString(
                            "TravelTo"
                        ) + " " + this.context.resources.getString(R.string.pick_date) + " " + dateFormatAdapter.dateFormatter.convertUsToUk(
                            jsonRequest.getString("TravelToDate")
                        ) + " | " + this.context.resources.getString(R.string.text_total_amount) + " " + jsonRequest.getString(
                            "TotalPerdiem"
                        ) + " " + jsonRequest.getString("CurrencySymble")
                        )

                    }


                } else if (travelType == "cost") {
                    // Shows the same fields as the per-diem text without an advance, but the
                    // TotalPerdiem amount carries the text_total_cost label.
                    holder.binding.subtitleView.text = TextFormatter.fromHtml(this.context.resources.getString(
                        R.string.request_travel_no
                    ) +
                            " " + request.requestId + " | " + this.context.resources.getString(R.string.text_travel_from) + " " + jsonRequest.getString(
                        "TravelFrom"
                    ) + " " + this.context.resources.getString(R.string.pick_date) + " " + dateFormatAdapter.dateFormatter.convertUsToUk(
                        jsonRequest.getString("TravelFromDate")
                    ) + " | " + this.context.resources.getString(R.string.text_travel_to) + " " + jsonRequest.getString(
                        "TravelTo"
                    ) + " " + this.context.resources.getString(R.string.pick_date) + " " + dateFormatAdapter.dateFormatter.convertUsToUk(
                        jsonRequest.getString("TravelToDate")
                    ) + " | " + this.context.resources.getString(R.string.text_total_cost) + " " + jsonRequest.getString(
                        "TotalPerdiem"
                    ) + " " + jsonRequest.getString("CurrencySymble")
                    )

                }


            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }

        // Handlers are set again on every bind, replacing the ones this recycled view had before.
        // Each lambda reads holder.request at tap time rather than capturing request, so it
        // follows whatever item the holder stores then.
        holder.binding.footerRow.setOnClickListener { listener.onSecondaryAction(holder.request) }

        // Given the holder itself and the constant 1, not the item, so it works with whatever the
        // holder holds when tapped.
        holder.binding.bottomRow.setOnClickListener(
            DismissOrReportClickListener(
                1,
                holder
            )
        )


        // Arrow taps go to onTertiaryAction with the same stored item. listener is read when the
        // tap happens, so it may be assigned after rows are bound, as long as that happens before
        // the first tap.
        holder.binding.arrowIcon.setOnClickListener { listener.onTertiaryAction(holder.request) }


    }

    /**
     * Inflates list_item_request_status without attaching it, because RecyclerView attaches the
     * row itself. viewType is ignored because the adapter has only one kind of row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LeaveViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_request_status, parent, false))
    }

    /**
     * Maps exactly the text "00:00" to "-" and passes every other value to toAmPm. "0:00" does not
     * count as the empty time. The !! throws NullPointerException if clockFormatter or the result
     * of toAmPm is null.
     */
    fun formatTime(time: String): String {
        return if (time.equals("00:00", ignoreCase = true)) "-" else dateFormatAdapter.clockFormatter!!.toAmPm(time)!!
    }

    /**
     * A date whose DateHelper day/month/year form is 01/01/1901 comes back as "-". Any other date
     * is converted again by formatIsoToUk, and a null result throws at !!. A badly formed date can
     * fail either in DateHelper or in formatIsoToUk.
     */
    fun formatDate(date: String): String {
        return if (DateHelper.isoToDayMonthYear(date).equals("01/01/1901", ignoreCase = true)) "-" else dateFormatAdapter.dateFormatter!!.formatIsoToUk(
            date
        )!!
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to it reach the
     * adapter only when they are followed by a notify call. The new context is used for resource
     * lookups from the next bind onward.
     */
    fun updateList(context: Context, listOfRequestStatus: ArrayList<ReimbursementItem?>) {
        this.requestList = listOfRequestStatus
        this.context = context
        // Redraws every row, because no finer-grained change is reported.
        notifyDataSetChanged()
    }


    /**
     * Wraps the data-binding object for one row. It fills the remarks and date views itself and
     * stores the bound item for the adapter's click handlers.
     */
    class LeaveViewHolder(val binding: SettingsBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var request: ReimbursementItem? = null

        /**
         * Declares JSONException for Java callers. It is thrown when details is not a valid JSON
         * object. A null item throws NullPointerException at the !! before any parsing.
         */
        @Throws(JSONException::class)
        fun bindRequest(request: ReimbursementItem?) {

            val jsonRequest = JSONObject(request!!.details)
            // Category 14 type 192 shows Comments in unitView, and every other item shows Remarks.
            // For either key, a missing value, a JSON null and the text "null" in any letter case
            // all become "-".
            if ((request.categoryId == 14 && request.typeId == 192)) {
                if (jsonRequest.isNull("Comments")) {
                    binding.unitView.text = "-"
                } else {
                    if ((jsonRequest.getString("Comments").equals("null", ignoreCase = true))) {
                        binding.unitView.text = "-"
                    } else {
                        binding.unitView.text = jsonRequest.getString("Comments")

                    }
                }

            } else {
                if (jsonRequest.isNull("Remarks")) {
                    binding.unitView.text = "-"
                } else {
                    if ((jsonRequest.getString("Remarks").equals("null", ignoreCase = true))) {
                        binding.unitView.text = "-"
                    } else {
                        binding.unitView.text = jsonRequest.getString("Remarks")

                    }
                }

            }

            // Both views are filled from requestDate on the item, not from details, so they still
            // show a date when the JSON lacks one.
            binding.valueView.text = DateHelper.toMonthAbbrev(request.requestDate)
            binding.titleView.text = DateHelper.toDayOfMonth(request.requestDate)


        }

        /**
         * Kept separate from bindRequest. onBindViewHolder calls it right after bindRequest, and
         * only if bindRequest did not throw.
         */
        fun setRequest(request: ReimbursementItem?) {
            this.request = request
        }
    }


    /**
     * The adapter calls onSecondaryAction from footerRow taps and onTertiaryAction from arrowIcon
     * taps. Each call passes the item stored in the holder, which may be null by type.
     */
    interface LeaveActionListener {
        fun onPrimaryAction(request: ReimbursementItem?)
        fun onSecondaryAction(request: ReimbursementItem?)
        fun onTertiaryAction(request: ReimbursementItem?)
    }
}
