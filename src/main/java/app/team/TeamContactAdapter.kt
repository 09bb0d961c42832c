/*
 * Lists team contacts in a RecyclerView using item_team_member rows, each with call and chat
 * buttons. onCreateViewHolder looks up each row's views once into ContactHolder's lateinit fields.
 * onBindViewHolder fills them from the TeamContactModel at the position and colours the text and
 * card from AppPreferences injected via Kodein. Call taps go to a TeamProfileClickListener built
 * from this adapter and the contact, while chat taps go to the optional listener. Callers change
 * contacts and must notify the adapter themselves.
 */
package app.team

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.ColorVariant
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import com.obladex.hcmv3.team.ui.model.TeamContactModel
import de.hdodenhof.circleimageview.CircleImageView
import app.adapter.TeamProfileClickListener
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import app.prefs.AppPreferences

class TeamContactAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    @JvmField var context: Context
    init {
        this.context = context
    }
    /**
     * Implemented by the host to handle chat taps; it receives the contact of the tapped row.
     */
    interface OnContactClickListener{
        fun onContactClick(contactData: TeamContactModel)
    }
    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    var listener : OnContactClickListener? = null

    override val di: DI by closestDI(context)
    override val diTrigger: DITrigger?
        get() = null
    val authDataHandler: AppPreferences by instance()
    var contacts = ArrayList<TeamContactModel>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_member, parent, false)
        return ContactHolder(v).apply {
            this.nameView = v.findViewById<TextView>(R.id.nameView)
            this.numberView = v.findViewById<TextView>(R.id.numberView)
            this.designationView = v.findViewById<TextView>(R.id.designationView)
            this.reportingToView = v.findViewById<TextView>(R.id.reportingToView)
            this.avatarView = v.findViewById<CircleImageView>(R.id.avatarView)
            this.callButton = v.findViewById<ImageView>(R.id.callButton)
            this.cardBackground = v.findViewById<View>(R.id.cardRoot)
            this.chatButton = v.findViewById<ImageView>(R.id.chatButton)
        }
    }

    override fun getItemCount(): kotlin.Int {
        return this.contacts!!.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: kotlin.Int
    ) {
        (holder as ContactHolder).apply {
            val contact: TeamContactModel = contacts!!.get(position)
            nameView.text = contact.employeeName
            nameView.setTextColor(Color.parseColor(authDataHandler!!.getSecondaryTextColor()))

            numberView.text = contact.employeeNumber
            numberView.setTextColor(Color.parseColor(authDataHandler!!.getTextColor()))
            // A newline is appended to both texts, so each ends with a line break that takes up a
            // second line when the view shows more than one.
            designationView.text = contact.designation + "\n"
            designationView.setTextColor(Color.parseColor(authDataHandler!!.getTextColor()))
            reportingToView.text = contact.reportingPerson + "\n"
            reportingToView.setTextColor(Color.parseColor(authDataHandler!!.getTextColor()))
            val request = SdkVersionProvider.buildRequest(Picasso.get(), authDataHandler!!.getContentProvider() + contact.imageUrl + "/" + authDataHandler!!.getDBSchemaCode() + "?zf=3x", R.drawable.avatar, R.drawable.avatar)
            request.noFade()
            request.into(holder.avatarView)
            // A new listener object is created on every bind and replaces the previous one, so a
            // recycled row always acts on its current contact.
            callButton.setOnClickListener(TeamProfileClickListener(this@TeamContactAdapter, contact))
            // The lambda reads listener at tap time, so a listener set after binding still
            // receives taps; while listener is null, a tap does nothing.
            chatButton.setOnClickListener { listener?.onContactClick(contact) }

            val colorStateListText = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context,R.color.teamColor))
            androidx.core.widget.ImageViewCompat.setImageTintList(callButton, colorStateListText)

            // The card background is the theme colour passed through ColorVariant.scaleAlpha with
            // 0.1f, recomputed and applied on every bind.
            val transparentGreen = ColorVariant.scaleAlpha( Color.parseColor(authDataHandler!!.getThemeColor()), 0.1f)
            cardBackground.setBackgroundColor(transparentGreen)
        }
    }

    inner class ContactHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var nameView: TextView
        lateinit var numberView: TextView
        lateinit var designationView: TextView
        lateinit var reportingToView: TextView
        lateinit var avatarView: CircleImageView
        lateinit var callButton: ImageView
        lateinit var cardBackground: View
        lateinit var chatButton: ImageView
    }
}
