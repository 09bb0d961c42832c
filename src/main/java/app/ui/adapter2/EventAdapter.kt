/*
 * Lists EventItem entries, each showing a header, a start date and a plain-text description.
 * setEvents replaces the list and the Context, then redraws every row. On each bind the colours
 * are parsed again from AuthDataHandler's primary and secondary colour strings. The start date is
 * turned from ISO into UK form by the injected DateFormatAdapter's dateFormatter. The description
 * is stripped of HTML with Jsoup, and it is left blank for events in the PMS category.
 */
package app.ui.adapter2

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractTwoTextBinding
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import app.util.DateFormatAdapter
import app.util.circleOutlined
import com.obladex.hcmv3.ui.model.EventItem
import java.util.ArrayList
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import org.jsoup.safety.Safelist
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class EventAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)
    /**
     * Used to load the calendar drawable while binding; replaced by setEvents.
     */
    private var context: Context

    private val authDataHandler: AuthDataHandler by instance()
    /**
     * Resolved lazily from the DI container, like authDataHandler.
     */
    private val dateFormatAdapter: DateFormatAdapter by instance()
    private var items: ArrayList<EventItem> = arrayListOf()

    init {
        this.context = context
    }

    class EventViewHolder(val binding: AbstractTwoTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding = AbstractTwoTextBinding.inflate(inflater,
            parent,
            false)
        return EventViewHolder(binding)
    }

    override fun getItemCount() = items.size
    /**
     * The header text and the first divider use the primary colour. The description text uses the
     * secondary colour, and the second divider is drawn as a circle filled and outlined in the
     * secondary colour.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EventViewHolder).apply {
            val item = items[position]

            binding.valueText.text = item.lifeEventHeader

            val currentItem = items[position]

            val color = Color.parseColor(authDataHandler.getPrimaryColor())

            binding.firstDivider.setBackgroundColor(color)


            val drawable = Color.parseColor(authDataHandler.getPrimaryColor())

            binding.valueText.setTextColor(drawable)
            val color2 = Color.parseColor(authDataHandler.getSecondaryColor())
            binding.secondText.setTextColor(color2)
            val drawabl= circleOutlined(
                Color.parseColor(authDataHandler.getSecondaryColor()),
                Color.parseColor(authDataHandler.getSecondaryColor())
            )
            binding.secondDivider.background = drawabl

            var date = ""
            // The ISO start date from the item is shown in UK form in firstText.
            date=dateFormatAdapter.dateFormatter.formatIsoToUk(items[position].lifeEventStartDate)
            binding.firstText.text=date

            // The `!!` throws if the calendar drawable cannot be loaded. SRC_IN keeps the icon's
            // shape but paints it in the secondary colour, and the icon becomes the date text's
            // background.
            val dra0 = ContextCompat.getDrawable(context, R.drawable.ic_calendar)!!
            dra0.setColorFilter(PorterDuffColorFilter(Color.parseColor(authDataHandler.getSecondaryColor()), PorterDuff.Mode.SRC_IN))
            binding.firstText.background = dra0



           // Cleared first because row views are recycled, so a row without a description does not
           // keep the text of a row bound earlier.
           binding.secondText.text=""
           if(currentItem.lifeEventDescription !=null) {

               val htmlString = currentItem.lifeEventDescription
               // Parsing and then calling html() turns the description into a full document.
               // Cleaning with an empty Safelist then keeps only its text.
               val jsoupDoc = Jsoup.parse(htmlString)

               val html = jsoupDoc.html()
               // Strip all tags from the description
               val clean = Jsoup.clean(html, Safelist.none())
               // Jsoup.clean escapes non-breaking spaces as &nbsp;, so they are turned back into
               // plain spaces. For example, "<p>Team&nbsp;day</p>" becomes "Team day".
               val cleanString = Parser.unescapeEntities(clean.replace("&nbsp;", " "), false)

               // Events in the PMS category show no description even when one is present.
               if(currentItem.lifeEventCategory.equals("PMS")){
                   binding.secondText.text=""
               }
               else{
                   binding.secondText.text=cleanString
               }


           }





        }
    }


    /**
     * The list is held as passed, and notifyDataSetChanged rebinds all rows.
     */
    fun setEvents(
        context: Context,
        listOfAttachments: ArrayList<EventItem>
    ) {
        items = listOfAttachments
        this.context = context
        notifyDataSetChanged()
    }


}
