package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obladex.hcmv3.R

/** The binding of item_leave_who_else (the dashboard's who-else-on-leave row): a photo and a name. */
class ItemLeaveWhoElseBinding(val root: View) {
    val nameText: ImageView = root.findViewById(R.id.nameText)
    val labelText: TextView = root.findViewById(R.id.labelText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemLeaveWhoElseBinding(inflater.inflate(R.layout.item_leave_who_else, parent, attach))
    }
}
