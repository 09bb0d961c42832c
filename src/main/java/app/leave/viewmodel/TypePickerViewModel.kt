/*
 * Shows a styled dialog for choosing a leave type. The view model also keeps picker state for the
 * screen: the adapter, leaveTypes list, selection and selected tab. showTypePicker builds the
 * dialog on the passed layout's context and colours its header, buttons and footer from
 * AppPreferences. It wires the positive button to BaseTypeClickListener, which receives this view
 * model, the year range, baseType and the dialog, and wires the negative button to
 * DialogDismissClickListener. The dialog is shown before its window is styled.
 */
package app.leave.viewmodel

import activityfeed.DialogLayoutInflater
import adapters.LeaveCancelAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.support.WindowStyler
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined
import leave.repository.ApplyLeaveRepository

class TypePickerViewModel(val repository: ApplyLeaveRepository, val context: Context, val authSettings: AuthSessionManager, val authDataHandler: AppPreferences):
    ViewModel() {
    val pickerAdapter = LeaveCancelAdapter(context)
    val leaveTypes = java.util.ArrayList<LeaveTypeItem>()
    var selectedTypeName: String? = null
    var selectedTypeId: Int? = null
    var listener: ProfileActionCallback? = null
    val selection= RequisitionDocument()
    /**
     * Starts at 1 rather than 0.
     */
    var selectedTab=1



    fun showTypePicker(StartYear:Int,NoofYear : Int,baseType:String,layoutview:RelativeLayout){
        // The dialog takes its theme context from layoutview, while strings and colours come from
        // the injected context.
        val mBottomSheetDailog = Dialog(layoutview.context , R.style.NoActionBarDialogTheme)
        // DialogLayoutInflater returns the header view, which is cast to TextView; the header text
        // is then replaced with the leaveType string.
        val header = DialogLayoutInflater.inflate(mBottomSheetDailog, 1, "type Picker", R.layout.picker_alert_box_layout, R.id.pickerDataBoxHeader) as TextView
        header.setText(context.getString(R.string.leaveType))
        val positive= mBottomSheetDailog.findViewById<View>(R.id.pickerDataBoxPositiveBtn) as Button
        val negative=mBottomSheetDailog.findViewById<View>(R.id.pickerDataBoxNegativeBtn) as Button
        val footerBar=mBottomSheetDailog.findViewById<View>(R.id.footerBar) as LinearLayout


        // Color.parseColor throws IllegalArgumentException if a stored colour string can't be
        // parsed, and the dialog is then never shown.
        header.setTextColor(Color.parseColor(authDataHandler.primaryColor()))
        positive.background= roundedButtonStates(Color.parseColor(authDataHandler.primaryColor()))
        negative.background= roundedButtonStates(Color.parseColor(authDataHandler.secondaryColor()))
        footerBar.background= topCornersThickOutlined(Color.parseColor(authDataHandler.backgroundColor()), Color.parseColor(authDataHandler.primaryColor()))


        // The listener receives the dialog itself along with the year range and baseType, so it
        // can dismiss the dialog after acting.
        positive.setOnClickListener( BaseTypeClickListener(this, StartYear, NoofYear, baseType, mBottomSheetDailog))

        negative.setOnClickListener(DialogDismissClickListener(mBottomSheetDailog))




        mBottomSheetDailog.show()


        // Styling runs after show(), and window!! requires the dialog to have a window.
        val window = mBottomSheetDailog.window
        WindowStyler.apply {
            // The value returned by style gets the secondary colour as its statusBarColor.
            style(
                window = window!!,
                background = ColorDrawable(ContextCompat.getColor(context, R.color.secondarybgColor)),
                dialog = mBottomSheetDailog,
                flags = Int.MIN_VALUE
            ).statusBarColor = ContextCompat.getColor(context, R.color.secondary)
        }

    }


}
