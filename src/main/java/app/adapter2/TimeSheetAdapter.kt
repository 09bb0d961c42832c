/*
 * Shows timesheet entries in a RecyclerView using two row layouts, one of which adds four location
 * labels. The caller fills items and sets listener. getItemViewType picks a layout,
 * onCreateViewHolder inflates it into one of the holder's two binding fields, and onBindViewHolder
 * fills that binding with dates, times, visibility, icons and theme colours. Colours and a
 * preference come from the injected AuthDataHandler, and date and time text comes from the
 * injected DateFormatAdapter. The string "1901-01-01T00:00:00" marks an empty date or time
 * throughout, and taps on a row's iconView are passed through a nested listener class to listener.
 */
package app.adapter2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.approval.RowItemAltBinding
import app.approval.RowItemAltImplBinding
import app.overtime.TimeSheetEntry
import app.prefs.AuthDataHandler
import app.util.ColorVariant
import app.util.DateFormatAdapter
import app.util.DateHelper
import app.util.leftCornersRounded
import app.util.topLeftRounded
import org.json.JSONArray
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TimeSheetAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * Nothing in this class calls a notify method, so code that changes this list must notify the
     * adapter itself.
     */
    var items = ArrayList<TimeSheetEntry>()
    override fun getItemCount() = items.size
    /**
     * Every row reports -1, the value RecyclerView uses as NO_ID, so ids never tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return -1L
    }

    /**
     * Type 1 maps to view type 1 and any other value maps to 2. onCreateViewHolder and
     * onBindViewHolder make the same type == 1 split, so a row is always bound to the binding that
     * was inflated for it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.type == 1) 1 else 2
    }

    /**
     * Binding runs in two passes over the same branch. The first sets content and visibility from
     * the entry's flags, and the second sets theme colours, colour dots and the formatted date and
     * time text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView will not hand this holder to another position, so views set in only some
        // branches, such as the leave icon drawable, don't carry over another entry's values.
        holder.setIsRecyclable(false)
        // The cast holds because onCreateViewHolder only creates this ViewHolder class.
        val vh = holder as ViewHolder
        val item = items[position]
        // These locals rename entry fields one to one: labels is isNightShift, cover is isLeave,
        // caption and description are outTime2 and inTime2, sequence is date, and image, audio,
        // video, continueReading and autoplay are the leave kind flags.
        val type = item.type
        val continueReading = item.isHourly
        val video = item.secondHalf
        val audio = item.firstHalf
        val image = item.fullDay
        val cover = item.isLeave
        val caption = item.outTime2
        val description = item.inTime2
        val labels = item.isNightShift
        val sequence = item.date
        val autoplay = item.isShortLeave
        if (type == 1) {
            // Both header texts come from the entry's date: a weekday abbreviation and the day of
            // the month.
            vh.bindingA.hintText.text = DateHelper.toWeekdayAbbrev(sequence)
            vh.bindingA.titleText.text = DateHelper.toDayOfMonth(sequence)
            // Comparing with == true treats a null flag as false. A night shift shows the divider
            // and four date subtitles with top padding 15, and any other value hides them with top
            // padding 0.
            if (labels == true) {
                vh.bindingA.divider.visibility = View.VISIBLE
                vh.bindingA.firstSubtitle.visibility = View.VISIBLE
                vh.bindingA.secondSubtitle.visibility = View.VISIBLE
                vh.bindingA.thirdSubtitle.visibility = View.VISIBLE
                vh.bindingA.fourthSubtitle.visibility = View.VISIBLE
                vh.bindingA.footerLayout.setPadding(5, 15, 5, 0)
            } else if (labels == true) {
                vh.bindingA.divider.visibility = View.VISIBLE
                vh.bindingA.firstSubtitle.visibility = View.VISIBLE
                vh.bindingA.secondSubtitle.visibility = View.VISIBLE
                vh.bindingA.thirdSubtitle.visibility = View.VISIBLE
                vh.bindingA.fourthSubtitle.visibility = View.VISIBLE
                vh.bindingA.footerLayout.setPadding(5, 15, 5, 0)
            } else {
                vh.bindingA.divider.visibility = View.GONE
                vh.bindingA.firstSubtitle.visibility = View.GONE
                vh.bindingA.secondSubtitle.visibility = View.GONE
                vh.bindingA.thirdSubtitle.visibility = View.GONE
                vh.bindingA.fourthSubtitle.visibility = View.GONE
                vh.bindingA.footerLayout.setPadding(5, 0, 5, 0)
            }
            // "1901-01-01T00:00:00" is the value this adapter treats as "no time". The tags and
            // right layouts are hidden only when both second-pair times hold it.
            if (description == "1901-01-01T00:00:00" && caption == "1901-01-01T00:00:00") {
                vh.bindingA.thirdGroup.visibility = View.GONE
                vh.bindingA.actionLayout.visibility = View.GONE
            } else {
                vh.bindingA.thirdGroup.visibility = View.VISIBLE
                vh.bindingA.actionLayout.visibility = View.VISIBLE
            }
            // The icon is picked in fixed priority: full day, first half, second half, hourly,
            // short leave. If none is true, the view keeps the drawable it already had.
            if (cover == true) {
                vh.bindingA.trailingLayout.visibility = View.VISIBLE
                if (image == true) {
                    vh.bindingA.trailingIcon.setImageResource(R.drawable.theme_icon_type_photo_b)
                } else if (audio == true) {
                    vh.bindingA.trailingIcon.setImageResource(R.drawable.theme_icon_type_audio_n)
                } else if (video == true) {
                    vh.bindingA.trailingIcon.setImageResource(R.drawable.theme_icon_type_video_n)
                } else if (continueReading == true) {
                    vh.bindingA.trailingIcon.setImageResource(R.drawable.theme_icon_type_text_c)
                } else if (autoplay == true) {
                    vh.bindingA.trailingIcon.setImageResource(R.drawable.theme_icon_type_app_b)
                }
            } else {
                vh.bindingA.trailingLayout.visibility = View.GONE
            }
        } else {
            // Type 2 rows fill the same fields as type 1 through bindingB, plus four location
            // labels.
            vh.bindingB.hintText.text = DateHelper.toWeekdayAbbrev(sequence)
            vh.bindingB.titleText.text = DateHelper.toDayOfMonth(sequence)
            vh.bindingB.firstLabel.text = item.inLocation
            vh.bindingB.secondLabel.text = item.outLocation
            vh.bindingB.thirdLabel.text = item.secondInLocation
            vh.bindingB.fourthLabel.text = item.secondOutLocation
            // A TextView set to marquee ellipsizing only scrolls while it is selected, so each
            // label is selected here.
            vh.bindingB.firstLabel.isSelected = true
            vh.bindingB.secondLabel.isSelected = true
            vh.bindingB.thirdLabel.isSelected = true
            vh.bindingB.fourthLabel.isSelected = true
            // In type 2 the hidden subtitles are INVISIBLE, so they keep their space, while the
            // divider is GONE. Type 1 uses GONE for all five.
            if (labels == true) {
                vh.bindingB.divider.visibility = View.VISIBLE
                vh.bindingB.firstSubtitle.visibility = View.VISIBLE
                vh.bindingB.secondSubtitle.visibility = View.VISIBLE
                vh.bindingB.thirdSubtitle.visibility = View.VISIBLE
                vh.bindingB.fourthSubtitle.visibility = View.VISIBLE
                vh.bindingB.contentLayout.setPadding(5, 15, 5, 0)
            } else if (labels == true) {
                vh.bindingB.divider.visibility = View.VISIBLE
                vh.bindingB.firstSubtitle.visibility = View.VISIBLE
                vh.bindingB.secondSubtitle.visibility = View.VISIBLE
                vh.bindingB.thirdSubtitle.visibility = View.VISIBLE
                vh.bindingB.fourthSubtitle.visibility = View.VISIBLE
                vh.bindingB.contentLayout.setPadding(5, 15, 5, 0)
            } else {
                vh.bindingB.divider.visibility = View.GONE
                vh.bindingB.firstSubtitle.visibility = View.INVISIBLE
                vh.bindingB.secondSubtitle.visibility = View.INVISIBLE
                vh.bindingB.thirdSubtitle.visibility = View.INVISIBLE
                vh.bindingB.fourthSubtitle.visibility = View.INVISIBLE
                vh.bindingB.contentLayout.setPadding(5, 0, 5, 0)
            }
            // This is the same both-sentinel test as type 1 and hides the same pair of views.
            if (description == "1901-01-01T00:00:00" && caption == "1901-01-01T00:00:00") {
                vh.bindingB.thirdGroup.visibility = View.GONE
                vh.bindingB.actionLayout.visibility = View.GONE
            } else {
                vh.bindingB.thirdGroup.visibility = View.VISIBLE
                vh.bindingB.actionLayout.visibility = View.VISIBLE
            }
            // Type 2 toggles the trailing icon itself rather than a wrapping layout, with the same
            // priority order and the same keep-if-none behaviour.
            if (cover == true) {
                vh.bindingB.trailingIcon.visibility = View.VISIBLE
                if (image == true) {
                    vh.bindingB.trailingIcon.setImageResource(R.drawable.theme_icon_type_photo_b)
                } else if (audio == true) {
                    vh.bindingB.trailingIcon.setImageResource(R.drawable.theme_icon_type_audio_n)
                } else if (video == true) {
                    vh.bindingB.trailingIcon.setImageResource(R.drawable.theme_icon_type_video_n)
                } else if (continueReading == true) {
                    vh.bindingB.trailingIcon.setImageResource(R.drawable.theme_icon_type_text_c)
                } else if (autoplay == true) {
                    vh.bindingB.trailingIcon.setImageResource(R.drawable.theme_icon_type_app_b)
                }
            } else {
                vh.bindingB.trailingIcon.visibility = View.GONE
            }
        }
        // The click listeners read this field when the user taps, not when the row is bound.
        vh.item = items[position]
        if (items[position].type == 1) {
            // Every colour string from AuthDataHandler goes through Color.parseColor, which throws
            // IllegalArgumentException on text it can't parse.
            val surface = Color.parseColor(getThemeColors().getPrimaryColor())
            // The header background uses the primary colour passed through ColorVariant.scaleAlpha
            // with 0.05. The trailing icon tint uses the accent colour with 1.0.
            val surfaceAlpha = ColorVariant.scaleAlpha(surface, 0.05f)
            val content = Color.parseColor(getThemeColors().getAccentColor())
            val contentAlpha = ColorVariant.scaleAlpha(content, 1.0f)
            vh.bindingA.headerLayout.background = leftCornersRounded(surfaceAlpha)
            vh.bindingA.titleText.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            // Titles, subtitles and icons alternate by slot: first and third use the primary
            // colour, second and fourth the secondary colour.
            vh.bindingA.firstTitle.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            vh.bindingA.firstSubtitle.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            vh.bindingA.secondTitle.setTextColor(Color.parseColor(getThemeColors().getSecondaryColor()))
            vh.bindingA.secondSubtitle.setTextColor(Color.parseColor(getThemeColors().getSecondaryColor()))
            vh.bindingA.thirdTitle.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            vh.bindingA.thirdSubtitle.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            vh.bindingA.fourthTitle.setTextColor(Color.parseColor(getThemeColors().getSecondaryColor()))
            vh.bindingA.fourthSubtitle.setTextColor(Color.parseColor(getThemeColors().getSecondaryColor()))
            ImageViewCompat.setImageTintList(vh.bindingA.firstIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getPrimaryColor())))
            ImageViewCompat.setImageTintList(vh.bindingA.secondIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getSecondaryColor())))
            ImageViewCompat.setImageTintList(vh.bindingA.thirdIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getPrimaryColor())))
            ImageViewCompat.setImageTintList(vh.bindingA.fourthIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getSecondaryColor())))
            ImageViewCompat.setImageTintList(vh.bindingA.actionIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getSecondaryColor())))
            ImageViewCompat.setImageTintList(vh.bindingA.trailingIcon, ColorStateList.valueOf(contentAlpha))
            // colors must be a JSON array string, or JSONArray throws JSONException. Index 0 to 3
            // map to image1, image2, image3 and image4 in that order. Extra entries
            // are ignored, and a shorter array leaves the remaining icons untouched. Example:
            // ["#FF0000", ""] tints image1 red and hides image2.
            val array = items[position].colorCodes
            // The string is parsed again on every bind; nothing caches the JSONArray.
            val data = JSONArray(array)
            for (i in 0 until data.length()) {
                when (i) {
                    0 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingA.image1.visibility = View.VISIBLE
                            vh.bindingA.image1.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingA.image1.visibility = View.GONE
                        }
                    }
                    1 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingA.image2.visibility = View.VISIBLE
                            vh.bindingA.image2.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingA.image2.visibility = View.GONE
                        }
                    }
                    2 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingA.image3.visibility = View.VISIBLE
                            vh.bindingA.image3.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingA.image3.visibility = View.GONE
                        }
                    }
                    3 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingA.image4.visibility = View.VISIBLE
                            vh.bindingA.image4.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingA.image4.visibility = View.GONE
                        }
                    }
                }
            }
            // The preference key's text is read from a string resource through the handler's
            // context, and the value defaults to false when it is unset. INVISIBLE keeps the
            // icon's space, so the row layout doesn't shift.
            if (getThemeColors().preferenceHelper.getBoolean(getThemeColors().context.getString(R.string.preference_theme_thumbnail_key), false)) {
                vh.bindingA.iconView.visibility = View.VISIBLE
            } else {
                vh.bindingA.iconView.visibility = View.INVISIBLE
            }
            // A new listener is made on every bind. It holds only the holder, so the entry it
            // reports is whatever vh.item holds at click time.
            vh.bindingA.iconView.setOnClickListener(TimeSheetClickListener(vh))
            // The first subtitle shows the entry's date, the same field the header uses, and the
            // other three show outDate, inDate2 and outDate2. A sentinel date becomes an empty
            // string.
            vh.bindingA.firstSubtitle.text = formatDate(items[position].date)
            vh.bindingA.secondSubtitle.text = formatDate(items[position].outDate)
            vh.bindingA.thirdSubtitle.text = formatDate(items[position].inDate2)
            vh.bindingA.fourthSubtitle.text = formatDate(items[position].outDate2)
            // A sentinel time becomes "-", for example formatTime("1901-01-01T00:00:00") returns
            // "-".
            vh.bindingA.firstTitle.text = formatTime(items[position].inTime)
            vh.bindingA.secondTitle.text = formatTime(items[position].outTime)
            // This test is the exact negation of the earlier check that hides thirdGroup and
            // actionLayout, so the second-pair titles are written only when that group is shown.
            if (items[position].inTime2 != "1901-01-01T00:00:00" || items[position].outTime2 != "1901-01-01T00:00:00") {
                vh.bindingA.thirdTitle.text = formatTime(items[position].inTime2)
                vh.bindingA.fourthTitle.text = formatTime(items[position].outTime2)
            }
        } else {
            val surface = Color.parseColor(getThemeColors().getPrimaryColor())
            val surfaceAlpha = ColorVariant.scaleAlpha(surface, 0.05f)
            val content = Color.parseColor(getThemeColors().getAccentColor())
            val contentAlpha = ColorVariant.scaleAlpha(content, 1.0f)
            // Type 2 rounds only the top left corner of the header, where type 1 rounds both left
            // corners.
            vh.bindingB.headerLayout.background = topLeftRounded(surfaceAlpha)
            vh.bindingB.titleText.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            vh.bindingB.firstTitle.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            vh.bindingB.firstSubtitle.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            vh.bindingB.secondTitle.setTextColor(Color.parseColor(getThemeColors().getSecondaryColor()))
            vh.bindingB.secondSubtitle.setTextColor(Color.parseColor(getThemeColors().getSecondaryColor()))
            vh.bindingB.thirdTitle.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            vh.bindingB.thirdSubtitle.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            vh.bindingB.fourthTitle.setTextColor(Color.parseColor(getThemeColors().getSecondaryColor()))
            vh.bindingB.fourthSubtitle.setTextColor(Color.parseColor(getThemeColors().getSecondaryColor()))
            // The location labels follow the same primary and secondary alternation as the titles.
            vh.bindingB.firstLabel.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            vh.bindingB.secondLabel.setTextColor(Color.parseColor(getThemeColors().getSecondaryColor()))
            vh.bindingB.thirdLabel.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            vh.bindingB.fourthLabel.setTextColor(Color.parseColor(getThemeColors().getSecondaryColor()))
            ImageViewCompat.setImageTintList(vh.bindingB.firstIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getPrimaryColor())))
            ImageViewCompat.setImageTintList(vh.bindingB.secondIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getSecondaryColor())))
            ImageViewCompat.setImageTintList(vh.bindingB.thirdIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getPrimaryColor())))
            ImageViewCompat.setImageTintList(vh.bindingB.fourthIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getSecondaryColor())))
            ImageViewCompat.setImageTintList(vh.bindingB.trailingIcon, ColorStateList.valueOf(contentAlpha))
            // Same colour scheme as type 1: index 0 to 3 map to image1, image2,
            // image3 and image4.
            val array = items[position].colorCodes
            val data = JSONArray(array)
            // Unparseable entries make Color.parseColor throw here as well, and a non-string entry
            // makes JSONArray.getString throw JSONException.
            for (i in 0 until data.length()) {
                when (i) {
                    0 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingB.image1.visibility = View.VISIBLE
                            vh.bindingB.image1.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingB.image1.visibility = View.GONE
                        }
                    }
                    1 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingB.image2.visibility = View.VISIBLE
                            vh.bindingB.image2.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingB.image2.visibility = View.GONE
                        }
                    }
                    2 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingB.image3.visibility = View.VISIBLE
                            vh.bindingB.image3.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingB.image3.visibility = View.GONE
                        }
                    }
                    3 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingB.image4.visibility = View.VISIBLE
                            vh.bindingB.image4.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingB.image4.visibility = View.GONE
                        }
                    }
                }
            }
            // This uses the same thumbnail preference and default as type 1.
            if (getThemeColors().preferenceHelper.getBoolean(getThemeColors().context.getString(R.string.preference_theme_thumbnail_key), false)) {
                vh.bindingB.iconView.visibility = View.VISIBLE
            } else {
                vh.bindingB.iconView.visibility = View.INVISIBLE
            }
            // Type 2 rows attach the detail listener, which reports the tap the same way as the
            // type 1 listener.
            vh.bindingB.iconView.setOnClickListener(TimeSheetDetailClickListener(vh))
            vh.bindingB.firstSubtitle.text = formatDate(items[position].date)
            vh.bindingB.secondSubtitle.text = formatDate(items[position].outDate)
            vh.bindingB.thirdSubtitle.text = formatDate(items[position].inDate2)
            vh.bindingB.fourthSubtitle.text = formatDate(items[position].outDate2)
            vh.bindingB.firstTitle.text = formatTime(items[position].inTime)
            vh.bindingB.secondTitle.text = formatTime(items[position].outTime)
            if (items[position].inTime2 != "1901-01-01T00:00:00" || items[position].outTime2 != "1901-01-01T00:00:00") {
                vh.bindingB.thirdTitle.text = formatTime(items[position].inTime2)
                vh.bindingB.fourthTitle.text = formatTime(items[position].outTime2)
            }
        }
    }

    /**
     * A null date is not equal to the sentinel, so it reaches formatIsoToUk. The !! operators
     * throw NullPointerException if dateFormatter or the formatted result is null.
     */
    fun formatDate(date: String?): String {
        return if (date == "1901-01-01T00:00:00") "" else dateFormatAdapter.dateFormatter!!.formatIsoToUk(date)!!
    }

    /**
     * The argument is a time despite the parameter's name, and it is formatted by
     * clockFormatter.isoToHourMinute. The !! operators throw NullPointerException when the
     * formatter or its result is null.
     */
    fun formatTime(date: String?): String {
        return if (date == "1901-01-01T00:00:00") "-" else dateFormatAdapter.clockFormatter!!.isoToHourMinute(date)!!
    }

    /**
     * attachToRoot is false because RecyclerView attaches row views itself. Only the binding for
     * this view type is assigned; the holder's other lateinit field stays uninitialised, and
     * reading it would throw UninitializedPropertyAccessException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val inflater = LayoutInflater.from(parent.context)
            val bindingA = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.list_item_time_sheet, parent, false) as RowItemAltBinding
            val vh = ViewHolder(bindingA.root)
            vh.bindingA = bindingA
            vh
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val bindingB = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.list_item_with_location_time_sheet, parent, false) as RowItemAltImplBinding
            val vh = ViewHolder(bindingB.root)
            vh.bindingB = bindingB
            vh
        }
    }

    /**
     * Reports the holder's current item to its adapter's listener. It does nothing if the holder has
     * no item yet or no listener is set.
     */
    class TimeSheetClickListener(private val vh: ViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            val item = vh.item ?: return
            (vh.bindingAdapter as? TimeSheetAdapter)?.listener?.onItemClick(item)
        }
    }

    /**
     * This listener looks up the adapter in the same way as TimeSheetClickListener. bindingAdapter
     * is null while the holder is not bound, and then the safe calls stop without calling the
     * listener.
     */
    class TimeSheetDetailClickListener(private val vh: ViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            val item = vh.item ?: return
            (vh.bindingAdapter as? TimeSheetAdapter)?.listener?.onItemClick(item)
        }
    }

    /**
     * Exactly one of the two bindings is initialised, chosen by view type in onCreateViewHolder,
     * and onBindViewHolder only reads that one.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var item: TimeSheetEntry? = null
        lateinit var bindingA: RowItemAltBinding
        lateinit var bindingB: RowItemAltImplBinding
    }

    /**
     * The DI container is found lazily from the nearest DI holder in context's hierarchy. The two
     * injected fields below are resolved on first use, in practice during the first bind.
     */
    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    private val dateFormatAdapter: DateFormatAdapter by instance()

    /**
     * The single injected AuthDataHandler supplies the primary, secondary and accent colours, the
     * preferenceHelper and the context used to read the preference key.
     */
    fun getThemeColors(): AuthDataHandler {
        return authDataHandler
    }

    /**
     * The caller implements this interface. It receives the entry bound to the tapped row.
     */
    interface OnItemClickListener {
        fun onItemClick(item: TimeSheetEntry)
    }

    /** Held per adapter instance; null silences its row clicks. */
    @JvmField var listener: OnItemClickListener? = null
}
