/*
 * Displays CustomFieldItem rows as a label plus a value line whose text depends on fieldType.
 * "select" fields take the value from the JSON options array, and "text" fields show textValue.
 * "date" fields show the formatted dateValue, or "-" when it equals 1901-01-01T00:00:00.
 * setFields, or its alias updateAttachments, replaces the list and rebinds all rows.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.requisition.CustomFieldItem
import app.ui.binding4.TextPairBinding
import app.util.FormatSelector
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class FieldAdapter(@SuppressLint("StaticFieldLeak") var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    private var items = ArrayList<CustomFieldItem>()

    /**
     * The DI container comes from the constructor's context; setFields changing context does not
     * move this lookup.
     */
    override val di: org.kodein.di.DI by closestDI(context)
    private val dateFormatAdapter: FormatSelector by instance()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {

        val textPairBinding =
            TextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CFieldViewHolder(textPairBinding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item: CustomFieldItem? = items[i]

        when (holder) {
            is CFieldViewHolder -> with(holder) {
                binding.let {

                    it.titleView.text = item?.label
                    // Clearing first means a reused holder never keeps an earlier row's value; an
                    // unknown fieldType, or a select with nothing selected, leaves the line empty.
                    it.subtitleView.text = ""

                    // Kotlin's nullable equals returns false for a null fieldType, so a null item
                    // or type matches no branch.
                    if (item?.fieldType.equals("select")) {
                        var jsonSup = item?.options
                        val arraySup = JSONArray(jsonSup);
                        // Inside this loop, i and item shadow the outer ones, and item is the
                        // option object. The last option with isSelected true wins. If none is
                        // selected, the subtitle stays empty.
                        for (i in 0 until arraySup.length()) {
                            var item: JSONObject = arraySup.getJSONObject(i)
                            // Each option needs a boolean isSelected, and a selected one needs
                            // optionValue. For
                            // [{"optionValue":"A","isSelected":false},{"optionValue":"B","isSelected":true}]
                            // the line shows B.
                            if (item.getBoolean("isSelected")) {
                                it.subtitleView.text = item.getString("optionValue")
                            }
                        }
                    } else if (item?.fieldType.equals("text")) {
                        it.subtitleView.text = item?.textValue
                    }

                    // This check runs after the branches above, but since fieldType is a single
                    // value, a date field never also matches select or text.
                    if (items[i].fieldType.equals("date")) {
                        if (items[i].dateValue.equals("1901-01-01T00:00:00")) {
                            it.subtitleView.text = "-"
                        } else {
                            // dateFormatter!! throws if the FormatSelector has no formatter set.
                            it.subtitleView.text =
                                dateFormatAdapter.dateFormatter!!
                                    .formatIsoToUk(items[i].dateValue)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other holders, it stores no item, because this adapter has no click handling.
     */
    class CFieldViewHolder(val binding: TextPairBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * An alias that keeps the caller's argument order and delegates to setFields.
     */
    fun updateAttachments(context: Context, listOfCFields: ArrayList<CustomFieldItem>) = setFields(context, listOfCFields)

    /**
     * Stores the caller's list object itself, replaces context, and rebinds every row.
     */
    fun setFields(context: Context,listOfCFields: ArrayList<CustomFieldItem>) {
        this.items = listOfCFields
        this.context=context

        this.notifyDataSetChanged()
    }
}
