/*
 * Opens a bottom dialog when a contact is tapped and lists that contact's org levels in it. The
 * model's orgLevels are copied into a new list for a LevelAdapter inside level_bottom_layout. The
 * panel is outlined in the colors from the activity's authDataHandler. After the dialog is shown,
 * its window is passed to WindowStyler and the status bar is set to white.
 */
package app.team.listeners

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.WindowStyler
import app.team.LevelAdapter
import app.team.TeamContactAdapter
import androidx.core.content.ContextCompat
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.R
import com.obladex.hcmv3.team.ui.activity.TeamContactActivity
import com.obladex.hcmv3.team.ui.model.Level
import com.obladex.hcmv3.team.ui.model.TeamContactModel

class OrgLevelsListener(private val activity: TeamContactActivity) : TeamContactAdapter.OnContactClickListener {
    override fun onContactClick(model: TeamContactModel) {
        val activity = activity
        val contactModel = model
        
        // The adapter receives a separate ArrayList, presized to the level count, rather than the
        // model's own orgLevels collection.
        val levelList = ArrayList<Level?>(contactModel.orgLevels.size)
        levelList.addAll(contactModel.orgLevels)
        
        val dialog = Dialog(activity, R.style.AnimatedDialog)
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // ColorDrawable(0) is fully transparent, so only the outlined layout background is
        // visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setContentView(R.layout.level_bottom_layout)
        dialog.setCanceledOnTouchOutside(true)
        
        val background = dialog.findViewById<RelativeLayout>(R.id.background)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        
        // The background color fills the panel and the primary color draws its thick outline on
        // the top corners; parseColor throws on a string it cannot read.
        background.background = topCornersThickOutlined(
            Color.parseColor(activity.authDataHandler.backgroundColor()),
            Color.parseColor(activity.authDataHandler.primaryColor())
        )
        
        val adapter = LevelAdapter(activity)
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        
        // The levels are set after the adapter is attached, so notifyDataSetChanged is needed for
        // the list to show them.
        adapter.levels = levelList
        adapter.context = activity
        adapter.notifyDataSetChanged()
        
        dialog.show()
        
        dialog.window!!.let { window ->
            WindowStyler.styleWindow(
                window, 
                ColorDrawable(ContextCompat.getColor(activity, R.color.white)), 
                dialog, 
                Int.MIN_VALUE
            ).setStatusBarColor(ContextCompat.getColor(activity, R.color.white))
        }
    }
}
