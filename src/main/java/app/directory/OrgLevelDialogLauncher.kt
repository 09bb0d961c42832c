/*
 * Opens a bottom-sheet style dialog that lists a clicked contact's organisation levels. On each
 * click it copies the levels into a new list and inflates the dialog layout. It then gives the
 * container a background built from authDataHandler's colors, binds the list to a
 * LevelListAdapter, and shows and styles the window.
 */
package app.directory

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.WindowStyler
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.R
import com.obladex.hcmv3.directory.ui.activity.DirectoryActivity
import app.contact2.ContactListAdapter
import app.contact2.LevelListAdapter
import com.obladex.hcmv3.directory.ui.model.DirectoryContactModel
import com.obladex.hcmv3.directory.ui.model.Level

class OrgLevelDialogLauncher(private val activity: DirectoryActivity) : ContactListAdapter.OnContactClickListener
{
    override fun onContactClick(model: DirectoryContactModel)
    {

        // The adapter gets its own list object rather than the model's orgLevels, although the
        // Level entries inside are the same.
        val items: ArrayList<Level> = ArrayList(model.orgLevels.size)
        items.addAll(model.orgLevels)

        val dialog = Dialog(activity, R.style.BottomSheetDialogStyle)
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        // The transparent window background means only the background set on linLayout below is
        // visible.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.bottomsheet_orglevels)
        dialog.setCanceledOnTouchOutside(true)

        // Both casts throw if bottomsheet_orglevels lacks these ids or uses other view types.
        val linLayout = dialog.findViewById<View>(R.id.linLayout) as RelativeLayout
        val orgRecyclerView = dialog.findViewById<View>(R.id.orgRecyclerView) as RecyclerView

        linLayout.background =
            topCornersThickOutlined(
                Color.parseColor(activity.authDataHandler.secondaryColor),
                Color.parseColor(activity.authDataHandler.primaryColor)
            )
        val orgLevelAdapter = LevelListAdapter(activity)
        orgRecyclerView.layoutManager = LinearLayoutManager(activity)
        orgRecyclerView.adapter = orgLevelAdapter
        // The levels and context are assigned after the adapter is attached, so
        // notifyDataSetChanged is needed to draw the rows.
        orgLevelAdapter.levels = items
        orgLevelAdapter.context = activity
        orgLevelAdapter.notifyDataSetChanged()
        dialog.show()
        // Window styling and the status bar color are applied after show() to the dialog's window,
        // using colorSurface for both.
        dialog.window!!.let { WindowStyler.style(
            it,
            ColorDrawable(
                androidx.core.content.ContextCompat.getColor(
                    activity,
                    R.color.colorSurface
                )
            ),
            dialog,
            Int.MIN_VALUE
        )
            .setStatusBarColor(
                androidx.core.content.ContextCompat.getColor(
                    activity,
                    R.color.colorSurface
                )
            ) }
    }
}
