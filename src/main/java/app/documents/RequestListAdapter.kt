/*
 * Shows RequestRecord rows with subject, date, a formatted date and time, and a user image loaded
 * from a URL built from the record's message. Each row also holds a nested RecyclerView. On every
 * bind, the row's JSON attachments are parsed into FeedbackRecord objects and passed to a fresh
 * ListItemAdapter. Clicks inside that nested list are forwarded to itemClickListener. setRequests
 * swaps the whole list and redraws every row.
 */
package app.documents

import com.squareup.picasso.Picasso
import app.support.SdkVersionProvider
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding2.CircleItemBinding
import app.prefs.AuthDataHandler
import app.rating.FeedbackRecord
import app.rating.RequestRecord
import app.util.DateFormatAdapter
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class RequestListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {
    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * dateFormatAdapter's dateFormatter and clockFormatter are dereferenced with !!, so both must
     * be set before any row is bound.
     */
    private val dateFormatAdapter: DateFormatAdapter by instance()

    var items: ArrayList<RequestRecord?> = ArrayList()
    var context: Context
    /**
     * This field is overwritten on every bind, so afterwards it refers to the nested adapter of
     * whichever row was bound last.
     */
    var documentAdapter: ListItemAdapter? = null

    init {
        this.context = context
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val requestRecord: RequestRecord? = items[position]

        viewHolder.binding.apply {
            // Using safe calls (?.) to prevent null exceptions

            itemNameTxt.text = requestRecord?.subject
            itemValueTxt.text =
                requestRecord?.date

            viewHolder.item = items[position]

            //Format date and time

            val formatter = dateFormatAdapter
            // The safe calls above cover only subject and date; the !! uses here still require the
            // entry to be non-null. The same type string feeds both formatters: the date result
            // goes to itemVacancyTxt and the clock result to itemUserTxt.
            val date_str = formatter.dateFormatter!!.formatIsoToUk(items[position]!!.type)
            itemVacancyTxt.text = date_str

            val time_str = formatter.clockFormatter!!.isoToHourMinute(items[position]!!.type)
            itemUserTxt.text = time_str

            // A fresh list on each bind keeps one row's attachments from leaking into another.
            val listOfAttachments: ArrayList<FeedbackRecord> = ArrayList()

            // A new nested adapter replaces the old one on each bind, so the nested list is
            // rebuilt whenever the row rebinds.
            documentAdapter = ListItemAdapter(context)
            mRequestRvResult.apply {
                //set the properties of the RecyclerView
                layoutManager = LinearLayoutManager(context)
                // setHasFixedSize(true) tells RecyclerView that content changes do not alter the
                // nested list's own size.
                setHasFixedSize(true)
                adapter = documentAdapter
            }

            val prefs = authDataHandler
            val fontColor: Int = Color.parseColor(prefs.primaryColor)
            // parseColor throws IllegalArgumentException unless primaryColor is a color string it
            // accepts.
            ellipseExtJava.setBackgroundColor(fontColor)
            itemVacancyTxt.setTextColor(Color.parseColor(prefs.primaryColor))
            itemUserTxt.setTextColor(Color.parseColor(prefs.primaryColor))

            val usreditors = Picasso.get()
            // Here the record's message field forms the path segment before "/" and the schema
            // code.
            val userUrl = prefs.getContentProvider() +
                    items[position]!!.message +
                    "/" +
                    prefs.getDBSchemaCode() +
                    "?zf=3x"

            val builder = SdkVersionProvider.buildRequest(
                usreditors,
                userUrl,
                R.drawable.noimageuser,
                R.drawable.noimageuser
            )
            builder.noFade()

            builder.into(itemImage)

            // Only the last row hides its divider; INVISIBLE keeps its space.
            if (position == items.size - 1) {
                mDevider.visibility = View.INVISIBLE
            } else {
                mDevider.visibility = View.VISIBLE
            }

            // This listener is set on this row's own nested adapter, so each row keeps its own.
            documentAdapter!!.listener = object : ListItemAdapter.OnListItemClickListener {
                // Clicks are dropped when the nested item is null or the holder has no item.
                // itemClickListener is read at click time, so a listener set after binding still
                // receives clicks.
                override fun onListItemClick(item: FeedbackRecord?, position: Int) {
                    if (item != null) {
                        val clickListener = itemClickListener
                        if (clickListener != null && holder.item != null) {
                            clickListener.onItemClick(item)
                        }
                    }
                }
            }

            val attachments = items[position]!!.attachments
            // getString throws JSONException when a key is missing, so every attachment object
            // must have DocumentId, DocumentName and DocumentType.
            for (i in 0 until attachments.length()) {
                val attachment = attachments.getJSONObject(i)
                val documentId = attachment.getString("DocumentId")
                val documentName = attachment.getString("DocumentName")
                val documentType = attachment.getString("DocumentType")

                // For example, {"DocumentId":"7","DocumentName":"a.pdf"} yields title "7" and body
                // "a.pdf".
                val item = FeedbackRecord()
                item.title = documentId
                item.body = documentName
                listOfAttachments.add(item)
            }
            // The list is handed over after the listener is set, so the nested rows can report
            // clicks from their first display.
            documentAdapter!!.setRequests(listOfAttachments, context)

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            CircleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The caller's list is stored by reference rather than copied, and notifyDataSetChanged
     * rebinds every visible row.
     */
    fun setRequests(listOfSyveTecRequests: ArrayList<RequestRecord?>, context: Context) {
        this.items = listOfSyveTecRequests
        this.context = context
        this.notifyDataSetChanged()
    }

    /**
     * Held per adapter instance. While it is null, clicks on nested items are dropped.
     */
    var itemClickListener: RequestClickListener? = null

    /**
     * Holds the row binding and the RecyclerView item assigned on bind.
     */
    class ViewHolder(binding: CircleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding = binding
        var item: RequestRecord? = null
    }

    interface RequestClickListener {
        fun onItemClick(item: FeedbackRecord)

    }
}
