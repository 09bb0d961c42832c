/*
 * Shows a notice's attachments as rows with a file-type icon and a name, and drives a loading
 * dialog through the ProfileActionCallback methods. NoticeAdapter fills documents and calls
 * notifyDataSetChanged. onCreateViewHolder inflates R.layout.attachment, and onBindViewHolder
 * fills each row and gives it a click listener built from this adapter and the row's document.
 * refresh must run before setFlag, setItems or updateItems, because those hide the lateinit dialog
 * that only refresh assigns.
 */
package noticeboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ProfileActionCallback
import app.noticeboard.pdfviewer.NoticeboardViewModel
import app.prefs.AuthDataHandler
import app.util.LoadingDialog
import com.obladex.hcmv3.noticeboard.ui.model.NoticeDocument
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import androidx.core.widget.ImageViewCompat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.regex.Pattern

class AttachmentAdapter(
    var context: Context, val viewModel: NoticeboardViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware, ProfileActionCallback {

    /**
     * closestDI gets the constructor context, and authDataHandler is resolved lazily from that
     * container, which first happens on the first bind.
     */
    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Read by position in onBindViewHolder. Assigning a new list changes nothing on screen until
     * notifyDataSetChanged is called.
     */
    var documents = ArrayList<NoticeDocument>()

    inner class AttachmentViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var icon: ImageView = view.findViewById(R.id.icon)
        var name: TextView = view.findViewById(R.id.attach_name)
        var tintIcon: ImageView = view.findViewById(R.id.idBtnAmount)
    }

    override fun getItemCount(): Int = documents.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder as AttachmentViewHolder
        val doc = documents[position]

        // Color.parseColor throws IllegalArgumentException unless customColor1 is a color string
        // such as "#RRGGBB". The tint is reapplied on every bind.
        val colorStateList = ColorStateList.valueOf(Color.parseColor(authDataHandler.customColor1))
        ImageViewCompat.setImageTintList(row.tintIcon, colorStateList)

        row.apply {
            name.text = doc.documentName
            // Takes the text after the last colon, or the whole string when there is none, then
            // strips every character that is not a letter, digit or space. For example, "file:pdf"
            // gives "pdf", while "report.jpg" gives "reportjpg" and falls to the default icon.
            val documentType = doc.attachedDocument.split(":").last()
            val pattern = Pattern.compile("[^A-Za-z0-9 ]")
            val uploadedFileType = pattern.matcher(documentType).replaceAll("")
            // Icon chosen by the attachment's file type
            when (uploadedFileType) {
                "jpg" -> {
                    // jpg and every unmatched type share this icon.
                    icon.setImageResource(R.drawable.sef_file_icon)
                }
                "png" -> {
                    icon.setImageResource(R.drawable.png_icon)
                }
                "word" -> {
                    icon.setImageResource(R.drawable.word_icon)
                }
                "excel" -> {
                    icon.setImageResource(R.drawable.excel_icon)
                }
                "pdf" -> {
                    icon.setImageResource(R.drawable.pdf_icon)
                }
                else -> {
                    icon.setImageResource(R.drawable.sef_file_icon)
                }
            }
        }

        // A new listener is set on each bind, so a recycled row does not keep the previous
        // document.
        holder.itemView.setOnClickListener(DocumentClickListener(this, doc))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AttachmentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.attachment, parent, false
            )
        )
    }

    /**
     * Assigned only in refresh. The three callbacks below throw
     * UninitializedPropertyAccessException if they run before any refresh has created it.
     */
    lateinit var dialog: LoadingDialog
    override fun setFlag(key: String, status: Boolean) {
        dialog.hide()
    }

    override fun setItems(itemList: Map<*, *>) {
        dialog.hide()
    }

    override fun updateItems(itemList: Map<*, *>) {
        dialog.hide()
    }

    override fun refresh() {
        // Every refresh dismisses any earlier dialog before replacing this field.
        if (this::dialog.isInitialized) dialog.dismiss()
        // hide in the callbacks keeps this instance, so the next refresh can still dismiss it.
        dialog = LoadingDialog.Creator.createAndShow(context)
        dialog.show()
    }


}
