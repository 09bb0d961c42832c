/*
 * Binds a list of activity feed items to a RecyclerView, showing each item either as a post card
 * or as a birthday celebration card according to its type. getItemViewType maps type 1 to the post
 * layout and every other type to the birthday layout, onCreateViewHolder inflates the matching
 * data-binding layout into an ActivityFeedViewHolder, and onBindViewHolder fills that holder. Each
 * bind builds a fresh nested adapter for the row's comments and, for birthday rows, a second one
 * for the horizontal birthday strip. Theme colors and image URL parts come from an AuthDataHandler
 * injected through Kodein. Comment expansion is driven by expandedPosition and commentsExpanded,
 * and clicks go to listener objects that receive this adapter or the holder together with the
 * bound position.
 */
package app.activityfeed

import activityfeed.model.ActivityFeedBirthdayItem
import activityfeed.model.ActivityFeedItem
import activityfeed.model.ActivityFilter
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activityfeed.databinding.ListItemActivityFeedBinding
import app.activityfeed.databinding.ListItemBirthdayCelebrationBinding
import app.contact.FeedRefreshClickListener
import app.list2.FeedCommentsClickListener
import app.prefs.AuthDataHandler
import app.support.SdkVersionProvider
import app.ui.adapter.FeedImageClickListener
import app.ui.adapter.FeedLikeClickListener
import app.ui.adapter.BirthdayCloseClickListener
import app.ui.adapter.FeedDeleteClickListener
import app.util.ColorVariant
import app.util.DateHelper
import app.util.TextFormatter
import app.util.bottomLeftCustom
import app.util.diagonalCornersOutlined
import app.util.gradientBottomTop
import com.squareup.picasso.Picasso
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.Calendar

/**
 * Every bind reads the feed list and the two shared expansion fields, so changes to them only show
 * once rows are rebound, for example after notifyDataSetChanged. Implementing DIAware lets the
 * delegated properties at the end of the class pull their values from Kodein.
 */
class ActivityFeedAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * Used for resources and colors and handed to the nested adapters. updateItems can replace it,
     * but the Kodein container stays tied to the constructor argument.
     */
    var context: Context = context
    /**
     * Entries are declared nullable, yet every bind dereferences them with !!, so each position
     * that is read must hold a non-null item. After updateItems this is the caller's own list, not
     * a copy.
     */
    @JvmField var items: ArrayList<ActivityFeedItem?> = arrayListOf()
    /**
     * Only read when expandedPosition equals the row being bound: true hides that row's comments
     * and false shows them.
     */
    @JvmField var commentsExpanded = false
    /**
     * A value of -1 means no row is expanded, so every post row binds with its comments hidden.
     * Any other value is treated as a position in items.
     */
    @JvmField var expandedPosition = -1

    override fun getItemId(position: Int): Long {
        return -1
    }
    override fun getItemCount(): Int = items.size

    /**
     * A type of 1 is a post and gets view type 1. Any other value becomes view type 2, the
     * birthday layout. A null entry at this position throws here.
     */
    override fun getItemViewType(position: Int): Int {
        val feedType = items[position]!!.type

        return if (feedType == 1) {
            1
        } else {
            2
        }
    }

    @SuppressLint("NotifyDataSetChanged", "CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marks the holder as not recyclable, so RecyclerView keeps its views with it instead of
        // handing them to another position. The nested adapters and listeners set below therefore
        // stay with this holder.
        holder.setIsRecyclable(false)
        // The cast holds because onCreateViewHolder only creates ActivityFeedViewHolder. The
        // item.type == 1 test below picks the same branch that getItemViewType chose, so only the
        // binding onCreateViewHolder initialized is touched. Reading the other lateinit binding
        // would throw UninitializedPropertyAccessException.
        val activityFeedViewHolder = holder as ActivityFeedViewHolder
        val item = items[position]!!

        val ctx = context

        if (item.type == 1) {
            // textObject and description are compared with the literal text null. Only that
            // string, not a Kotlin null, selects the else branch.
            if (item.textObject != "null") {
                val json = JSONObject(item.textObject)
                // The tag decides the header: idea and suggestion show it with their own string
                // resource, and any other tag hides it. In all three cases the description is
                // rendered from HTML, and LinkMovementMethod makes its links tappable.
                if (item.tag == "idea") {
                    val spanned =
                        TextFormatter.fromHtml(item.description)
                    activityFeedViewHolder.bindingA.headerText.visibility = View.VISIBLE
                    activityFeedViewHolder.bindingA.content.text = spanned
                    activityFeedViewHolder.bindingA.headerText.text =
                        ctx.getResources().getString(R.string.info_idea)
                    activityFeedViewHolder.bindingA.content.movementMethod = LinkMovementMethod.getInstance()
                } else if (item.tag == "suggestion") {
                    val spanned =
                        TextFormatter.fromHtml(item.description)
                    activityFeedViewHolder.bindingA.headerText.visibility = View.VISIBLE
                    activityFeedViewHolder.bindingA.content.text = spanned
                    activityFeedViewHolder.bindingA.headerText.text =
                        ctx.getResources().getString(R.string.info_suggestion)
                    activityFeedViewHolder.bindingA.content.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    val spanned =
                        TextFormatter.fromHtml(item.description)
                    activityFeedViewHolder.bindingA.headerText.visibility = View.GONE
                    activityFeedViewHolder.bindingA.content.text = spanned
                    activityFeedViewHolder.bindingA.content.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                // With no text object the header's visibility is left as it is. When the
                // description is also the text null, the content text is not set at all.
                if (item.description != "null") {
                    val spanned =
                        TextFormatter.fromHtml(item.description)
                    activityFeedViewHolder.bindingA.headerText.visibility = View.GONE
                    activityFeedViewHolder.bindingA.content.text = spanned
                    activityFeedViewHolder.bindingA.content.movementMethod = LinkMovementMethod.getInstance()
                }
            }
            activityFeedViewHolder.bindingA.titleTextView.text = item.title
            // A count of zero or less shows empty text instead of 0, leaving only the icon. The
            // same rule applies to the comment count below.
            if (item.reactionCount > 0) {
                activityFeedViewHolder.bindingA.reactionCount.text = item.reactionCount.toString()
            } else  {
                activityFeedViewHolder.bindingA.reactionCount.text = ""
            }
            if (item.commentCount > 0) {
                activityFeedViewHolder.bindingA.comment.text = item.commentCount.toString()
            } else  {
                activityFeedViewHolder.bindingA.comment.text = ""
            }
            // The ISO date string is parsed, and the !! turns a null result into a
            // NullPointerException.
            val dateObj = DateHelper.getIsoFormat().parse(item.date)
            val ago = dateObj!!.time
            // Calculate the time difference
            val now = Calendar.getInstance().time
            val nowLong = now.time
            // Any value below 10^12 is treated as seconds: 5,000 becomes 5,000,000 ms, while
            // values of 1,000,000,000,000 and above are kept as milliseconds.
            val past: Long = if (ago < 1000000000000L) {
                // If timeStamp given in seconds, convert to millis
                ago * 1000
            } else {
                ago
            }
            // Only times after zero and no later than now get a relative label. A time after now,
            // or one at or below zero, shows in the future.
            if (past <= nowLong && past > 0) {
                val diff = nowLong - past
                // Int constants are enough here, since DAY_MILLIS is 86,400,000, well under the
                // Int limit. diff stays a Long, so the divisions below give Long results.
                val SECOND_MILLIS = 1000
                val MINUTE_MILLIS = 60 * SECOND_MILLIS
                val HOUR_MILLIS = 60 * MINUTE_MILLIS
                val DAY_MILLIS = 24 * HOUR_MILLIS
                // Buckets are checked in order and integer division truncates. 90,000 ms gives a
                // minute ago, 119 minutes still gives an hour ago, 150 minutes gives 2 hours ago,
                // 30 hours gives yesterday and 72 hours gives 3 days ago.
                activityFeedViewHolder.bindingA.dateView.text =
                    if (diff < MINUTE_MILLIS) {
                        "moments ago"
                    } else if (diff < 2 * MINUTE_MILLIS) {
                        "a minute ago"
                    } else if (diff < 60 * MINUTE_MILLIS) {
                        "${diff / MINUTE_MILLIS} minutes ago"
                    } else if (diff < 2 * HOUR_MILLIS) {
                        "an hour ago"
                    } else if (diff < 24 * HOUR_MILLIS) {
                        "${diff / HOUR_MILLIS} hours ago"
                    } else if (diff < 48 * HOUR_MILLIS) {
                        "yesterday"
                    } else {

                        "${diff / DAY_MILLIS} days ago"
                    }
            } else {
                activityFeedViewHolder.bindingA.dateView.text = "in the future"
            }
            // The visibility codes pub, pvt and tem each pick a privacy icon. Any other value
            // leaves the icon from the layout untouched.
            if (item.visibility == "pub") {
                activityFeedViewHolder.bindingA.privacyIcon
                    .setImageDrawable(
                        ContextCompat.getDrawable(ctx, R.drawable.privacy_global_compact)
                    )
            } else if (item.visibility == "pvt") {
                activityFeedViewHolder.bindingA.privacyIcon
                    .setImageDrawable(
                        ContextCompat.getDrawable(ctx, R.drawable.privacy_contacts_compact)
                    )
            } else if (item.visibility == "tem") {
                activityFeedViewHolder.bindingA.privacyIcon
                    .setImageDrawable(
                        ContextCompat.getDrawable(ctx, R.drawable.privacy_users_compact)
                    )
            }
        } else {
            // Builds the birthday row's date from the day-of-month and month-abbreviation helpers,
            // joined by one space.
            val dateDay = DateHelper.toDayOfMonth(item.date)
            val monthTitle = DateHelper.toMonthAbbrev(item.date)
            val dateMonth = "$dateDay $monthTitle"
            activityFeedViewHolder.bindingB.date.text = dateMonth
            // The celebrate panel text is filled only after a birthday has been selected, which
            // onRequestSelected below records on the parent item.
            if (item.showBirthdayReaction) {
                activityFeedViewHolder.bindingB.friendsTV.text = item.birthdaySelected.name
                if (item.birthdaySelected.reactionCount > 0) {
                    activityFeedViewHolder.bindingB.reactionCount.text =
                        item.birthdaySelected.reactionCount.toString()
                } else  {
                    activityFeedViewHolder.bindingB.reactionCount.text = ""
                }
                if (item.birthdaySelected.commentCount > 0) {
                    activityFeedViewHolder.bindingB.comment.text =
                        item.birthdaySelected.commentCount.toString()
                } else  {
                    activityFeedViewHolder.bindingB.comment.text = ""
                }
                // The wish line is the string resource, one space, and then the selected person's
                // name.
                val wishText = ctx.resources.getString(R.string.wish) + " " + item.birthdaySelected.name
                activityFeedViewHolder.bindingB.sayWishTV.text = wishText
            }
        }
        // Stores the bound item on the holder, so code that receives the holder, such as the click
        // listeners below, can reach it.
        activityFeedViewHolder.feedItem = items[position]

        // Each post row turns its comments JSON array into ActivityFilter rows. The author name
        // goes into filterType, the comment text into filterValue, and the post's feedId and the
        // commentId identify the comment. getInt and getString throw JSONException if an entry
        // lacks any of the four keys, commentBy included.
        if (items[position]!!.type == 1) {
            val commentsAdapter: ArrayList<ActivityFilter?> = arrayListOf()
            val jsonArray = items[position]!!.comments
            val count = jsonArray.length()
            var i: Int = 0
            while (i < count) {
                val jsonObject = jsonArray.getJSONObject(i)
                val id = jsonObject.getInt("commentId")
                val createdById = jsonObject.getInt("commentBy")
                val comment = jsonObject.getString("comment")
                val createdByName = jsonObject.getString("commentByName")
                val filterItem = ActivityFilter()
                filterItem.filterType = createdByName
                filterItem.filterValue = comment
                filterItem.feedId = items[position]!!.feedId
                filterItem.commentId = id
                commentsAdapter.add(filterItem)
                i++
            }


            // A new DocumentListAdapter is made on every bind and stored in the shared
            // commentAdapter field, so that field refers to the comments adapter of the post row
            // bound last.
            commentAdapter = DocumentListAdapter(context)
            commentAdapter.feedAdapter = this@ActivityFeedAdapter
            activityFeedViewHolder.bindingA.recyclerView.apply {
                layoutManager = LinearLayoutManager(activityFeedViewHolder.bindingA.recyclerView.context)
                adapter = commentAdapter
                isEnabled = false
            }

            // Items are set after the adapter is attached, and notifyDataSetChanged makes the
            // nested list pick them up.
            commentAdapter.items = commentsAdapter
            commentAdapter.context = context
            commentAdapter.notifyDataSetChanged()

            // All three branches follow one rule: comments are hidden unless this row is the
            // expanded one and commentsExpanded is false. When they are hidden, the bottom strip
            // takes the next row's color, except on the last row and before a row whose type is 2,
            // where the layout color stays. For example, with three items, position 2 never
            // changes the strip color.
            if (expandedPosition == -1) {
                activityFeedViewHolder.bindingA.commentsContainer.visibility = View.GONE
                if (position != items.size - 1) {
                    if (items[position + 1]!!.type != 2) {
                        activityFeedViewHolder.bindingA.relativeLayout2.setBackgroundColor(
                            Color.parseColor(
                                items[position + 1]!!.color
                            )
                        )
                    }
                }
            } else if (expandedPosition == position) {
                if (commentsExpanded) {
                    activityFeedViewHolder.bindingA.commentsContainer.visibility = View.GONE
                    if (position != items.size - 1) {
                        if (items[position + 1]!!.type != 2) {
                            activityFeedViewHolder.bindingA.relativeLayout2.setBackgroundColor(
                                Color.parseColor(
                                    items[position + 1]!!.color
                                )
                            )
                        }
                    }
                } else {

                    // In the expanded case the comments are shown, and the strip takes the fixed
                    // text_alt color instead of the next row's color.
                    activityFeedViewHolder.bindingA.commentsContainer.visibility = View.VISIBLE
                    activityFeedViewHolder.bindingA.relativeLayout2.setBackgroundColor(
                        ContextCompat.getColor(ctx, R.color.text_alt)
                    )
                }
            } else {

                activityFeedViewHolder.bindingA.commentsContainer.visibility = View.GONE
                if (position != items.size - 1) {
                    if (items[position + 1]!!.type != 2) {
                        activityFeedViewHolder.bindingA.relativeLayout2.setBackgroundColor(
                            Color.parseColor(
                                items[position + 1]!!.color
                            )
                        )
                    }
                }
            }
            val solidColor = Color.parseColor(items[position]!!.color)
            val bColor = ColorVariant.scaleAlpha(solidColor,0.1f)


            // The row's own color, parsed from the item's color string, fills the lower-left
            // shape. Color.parseColor throws IllegalArgumentException for a string it cannot read,
            // here and at every other parse of a stored color.
            activityFeedViewHolder.bindingA.relativeLayout3.background = bottomLeftCustom(
                Color
                    .parseColor(items[position]!!.color)
            )


            // Title, reaction and comment colors come from AuthDataHandler's primary and secondary
            // colors, not from the item.
            activityFeedViewHolder.bindingA.titleTextView.setTextColor(Color.parseColor(
                authDataHandler.getPrimaryColor()))

            // The action area gets an outlined shape in the accent color, and
            // setBackgroundTintList then tints that background with text_alt.
            activityFeedViewHolder.bindingA.cl.background = diagonalCornersOutlined(
                Color
                    .parseColor(authDataHandler.getAccentColor())
            )

            ViewCompat.setBackgroundTintList(
                activityFeedViewHolder.bindingA.cl,
                ColorStateList.valueOf(
                    ContextCompat.getColor(ctx, R.color.text_alt)
                )
            )
            // The profile picture URL is built from the content provider base, the user id, a
            // slash, the schema code and a fixed query string. The placeholder is used both while
            // loading and on error, and noFade shows the image without a fade-in.
            val picasso = Picasso.get()
            val imageRequest =

                SdkVersionProvider.buildRequest(
                    picasso, authDataHandler.getContentProvider() + items[position]!!.userId +
                            "/" + authDataHandler.getDBSchemaCode() + "?zf=3x",
                    R.drawable.image_placeholder,
                    R.drawable.image_placeholder
                )
            imageRequest.noFade()
            imageRequest.into(
                activityFeedViewHolder.bindingA.imageProfile
            )
            // The feed image is loaded only when imageUrl is not null, not empty and not the text
            // null. Otherwise the ImageView keeps what the layout gives it and gets no click
            // listener.
            if (items[position]!!.imageUrl != "" && items[position]!!.imageUrl != null && items[position]!!.imageUrl != "null")
            {
                if (!items[position]!!.imageUrl.isNullOrEmpty()) {
                    val picasso = Picasso.get()
                    val imageRequest =
                        SdkVersionProvider.buildRequest(
                            picasso, items[position]!!.imageUrl,R.drawable.image_placeholder,
                            R.drawable.image_placeholder
                        )
                    // Width is capped at 600 px, and a height of 0 lets Picasso keep the aspect
                    // ratio. onlyScaleDown leaves narrower images at their own size, so a 1200 px
                    // wide image becomes 600 while a 400 px one stays at 400.
                    imageRequest.resize(600, 0)
                    imageRequest.onlyScaleDown()
                    imageRequest.into(
                        activityFeedViewHolder.bindingA.imageFeed
                    )
                    activityFeedViewHolder.bindingA.imageFeed.setOnClickListener(
                        FeedImageClickListener(activityFeedViewHolder, position)
                    )
                }
            }
            // Each listener captures the position at bind time. After an insert or removal, it
            // keeps using that index until the row is bound again and new listeners are created.
            activityFeedViewHolder.bindingA.reactionCount.setOnClickListener(
                FeedLikeClickListener(activityFeedViewHolder, position)
            )

            activityFeedViewHolder.bindingA.comment.setOnClickListener(
                FeedCommentsClickListener(this, position)
            )
            activityFeedViewHolder.bindingA.cl.setOnClickListener(
                FeedItemClickListener(activityFeedViewHolder, position)
            )

            activityFeedViewHolder.bindingA.reviewView.setOnClickListener(
                FeedDeleteClickListener(activityFeedViewHolder, position)
            )
            activityFeedViewHolder.bindingA.reactionCount.setTextColor(
                Color.parseColor(
                    authDataHandler.getPrimaryColor()
                )
            )
            activityFeedViewHolder.bindingA.reactionCount.compoundDrawablesRelative
                .get(0).setTint(
                    Color.parseColor(
                        authDataHandler.getPrimaryColor()
                    )
                )
            activityFeedViewHolder.bindingA.comment.setTextColor(
                Color.parseColor(
                    authDataHandler.getSecondaryColor()
                )
            )
            activityFeedViewHolder.bindingA.comment.compoundDrawablesRelative
                .get(0).setTint(
                    Color.parseColor(
                        authDataHandler.getSecondaryColor()
                    )
                )

            if (items[position]!!.showReview) {
                activityFeedViewHolder.bindingA.indicatorView.visibility = View.VISIBLE
            } else {
                activityFeedViewHolder.bindingA.indicatorView.visibility = View.GONE
            }
            // Setting a drawable by resource id loads a new, untinted drawable, which is why the
            // tint is applied again after this choice.
            if (items[position]!!.isReacted) {
                activityFeedViewHolder.bindingA.reactionCount.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.react_fill,
                    0,
                    0,
                    0
                )
            } else {
                activityFeedViewHolder.bindingA.reactionCount.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.react_outline,
                    0,
                    0,
                    0
                )
            }
            // The drawable set above is a left drawable, so it is read from compoundDrawables.
            activityFeedViewHolder.bindingA.reactionCount.compoundDrawables
                .get(0).setTint(
                    Color.parseColor(
                        authDataHandler.getPrimaryColor()
                    )
                )
        } else {
            // For birthday rows, the celebrate label uses the primary color, and a click on the
            // birthday strip goes to FeedRefreshClickListener with this adapter.
            activityFeedViewHolder.bindingB.celebrate.setTextColor(
                Color.parseColor(
                    authDataHandler.getPrimaryColor()
                )
            )
            activityFeedViewHolder.bindingB.birthdayRV.setOnClickListener(
                FeedRefreshClickListener(this))
            // Like commentAdapter, birthdayAdapter is rebuilt on every bind of a birthday row, so
            // the shared field ends up holding the last one.
            birthdayAdapter = ReachListAdapter(context)
            birthdayAdapter.setHasStableIds(false)
            activityFeedViewHolder.bindingB.birthdayRV.apply {
                // The birthday strip uses a horizontal, non-reversed layout. setHasFixedSize tells
                // RecyclerView that content changes do not change the strip's own size.
                layoutManager = LinearLayoutManager(activityFeedViewHolder.bindingB.birthdayRV.context,LinearLayoutManager.HORIZONTAL,false)
                adapter = birthdayAdapter
                setHasFixedSize(true)
                isEnabled = false

            }
            // ArrayList(...) copies the birthdays, so the child adapter's list and the item's list
            // can each change without affecting the other.
            birthdayAdapter.items = ArrayList(items[position]!!.birthdays)
            birthdayAdapter.context = ctx
            birthdayAdapter.notifyDataSetChanged()

            // Set on this row's own birthday list. Each callback finds its row through the item's
            // parentPosition, not the bound position. parentPosition must be a valid index into
            // items, or the lookup throws.
            birthdayAdapter.listener = object : ReachListAdapter.ReachListener {
                override fun onRequestClick(requestAssistance: ActivityFeedBirthdayItem?, relativePosition: Int) {
                    // sListener is this feed adapter's, and clicks are dropped while it is null.
                    if (requestAssistance != null && sListener != null) {
                        if (items[requestAssistance.parentPosition] != null) {
                            // The parent row's index is passed as the action argument, and
                            // relativePosition is the index within the birthday strip.
                            sListener!!.onBirthdayItemClick(
                                requestAssistance,
                                requestAssistance.parentPosition, relativePosition
                            )
                        }
                    }
                }

                // Selecting a birthday marks its parent row to show the celebrate panel with that
                // person and calls notifyDataSetChanged, which rebinds every row. On rebind, that
                // row takes the showBirthdayReaction branches of this method.
                override fun onRequestSelected(request: ActivityFeedBirthdayItem?) {
                    if (request != null) {
                        if (items[request.parentPosition] != null) {
                            items[request.parentPosition]!!.showBirthdayReaction = true
                            items[request.parentPosition]!!.birthdaySelected = request
                            notifyDataSetChanged()
                        }
                    }
                }
            }
            // The celebrate panel is shown and styled only for a selected birthday. Otherwise it
            // is hidden, and none of the listeners or comments below are set.
            if (items[position]!!.showBirthdayReaction) {
                activityFeedViewHolder.bindingB.celebrateWishCL.visibility = View.VISIBLE
                activityFeedViewHolder.bindingB.friendsTV.setTextColor(
                    Color.parseColor(
                        authDataHandler.getPrimaryColor()
                    )
                )
                activityFeedViewHolder.bindingB.reactionCount.setTextColor(
                    Color.parseColor(
                        authDataHandler.getPrimaryColor()
                    )
                )
                activityFeedViewHolder.bindingB.reactionCount.compoundDrawablesRelative
                        .get(0).setTint(
                            Color.parseColor(
                                authDataHandler.getPrimaryColor()
                            )
                    )
                activityFeedViewHolder.bindingB.comment.setTextColor(
                    Color.parseColor(
                        authDataHandler.getSecondaryColor()
                    )
                )
                activityFeedViewHolder.bindingB.comment.compoundDrawablesRelative
                        .get(0).setTint(
                    Color.parseColor(
                        authDataHandler.getSecondaryColor()
                    )
                )
                // Uses the same URL pattern as the post avatar, but with the selected birthday
                // person's userId.
                val picasso = Picasso.get()
                val imageRequest =
                    SdkVersionProvider.buildRequest(
                        picasso, authDataHandler.getContentProvider()+ items[position]!!.birthdaySelected.userId+
                                "/"+authDataHandler.getDBSchemaCode()+"?zf=3x",
                        R.drawable.image_placeholder,
                        R.drawable.image_placeholder
                    )
                imageRequest.noFade()
                imageRequest.into(
                    activityFeedViewHolder.bindingB.selectedItemImage
                )

                // The info area gets a bottom-to-top gradient built from text_alt and
                // text_neutral.
                val gradientAlphaColor = ColorVariant.scaleAlpha(
                    ContextCompat.getColor(ctx, R.color.text_alt), 1.0f)
                activityFeedViewHolder.bindingB.lInfo.background = gradientBottomTop(gradientAlphaColor,
                    ContextCompat.getColor(ctx, R.color.text_neutral))

                activityFeedViewHolder.bindingB.shareToFeedCL.background = diagonalCornersOutlined(
                    Color
                        .parseColor(authDataHandler.getAccentColor())
                )
                ViewCompat.setBackgroundTintList(
                    activityFeedViewHolder.bindingB.shareToFeedCL,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(ctx, R.color.text_alt)
                    )
                )
                // The reaction, share and close listeners all carry this adapter and the bound
                // position. CommentSubmitClickListener also receives the holder.
                activityFeedViewHolder.bindingB.reactionCount.setOnClickListener(
                    ReactionClickListener(this,position
                    )
                )
                activityFeedViewHolder.bindingB.shareToFeedCL.setOnClickListener(
                    CommentSubmitClickListener(this,position,activityFeedViewHolder)
                )
                activityFeedViewHolder.bindingB.reviewView.setOnClickListener(
                    BirthdayCloseClickListener(position, this)
                )
                // Birthday comments are parsed the same way as post comments, but from the
                // selected person's comments array and feedId, so the list follows whichever
                // birthday is selected.
                val commentAdapter: ArrayList<ActivityFilter?> = arrayListOf()
                val jsonArray = items[position]!!.birthdaySelected.comments
                val count = jsonArray.length()
                var i: Int = 0
                while (i < count) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val id = jsonObject.getInt("commentId")
                    val createdById = jsonObject.getInt("commentBy")
                    val comment = jsonObject.getString("comment")
                    val createdByName = jsonObject.getString("commentByName")
                    val filterItem = ActivityFilter()
                    filterItem.filterType = createdByName
                    filterItem.filterValue = comment
                    filterItem.feedId = items[position]!!.birthdaySelected.feedId
                    filterItem.commentId = id
                    commentAdapter.add(filterItem)
                    i++
                }

                // Unlike the post branch, this comments adapter is a local value and is not stored
                // in commentAdapter.
                val commentsAdapter = DocumentListAdapter(context)
                commentsAdapter.feedAdapter = this@ActivityFeedAdapter
                activityFeedViewHolder.bindingB.commentsRV.apply {
                    layoutManager = LinearLayoutManager(activityFeedViewHolder.bindingB.commentsRV.context)
                    adapter = commentsAdapter
                    isEnabled = false
                }
                commentsAdapter.items = commentAdapter
                commentsAdapter.context = context
                commentsAdapter.notifyDataSetChanged()

            } else {
                activityFeedViewHolder.bindingB.celebrateWishCL.visibility = View.GONE
            }
        }
    }

    /**
     * One holder class serves both layouts, and onCreateViewHolder sets exactly one of the two
     * lateinit bindings according to the view type. itemBinding and birthdayBinding are read-only
     * aliases that throw in the same way if the unset one is read.
     */
    class ActivityFeedViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        lateinit var bindingA: ListItemActivityFeedBinding
        lateinit var bindingB: ListItemBirthdayCelebrationBinding
        val itemBinding get() = bindingA
        val birthdayBinding get() = bindingB
        /**
         * Set on each bind to the item at that position, and null until the first bind.
         */
        @JvmField var feedItem: ActivityFeedItem? = null
    }

    /**
     * Inflates with attachToRoot set to false, so the parent supplies the layout parameters while
     * RecyclerView does the attaching. The cast to the generated binding class holds because each
     * layout id is paired with its own binding type.
     */
    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // View type 1 gets the post layout and sets bindingA. Every other view type, which
        // getItemViewType only ever returns as 2, gets the birthday layout and sets bindingB.
        if (viewType == 1) {
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(inflater,
                    R.layout.list_item_activity_feed, parent, false) as ListItemActivityFeedBinding
            val holder = ActivityFeedViewHolder(binding.root)
            holder.bindingA = binding
            return holder
        } else {
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(inflater,
                    R.layout.list_item_birthday_celebration, parent, false)
                        as ListItemBirthdayCelebrationBinding

            val holder = ActivityFeedViewHolder(binding.root)
            holder.bindingB = binding
            return holder
        }
    }

    /**
     * Replaces the whole list and the context, then redraws every row. The list is kept by
     * reference, so later edits by the caller show up on the next bind. expandedPosition is not
     * reset, so it keeps pointing at the same index in the new list.
     */
    fun updateItems(context: Context,listActivityFeedItem: ArrayList<ActivityFeedItem?>) {
        this.items = listActivityFeedItem
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * Outward callbacks for the host. Of these, only onBirthdayItemClick is called in this file,
     * from the birthday strip listener.
     */
    interface ActivityFeedListener {
        fun onFeedItemClick(item: ActivityFeedItem?)
        fun onCommentAdded(item: ActivityFeedItem?,position: Int,
                           description: String)
        fun onFeedItemLongClick(item: ActivityFeedItem?,action: Int)
        fun onBirthdayItemClick(item: ActivityFeedBirthdayItem?,action: Int,
                                relativePosition: Int)
        fun onBirthdayWish(item: ActivityFeedBirthdayItem?,
                           description: String)
        fun onFeedImageClick(item: ActivityFeedItem?,position: Int,
                             imageView: ImageView)
        fun onCommentLike(item: ActivityFilter?)
    }

    /**
     * The Kodein container is looked up from the constructor's context, so replacing context
     * through updateItems does not move the adapter to another container.
     */
    override val di: DI by closestDI(context)


    /**
     * With no trigger, injected values are retrieved when they are first read.
     */
    override val diTrigger: DITrigger? get() = null

    /**
     * Supplies the theme colors, the content provider base and the schema code used in every bind.
     * It is first read during onBindViewHolder.
     */
    private val authDataHandler: AuthDataHandler by instance()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    @JvmField var sListener: ActivityFeedListener? = null

    /**
     * Both fields are lateinit, so reading either one before it has been assigned throws
     * UninitializedPropertyAccessException. onBindViewHolder assigns them when binding post rows
     * and birthday rows respectively.
     */
    lateinit var commentAdapter: DocumentListAdapter
    lateinit var birthdayAdapter: ReachListAdapter
}
