/*
 * Shows birthday feed items in a RecyclerView, one inflated row per item, with the name, like and
 * comment counts, themed colours, a profile image and a gradient overlay. The list and context are
 * replaced together through setActivityFeedBirthdayList, which rebinds every row. Like and comment
 * taps go to the one OnItemClickListener set on the adapter, with the row's item and position.
 * Colours and image URL parts come from AuthDataHandler, which Kodein injects from the closest DI
 * container of the constructor context.
 */
package com.obladex.hcmv3.activityfeed.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.activityfeed.R
import com.obladex.hcmv3.activityfeed.ui.model.BirthdayFeedItem
import com.obladex.hcmv3.common.data.AuthDataHandler
import app.util.ColorVariant.Companion.scaleAlpha as getColorWithAlpha
import app.util.gradientBottomTop
import com.squareup.picasso.Picasso

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ActivityFeedBirthdayItemRecyclerAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * Set at construction and again by each setActivityFeedBirthdayList call. It is used for the
     * colour resource lookups in onBindViewHolder.
     */
    var context: Context
        private set
    override val di by closestDI(context)
    /**
     * Resolved lazily through di on first access, which is the first onBindViewHolder call.
     */
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * setActivityFeedBirthdayList assigns the caller's list reference here without copying it.
     */
    private var listActivityFeedBirthdayItem = ArrayList<BirthdayFeedItem>()

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_birthday, parent, false)
        return ActivityFeedBirthdayItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listActivityFeedBirthdayItem.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val activityFeedBirthdayItemViewHolder = viewHolder as ActivityFeedBirthdayItemViewHolder
        activityFeedBirthdayItemViewHolder.bindView(listActivityFeedBirthdayItem[position])
        // Stored after bindView so the click lambdas below read the item from the holder.
        activityFeedBirthdayItemViewHolder.mCurrentPojo = listActivityFeedBirthdayItem[position]

        // Color.parseColor throws IllegalArgumentException if customColor1 or customColor2 is not
        // a colour string it can parse.
        activityFeedBirthdayItemViewHolder.itemView.findViewById<TextView>(R.id.empName).setTextColor(Color.parseColor(authDataHandler.customColor1))
        activityFeedBirthdayItemViewHolder.itemView.findViewById<TextView>(R.id.textLike).setTextColor(Color.parseColor(authDataHandler.customColor1))
        // Indexing [0] takes the start drawable, so the layout must give textLike and textComment
        // a start drawable to tint.
        activityFeedBirthdayItemViewHolder.itemView.findViewById<TextView>(R.id.textLike).compoundDrawablesRelative[0].setTint(Color.parseColor(authDataHandler.customColor1))
        activityFeedBirthdayItemViewHolder.itemView.findViewById<TextView>(R.id.textComment).setTextColor(Color.parseColor(authDataHandler.customColor2))
        activityFeedBirthdayItemViewHolder.itemView.findViewById<TextView>(R.id.textComment).compoundDrawablesRelative[0].setTint(Color.parseColor(authDataHandler.customColor2))

        // The URL is contentProvider + userImgPath + "/" + dbSchemaCode. The placeholder shows
        // while loading and on failure, and fit() waits until the ImageView has a size.
        Picasso.get()
            .load(authDataHandler.contentProvider + listActivityFeedBirthdayItem[position].userImgPath + "/" + authDataHandler.dbSchemaCode)
            .placeholder(R.drawable.nav_profiile)
            .error(R.drawable.nav_profiile)
            .fit()
            .into(activityFeedBirthdayItemViewHolder.itemView.findViewById<ImageView>(R.id.profileImage))

        // The white colour goes through scaleAlpha with factor 1f. gradientBottomTop then blends
        // it with the transparent colour to make the shadowView background.
        val shadowColor = getColorWithAlpha(ContextCompat.getColor(context, R.color.text_color_white), 1f)
        activityFeedBirthdayItemViewHolder.itemView.findViewById<View>(R.id.shadowView).background = gradientBottomTop(shadowColor, ContextCompat.getColor(context, R.color.transparent_color))


        // Each bind replaces the previous listener on the recycled view. The lambda passes the
        // position captured at bind time.
        activityFeedBirthdayItemViewHolder.itemView.findViewById<TextView>(R.id.textLike).setOnClickListener { v ->
            if (mOnItemClickListener != null && activityFeedBirthdayItemViewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onBirthdayItemLikeClick(activityFeedBirthdayItemViewHolder.mCurrentPojo, position)
            }
        }

        activityFeedBirthdayItemViewHolder.itemView.findViewById<TextView>(R.id.textComment).setOnClickListener { v ->
            if (mOnItemClickListener != null && activityFeedBirthdayItemViewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onBirthdayItemCommentClick(activityFeedBirthdayItemViewHolder.mCurrentPojo, position)
            }
        }
    }

    class ActivityFeedBirthdayItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: BirthdayFeedItem? = null

        fun bindView(birthdayFeedItem: BirthdayFeedItem?) {
            // The !! makes a non-null item a precondition. A count of zero or less shows empty
            // text rather than "0".
            itemView.findViewById<TextView>(R.id.empName).text = birthdayFeedItem!!.name
            if (birthdayFeedItem.likeCount > 0) {
                itemView.findViewById<TextView>(R.id.textLike).text = birthdayFeedItem.likeCount.toString()
            } else {
                itemView.findViewById<TextView>(R.id.textLike).text = ""
            }
            if (birthdayFeedItem.commentCount > 0) {
                itemView.findViewById<TextView>(R.id.textComment).text = birthdayFeedItem.commentCount.toString()
            } else {
                itemView.findViewById<TextView>(R.id.textComment).text = ""
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, so later binds use the new list and the new
     * context.
     */
    fun setActivityFeedBirthdayList(listOfBirthDays: ArrayList<BirthdayFeedItem>, context: Context) {
        listActivityFeedBirthdayItem = listOfBirthDays
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * Passing null stops forwarding, because both click lambdas check for a listener first.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Both callbacks receive the item stored on the tapped holder and the row's bind-time
     * position.
     */
    interface OnItemClickListener {
        fun onBirthdayItemLikeClick(pojo: BirthdayFeedItem?, positionChild: Int)

        fun onBirthdayItemCommentClick(pojo: BirthdayFeedItem?, positionChild: Int)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
}
