/*
 * Lists feedback entries, each with a title, a subtitle on a tinted background with outlined top
 * corners, and an avatar loaded through Picasso. setFeedbacks replaces the list and context, then
 * redraws every row. onBindViewHolder reads the primary, secondary and tertiary strings of each
 * TripleString and builds the avatar address from stored settings plus the tertiary string.
 */
package app.adapters

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.util.ColorVariant
import app.util.topCornersThickOutlined
import app.feedback.TripleString
import app.ui.binding2.ListItemFeedBackCommentBinding as BaseDetailBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class FeedbackAdapter(
        context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * setFeedbacks replaces this context after construction.
     */
    var context: Context = context

    override val di: DI by closestDI(context)
    private val authDataHandler by instance<AuthDataHandler>()

    private var feedbacks: ArrayList<TripleString> = ArrayList()
    /**
     * Stores the caller's list by reference and redraws every row; the caller's later edits to
     * that list show only after another notify.
     */
    fun setFeedbacks(context: Context, listOfFeedbacks: ArrayList<TripleString>) {
        this.feedbacks = listOfFeedbacks
        this.context = context
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return feedbacks.size
    }

    /**
     * Every row reports NO_ID, so RecyclerView gets no item ids from this adapter.
     */
    override fun getItemId(position: Int): Long {
        return RecyclerView.NO_ID
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FeedbackViewHolder.
        val feedbackHolder = holder as FeedbackViewHolder
        val objectiveItem = feedbacks[position]
        val binding = feedbackHolder.binding
        val textLayout = binding.titleView
        textLayout.text = objectiveItem.primary
        val textLayoutTwo = binding.subtitleView
        val feedback = feedbacks[position]
        textLayoutTwo.text = feedback.secondary

        // Color.parseColor throws IllegalArgumentException on an unparseable primary colour; the
        // parsed value goes through ColorVariant.scaleAlpha with 0.1f before it is used for both
        // arguments of the outline.
        val secondaryAmber = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getPrimaryColor()), 0.1f)
        val outLook  = topCornersThickOutlined(secondaryAmber, secondaryAmber)
        binding.subtitleView.setBackground(outLook)

        val imageView = binding.avatarView
        // The address is the content provider, the tertiary string, "/", the schema code and
        // "?zf=3x" joined with no separators added. For example, provider "P", tertiary "img42"
        // and schema "S" give "Pimg42/S?zf=3x".
        val request = SdkVersionProvider.buildRequest(Picasso.get(), StringBuilder().append(authDataHandler.getContentProvider()).append(feedbacks[position].tertiary).append("/").append(authDataHandler.getDBSchemaCode()).append("?zf=3x").toString(), R.drawable.outeventblob1, R.drawable.outeventblob1)
        // noFade makes Picasso show the loaded image without its fade-in animation.
        request.noFade()
        request.into(imageView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BaseDetailBinding.inflate(inflater, parent, false)
        return FeedbackViewHolder(binding)
    }

    class FeedbackViewHolder(val binding: BaseDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
