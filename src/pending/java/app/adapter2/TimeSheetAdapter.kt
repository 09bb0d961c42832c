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
import app.approval.ListItemTimeSheetBinding
import app.approval.ListItemWithLocationTimeSheetBinding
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

/**
 * Adapter for time sheet rows with two layouts: type 1 uses list_item_time_sheet, and every other
 * type uses list_item_with_location_time_sheet. Theme colors and date formatters come from the DI
 * container reached through the context.
 */
class TimeSheetAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    var items = ArrayList<TimeSheetEntry>()
    override fun getItemCount() = items.size
    override fun getItemId(position: Int): Long {
        return -1L
    }

    /**
     * This must split types the same way as onBindViewHolder and onCreateViewHolder. Type 1 gives
     * view type 1, and any other value (0, 3, ...) gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.type == 1) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        val vh = holder as ViewHolder
        val item = items[position]
        val type = item.type
        val continueReading = item.continueReading
        val video = item.video
        val audio = item.audio
        val image = item.image
        val cover = item.cover
        val caption = item.caption
        val description = item.description
        val labels = item.labels
        val sequence = item.sequence
        val autoplay = item.autoplay
        // Only the binding that matches the item's type was initialised in onCreateViewHolder.
        // Touching the other lateinit binding throws UninitializedPropertyAccessException.
        if (type == 1) {
            vh.bindingA.countText.text = DateHelper.toWeekdayAbbrev(sequence)
            vh.bindingA.priceText.text = DateHelper.toDayOfMonth(sequence)
            // The Boolean fields are nullable, so comparing with == true treats null as false.
            if (labels == true) {
                vh.bindingA.rowLayout.visibility = View.VISIBLE
                vh.bindingA.subtitleText.visibility = View.VISIBLE
                vh.bindingA.dateText.visibility = View.VISIBLE
                vh.bindingA.ratingText.visibility = View.VISIBLE
                vh.bindingA.sizeText.visibility = View.VISIBLE
                // setPadding takes raw pixels, not dp. The 15 px top gap is added only while the
                // label row is shown.
                vh.bindingA.footerLayout.setPadding(5, 15, 5, 0)
            } else if (labels == true) {
                vh.bindingA.rowLayout.visibility = View.VISIBLE
                vh.bindingA.subtitleText.visibility = View.VISIBLE
                vh.bindingA.dateText.visibility = View.VISIBLE
                vh.bindingA.ratingText.visibility = View.VISIBLE
                vh.bindingA.sizeText.visibility = View.VISIBLE
                vh.bindingA.footerLayout.setPadding(5, 15, 5, 0)
            } else {
                vh.bindingA.rowLayout.visibility = View.GONE
                vh.bindingA.subtitleText.visibility = View.GONE
                vh.bindingA.dateText.visibility = View.GONE
                vh.bindingA.ratingText.visibility = View.GONE
                vh.bindingA.sizeText.visibility = View.GONE
                vh.bindingA.footerLayout.setPadding(5, 0, 5, 0)
            }
            // "1901-01-01T00:00:00" is the value this adapter treats as "no time". The tags and
            // right layouts are hidden only when both description and caption hold it.
            if (description == "1901-01-01T00:00:00" && caption == "1901-01-01T00:00:00") {
                vh.bindingA.tagsLayout.visibility = View.GONE
                vh.bindingA.rightLayout.visibility = View.GONE
            } else {
                vh.bindingA.tagsLayout.visibility = View.VISIBLE
                vh.bindingA.rightLayout.visibility = View.VISIBLE
            }
            // The icon is picked in fixed priority: image, audio, video, continueReading,
            // autoplay. If none is true, the view keeps the drawable it already had.
            if (cover == true) {
                vh.bindingA.contentLayout.visibility = View.VISIBLE
                if (image == true) {
                    vh.bindingA.coverImage.setImageResource(R.drawable.theme_icon_type_photo_b)
                } else if (audio == true) {
                    vh.bindingA.coverImage.setImageResource(R.drawable.theme_icon_type_audio_n)
                } else if (video == true) {
                    vh.bindingA.coverImage.setImageResource(R.drawable.theme_icon_type_video_n)
                } else if (continueReading == true) {
                    vh.bindingA.coverImage.setImageResource(R.drawable.theme_icon_type_text_c)
                } else if (autoplay == true) {
                    vh.bindingA.coverImage.setImageResource(R.drawable.theme_icon_type_app_b)
                }
            } else {
                vh.bindingA.contentLayout.visibility = View.GONE
            }
        } else {
            vh.bindingB.weekdayText.text = DateHelper.toWeekdayAbbrev(sequence)
            vh.bindingB.minText.text = DateHelper.toDayOfMonth(sequence)
            vh.bindingB.captionText.text = item.inLocation
            vh.bindingB.timeText.text = item.outLocation
            vh.bindingB.unitText.text = item.secondInLocation
            vh.bindingB.notesText.text = item.secondOutLocation
            // Selection lets a TextView with marquee ellipsizing scroll its text. Without it, long
            // location strings stay cut off.
            vh.bindingB.captionText.isSelected = true
            vh.bindingB.timeText.isSelected = true
            vh.bindingB.unitText.isSelected = true
            vh.bindingB.notesText.isSelected = true
            if (labels == true) {
                vh.bindingB.rowLayout.visibility = View.VISIBLE
                vh.bindingB.infoText.visibility = View.VISIBLE
                vh.bindingB.valueText.visibility = View.VISIBLE
                vh.bindingB.hintText.visibility = View.VISIBLE
                vh.bindingB.endText.visibility = View.VISIBLE
                vh.bindingB.topLayout.setPadding(5, 15, 5, 0)
            } else if (labels == true) {
                vh.bindingB.rowLayout.visibility = View.VISIBLE
                vh.bindingB.infoText.visibility = View.VISIBLE
                vh.bindingB.valueText.visibility = View.VISIBLE
                vh.bindingB.hintText.visibility = View.VISIBLE
                vh.bindingB.endText.visibility = View.VISIBLE
                vh.bindingB.topLayout.setPadding(5, 15, 5, 0)
            } else {
                vh.bindingB.rowLayout.visibility = View.GONE
                // Here the texts become INVISIBLE rather than GONE, so they keep their space while
                // rowLayout is gone.
                vh.bindingB.infoText.visibility = View.INVISIBLE
                vh.bindingB.valueText.visibility = View.INVISIBLE
                vh.bindingB.hintText.visibility = View.INVISIBLE
                vh.bindingB.endText.visibility = View.INVISIBLE
                vh.bindingB.topLayout.setPadding(5, 0, 5, 0)
            }
            if (description == "1901-01-01T00:00:00" && caption == "1901-01-01T00:00:00") {
                vh.bindingB.bottomLayout.visibility = View.GONE
                vh.bindingB.bottomBar.visibility = View.GONE
            } else {
                vh.bindingB.bottomLayout.visibility = View.VISIBLE
                vh.bindingB.bottomBar.visibility = View.VISIBLE
            }
            if (cover == true) {
                vh.bindingB.chevronIcon.visibility = View.VISIBLE
                if (image == true) {
                    vh.bindingB.chevronIcon.setImageResource(R.drawable.theme_icon_type_photo_b)
                } else if (audio == true) {
                    vh.bindingB.chevronIcon.setImageResource(R.drawable.theme_icon_type_audio_n)
                } else if (video == true) {
                    vh.bindingB.chevronIcon.setImageResource(R.drawable.theme_icon_type_video_n)
                } else if (continueReading == true) {
                    vh.bindingB.chevronIcon.setImageResource(R.drawable.theme_icon_type_text_c)
                } else if (autoplay == true) {
                    vh.bindingB.chevronIcon.setImageResource(R.drawable.theme_icon_type_app_b)
                }
            } else {
                vh.bindingB.chevronIcon.visibility = View.GONE
            }
        }
        // Set before the click listeners are attached. They read vh.item when clicked, so they
        // report the item last bound to this holder.
        vh.item = items[position]
        if (items[position].type == 1) {
            // Every theme getter returns a color string. Color.parseColor throws
            // IllegalArgumentException for text it cannot parse, which aborts the whole bind.
            val surface = Color.parseColor(getThemeColors().getPrimaryColor())
            val surfaceAlpha = ColorVariant.scaleAlpha(surface, 0.05f)
            val content = Color.parseColor(getThemeColors().getStatusIconColor())
            val contentAlpha = ColorVariant.scaleAlpha(content, 1.0f)
            vh.bindingA.leftLayout.background = surfaceAlpha.leftCornersRounded()
            vh.bindingA.priceText.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            vh.bindingA.titleText.setTextColor(Color.parseColor(getThemeColors().getCheckInColor()))
            vh.bindingA.subtitleText.setTextColor(Color.parseColor(getThemeColors().getCheckInColor()))
            vh.bindingA.durationText.setTextColor(Color.parseColor(getThemeColors().getCheckOutColor()))
            vh.bindingA.dateText.setTextColor(Color.parseColor(getThemeColors().getCheckOutColor()))
            vh.bindingA.authorText.setTextColor(Color.parseColor(getThemeColors().getCheckInColor()))
            vh.bindingA.ratingText.setTextColor(Color.parseColor(getThemeColors().getCheckInColor()))
            vh.bindingA.lengthText.setTextColor(Color.parseColor(getThemeColors().getCheckOutColor()))
            vh.bindingA.sizeText.setTextColor(Color.parseColor(getThemeColors().getCheckOutColor()))
            ImageViewCompat.setImageTintList(vh.bindingA.statusIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getCheckInColor())))
            ImageViewCompat.setImageTintList(vh.bindingA.actionIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getCheckOutColor())))
            ImageViewCompat.setImageTintList(vh.bindingA.favoriteIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getCheckInColor())))
            ImageViewCompat.setImageTintList(vh.bindingA.shareIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getCheckOutColor())))
            ImageViewCompat.setImageTintList(vh.bindingA.menuIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getCheckOutColor())))
            ImageViewCompat.setImageTintList(vh.bindingA.coverImage, ColorStateList.valueOf(contentAlpha))
            // colors must be a JSON array string, or JSONArray throws JSONException. Index 0 to 3
            // map to checkIcon, avatarImage, arrowIcon and badgeIcon in that order. Extra entries
            // are ignored, and a shorter array leaves the remaining icons untouched. Example:
            // ["#FF0000", ""] tints checkIcon red and hides avatarImage.
            val array = items[position].colors
            val data = JSONArray(array)
            for (i in 0 until data.length()) {
                when (i) {
                    0 -> {
                        val color = data.getString(i)
                        // An empty string hides the icon instead of tinting it.
                        if (color != "") {
                            vh.bindingA.checkIcon.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingA.checkIcon.visibility = View.GONE
                        }
                    }
                    1 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingA.avatarImage.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingA.avatarImage.visibility = View.GONE
                        }
                    }
                    2 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingA.arrowIcon.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingA.arrowIcon.visibility = View.GONE
                        }
                    }
                    3 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingA.badgeIcon.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingA.badgeIcon.visibility = View.GONE
                        }
                    }
                }
            }
            // INVISIBLE rather than GONE keeps the thumbnail's space, so the row layout does not
            // shift when the preference is off.
            if (getThemeColors().preferenceHelper.getBoolean(getThemeColors().context.getString(R.string.preference_theme_thumbnail_key))) {
                vh.bindingA.thumbnail.visibility = View.VISIBLE
            } else {
                vh.bindingA.thumbnail.visibility = View.INVISIBLE
            }
            vh.bindingA.thumbnail.setOnClickListener(TimeSheetClickListener(vh))
            vh.bindingA.subtitleText.text = formatDate(items[position].sequence)
            vh.bindingA.dateText.text = formatDate(items[position].outDate)
            vh.bindingA.ratingText.text = formatDate(items[position].secondInDate)
            vh.bindingA.sizeText.text = formatDate(items[position].secondOutDate)
            vh.bindingA.titleText.text = formatTime(items[position].inTime)
            vh.bindingA.durationText.text = formatTime(items[position].outTime)
            // The text is written when at least one of the two values is real. The one that still
            // holds the no-time value is shown as "-" by formatTime.
            if (items[position].description != "1901-01-01T00:00:00" || items[position].caption != "1901-01-01T00:00:00") {
                vh.bindingA.authorText.text = formatTime(items[position].description)
                vh.bindingA.lengthText.text = formatTime(items[position].caption)
            }
        } else {
            val surface = Color.parseColor(getThemeColors().getPrimaryColor())
            val surfaceAlpha = ColorVariant.scaleAlpha(surface, 0.05f)
            val content = Color.parseColor(getThemeColors().getStatusIconColor())
            val contentAlpha = ColorVariant.scaleAlpha(content, 1.0f)
            vh.bindingB.backgroundLayout.background = surfaceAlpha.topLeftRounded()
            vh.bindingB.minText.setTextColor(Color.parseColor(getThemeColors().getPrimaryColor()))
            vh.bindingB.nameText.setTextColor(Color.parseColor(getThemeColors().getCheckInColor()))
            vh.bindingB.infoText.setTextColor(Color.parseColor(getThemeColors().getCheckInColor()))
            vh.bindingB.labelText.setTextColor(Color.parseColor(getThemeColors().getCheckOutColor()))
            vh.bindingB.valueText.setTextColor(Color.parseColor(getThemeColors().getCheckOutColor()))
            vh.bindingB.errorText.setTextColor(Color.parseColor(getThemeColors().getCheckInColor()))
            vh.bindingB.hintText.setTextColor(Color.parseColor(getThemeColors().getCheckInColor()))
            vh.bindingB.startText.setTextColor(Color.parseColor(getThemeColors().getCheckOutColor()))
            vh.bindingB.endText.setTextColor(Color.parseColor(getThemeColors().getCheckOutColor()))
            vh.bindingB.captionText.setTextColor(Color.parseColor(getThemeColors().getCheckInColor()))
            vh.bindingB.timeText.setTextColor(Color.parseColor(getThemeColors().getCheckOutColor()))
            vh.bindingB.unitText.setTextColor(Color.parseColor(getThemeColors().getCheckInColor()))
            vh.bindingB.notesText.setTextColor(Color.parseColor(getThemeColors().getCheckOutColor()))
            ImageViewCompat.setImageTintList(vh.bindingB.flagIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getCheckInColor())))
            ImageViewCompat.setImageTintList(vh.bindingB.pinIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getCheckOutColor())))
            ImageViewCompat.setImageTintList(vh.bindingB.refreshIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getCheckInColor())))
            ImageViewCompat.setImageTintList(vh.bindingB.stateIcon, ColorStateList.valueOf(Color.parseColor(getThemeColors().getCheckOutColor())))
            ImageViewCompat.setImageTintList(vh.bindingB.chevronIcon, ColorStateList.valueOf(contentAlpha))
            // Same colour scheme as type 1: index 0 to 3 map to headerIcon, profileImage,
            // iconStart and iconEnd.
            val array = items[position].colors
            val data = JSONArray(array)
            for (i in 0 until data.length()) {
                when (i) {
                    0 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingB.headerIcon.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingB.headerIcon.visibility = View.GONE
                        }
                    }
                    1 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingB.profileImage.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingB.profileImage.visibility = View.GONE
                        }
                    }
                    2 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingB.iconStart.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingB.iconStart.visibility = View.GONE
                        }
                    }
                    3 -> {
                        val color = data.getString(i)
                        if (color != "") {
                            vh.bindingB.iconEnd.setColorFilter(Color.parseColor(color))
                        } else {
                            vh.bindingB.iconEnd.visibility = View.GONE
                        }
                    }
                }
            }
            if (getThemeColors().preferenceHelper.getBoolean(getThemeColors().context.getString(R.string.preference_theme_thumbnail_key))) {
                vh.bindingB.imagePreview.visibility = View.VISIBLE
            } else {
                vh.bindingB.imagePreview.visibility = View.INVISIBLE
            }
            vh.bindingB.imagePreview.setOnClickListener(TimeSheetDetailClickListener(vh))
            vh.bindingB.infoText.text = formatDate(items[position].sequence)
            vh.bindingB.valueText.text = formatDate(items[position].outDate)
            vh.bindingB.hintText.text = formatDate(items[position].secondInDate)
            vh.bindingB.endText.text = formatDate(items[position].secondOutDate)
            vh.bindingB.nameText.text = formatTime(items[position].inTime)
            vh.bindingB.labelText.text = formatTime(items[position].outTime)
            if (items[position].description != "1901-01-01T00:00:00" || items[position].caption != "1901-01-01T00:00:00") {
                vh.bindingB.errorText.text = formatTime(items[position].description)
                vh.bindingB.startText.text = formatTime(items[position].caption)
            }
        }
    }

    /**
     * The no-time value becomes an empty string. Anything else goes to the injected formatter, and
     * a null formatter or a null result throws NullPointerException.
     */
    fun formatDate(date: String?): String {
        return if (date == "1901-01-01T00:00:00") "" else dateFormatAdapter.dateFormatter!!.formatIsoToUk(date)!!
    }

    /**
     * The no-time value becomes "-" so the slot still shows a placeholder. Otherwise it returns
     * the hour and minute from the clock formatter, and a null formatter or result throws.
     */
    fun formatTime(date: String?): String {
        return if (date == "1901-01-01T00:00:00") "-" else dateFormatAdapter.clockFormatter!!.isoToHourMinute(date)!!
    }

    /**
     * viewType 1 fills only bindingA and the other branch fills only bindingB, so each holder
     * carries exactly one initialised binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val inflater = LayoutInflater.from(parent.context)
            val bindingA = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.list_item_time_sheet, parent, false) as ListItemTimeSheetBinding
            val vh = ViewHolder(bindingA.root)
            vh.bindingA = bindingA
            vh
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val bindingB = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.list_item_with_location_time_sheet, parent, false) as ListItemWithLocationTimeSheetBinding
            val vh = ViewHolder(bindingB.root)
            vh.bindingB = bindingB
            vh
        }
    }

    /**
     * Reports the holder's current item to the shared listener. It does nothing if the holder has
     * no item yet or no listener is set.
     */
    class TimeSheetClickListener(private val vh: ViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            val item = vh.item ?: return
            listener?.onItemClick(item)
        }
    }

    class TimeSheetDetailClickListener(private val vh: ViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            val item = vh.item ?: return
            listener?.onItemClick(item)
        }
    }

    /**
     * item is null until the first bind. Only one of the two bindings is ever initialised, chosen
     * by view type.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var item: TimeSheetEntry? = null
        lateinit var bindingA: ListItemTimeSheetBinding
        lateinit var bindingB: ListItemWithLocationTimeSheetBinding
    }

    /**
     * closestDI looks up the DI container reachable from this context. The two injected instances
     * below resolve lazily on first access.
     */
    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    private val dateFormatAdapter: DateFormatAdapter by instance()

    /**
     * The theme color getters, preferenceHelper and context used for styling rows all come from
     * this AuthDataHandler.
     */
    fun getThemeColors(): AuthDataHandler {
        return authDataHandler
    }

    interface OnItemClickListener {
        fun onItemClick(item: TimeSheetEntry)
    }

    /**
     * The listener lives in the companion, so it is shared by every adapter instance. The last
     * assignment wins, and null silences all row clicks.
     */
    companion object {
        var listener: OnItemClickListener? = null
    }
}
