/*
 * Binds a scan screen layout to a ScanClaimViewModel and wires three clickable views to it. The
 * secondary constructor maps the inflated view tree into an 18-slot array, hands eight of those
 * views to VideoBinding, and clears the tags on the root and the clickable views. bindVideoModel
 * stores the model and sets dirty bit 1, while invalidateAll sets bit 2. executeBindings consumes
 * either bit by attaching lazily created listeners that hold the model. Two listeners report
 * "finish" or "skip" to the model's progressListener, and the third opens a document-type picker
 * dialog.
 */
package app.databinding4

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import activityfeed.DialogLayoutInflater
import app.R
import app.overtime.ScanFocusClickListener
import app.support.WindowStyler
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined
import claim.viewmodel.ScanClaimViewModel
import claim.viewmodel.SpinnerItemListener

/**
 * The indexes cast here must match the slots filled by mapBindings. Slots 4 to 17 come from
 * VIEW_IDS, and a view of another type in any slot makes the cast throw.
 */
class IntroBinding private constructor(
    d_: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : VideoBinding(
    d_,
    view,
    os[7] as RelativeLayout,
    os[2] as RelativeLayout,
    os[1] as RelativeLayout,
    os[3] as ConstraintLayout,
    os[13] as ImageView,
    os[11] as TextureView,
    os[5] as Toolbar,
    os[8] as RelativeLayout
) {

    companion object {
        @JvmField
        val VIEW_IDS: SparseIntArray = SparseIntArray().apply {
            put(R.id.app_bar, 4)
            put(R.id.toolbar, 5)
            put(R.id.divideButton, 6)
            put(R.id.controls_layout, 7)
            put(R.id.header_layout, 8)
            put(R.id.progress_Congrats, 9)
            put(R.id.progressText, 10)
            put(R.id.surface, 11)
            put(R.id.description, 12)
            put(R.id.pick_doc, 13)
            put(R.id.container_setting, 14)
            put(R.id.divide, 15)
            put(R.id.background_view, 16)
            put(R.id.description_detail, 17)
        }
    }

    /**
     * These are cached across rebinds, so executeBindings creates each listener once and
     * afterwards only swaps its view model.
     */
    var mSkipListener: SkipClickListener? = null
    var mPickerListener: PickerClickListener? = null
    var mFinishListener: FinishClickListener? = null
    /**
     * Starts with every bit set, but init overwrites it at once through invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    // The two clickable views outside the base: the close container reports "finish", the controls "skip".
    private val skipText: View get() = playerContainer
    private val nextText: View get() = controlsLayout

    /**
     * mapBindings walks the view tree into an 18-element array before the private constructor
     * casts its entries.
     */
    constructor(d_: DataBindingComponent?, view: View) : this(d_, view, ViewDataBinding.mapBindings(d_, view, 18, null, VIEW_IDS))

    /**
     * Clears the tags on the root and the three clickable views, registers the root with
     * setRootTag, then queues the first bind.
     */
    init {
        this.skipText.setTag(null)
        this.nextText.setTag(null)
        this.progressLayout.setTag(null)
        val root = os[0] as ConstraintLayout
        root.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        // executeBindings tests mask 3, so this bit alone is enough to rewire all three listeners.
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    /**
     * Accepts every variable id without storing anything; the model arrives only through
     * bindVideoModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return true
    }

    /**
     * No observable is registered, so field changes never trigger a rebind here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // The flags are copied and reset under the lock, so a bind requested during this pass sets
        // fresh bits for the next one.
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val listener  = videoViewModel
        var listenerSkip: SkipClickListener?
        var listenerPicker: PickerClickListener?
        var listenerFinish: FinishClickListener?
        if (dirtyFlags and 3L != 0L) {
            // With a null model all three listeners become null, which removes the click handlers
            // set below.
            if (listener != null) {
                listenerFinish = mFinishListener
                if (listenerFinish == null) { listenerFinish = FinishClickListener(); mFinishListener = listenerFinish }
                listenerFinish.viewModel = listener

                listenerSkip = mSkipListener
                if (listenerSkip == null) { listenerSkip = SkipClickListener(); mSkipListener = listenerSkip }
                listenerSkip.viewModel = listener

                listenerPicker = mPickerListener
                if (listenerPicker == null) { listenerPicker = PickerClickListener(); mPickerListener = listenerPicker }
                listenerPicker.viewModel = listener
            } else {
                listenerSkip = null
                listenerPicker = null
                listenerFinish = null
            }
            skipText.setOnClickListener(listenerFinish)
            nextText.setOnClickListener(listenerSkip)
            // progressLayout gets the listener that opens the picker dialog.
            progressLayout.setOnClickListener(listenerPicker)
        }
    }

    /**
     * The model is stored before bit 1 is set, so the rebind reads the new value.
     */
    override fun bindVideoModel(viewModel: ScanClaimViewModel?) {
        this.videoViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        notifyPropertyChanged(561)
        super.requestRebind()
    }
    class FinishClickListener : View.OnClickListener {
        lateinit var viewModel: ScanClaimViewModel

        override fun onClick(view: View) {
            // progressListener must be set on the model before a click, or the !! throws
            // NullPointerException.
            viewModel.progressListener!!.onResult("finish")
        }
    }
    class SkipClickListener : View.OnClickListener {
        lateinit var viewModel: ScanClaimViewModel

        override fun onClick(view: View) {
            // Same precondition as FinishClickListener; only the reported string differs.
            viewModel.progressListener!!.onResult("skip")
        }
    }
    class PickerClickListener : View.OnClickListener {
        lateinit var viewModel: ScanClaimViewModel

        override fun onClick(view: View) {
            // Each click builds a new dialog from the clicked view's context, while colours are
            // resolved through the model's context.
            val dialog = Dialog(view.context, R.style.CustomDialog)
            val picker = DialogLayoutInflater.inflate(dialog, 1, "type Picker", R.layout.select_type, R.id.select_item) as RelativeLayout
            var pickerButton = dialog.findViewById<View>(R.id.picker_button) as Button
            val pickerLayout = dialog.findViewById<View>(R.id.picker_layout) as LinearLayout
            val dropdownView = dialog.findViewById<View>(R.id.spinner) as Spinner
            val context = viewModel.context

            picker.background = topCornersThickOutlined(ContextCompat.getColor(context, R.color.default_color),
                ContextCompat.getColor(context, R.color.box_color))
            when (val sessionManager = viewModel.authDataHandler) {
                else -> {
                    // Color.parseColor throws IllegalArgumentException if the handler returns a
                    // string that is not a valid colour.
                    pickerButton.background = roundedButtonStates((Color.parseColor(sessionManager.themeColor())))
                    pickerLayout.background = topCornersThickOutlined((Color.parseColor(sessionManager.backgroundColor())),
                        Color.parseColor(sessionManager.themeColor()))

                }
            }

            // The model's shared adapter is refilled with its document names on every opening.
            // Selections go to SpinnerItemListener, and the button goes to ScanFocusClickListener,
            // which also gets the dialog.
            val adapter = viewModel.adapter
            dropdownView.adapter = adapter
            adapter.updateItems(context, viewModel.documentNames)
            dropdownView.onItemSelectedListener = SpinnerItemListener(viewModel)
            pickerButton.setOnClickListener(ScanFocusClickListener(viewModel, dialog))

            // The window is styled after show, with system bar backgrounds drawn and a transparent
            // status bar colour.
            dialog.show()
            WindowStyler.style(dialog.window!!, ColorDrawable(ContextCompat.getColor(context, R.color.colorsFabBack)),
                dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(
                ContextCompat.getColor(context, R.color.transparent_color))
        }
    }
}
