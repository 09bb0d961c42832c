package databinding

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.obladex.hcmv3.R

/** The map marker's info window (map_info_layout): its root and the text it shows. */
class MapInfoLayoutBinding(val root: View) {
    val infoText: TextView = root.findViewById(R.id.infoText)

    companion object {
        fun inflate(activity: Activity, layoutId: Int) =
            MapInfoLayoutBinding(activity.layoutInflater.inflate(layoutId, null, false))
    }
}
