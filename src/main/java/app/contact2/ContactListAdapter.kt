/*
 * Shows directory contacts as RecyclerView rows. onCreateViewHolder inflates contact_list_row and
 * keeps each child view in a ContactViewHolder, and onBindViewHolder fills those views from the
 * contact at that position. Text and accent colors come from authDataHandler, which is resolved
 * through the DI container found from the constructor's context. updateContacts replaces the whole
 * list and redraws every row. Each row's action button hands its contact to clickListener.
 */
package app.contact2

import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Picasso
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kodein.di.DI
import app.support.SdkVersionProvider
import app.prefs.AuthDataHandler
import app.util.ColorVariant
import com.obladex.hcmv3.R
import com.obladex.hcmv3.directory.ui.model.DirectoryContactModel
import de.hdodenhof.circleimageview.CircleImageView

class ContactListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),DIAware {
    override val di: DI by closestDI(context)
    @Suppress("UNCHECKED_CAST")
    val authDataHandler: AuthDataHandler by instance()
    /**
     * Starts empty in init, so getItemCount returns 0 until updateContacts supplies a list.
     */
    var contacts: ArrayList<DirectoryContactModel>

    init {
        contacts = ArrayList()
    }

    override fun getItemCount(): Int = contacts.size

    /**
     * The cast holds because onCreateViewHolder only ever creates ContactViewHolder. Each color
     * string from authDataHandler must be one Color.parseColor accepts, or binding throws
     * IllegalArgumentException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contactHolder = holder as ContactViewHolder
        val contactModel = contacts[position]

        val name = (contactModel.employeeName)
        val nameTextView: TextView = contactHolder.nameView
        nameTextView.text = name
        nameTextView.setTextColor(Color.parseColor(authDataHandler.getPrimaryTextColor()))

        // The number view shows employeeNumber; the variable name is taken as it stands.
        val accentColor = contactModel.employeeNumber

        val numberView: TextView = contactHolder.numberView
        numberView.text = accentColor
        numberView.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))

        // The designation and reporting texts each get a trailing newline, so each of those views
        // holds one extra empty line.
        val callName = contactModel.designation + "\n"
        val callView: TextView = contactHolder.designationView
        callView.text = callName
        callView.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))

        val messageName = contactModel.reportingPerson + "\n"
        val messageView: TextView = contactHolder.reportingView
        messageView.text = messageName
        messageView.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))

        // The image address joins four parts with no separator checks: content provider "P",
        // imageUrl "42" and schema code "S" give "P42/S?zf=3x". R.drawable.avatar is passed for
        // both drawable arguments.
        val request: RequestCreator = SdkVersionProvider.buildRequest(
            Picasso.get(),
            authDataHandler.getContentProvider() + contactModel.imageUrl + "/" + authDataHandler.getDBSchemaCode() + "?zf=3x",
            R.drawable.avatar,
            R.drawable.avatar
        )
        val photoView: CircleImageView = contactHolder.photoView
        request.into(photoView)

        val imageButton = contactHolder.actionButton
        // clickListener is read when the click happens, not when the row is bound, so a listener
        // set after binding still receives clicks; while it is null a click does nothing.
        imageButton.setOnClickListener { clickListener?.onContactClick(contactModel) }

        val accentBar = contactHolder.accentBar
        // The accent bar takes the accent color with its alpha scaled by a factor of 0.1f.
        accentBar.setBackgroundColor(ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getAccentColor()), 0.1f))


    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.contact_list_row, parent, false)
        val holder = ContactViewHolder(view)
        holder.nameView = (view.findViewById(R.id.mNameView))
        holder.numberView = (view.findViewById(R.id.mNumberView))
        holder.designationView = (view.findViewById(R.id.mDesignationView))
        holder.reportingView = (view.findViewById(R.id.mReportingView))
        holder.photoView = (view.findViewById(R.id.userImage))
        holder.accentBar = (view.findViewById(R.id.accentBar))
        holder.actionButton = (view.findViewById(R.id.imageButton))

        return holder
    }

    /**
     * Every lateinit field is assigned in onCreateViewHolder; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var nameView: TextView
        lateinit var numberView: TextView
        lateinit var designationView: TextView
        lateinit var reportingView: TextView
        lateinit var photoView: CircleImageView
        lateinit var accentBar: View
        lateinit var actionButton: ImageView
    }

    /**
     * Held per adapter instance; null until some caller sets it.
     */
    var clickListener: OnContactClickListener? = null

    /**
     * The caller's list is stored by reference, so later changes the caller makes to it show up
     * after the next redraw. notifyDataSetChanged rebinds all rows rather than only the changed
     * ones.
     */
    fun updateContacts(context: Context, listOfAttachments: ArrayList<DirectoryContactModel>) {
        contacts = listOfAttachments
        notifyDataSetChanged()
    }

    interface OnContactClickListener {
        fun onContactClick(contactModel: DirectoryContactModel)
    }
}
