/*
 * Renders a list of ApproverItem attendance records in a RecyclerView, one ProfileBindingBase card
 * per entry. The list starts empty and updateData replaces it as a whole, along with the Context,
 * then forces a full rebind. onBindViewHolder reads the item at the position and fills in names,
 * locations and punch times formatted by formatDate. It colours text, icons and the header from
 * AppPreferences values. The preferences and the FormatSelector come from Kodein through closestDI
 * on the constructor's Context, and each is resolved when binding first reads it.
 */
package app.team

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.ColorVariant
import app.util.FormatSelector
import app.util.topHalfRoundedOutlined
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import app.databinding3.ProfileBindingBase
import app.team.ui.ApproverItem
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import app.prefs.AppPreferences

class AttendanceAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * Set in init and replaced by updateData, and used for ContextCompat colour lookups during
     * binding; the DI container stays tied to the Context passed to the constructor.
     */
    private var context: Context

    init {
        this.context = context
    }

    /**
     * Backs getItemCount and onBindViewHolder; updateData stores the caller's list itself, not a
     * copy, so later changes to that list reach this adapter without any notify call.
     */
    private var attendanceList = ArrayList<ApproverItem>()
    override val di: DI by closestDI(context)
    /**
     * No trigger is supplied, so the injected properties below are not fetched eagerly; each one
     * is resolved the first time it is read.
     */
    override val diTrigger: DITrigger?
        get() = null
    val authDataHandler: AppPreferences by instance()
    val dateFormatAdapter: FormatSelector by instance()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: kotlin.Int
    ): AttendanceHolder {
        val binding: ProfileBindingBase =
            ProfileBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return AttendanceHolder(binding)
    }

    override fun getItemCount(): kotlin.Int {
        return attendanceList.size
    }

    /**
     * Every row reports -1, the value of RecyclerView.NO_ID, so item identity comes from position
     * alone.
     */
    override fun getItemId(position: kotlin.Int): Long {
        return -1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: kotlin.Int
    ) {
        // onCreateViewHolder only ever creates AttendanceHolder, so this cast holds for every
        // bound view.
        val holder = holder as AttendanceHolder
        var attendanceItem: ApproverItem = attendanceList!![position]
        holder.binding.employeeNameText.text = attendanceItem.employeeName
        holder.binding.employeeNumberText.text = attendanceItem.employeeNumber
        holder.binding.punchInLocationText.text = attendanceItem.punchInLocation
        holder.binding.punchOutLocationText.text = attendanceItem.punchOutLocation
        // The second-punch location strings can hold the literal text "null", which is shown as
        // "-"; any other value is displayed unchanged.
        var startLat = attendanceItem.secondPunchInLocation
        if (startLat.equals("null")) {
            startLat = "-"
        }

        var startLong = attendanceItem.secondPunchOutLocation
        if (startLong.equals("null")) {
            startLong = "-"
        }

        // Selecting these TextViews lets a marquee run when the layout sets marquee ellipsizing,
        // because a marquee scrolls only while its view is selected.
        holder.binding.punchInLocationText.setSelected(true)
        holder.binding.punchOutLocationText.setSelected(true)
        holder.binding.secondPunchInLocationText.text = startLat
        holder.binding.secondPunchInLocationText.setSelected(true)
        holder.binding.secondPunchOutLocationText.text = startLong
        holder.binding.secondPunchOutLocationText.setSelected(true)
        holder.binding.employeeNameText.setSelected(true)
        // The holder serves as the click listener, and its onClick body is empty, so tapping a
        // card triggers nothing further.
        holder.binding.root.setOnClickListener(holder)

        val endDate_1 = attendanceItem.secondPunchInTime
        val endDate_2 = attendanceItem.secondPunchOutTime
        // The second-punch block is shown when either second time differs from the sentinel. For
        // example, if the second punch-in equals the sentinel but the second punch-out holds a
        // real time, hasEndData ends up true. Only when both equal the sentinel does the block
        // stay hidden.
        var hasEndData = endDate_1 != "1901-01-01T00:00:00"
        if(!hasEndData){
            hasEndData = endDate_2 != "1901-01-01T00:00:00"
        }

        // Both branches set visibility explicitly because holders are recycled; without that, a
        // card that hid the block would leave it hidden for the next item bound to it.
        if(!hasEndData){
            holder.binding.secondPunchDivider.visibility = View.GONE
            holder.binding.secondPunchInLabel.visibility = View.GONE
            holder.binding.secondPunchOutLabel.visibility = View.GONE
        }else{
            holder.binding.secondPunchDivider.visibility = View.VISIBLE
            holder.binding.secondPunchInLabel.visibility = View.VISIBLE
            holder.binding.secondPunchOutLabel.visibility = View.VISIBLE

        }

        // Each of the four times goes through formatDate, so a sentinel time shows "-" and any
        // other time shows its hour-minute form.
        var startTime = formatDate(attendanceList!!.get(position).punchInTime)
        holder.binding.punchInTimeText.text = startTime

        var endTime = formatDate(attendanceList!!.get(position).punchOutTime)
        holder.binding.punchOutTimeText.text = endTime

        var endTime_1 = formatDate(attendanceList!!.get(position).secondPunchInTime)
        holder.binding.secondPunchInTimeText.setText(endTime_1)

        var endTime_2 = formatDate(attendanceList!!.get(position).secondPunchOutTime)
        holder.binding.secondPunchOutTimeText.setText(endTime_2)

        // Color.parseColor throws IllegalArgumentException when a stored preference string is not
        // a recognised colour, which aborts binding of this row.
        var baseColorHex = authDataHandler.getAccentColor()
        var objColor = Color.parseColor(baseColorHex)

        var textColorHex = authDataHandler.getTextColor()
        var textColor = Color.parseColor(textColorHex)

        var textColorHex_subText = authDataHandler.getSubTextColor()
        var textColor_subText = Color.parseColor(textColorHex_subText)


        val dimmedColor = ColorVariant.scaleAlpha(objColor, 1f)

        // On both the first and second punch pairs, punch-in elements take the main text colour
        // and punch-out elements take the sub-text colour; the same holds for times, labels and
        // icons.
        holder.binding.punchInTimeText.setTextColor(textColor)
        holder.binding.punchOutTimeText.setTextColor(textColor_subText)

        holder.binding.secondPunchInTimeText.setTextColor(textColor)
        holder.binding.secondPunchOutTimeText.setTextColor(textColor_subText)

        holder.binding.secondPunchInLabel.setTextColor(textColor)
        holder.binding.secondPunchOutLabel.setTextColor(textColor_subText)

        holder.binding.punchInLabel.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        holder.binding.punchOutLabel.setTextColor(Color.parseColor(authDataHandler.getSubTextColor()))

        val colorStateListText = ColorStateList.valueOf(Color.parseColor(authDataHandler.getTextColor()))
        androidx.core.widget.ImageViewCompat.setImageTintList(holder.binding.punchInIcon, colorStateListText)
        val colorStateListTextB = ColorStateList.valueOf(Color.parseColor(authDataHandler.getSubTextColor()))
        androidx.core.widget.ImageViewCompat.setImageTintList(holder.binding.punchOutIcon, colorStateListTextB)


        val colorStateListTextBC = ColorStateList.valueOf(Color.parseColor(authDataHandler.getTextColor()))
        androidx.core.widget.ImageViewCompat.setImageTintList(holder.binding.secondPunchInIcon, colorStateListTextBC)
        val colorStateListTextBB = ColorStateList.valueOf(Color.parseColor(authDataHandler.getSubTextColor()))
        androidx.core.widget.ImageViewCompat.setImageTintList(holder.binding.secondPunchOutIcon, colorStateListTextBB)

        val colorStateList = ColorStateList.valueOf(dimmedColor)
        androidx.core.widget.ImageViewCompat.setImageTintList(holder.binding.statusIcon, colorStateList)

        // The avatar URL is the image base URL, then the item's imageUrl, "/", the image suffix
        // and a fixed query string; R.drawable.avatar is passed for both trailing arguments of
        // buildRequest.
        val request = SdkVersionProvider.buildRequest(Picasso.get(),
            authDataHandler!!.getImageBaseUrl() + attendanceList!!.get(position).imageUrl + "/" + authDataHandler!!.getImageUrlSuffix()

        + "?zf=3x", R.drawable.avatar, R.drawable.avatar)
        // noFade makes Picasso show the result without its fade-in; into then starts loading into
        // profileImage, which ties the request to that view.
        request.noFade()
        request.into(holder.binding.profileImage)

        // Each colour here is passed through ColorVariant.scaleAlpha with the factor shown; the
        // theme-based one becomes the header background below.
        val transparentGreen = ColorVariant.scaleAlpha( Color.parseColor(authDataHandler.getThemeColor()), 0.1f)
        val transparentRed = ColorVariant.scaleAlpha( androidx.core.content.ContextCompat.getColor(context,R.color.app_clr_red), 0.1f)
        val transparentBlue = ColorVariant.scaleAlpha( androidx.core.content.ContextCompat.getColor(context,R.color.app_clr_red), 0.5f)
        holder.binding.employeeNameText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        holder.binding.employeeNumberText.setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.app_clr_red))

        // The same theme-derived colour is passed as both arguments, and a new drawable replaces
        // the header background on every bind.
        val topRoundedDrawable = topHalfRoundedOutlined(transparentGreen,transparentGreen)
        holder.binding.headerLayout.background = topRoundedDrawable

        // The status area appears only for items with hasCorrection. The flags are checked in the
        // order approved, rejected, pending, more-info, and the first true flag picks the icon, so
        // an item that is both approved and pending shows the checked icon.
        var isBoxCorrection = attendanceList!!.get(position).hasCorrection
        if(isBoxCorrection){
            holder.binding.statusContainer.visibility = View.VISIBLE
            if( attendanceList!!.get(position).isApproved){
                holder.binding.statusIcon.setImageResource(R.drawable.ic_round_checked)
            }
            else if( attendanceList!!.get(position).isRejected){
                holder.binding.statusIcon.setImageResource(R.drawable.ic_round_rejected)
            }
            else if( attendanceList!!.get(position).isPending){
                holder.binding.statusIcon.setImageResource(R.drawable.ic_round_pending)
            }
            else if( attendanceList!!.get(position).isMoreInfoRequested){
                holder.binding.statusIcon.setImageResource(R.drawable.ic_round_more_info)
            }
        }else{
            holder.binding.statusContainer.visibility = View.GONE
        }
    }

    /**
     * Wraps the inflated binding so onBindViewHolder reaches every view through it, and also acts
     * as the card's click listener.
     */
    class AttendanceHolder(idViews: ProfileBindingBase) :
        RecyclerView.ViewHolder(idViews.root),
        View.OnClickListener {
        val binding: ProfileBindingBase
        override fun onClick(v: View) {
        }

        init {
            binding = idViews
        }
    }


    /**
     * A sentinel value returns "-". Any other value, null included, goes to
     * clockFormatter.isoToHourMinute, and a null selector, formatter or result throws
     * NullPointerException through the !! assertions.
     */
    fun formatDate(dateTime: String?) : String{
        // "1901-01-01T00:00:00" marks a missing punch
        if(dateTime.equals("1901-01-01T00:00:00")){
            return  "-"
        }
        return  dateFormatAdapter!!.clockFormatter!!.isoToHourMinute(dateTime)!!
    }

    /**
     * Replaces the whole list and the Context used for colour lookups. notifyDataSetChanged then
     * rebinds every visible row, since no per-item difference is computed.
     */
    fun updateData(context: Context, listOfTeamAttendance: ArrayList<ApproverItem>) {
        val attendanceList1 = listOfTeamAttendance
        this.attendanceList = attendanceList1
        this.context = context
        notifyDataSetChanged()
    }

}
