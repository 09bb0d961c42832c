/*
 * Shows a list of activity-feed posts and birthday groups in a RecyclerView, picking the row
 * layout from each item's viewType (1 is a post, anything else a birthday group).
 * setActivityFeedList supplies the data and a context, and onBindViewHolder then styles each row
 * with colors from AuthDataHandler and wires its buttons to the caller's OnItemClickListener.
 * Tapping a post's comment count stores that row in selectedPosition and redraws every row, so
 * only that row shows its comment box. Birthday rows build a nested horizontal adapter from the
 * item's JSON list and pass its like and comment taps up with both parent and child positions.
 */
package com.obladex.hcmv3.activityfeed.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.activityfeed.R
import com.obladex.hcmv3.activityfeed.ui.model.BirthdayFeedItem
import com.obladex.hcmv3.activityfeed.ui.model.FeedItem
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getDateFormatYYYYMMDDTHHMMSS
import app.util.bottomLeftCustom
import app.util.diagonalCornersOutlined
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.text.ParseException
import java.util.Calendar
import java.util.Date

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ActivityFeedItemRecyclerAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * Kodein finds the nearest DI container through the given context; authDataHandler below is
     * resolved from it the first time it is read.
     */
    override val di by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance<AuthDataHandler>()
    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes to that list show up
     * after the next refresh.
     */
    private var listActivityFeedItem = ArrayList<FeedItem>()
    private var context: Context = context
    /**
     * One list shared by every birthday row; it is cleared and refilled each time a birthday row
     * binds.
     */
    private val activityFeedBirthdayItemList = ArrayList<BirthdayFeedItem>()
    private var adapterActivityFeedBirthdayItem: ActivityFeedBirthdayItemRecyclerAdapter? = null
    /**
     * Index of the post whose comment box is open, or -1 when none is. It is not reset when
     * setActivityFeedList swaps the data.
     */
    private var selectedPosition = -1  // no selection by default

    /**
     * viewType comes from getItemViewType, which returns only 1 or 2, so 2 gets the birthday
     * layout here. Both layouts share one holder class, and bindView fills only the type-1 layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            ActivityFeedItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_activity_feed, parent, false)
            )
        } else {
            ActivityFeedItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_birthday_celebration, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        return listActivityFeedItem.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Tells RecyclerView not to reuse this holder for other positions, so each row keeps the
        // views it was bound with.
        viewHolder.setIsRecyclable(false)
        val newsFeedViewHolder = viewHolder as ActivityFeedItemViewHolder
        newsFeedViewHolder.bindView(listActivityFeedItem[position])

        newsFeedViewHolder.mCurrentPojo = listActivityFeedItem[position]
        val recyclerListModel = listActivityFeedItem[position]
        if (recyclerListModel.viewType == 1) {
            val itemView = viewHolder.itemView
            // When no row is selected or this row is not the selected one, the comment box is
            // hidden and backLay takes the next row's color, unless that row is a birthday group.
            // Example: with three posts and row 1 selected, row 0 gets row 1's color, row 1 turns
            // white, and row 2 has no next row, so backLay keeps its layout color.
            if (selectedPosition == -1) {
                itemView.findViewById<RelativeLayout>(R.id.addCommentLay).visibility = View.GONE
                if (position != itemCount) {
                    // Keeps position + 1 inside the list, so the last row never reads past the
                    // end.
                    if (position + 1 <= itemCount - 1) {
                        if (listActivityFeedItem[position + 1].viewType != 2) {
                            itemView.findViewById<View>(R.id.backLay)
                                .setBackgroundColor(Color.parseColor(listActivityFeedItem[position + 1].color))
                        }
                    }
                }
            } else if (selectedPosition == position) {
                itemView.findViewById<RelativeLayout>(R.id.addCommentLay).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.backLay)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_white))
            } else {
                itemView.findViewById<RelativeLayout>(R.id.addCommentLay).visibility = View.GONE
                if (position != itemCount) {
                    if ((position + 1) in 1..itemCount-1) {
                        if ((listActivityFeedItem[position + 1].viewType != 2)) {
                            itemView.findViewById<View>(R.id.backLay)
                                .setBackgroundColor(Color.parseColor(listActivityFeedItem[position + 1].color))
                        }
                    }

                }
            }
            // Color strings go through Color.parseColor, which throws IllegalArgumentException for
            // text it cannot parse, so item colors and the stored custom colors must be valid
            // color strings.
            val drawableLeftBotRoundedCornerBack =
                bottomLeftCustom(Color.parseColor(recyclerListModel.color))
            itemView.findViewById<LinearLayout>(R.id.contentLay).background = drawableLeftBotRoundedCornerBack
            itemView.findViewById<TextView>(R.id.empNameNormal).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))

            val drawableTopRightRoundedCornerBack =
                diagonalCornersOutlined(Color.parseColor(authDataHandler.getCustomColor12()))
            itemView.findViewById<ImageView>(R.id.addNewBtnNormal).background = drawableTopRightRoundedCornerBack

            ImageViewCompat.setImageTintList(
                itemView.findViewById<ImageView>(R.id.addNewBtnNormal),
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_color_white))
            )
            // The image URL is the content provider prefix, then the item's imgPath, a slash, and
            // the schema code. The same profile drawable is shown while loading and when loading
            // fails.
            Picasso.get()
                .load(authDataHandler.getContentProvider() + recyclerListModel.imgPath +"/" + authDataHandler.getDBSchemaCode())
                .placeholder(R.drawable.nav_profiile)
                .error(R.drawable.nav_profiile)
                .fit().into(itemView.findViewById<CircleImageView>(R.id.profileImg))
            // Every listener here captures the position at bind time; the full refresh after a
            // selection or a new list rebinds rows, so these values are renewed.
            itemView.findViewById<TextView>(R.id.textLikeNormal).setOnClickListener {
                if (null != mOnItemClickListener && null != newsFeedViewHolder.mCurrentPojo) {
                    mOnItemClickListener!!.onActivityFeedItemLikeClick(newsFeedViewHolder.mCurrentPojo, position)
                }
            }
            // Selecting a row redraws the whole list, so the row that was open before closes and
            // this one opens.
            itemView.findViewById<TextView>(R.id.textCommentCountNormal).setOnClickListener {
                selectedPosition = position
                notifyDataSetChanged()
            }

            // Sends the trimmed text of the comment box, or an empty string when it has no text,
            // together with the item and its position. The box is not cleared here.
            itemView.findViewById<ImageView>(R.id.addNewBtnNormal).setOnClickListener {
                if (null != mOnItemClickListener && null != newsFeedViewHolder.mCurrentPojo) {
                    var textAddNew = ""
                    val addNewComment = newsFeedViewHolder.itemView.findViewById<EditText>(R.id.newComment)
                    if(addNewComment.text != null ){
                        textAddNew  = addNewComment.text.toString().trim()
                    }
                    mOnItemClickListener!!.onActivityFeedItemMessageClick(newsFeedViewHolder.mCurrentPojo, position, textAddNew)

                }
            }
            itemView.findViewById<ImageView>(R.id.deleteBtn).setOnClickListener {
                if (null != mOnItemClickListener && null != newsFeedViewHolder.mCurrentPojo) {
                    mOnItemClickListener!!.onActivityFeedItemDeleteClick(newsFeedViewHolder.mCurrentPojo, position)
                }
            }

            itemView.findViewById<TextView>(R.id.textLikeNormal).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
            // Index 0 of the relative compound drawables is the start drawable, so the icon takes
            // the same tint as the text.
            val drawables = itemView.findViewById<TextView>(R.id.textLikeNormal).getCompoundDrawablesRelative()
            drawables[0].setTint(Color.parseColor(authDataHandler.getCustomColor1()))
            itemView.findViewById<TextView>(R.id.textCommentCountNormal).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
            val drawablesCom =
                itemView.findViewById<TextView>(R.id.textCommentCountNormal).getCompoundDrawablesRelative()
            drawablesCom[0].setTint(Color.parseColor(authDataHandler.getCustomColor2()))

            // The item's visibility flag alone decides whether the delete control is shown.
            if(recyclerListModel.visibility){
                itemView.findViewById<RelativeLayout>(R.id.deleteLay).visibility = View.VISIBLE
            }else{
                itemView.findViewById<RelativeLayout>(R.id.deleteLay).visibility = View.GONE
            }

        } else {
            val itemView = viewHolder.itemView
            itemView.findViewById<TextView>(R.id.birthdayTxt).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))

            val childArrayTemp = recyclerListModel.birthDayList
            // A new child adapter is made on each bind, and the shared list is cleared first so
            // this group's children are not mixed with another group's.
            activityFeedBirthdayItemList.clear()
            adapterActivityFeedBirthdayItem = context?.let {
                ActivityFeedBirthdayItemRecyclerAdapter(
                    it
                )
            }
            itemView.findViewById<RecyclerView>(R.id.birthdayList).apply {
                layoutManager = LinearLayoutManager(
                    itemView.findViewById<RecyclerView>(R.id.birthdayList).context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                adapter = adapterActivityFeedBirthdayItem
                // Turns off the nested list's enabled state; taps still reach the child adapter's
                // own listener.
                setEnabled(false)
            }
            // Each JSON child becomes a BirthdayFeedItem with viewType 2. The parent item supplies
            // the id, imgPath, date and activity type, and the child supplies name, content, image
            // path and its comment and like arrays, with their lengths as counts. org.json's
            // getString and getJSONArray throw JSONException when a key is missing.
            for (i in 0 until childArrayTemp.length()) {
                var jObjChild = childArrayTemp.getJSONObject(i)
                var enuBirthdayFeedItem = BirthdayFeedItem(
                    2,
                    recyclerListModel.activityID,
                    jObjChild.getString("name"),
                    recyclerListModel.imgPath,
                    jObjChild.getString("content"),
                    jObjChild.getString("userImagePath"),
                    recyclerListModel.date,
                    recyclerListModel.activityType,
                    true,
                    jObjChild.getJSONArray("comments").length(),
                    jObjChild.getJSONArray("likes").length(),
                    jObjChild.getJSONArray("comments"),
                    jObjChild.getJSONArray("likes"),
                    true
                )
                activityFeedBirthdayItemList.add(enuBirthdayFeedItem)

            }
            adapterActivityFeedBirthdayItem?.setActivityFeedBirthdayList(activityFeedBirthdayItemList, context!!)
            adapterActivityFeedBirthdayItem?.setOnItemClickListener(object :
                ActivityFeedBirthdayItemRecyclerAdapter.OnItemClickListener {

                // Child taps are passed up with the parent item, its row position and the child's
                // index. They are dropped when the child item, the outer listener or the parent
                // item is null.
                override fun onBirthdayItemLikeClick(pojoBirth : BirthdayFeedItem?, positionChild: Int) {
                    if (null != pojoBirth && null != mOnItemClickListener && null != newsFeedViewHolder.mCurrentPojo) {
                        mOnItemClickListener!!.onBirthdayItemLikeClick(newsFeedViewHolder.mCurrentPojo, pojoBirth,  position, positionChild)
                    }
                }

                override fun onBirthdayItemCommentClick(pojoBirth : BirthdayFeedItem?, positionChild: Int) {
                    if (null != pojoBirth && null != mOnItemClickListener && null != newsFeedViewHolder.mCurrentPojo) {
                        mOnItemClickListener!!.onBirthdayItemCommentClick(newsFeedViewHolder.mCurrentPojo, pojoBirth, position, positionChild)
                    }
                }
            })

        }
    }


    /**
     * Replaces the data and the context that colors and child adapters use, then rebinds every
     * row.
     */
    fun setActivityFeedList(listActivityFeedItem: ArrayList<FeedItem>, context: Context) {
        this.listActivityFeedItem = listActivityFeedItem
        this.context = context
        notifyDataSetChanged()

    }

    //---------------- Recycler click listener ----------------
    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Time spans in milliseconds for getTimeAgo: a minute is 60,000, an hour 3,600,000 and a day
     * 86,400,000, all within Int range.
     */
    companion object {
        private const val SECOND_MILLIS = 1000
        private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
        private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
        private const val DAY_MILLIS = 24 * HOUR_MILLIS
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Uses the default id from RecyclerView.Adapter, because this adapter assigns no ids of its
     * own.
     */
    override fun getItemId(position : Int):Long {
        return super.getItemId(position)
    }
    /**
     * Any viewType other than 1 becomes 2, so onCreateViewHolder only ever sees these two values.
     */
    override fun getItemViewType(position: Int): Int {
        val recyclerListModel = listActivityFeedItem[position]
        return if (recyclerListModel.viewType == 1) {
            1
        } else {
            2
        }
    }

    /**
     * Each callback gets the bound FeedItem and its adapter position; the birthday callbacks also
     * get the child item and its index in the nested list.
     */
    interface OnItemClickListener {
        fun onActivityFeedItemLikeClick(pojo: FeedItem?, position: Int)
        fun onActivityFeedItemMessageClick(pojo: FeedItem?, position: Int, comment: String)
        fun onActivityFeedItemDeleteClick(pojo: FeedItem?, position: Int)
        fun onBirthdayItemLikeClick(pojo: FeedItem?, pojoBirth : BirthdayFeedItem?, position: Int, positionChild : Int)
        fun onBirthdayItemCommentClick(pojo: FeedItem?, pojoBirth : BirthdayFeedItem?, position: Int, positionChild : Int)
    }


    /**
     * Holds the item last bound to this row; the adapter's click listeners read mCurrentPojo
     * instead of indexing the list again.
     */
    class ActivityFeedItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: FeedItem? = null

        /**
         * Fills only type-1 rows: name, the status rendered from HTML, counts and relative time. A
         * like or comment count of zero shows as empty text, and parsing the date with the shared
         * format can throw ParseException.
         */
        @Throws(ParseException::class)
        fun bindView(feedItemModel: FeedItem?) {
            if (feedItemModel!!.viewType == 1) {
                itemView.findViewById<TextView>(R.id.empNameNormal).text = feedItemModel.name
                // Android N and later use the flag-taking fromHtml with legacy mode; older
                // versions fall back to the one-argument form.
                val txt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(feedItemModel.status, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(feedItemModel.status)
                }
                itemView.findViewById<TextView>(R.id.textCommentNormal).text = txt
                if (feedItemModel.likeCount > 0) {
                    itemView.findViewById<TextView>(R.id.textLikeNormal).text = feedItemModel.likeCount.toString()
                } else {
                    itemView.findViewById<TextView>(R.id.textLikeNormal).text = ""
                }
                if (feedItemModel.commentCount > 0) {
                    itemView.findViewById<TextView>(R.id.textCommentCountNormal).text =
                        feedItemModel.commentCount.toString()
                } else {
                    itemView.findViewById<TextView>(R.id.textCommentCountNormal).text = ""
                }
                val df = getDateFormatYYYYMMDDTHHMMSS()
                val tt =df!!.parse(feedItemModel.date)
                itemView.findViewById<TextView>(R.id.timeText).text = getTimeAgo(tt!!)
            }
        }

        private fun currentDate(): Date {
            val calendar = Calendar.getInstance()
            return calendar.time
        }

        /**
         * Gets a relative label from the gap between the date and the device clock. A value under
         * 10^12 is treated as seconds and multiplied by 1000. Dates in the future, or at or before
         * the epoch, give "in the future". Examples: a gap of 90,000 ms gives "a minute ago",
         * 18,000,000 ms gives "5 hours ago", 100,000,000 ms gives "yesterday", and 259,200,000 ms
         * gives "3 days ago".
         */
        fun getTimeAgo(date: Date): String {
            var time = date.time
            if (time < 1000000000000L) {
                // if timestamp given in seconds, convert to millis
                time *= 1000
            }
            val now: Long = currentDate().time
            if (time > now || time <= 0) {
                return "in the future"
            }
            val diff = now - time
            // Counts are whole numbers rounded down by integer division, so 119 minutes still
            // falls in the "an hour ago" band.
            return if (diff < MINUTE_MILLIS) {
                "moments ago"
            } else if (diff < 2 * MINUTE_MILLIS) {
                "a minute ago"
            } else if (diff < HOUR_MILLIS) {
                (diff / MINUTE_MILLIS).toString() + " minutes ago"
            } else if (diff < 2 * HOUR_MILLIS) {
                "an hour ago"
            } else if (diff < 24 * HOUR_MILLIS) {
                (diff / HOUR_MILLIS).toString() + " hours ago"
            } else if (diff < 48 * HOUR_MILLIS) {
                "yesterday"
            } else {
                (diff / DAY_MILLIS).toString() + " days ago"
            }
        }
    }
}
