/*
 * Shows shift-exchange vacancies as rows from UserRowBinding, each with a tinted icon, a
 * Picasso-loaded avatar and three text fields. Each bound element must be non-null, and its
 * detailsJson must parse as a JSON object holding DesignationName and Vacancies. The list is
 * replaced by reference through updateVacancies, which also stores the context and rebinds
 * everything. The icon's click listener gets the holder, the bind-time position and a fixed 0.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.requisition.ShiftExchangeDetail
import app.ui.binding4.UserRowBinding
import app.handlers.JsonTextHelper.applyTextColor
import com.squareup.picasso.Picasso
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class VacancyAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    /**
     * This list is public, so assigning it directly bypasses the notifyDataSetChanged call in
     * updateVacancies.
     */
    var vacancies = ArrayList<ShiftExchangeDetail?>()

    var context: Context = context

    override fun getItemCount() = this.vacancies.size

    /**
     * -1 is RecyclerView.NO_ID. Without stable ids, RecyclerView matches rows by position only.
     */
    override fun getItemId(position: Int): Long {
        // Items have no stable ids
        return -1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val vt = holder as VacancyViewHolder
        val binding = vt.binding

        // Color.parseColor throws IllegalArgumentException when the stored primary colour is not a
        // parsable colour string.
        ImageViewCompat.setImageTintList(
            binding.iconImage,
            ColorStateList.valueOf(
                Color.parseColor(
                    authDataHandler.getPrimaryColor()
                )
            )
        )

        // The avatar path segment comes from the item's employeeName field.
        Picasso.get()
            .load("${authDataHandler.getContentProvider()}${vacancies[position]!!.employeeName}/${authDataHandler.getDBSchemaCode()}?zf=3x")
            .placeholder(R.drawable.jd_icon)
            .error(R.drawable.jd_icon)
            .noFade()
            .into(binding.avatarImage)

        // For example, detailsJson {"DesignationName":"Nurse","Vacancies":3} gives nameText
        // "Nurse" and subtitleText "3". Missing keys make getString or getInt throw.
        val info = JSONObject(vacancies[position]!!.detailsJson)


        // The title comes from requestDescription2 on the item itself, not from the parsed JSON.
        binding.titleText.text = vacancies[position]!!.requestDescription2
        binding.nameText.text = info.getString("DesignationName")
        binding.subtitleText.text = info.getInt("Vacancies").toString()
        vt.item = vacancies[position]
        // Built anew on each bind, so the captured position is the one from this bind.
        val requestItemClickListener = RequestItemClickListener(vt, position, 0)
        binding.iconImage.setOnClickListener(requestItemClickListener)
        // Applies the shared text colour rule to the title only.
        applyTextColor(authDataHandler, binding.titleText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflate = LayoutInflater.from(parent.context)
        return VacancyViewHolder(
            UserRowBinding.inflate(
                layoutInflate,
                parent,
                false
            )
        )
    }

    /**
     * Stores the given list by reference, without copying it, and then rebinds every row.
     */
    fun updateVacancies(context: Context, listOfAttachments: ArrayList<ShiftExchangeDetail?>) {
        this.vacancies = listOfAttachments
        this.context = context
        this.notifyDataSetChanged()
    }

    class VacancyViewHolder(val binding: UserRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: ShiftExchangeDetail? = null
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: VacancyListener? = null

    interface VacancyListener {
        fun onItemClick(item: ShiftExchangeDetail, position: Int)
        fun onItemAction(item: ShiftExchangeDetail, position: Int, i: Int)
    }

}
