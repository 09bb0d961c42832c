/*
 * Lists feedback comments as timeline cards, each showing the comment text, a relative age such as
 * "5 hours ago", the author's name, a comment count and an avatar. setFeedbacks replaces the list
 * and context and redraws every row. onBindViewHolder parses each comment's ISO creation date,
 * sorts the time elapsed into age buckets, tints two side panels with the accent colour and
 * attaches a click listener. The selectionListener property reads and writes the same listener
 * field.
 */
package app.adapters

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.util.ColorVariant
import app.util.DateHelper
import app.feedback.CommentTarget
import app.ui.binding2.CardItemBindingBase
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.Calendar

@SuppressLint("NotifyDataSetChanged")
class FeedbackTimelineAdapter(
        context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * setFeedbacks replaces this context, and each bind uses it to read the comment-count string
     * resource.
     */
    var context: Context = context
    interface OnFeedbackClickListener {
        fun onSummarySelected(comment: CommentTarget?)
    }
    override val di: DI by closestDI(context)

    private val authDataHandler by instance<AuthDataHandler>()

    private var feedbacks: ArrayList<CommentTarget> = ArrayList()
    /**
     * Stores the caller's list by reference and redraws every row.
     */
    fun setFeedbacks(context: Context,listOfFeedbacks: ArrayList<CommentTarget>) {
        feedbacks = listOfFeedbacks
        this.context = context
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return feedbacks.size
    }

    override fun getItemId(position: Int): Long {
        return RecyclerView.NO_ID
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FeedbackTimelineViewHolder.
        val objectiveHolder = holder as FeedbackTimelineViewHolder
        val objectiveItem = feedbacks[position]
        val context = this.context
        val binding = objectiveHolder.binding
        val textLayout = binding.subtitleView

        textLayout.text = objectiveItem.feedbackText
        val givenDateString = objectiveItem.createdDate
        // The !! throws NullPointerException if parsing yields null, so every createdDate must
        // parse with this ISO format.
        val calendarNGL = DateHelper.getIsoFormat().parse(givenDateString)!!
        var timeInMilliseconds = calendarNGL.time
        // Check if the timestamp is in seconds and convert if needed
        if (timeInMilliseconds < 1000000000000L) { // Less than Sep 9, 2001 in milliseconds
            // Example: a parsed value of 1,700,000,000 is read as seconds and becomes
            // 1,700,000,000,000 ms.
            timeInMilliseconds *= 1000
        }
        // Current wall-clock time in milliseconds, read separately for each row.
        val currentTime : Long = Calendar.getInstance().time.time

        // Calculate time difference
        var timeAgo = "in the future" // Default if future or invalid

        // Only calculate if the timestamp is in the past and valid
        if (timeInMilliseconds <= currentTime && timeInMilliseconds > 0) {
            // Example buckets: 150,000 ms gives 150,000 / 60,000 = 2, so "2 minutes ago"; 90
            // minutes is "an hour ago"; 19,800,000 ms gives 5, so "5 hours ago"; 36 hours is
            // "yesterday"; 180,000,000 ms gives 2, so "2 days ago". Integer division always rounds
            // down.
            val elapsedMillis = currentTime - timeInMilliseconds

            timeAgo = when {
                elapsedMillis < 60 * 1000L -> "moments ago"
                elapsedMillis < 2 * 60 * 1000L -> "a minute ago"
                elapsedMillis < 60 * 60 * 1000L -> "${elapsedMillis / (60 * 1000L)} minutes ago"
                elapsedMillis < 2 * 60 * 60 * 1000L -> "an hour ago"
                elapsedMillis < 24 * 60 * 60 * 1000L -> "${elapsedMillis / (60 * 60 * 1000L)} hours ago"
                elapsedMillis < 2 * 24 * 60 * 60 * 1000L -> "yesterday"
                else -> "${elapsedMillis / (24 * 60 * 60 * 1000L)} days ago"
            }
        }
        // Holds "in the future" when the time is later than now or not positive.
        binding.titleView.text = timeAgo
        binding.durationView.text = objectiveItem.createdByName
        val tv = context.resources.getString(R.string.categories)
        // Example: a count of 3 gives "3 " followed by the categories string.
        val time =objectiveItem.commentsCount.toString()+" "+tv
        binding.timeView.text = time
        objectiveHolder.feedback = feedbacks[position]


        // Define colors
        val primaryColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getAccentColor()), 0.2f)
        // The eight radii run in pairs for top-left, top-right, bottom-right and bottom-left, so
        // this panel is rounded on every corner except bottom-left.
        val right = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(primaryColor, primaryColor)).apply {
            cornerRadii = floatArrayOf(26f, 26f, 26f, 26f, 26f, 26f, 0f, 0f)
            setStroke(1, primaryColor) // 1px stroke
        }
        val rightBackground = StateListDrawable().apply {
            // An empty state set matches every view state, so this shape is always shown.
            addState(intArrayOf(), right)
        }
        binding.durationView.background = rightBackground

        // Same value as primaryColor, computed again from the accent colour.
        val secondaryColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getAccentColor()), 0.2f)
        val left = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(secondaryColor, secondaryColor)).apply {
            // Square top corners and rounded bottom corners for the left panel.
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 26f, 26f, 26f, 26f)
            setStroke(1, secondaryColor) // 1px stroke
        }
        val leftBackground = StateListDrawable().apply {
            addState(intArrayOf(), left)
        }
        binding.iconView.background = leftBackground


        val imageView = binding.avatarView
        // Address built as content provider + createdByImagePath + "/" + schema code + "?zf=3x".
        val request = SdkVersionProvider.buildRequest(Picasso.get(), StringBuilder().append(authDataHandler.getContentProvider()).append(feedbacks[position].createdByImagePath).append("/").append(authDataHandler.getDBSchemaCode()).append("?zf=3x").toString(), R.drawable.outeventblob1, R.drawable.outeventblob1)
        request.noFade()
        request.into(imageView)

        // A new listener for this adapter and holder replaces the previous one on every bind.
        val clickListener = FeedbackItemClickListener(this, objectiveHolder)
        binding.containerLayout.setOnClickListener(clickListener)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout is inflated with attachToParent false, because RecyclerView attaches the item
        // view itself.
        val binding: CardItemBindingBase = DataBindingUtil.inflate(inflater, R.layout.list_item_feed_back, parent, false)
        return FeedbackTimelineViewHolder(binding)
    }

    class FeedbackTimelineViewHolder(val binding: CardItemBindingBase) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the holder is first bound; each bind stores the comment it shows.
         */
        var feedback: CommentTarget? = null
    }
    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    var listener: OnFeedbackClickListener? = null
    /**
     * Property delegation to this::listener means reads and writes here go straight to listener.
     */
    var selectionListener by this::listener
}
