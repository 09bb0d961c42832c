/*
 * Shows a list of leave dates, each with two pill badges whose fill marks whether that date is a
 * half day and whether it is paid. Callers fill items directly. onBindViewHolder formats the date
 * with dateFormatter.convertUsToUk and picks a solid or faded pill for each badge. It then writes
 * the two badge labels from string resources, with their second and third characters raised as
 * superscript. Colours come from AuthDataHandler, and the white and black text colours are
 * resolved against the context field.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.requisition.LeaveDateParams
import app.ui.binding4.AbstractThreeTextBinding
import androidx.core.content.ContextCompat
import app.util.ColorVariant
import app.util.DateFormatAdapter
import app.util.pillOutlined
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class StatusBadgeAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var context: Context = context

    var items = ArrayList<LeaveDateParams?>()

    /**
     * Bound to the constructor's context, even if the context field is reassigned later.
     */
    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    private val dateFormatAdapter: DateFormatAdapter by instance()


    override val diTrigger: DITrigger? get() = null

    class StatusViewHolder(val binding: AbstractThreeTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AbstractThreeTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StatusViewHolder(binding)
    }


    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only builds StatusViewHolder. The !! on each
        // items[position] read throws NullPointerException for a null entry.
        holder as StatusViewHolder
        val data = items[position]
        val data2 = items[position]

        val binding = holder.binding

        // dateFormatter must be set before the first bind, or this !! throws.
        binding.nameText.text = dateFormatAdapter.dateFormatter!!.convertUsToUk(items[position]!!.leaveDate)


        // Faded variant of the secondary colour for unselected badges
        val backgroundDrawable2 = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getSecondaryColor()), 0.2F)

        // A half day gets a solid pill in the secondary colour with white text, and any other day
        // gets the faded pill with black text. The paid badge below follows the same rule but uses
        // the primary colour for its solid pill.
        if (items[position]!!.isHalfDay) {
            binding.typeText.background =
                pillOutlined(
                    Color.parseColor(authDataHandler.getSecondaryColor()),
                    Color.parseColor(authDataHandler.getSecondaryColor())
                )
            binding.typeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            binding.typeText.background = pillOutlined(backgroundDrawable2, backgroundDrawable2)
            binding.typeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
        }
        if (items[position]!!.isPaid) {
            binding.valueText.background =
                pillOutlined(
                    Color.parseColor(authDataHandler.getPrimaryColor()),
                    Color.parseColor(authDataHandler.getPrimaryColor())
                )
            binding.valueText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            binding.valueText.background = pillOutlined(backgroundDrawable2, backgroundDrawable2)
            binding.valueText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
        }


        binding.nameText.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))


        var superscriptSpan = SuperscriptSpan()

        val spannable1 = SpannableStringBuilder(context.getString(R.string.half_day))

        // The end index is exclusive, so only the characters at indices 1 and 2 are raised; for
        // "abcd" that would be "bc". The string must have at least three characters, or setSpan
        // throws IndexOutOfBoundsException. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge out of the span.
        spannable1.setSpan(superscriptSpan, 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.typeText.setText(spannable1, TextView.BufferType.SPANNABLE)

        val spannable2 = SpannableStringBuilder(context.getString(R.string.paid))

        // The same indices and length rule apply to the paid string.
        spannable2.setSpan(superscriptSpan, 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.valueText.setText(spannable2, TextView.BufferType.SPANNABLE)

    }
}
