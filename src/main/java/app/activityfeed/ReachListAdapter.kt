/*
 * Shows ActivityFeedBirthdayItem rows with a name, a request count and a birthday count, colored
 * from AuthDataHandler. Each row loads a user image through Picasso from a URL built from the
 * content provider, the item id and the schema code. Each row also gets a gradient background. The
 * item's selected flag picks the active or inactive radio drawable on the request count. Click
 * listeners for both counts are built from the holder and position at bind time, and every bound
 * holder is kept out of recycling.
 */
package app.activityfeed

import com.squareup.picasso.Picasso
import app.support.SdkVersionProvider
import activityfeed.model.ActivityFeedBirthdayItem
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ReachItemBinding
import app.prefs.AuthDataHandler
import app.ui.adapter.BirthdayLikeClickListener
import app.util.gradientBottomTop
import app.util.ColorVariant.Companion.scaleAlpha
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ReachListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {
    override val di: DI by closestDI(context)

    val authDataHandler: AuthDataHandler by instance()

    var items: ArrayList<ActivityFeedBirthdayItem?> = ArrayList()
    var context: Context

    init {
        this.context = context

    }

    override fun getItemId(position: Int): Long {

        return -1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Because the holder is marked non-recyclable, views are not reused across rows, so a long
        // list creates more holders.
        holder.setIsRecyclable(false)
        val viewHolder = holder as ViewHolder
        val source: ActivityFeedBirthdayItem? = items[position]

        viewHolder.binding.apply {

            nameText.text = source!!.name
            val requestNumbers: Int = source.requestCount
            // Counts of zero or below show empty text: a requestCount of 3 shows "3", and 0 shows
            // "".
            if (requestNumbers > 0) {
                reqCount.text = requestNumbers.toString()
            } else {
                reqCount.text = ""
            }

            val birthdays: Int = source.birthdayCount
            if (birthdays > 0) {
                birthdayTxt.text = birthdays.toString()
            } else {
                birthdayTxt.text = ""
            }


            // Storing the bound item on the holder lets the click listeners, which receive the
            // holder, read the row's item.
            viewHolder.item = items[position]

            nameText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
            reqCount.setTextColor(Color.parseColor(authDataHandler.primaryColor))
            // compoundDrawablesRelative[0] is the start drawable, so the layout must supply one or
            // setTint is called on null.
            reqCount.compoundDrawablesRelative[0].setTint(Color.parseColor(authDataHandler.primaryColor));
            birthdayTxt.setTextColor(Color.parseColor(authDataHandler.accentColor))
            birthdayTxt.compoundDrawablesRelative[0].setTint(Color.parseColor(authDataHandler.accentColor));

            val usreditors = Picasso.get()
            // The URL is the content provider, then the item id, "/", the schema code and
            // "?zf=3x"; for example, provider "P", id 42 and schema "S" give "P42/S?zf=3x".
            val userUrl = authDataHandler.getContentProvider() +
                    items[position]!!.id +
                    "/" +
                    authDataHandler.getDBSchemaCode() +
                    "?zf=3x"

            // Both drawable arguments are the same noimageuser resource.
            val builder = SdkVersionProvider.buildRequest(
                usreditors,
                userUrl,
                R.drawable.noimageuser,
                R.drawable.noimageuser
            )
            // noFade turns off Picasso's fade-in, so the image appears without animation when it
            // loads.
            builder.noFade()

            builder.into(itemImage)

            // The gradient drawable is built anew on each bind from the two color resources.
            val linearBackground = gradientBottomTop(
                ContextCompat.getColor(context, R.color.white_hal).scaleAlpha(1f),
                ContextCompat.getColor(context, R.color.colorGradientCanvas)
            )

            containerLayout.setBackground(linearBackground);

            //set button click listener for countbageimage
            reqCount.setOnClickListener(
                BirthdayLikeClickListener(
                    viewHolder,
                    position
                )
            )

            // Like the request-count listener, this captures the position at bind time.
            birthdayTxt.setOnClickListener(
                BirthdayClickListener(
                    viewHolder,
                    position
                )
            )

            // This replaces the start drawable that was tinted earlier in this bind, so the new
            // drawable must be tinted again afterwards.
            if (items[position]!!.selected) {
                reqCount.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.check_decor_radio_button_active,
                    0,
                    0,
                    0
                );
            } else {
                reqCount.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.check_decor_radio_button_inactive,
                    0,
                    0,
                    0
                );
            }
            // After setCompoundDrawablesWithIntrinsicBounds, index 0 is the left drawable just
            // set, so this tints the radio image chosen above.
            reqCount.compoundDrawables[0].setTint(Color.parseColor(authDataHandler.primaryColor))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ReachItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    @JvmField var listener: ReachListener? = null

    /**
     * Holds the row binding and the item assigned during onBindViewHolder.
     */
    class ViewHolder(binding: ReachItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ReachItemBinding

        @JvmField var item: ActivityFeedBirthdayItem? = null

        init {
            this.binding = binding
        }
    }

    /**
     * Declares the callbacks a caller implements to fill listener: onRequestClick receives the
     * item with its position, and onRequestSelected receives only the item.
     */
    interface ReachListener {

        fun onRequestClick(item: ActivityFeedBirthdayItem?, position: Int)
        fun onRequestSelected(item: ActivityFeedBirthdayItem?)
    }


}
