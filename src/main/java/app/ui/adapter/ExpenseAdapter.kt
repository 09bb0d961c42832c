/*
 * Renders LinkedTravelTicket rows in one view type: text fields, amounts formatted by NumberHelper
 * with the currency appended, theme colours, and a thumbnail chosen by iconType. Each row also
 * hosts its own OptionAdapter, filled from the row's documentsJson. Parsing refills the shared
 * documents list, and a copy goes to that row's adapter. A document pick in any row is relayed to
 * documentListener, and setItems or setData replaces the list and rebinds all rows.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AppPreferences
import app.requisition.LinkedTravelTicket
import app.requisition.ErrorDetail
import app.ui.binding4.ListBinding
import app.util.ColorVariant
import app.util.FormatSelector
import app.util.NumberHelper
import app.util.gradientTopBottom
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Binds LinkedTravelTicket rows. Colours come from the AppPreferences theme, and date text comes from
 * FormatSelector. A list slot may be typed nullable, but binding dereferences it with !!, so every
 * bound slot must be non-null.
 */
class ExpenseAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {
    private var items = ArrayList<LinkedTravelTicket?>()
    override val di: org.kodein.di.DI by closestDI(context)
    private val authDataHandler: AppPreferences by instance()
    private val dateFormatAdapter: FormatSelector by instance()

    // A document list used while parsing; each row is given its own document adapter
    private val optionAdapter = OptionAdapter(context)
    /**
     * Shared by all rows and cleared at the start of each parse, so after a bind it holds only the
     * last parsed row's documents.
     */
    private val documents = ArrayList<ErrorDetail>()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    var documentListener: ExpenseDocumentListener? = null

    /**
     * Every row reports type 0, so onCreateViewHolder always builds an ItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = ListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ItemViewHolder -> {
                holder.binding?.let {

                    // This !! is the first read of the slot, so a null entry throws here before
                    // any of the ?. reads below matter.
                    it.ratingText.text = items[position]!!.rating
                    it.dateText.text = items[position]?.dateLabel
                    it.detailText.text = items[position]?.detail
                    it.footerText.text = items[position]?.footer


                    // The text is the formatted amount, a space, then the currency; for price 12.5
                    // and currency EUR, it is amountFormat's rendering of 12.5 followed by " EUR".
                    it.priceText.text =
                        NumberHelper.amountFormat()
                            .format(items[position]?.price) + " " + items[position]?.currency



                    it.tagText.text =
                        NumberHelper.amountFormat()
                            .format(items[position]?.tagAmount) + " " + items[position]?.currency


                    it.authorText.text = items[position]?.author

                    it.headerText.text=items[position]?.header

                    holder.item = items[position]

                    // The secondary colour with its alpha passed through scaleAlpha at 0.1f
                    // becomes the topLayout background set further down.
                    var color = Color.parseColor(theme().secondaryColor)
                    color = ColorVariant.scaleAlpha(color, 0.1f)

                    ImageViewCompat.setImageTintList(it.badgeImage, ColorStateList.valueOf(Color.parseColor(theme().primaryColor)))
                    ImageViewCompat.setImageTintList(it.iconImage, ColorStateList.valueOf(Color.parseColor(theme().fontColor)))
                    ImageViewCompat.setImageTintList(it.thumbnailImage, ColorStateList.valueOf(ContextCompat.getColor(context,R.color.iconColor)))

                    // dateFormatter!! throws if the FormatSelector has no formatter, and both
                    // status and title dates go through the same formatIsoToUk call.
                    it.statusText.text =
                        dateFormatAdapter.dateFormatter!!.formatIsoToUk(items[position]!!.statusDate)
                    it.titleText.text =
                        dateFormatAdapter.dateFormatter!!.formatIsoToUk(items[position]!!.titleDate)

                    // Both gradient ends use the primary colour, so the bottom section is filled
                    // with that one colour.
                    var shape =
                        gradientTopBottom(Color.parseColor(theme().primaryColor), Color.parseColor(theme().primaryColor))


                    it.bottomLayout.background = shape

                    it.actionLayout.setBackgroundColor(Color.parseColor(theme().tertiaryColor))
                    it.topLayout.setBackgroundColor(color)
                    it.dateText.setTextColor(Color.parseColor(theme().fontColor))
                    it.detailText.setTextColor(Color.parseColor(theme().fontColor))
                    it.footerText.setTextColor(Color.parseColor(theme().primaryColor))

                    // bottomLayout and countText are always shown or hidden together, driven only
                    // by hasBottomSection.
                    if (items[position]!!.hasBottomSection) {
                        it.bottomLayout.visibility = View.VISIBLE
                        it.countText.visibility = View.VISIBLE
                    } else {
                        it.bottomLayout.visibility = View.GONE
                        it.countText.visibility = View.GONE
                    }


                    // Only "perdiem" and "cost" set contentLayout; for any other requestType the
                    // view keeps whatever visibility it already had, possibly from an earlier bind
                    // of a reused holder.
                    if (items[position]!!.requestType == "perdiem") {
                        it.contentLayout.visibility = View.VISIBLE
                    } else if (items[position]!!.requestType == "cost") {
                        it.contentLayout.visibility = View.GONE
                    }


                    // iconType values outside 1 to 4 leave thumbnailImage showing its earlier
                    // image.
                    when (items[position]!!.iconType) {
                        1 -> {
                            it.thumbnailImage.setImageResource(R.drawable.ic_form)
                        }
                        2 -> {
                            it.thumbnailImage.setImageResource(R.drawable.ic_commute)
                        }
                        3 -> {
                            it.thumbnailImage.setImageResource(R.drawable.ic_miscellaneous_request)
                        }
                        4 -> {
                            it.thumbnailImage.setImageResource(R.drawable.ic_reimbursement)
                        }
                    }

                    // Each bind attaches a new layout manager and a new OptionAdapter to the row's
                    // list, so its listener and documents belong to this bind only.
                    val layoutManager = LinearLayoutManager(context)
                    layoutManager.orientation = RecyclerView.VERTICAL
                    it.listView.layoutManager = layoutManager
                    it.listView.adapter=OptionAdapter(context)
                    // optionClickListener is set on this row's own OptionAdapter. A
                    // pick reaches no one unless documentListener is set.
                    (it.listView.adapter as OptionAdapter).optionClickListener = object : OptionAdapter.OptionListener{
                        override fun onOptionClick(option: ErrorDetail) {
                            if (option != null){
                                documentListener?.let { holdView ->
                                    holder.item?.let { currentItem ->
                                        holdView.onDocumentPicked(option)
                                    }
                                }
                            }
                        }

                    }


                    // A documentsJson of the literal text "null", or an empty string, means no
                    // documents: the list is hidden and subtitleText is shown instead.
                    if (items[position]!!.documentsJson == "null" || items[position]!!.documentsJson == ""){
                        it.listView.visibility=View.GONE
                        it.subtitleText.visibility=View.VISIBLE
                    }else{
                        var jsonSup = items[position]!!.documentsJson
                        // JSONArray throws JSONException when the text is not a JSON array, and
                        // nothing here catches it.
                        val arraySup = JSONArray(jsonSup);
                        // This list is refilled for each row, and a copy of it is handed to the
                        // row's own adapter.
                        documents.clear()
                        for (i in 0 until arraySup.length()) {
                            var item: JSONObject = arraySup.getJSONObject(i)
                            var group = ErrorDetail()
                            // Each element must have an int DocumentId and string DocumentName.
                            // For example,
                            // [{"DocumentId":7,"DocumentName":"Receipt","DocumentType":"pdf"}]
                            // yields one ErrorDetail with code 7 and message Receipt.
                            group.code=item.getInt("DocumentId");
                            group.message=item.getString("DocumentName")
                            // the document type is required but not shown
                            item.getString("DocumentType")
                            documents.add(group)
                        }

                        // An empty array such as [] gets the same layout as the "null" case: the
                        // list is hidden and the subtitle is shown.
                        if (documents.size > 0){
                            it.listView.visibility=View.VISIBLE
                            it.subtitleText.visibility=View.GONE
                        }else{
                            it.listView.visibility=View.GONE
                            it.subtitleText.visibility=View.VISIBLE
                        }
                        var localC=context
                        // Without this copy, the next row's documents.clear() would also empty the
                        // list held by this row's adapter.
                        var localList=ArrayList(documents)

                        (it.listView.adapter as OptionAdapter).let { hold ->
                            hold.documents  = localList
                            hold.context  = localC
                            hold.notifyDataSetChanged()
                        }

                    }


                }
            }
        }

    }

    /**
     * The binding is typed nullable, but root is read with !!, so a null binding throws when the
     * holder is constructed.
     */
    class ItemViewHolder(val binding: ListBinding?) : RecyclerView.ViewHolder(
        binding!!.root
    ) {
        var item: LinkedTravelTicket? = null
    }

    /**
     * The caller's list object is stored as is; its slots must be non-null by the time they are
     * bound.
     */
    fun setItems(context: Context, listOfItems: ArrayList<LinkedTravelTicket?>) {

        this.items = listOfItems

        this.context = context

        this.notifyDataSetChanged()
    }

    /** LinkedTravelStateCallback's name for setItems. */
    @Suppress("UNCHECKED_CAST")
    fun setData(context: Context, listOfItems: ArrayList<LinkedTravelTicket>) = setItems(context, listOfItems as ArrayList<LinkedTravelTicket?>)

    interface ExpenseDocumentListener{
        // The picked ErrorDetail carries DocumentId as code and DocumentName as message.
        fun onDocumentPicked(item: ErrorDetail)
    }

    /**
     * Returns the injected preferences, which the bind reads for primary, secondary, tertiary and
     * font colours.
     */
    fun theme(): AppPreferences {
        return authDataHandler
    }


}
