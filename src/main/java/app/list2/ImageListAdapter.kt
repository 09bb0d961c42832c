/*
 * Binds BatchInfo entries into list_item_employee rows. Each row shows one of three views from
 * AvatarRowBinding: a Picasso-loaded avatar, an icon or a text badge. Which view a row shows
 * depends on the whole list, so items must be complete before binding. Colors and image URL parts
 * come from AuthDataHandler, resolved lazily from the Kodein container that closestDI finds.
 */
package app.list2

import com.squareup.picasso.Picasso
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.attendance.BatchInfo
import app.binding.list.AvatarRowBinding
import app.prefs.AuthDataHandler
import app.util.ColorVariant
import app.util.circleOutlined
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ImageListAdapter(
	context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

	var context: Context = context

	override val di: org.kodein.di.DI by closestDI(context)

	private val authDataHandler: AuthDataHandler by instance()

	class ImageViewHolder(
		val binding: AvatarRowBinding
	) : RecyclerView.ViewHolder(binding.root)

	var items = arrayListOf<BatchInfo?>()

	override fun getItemCount() = items.count()

	override fun getItemId(position: Int) = -1L

	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int
	) {
		var holder = holder as ImageViewHolder
		// This is the subtext color passed through ColorVariant.scaleAlpha with 0.05f, and only
		// the icon's circle background uses it.
		val bgcolor =
			ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getSubtextColor()), 0.05f)

		val binding = holder.binding
		// A sixth item of type 2 turns the last two positions into an icon and a text badge
		if (items.size < 6 || items[5]!!.verification != 2) {
			// Each branch sets all three visibilities, since a recycled row may still show the
			// view its previous position used.
			binding.iconView.visibility = View.GONE
			binding.nameText.visibility = View.GONE
			binding.avatarView.visibility = View.VISIBLE
			// The URL joins the content provider, the item's token, a slash, the schema code and
			// the zf=3x query. The same placeholder drawable shows while loading and on failure,
			// and noFade skips Picasso's fade-in.
			Picasso.get().load(
					"${authDataHandler.getContentProvider()}${items[position]!!.token}/${authDataHandler.getDBSchemaCode()}?zf=3x")
				.placeholder(R.drawable.zf_ic_placeholder_drawable)
				.error(R.drawable.zf_ic_placeholder_drawable)
				.noFade()
				.into(binding.avatarView)
		} else {
			// For 8 items where items[5].verification is 2, positions 0 to 5 get avatars, 6 gets
			// the icon and 7 gets a badge with items[7].batchId. The check reads index 5 whatever
			// the list size.
			if (position == items.size - 2) {
				binding.nameText.visibility = View.GONE
				binding.avatarView.visibility = View.GONE
				binding.iconView.visibility = View.VISIBLE
				binding.iconView.setImageResource(R.drawable.il_ic_user_business)
				binding.iconView.background = circleOutlined(
					bgcolor,
					ContextCompat.getColor(context, R.color.secondaryLightColor)
				)
			} else if (position == items.size - 1) {
				binding.iconView.visibility = View.GONE
				binding.avatarView.visibility = View.GONE
				binding.nameText.visibility = View.VISIBLE
				// The badge text is batchId as a string, drawn on a circle filled with the accent
				// color.
				val txt = "${items[position]!!.batchId}"
				binding.nameText.text = txt
				binding.nameText.background = circleOutlined(
					Color.parseColor(authDataHandler.getAccentColor()),
					ContextCompat.getColor(context, R.color.secondaryLightColor)
				)
			} else {
				binding.iconView.visibility = View.GONE
				binding.nameText.visibility = View.GONE
				binding.avatarView.visibility = View.VISIBLE
				Picasso.get().load(
						"${authDataHandler.getContentProvider()}${items[position]!!.token}/${authDataHandler.getDBSchemaCode()}?zf=3x")
					.placeholder(R.drawable.zf_ic_placeholder_drawable)
					.error(R.drawable.zf_ic_placeholder_drawable)
					.noFade()
					.into(binding.avatarView)
			}
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		val binding: AvatarRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_employee, parent, false)
		return ImageViewHolder(binding)
	}
}
