/*
 * Binds QrPayload entries into list_item_schedule rows through ThreeTextBinding. Each bind colors
 * the secondary text and icon from AuthDataHandler colors and writes three formatted fields.
 * AuthDataHandler and DateFormatAdapter are resolved lazily from the Kodein container that
 * closestDI finds through the constructor's context.
 */
package app.list2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import app.attendance.QrPayload
import app.binding.list.ThreeTextBinding
import app.prefs.AuthDataHandler
import app.util.DateFormatAdapter
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class DetailListAdapter(
	context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

	lateinit var context: Context

	override val di: org.kodein.di.DI by closestDI(context)


	private val authDataHandler: AuthDataHandler by instance()
	private val dateFormatAdapter: DateFormatAdapter by instance()

	init {
		// context is lateinit and assigned only here, so it is set once construction ends.
		this.context = context
	}

	class DetailViewHolder(
		val binding: ThreeTextBinding,
	): RecyclerView.ViewHolder(binding.root) {

	}

	var items = arrayListOf<QrPayload?>()
	override fun getItemCount() = items.count()

	override fun getItemId(position: Int) = -1L

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		var holder = holder as DetailViewHolder
		var qrPayload = items[position]
		val binding = holder.binding
		binding.secondaryText.setTextColor(
			Color.parseColor(authDataHandler.getCustomColor1())
		)
		binding.iconView.setImageTintList(ColorStateList.valueOf(Color.parseColor(authDataHandler.getCustomColor2())))

		// type goes through formatIsoToUk into secondaryText, while value and extra go through
		// toDisplayTime into tertiaryText and primaryText. A null entry or an unset formatter
		// throws.
		binding.secondaryText.setText( dateFormatAdapter.dateFormatter!!.formatIsoToUk( qrPayload!!.type) )
		binding.tertiaryText.setText(dateFormatAdapter.clockFormatter!!.toDisplayTime( qrPayload.value))
		binding.primaryText.setText(dateFormatAdapter.clockFormatter!!.toDisplayTime(qrPayload.extra))
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		val binding: ThreeTextBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_schedule, parent, false)
		return DetailViewHolder(binding)
	}
}
