package app.ui.adapter

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.util.DateFormatAdapter
import app.requisition.StringRecord
import app.ui.binding4.SummaryItemBinding
import java.util.ArrayList
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Shows one StringRecord per row: title, subtitle, image and date.
 */
class LeaveSummaryAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    private val authDataHandler: AuthDataHandler by instance()
    private val dateFormatAdapter: DateFormatAdapter by instance()

    override val di: DI by closestDI(context)
    /**
     * Assigning this list does not notify the adapter. The caller must trigger a refresh.
     */
    var attachments: ArrayList<StringRecord?> = ArrayList()
    /** attachments as the leave request's who-else-on-leave callback names it. */
    var listOfLeaveWhoElse: ArrayList<StringRecord?>
        get() = attachments
        set(value) { attachments = value }

    override fun getItemCount(): Int {
        return attachments.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SummaryViewHolder
        // Title and subtitle tolerate a null entry, but the image URL and date below use !!, so a
        // null entry still throws.
        val attachment = attachments[position]
        val binding = viewHolder.binding
        binding.titleText.text = attachment?.title
        binding.subtitleText.text = (attachment?.subtitle)

        // Same URL shape as the leave rows: baseUrl + imageId + "/" + imageSuffix + "?zf=3x".
        val request = SdkVersionProvider.buildRequest(
            Picasso.get(),
            authDataHandler.getContentProvider() + attachments[position]!!.imageId + "/" + authDataHandler.getDBSchemaCode() + "?zf=3x",
            R.drawable.round_checkbox_blank_circle_24,
            R.drawable.round_checkbox_blank_circle_24
        )
        request.noFade()
        request.into(binding.image)

        binding.subtitleText.setTextColor(Color.parseColor(authDataHandler.secondaryColor()))
        // dateFormatter must already be set when rows bind.
        binding.dateText.text = dateFormatAdapter.dateFormatter!!.format((attachments[position]!!.date))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            SummaryItemBinding.inflate(inflater, parent, false)
        return SummaryViewHolder(binding)
    }

    class SummaryViewHolder(val binding: SummaryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
