/*
 * Binds an attendance card layout to an AttendanceObservable model and a ScanDashboardViewModel
 * state. The setters and field-change callbacks only OR bits into staleFlags and, except for
 * onFieldChange, request a rebind. executeBindings then takes and clears those bits under the lock
 * and applies only the parts they cover. The model's attended value enables or disables the right
 * card. The state goes to two cached click listeners: the left card opens the scan activity and
 * the right card shows a type picker dialog.
 */
package app.binding.list

import activityfeed.DialogLayoutInflater
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.attendance.ActionDialogClickListener
import app.attendance.AttendanceObservable
import app.attendance.ConfirmDialogClickListener
import app.attendance.ScanDashboardViewModel
import app.support.WindowStyler
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.learning.ui.activity.ScanAndMarkAttendanceActivity

/**
 * The private constructor takes the slot array built by mapBindings and passes fixed slots to the
 * base class. The view in each slot must match its cast, or construction throws
 * ClassCastException.
 */
class ProgramDetailBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : CardListBindingBase(
    bindingComponent,
    root,
    os[12] as ImageView,
    os[9] as ImageView,
    os[2] as CardView,
    os[1] as CardView,
    os[13] as TextView,
    os[10] as TextView,
    os[4] as Toolbar,
    os[6] as RelativeLayout
) {

    /**
     * Both listeners are created on the first bind with a non-null state and reused after that, so
     * later binds only swap their viewModel.
     */
    private var scanListener: ScanClickListener? = null
    private var pickerListener: TypePickerClickListener? = null
    /**
     * Dirty bits are set as follows: 1 by setModel or by field change 0, 2 by setState, 4 by field
     * change 137, and 8 for a full bind. The starting value of -1 is replaced with 8 in init.
     */
    private var staleFlags: Long = -1

    /**
     * The slot array comes from mapBindings over root, using 15 slots and the viewIndexes table.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        CardListBindingBase.mapBindings(root, 15, viewIndexes)
    )

    init {
        (os[0] as ConstraintLayout).setTag(null)
        rightCard.setTag(null)
        leftCard.setTag(null)
        setRootTag(root)
        // Setting bit 8 alone still makes the first executeBindings refresh everything, because 8
        // is inside both masks, 13 and 10.
        synchronized(this) {
            staleFlags = 8L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var dirty: Long
        // The flags are read and zeroed inside one lock. A change that arrives during the bind
        // sets fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirty = staleFlags
            staleFlags = 0L
        }
        val model: AttendanceObservable? = this.model
        val state: ScanDashboardViewModel? = this.state
        // 13: model or its attended field changed, 10: state changed; 8 marks the initial full bind
        var pickerListener: TypePickerClickListener? = null
        // Attended is false when the model is null. It is also false when none of bits 1, 4 and 8
        // are set, and in that case it is not applied.
        val attended = if (dirty and 13L != 0L) (model?.attended ?: false) else false
        val stateDirty = dirty and 10L
        var scanListener: ScanClickListener?
        if (stateDirty != 0L && state != null) {
            scanListener = this.scanListener
            if (scanListener == null) {
                scanListener = ScanClickListener()
                this.scanListener = scanListener
            }
            scanListener.viewModel = state
            pickerListener = this.pickerListener
            if (pickerListener == null) {
                pickerListener = TypePickerClickListener()
                this.pickerListener = pickerListener
            }
            pickerListener.viewModel = state
        } else {
            scanListener = null
        }
        // Example: calling setState alone leaves dirty = 2. Since 2 and 13 is 0, the enabled state
        // is left alone; since 2 and 10 is 2, only the listeners are applied again.
        if (dirty and 13L != 0L) {
            this.rightCard.setEnabled(attended)
        }
        if (stateDirty != 0L) {
            this.rightCard.setOnClickListener(pickerListener)
            this.leftCard.setOnClickListener(scanListener)
        }
    }

    /**
     * This returns true whenever any dirty bit is left, which is the time between a change and the
     * next executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (staleFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Resets the flags to bit 8 alone, which, as in init, covers every part of the bind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            staleFlags = 8L
        }
        requestRebind()
    }

    /**
     * Unknown ids return false and leave the binding unchanged. A value of the wrong type for a
     * known id throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            228 -> setModel(variable as AttendanceObservable?)
            561 -> setState(variable as ScanDashboardViewModel?)
            else -> return false
        }
        return true
    }

    override fun onFieldChange(setVar: Int, value2: Any?, value: Int): Boolean {
        // Only registration 0, the model registered in setModel, is handled. Field 0 marks bit 1,
        // field 137 marks bit 4, and any other field returns false without marking anything.
        if (0 != setVar) {
            return false
        }
        val observable = value2 as AttendanceObservable?
        if (0 == value) {
            synchronized(this) {
                this.staleFlags = this.staleFlags or 1
            }
            return true
        } else if (137 != value) {
            return false
        } else {
            synchronized(this) {
                this.staleFlags = this.staleFlags or 4
            }
            return true
        }
    }

    override fun setModel(model: AttendanceObservable?) {
        updateRegistration(0, model)
        this.model = model
        synchronized(this) {
            this.staleFlags = this.staleFlags or 1
        }
        notifyPropertyChanged(228)
        requestRebind()
    }

    override fun setState(state: ScanDashboardViewModel?) {
        // Unlike the model, the state is not registered, so only another setState call marks the
        // listeners dirty.
        this.state = state
        synchronized(this) {
            this.staleFlags = this.staleFlags or 2
        }
        notifyPropertyChanged(561)
        requestRebind()
    }

    class ScanClickListener : View.OnClickListener {

        var viewModel: ScanDashboardViewModel? = null

        override fun onClick(view: View) {
            // The viewModel must be set before a click. executeBindings assigns it on every bind
            // where the state bits are set and the state is non-null.
            val viewModel = this.viewModel!!
            val intent = Intent(view.context, ScanAndMarkAttendanceActivity::class.java)
            // The state's batch is sent to ScanAndMarkAttendanceActivity under the "programData"
            // extra.
            intent.putExtra("programData", viewModel.batch)
            view.context.startActivity(intent)
        }
    }

    class TypePickerClickListener : View.OnClickListener {
        var viewModel: ScanDashboardViewModel? = null
        public override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            viewModel.attendedState.setAttended(false)
            val dialog = Dialog(view.context, 2131951947)
            val titleText = DialogLayoutInflater.inflate(dialog, 1, "type Picker", 2131558574, 2131364208) as TextView
            val actionButton = dialog.findViewById<View>(2131362053) as Button
            val confirmButton = dialog.findViewById<View>(2131362052) as Button
            val bottomLayout = dialog.findViewById<View>(2131362899) as LinearLayout
            val context = viewModel.context
            val authDataHandler = viewModel.authDataHandler
            titleText.setText(context.getString(2131888233))
            // Every color is an authDataHandler string run through Color.parseColor, which throws
            // IllegalArgumentException for a string it cannot parse.
            titleText.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
            actionButton.setBackground(roundedButtonStates(Color.parseColor(authDataHandler.getPrimaryColor())))
            confirmButton.setBackground(roundedButtonStates(Color.parseColor(authDataHandler.getSecondaryColor())))
            bottomLayout.setBackground(topCornersThickOutlined(Color.parseColor(authDataHandler.getBackgroundColor()), Color.parseColor(authDataHandler.getPrimaryColor())))
            // Each button's listener receives both the viewModel and the dialog it belongs to.
            actionButton.setOnClickListener(ActionDialogClickListener(viewModel, dialog))
            confirmButton.setOnClickListener(ConfirmDialogClickListener(viewModel, dialog))
            // The window is styled only after show(). The status bar color is then set on the
            // object that WindowStyler.style returns.
            dialog.show()
            val dialogWindow = dialog.window!!
            WindowStyler.style(dialogWindow, ColorDrawable(ContextCompat.getColor(context, 2131099780)), dialog, Int.MIN_VALUE)
                .setStatusBarColor(ContextCompat.getColor(context, 2131100499))
        }

    }

    companion object {

        /**
         * The map is built once, on first access. It maps view ids to slot indexes 3 to 14, which
         * match the casts above, such as slot 4 for the Toolbar and slot 6 for the RelativeLayout.
         */
        val viewIndexes: SparseIntArray by lazy {
            SparseIntArray().apply {
                put(2131361935, 3)
                put(2131364130, 4)
                put(2131363982, 5)
                put(2131364148, 6)
                put(2131362648, 7)
                put(2131362649, 8)
                put(2131362754, 9)
                put(2131363952, 10)
                put(2131363953, 11)
                put(2131362753, 12)
                put(2131363950, 13)
                put(2131363951, 14)
            }
        }
    }
}
