/*
 * Binds a shift-exchange request layout to a ShiftExchangeFormState item and a
 * ShiftExchangeViewModel through the data binding framework. setItem, setViewModel and item
 * property changes (through onFieldChange) each set bits in dirtyFlags. executeBindings later
 * takes and clears those bits and pushes only the matching values into the views. Text typed into
 * the bound views flows back the other way through the InverseBindingListener fields, which write
 * into the item and notify it. The nested click listeners keep the view model and drive the date
 * picker, the person/shift picker dialog, and the submit path that builds, encodes and sends the
 * request JSON.
 */
package app.approval

import android.view.WindowManager
import androidx.recyclerview.widget.DividerItemDecoration
import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.util.Base64
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import com.obladex.hcmv3.attendance.utils.views.ImageBindingAdapter
import app.util.topCornersThickOutlined
import app.overtime.ShiftExchangeFormState
import app.overtime.ShiftExchangeViewModel
import app.overtime.DialogClickListener
import app.overtime.ShiftDatePickerListener
import app.overtime.WorkflowSelectionCallback
import app.overtime.InputTextWatcher
import app.overtime.ExchangePersonListCallback
import app.overtime.FormValidateCallback

import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

/**
 * The private constructor gets the array of views found by mapBindings and casts fixed slots into
 * the base class's typed view fields. A slot holding a different view type fails here with a
 * ClassCastException. Slot 0 is the root ConstraintLayout and slot 14 is kept locally as
 * headerImage.
 */
class ShiftExchangeBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : ShiftDetailBindingBase(
    component,
    view,
    os[41] as ImageView,
    os[30] as RelativeLayout,
    os[21] as Button,
    os[6] as TextView,
    os[15] as RelativeLayout,
    os[16] as TextView,
    os[2] as TextView,
    os[11] as TextView,
    os[9] as LinearLayout,
    os[3] as TextView,
    os[12] as TextView,
    os[7] as RelativeLayout,
    os[8] as RelativeLayout,
    os[1] as CircleImageView,
    os[10] as CircleImageView,
    os[19] as EditText,
    os[4] as TextView,
    os[13] as TextView,
    os[17] as TextView,
    os[18] as TextView,
    os[5] as LinearLayout,
    os[20] as Button,
    os[23] as Toolbar,
    os[25] as RelativeLayout,
    os[31] as TextView,
    os[33] as View,
    os[34] as View
) {
    /**
     * Public entry point. mapBindings walks the view tree into a 46-slot array. Ids listed in
     * viewIndexMap land in slots 22 to 45, and the lower slots are filled by mapBindings from the
     * layout itself.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 46, null, viewIndexMap)
    )

    /**
     * Despite its name, this reads titleText and stores it in the item's title. It then notifies
     * field 93, which onFieldChange maps to bit 0x40, so the next pass rebinds titleText. With no
     * item set, the edit is dropped.
     */
    val remarksListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@ShiftExchangeBinding.titleText)
            val viewModel = this@ShiftExchangeBinding.item
            if (viewModel != null) {
                viewModel.title = textValue
                viewModel.notifyPropertyChanged(93)
            }
        }
    }
    /**
     * Two-way path for labelText into item.date. Field 107 maps back to bit 0x4000, which is part
     * of the 0x84001 mask that rebinds labelText.
     */
    val dateTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@ShiftExchangeBinding.labelText)
            val viewModel = this@ShiftExchangeBinding.item
            if (viewModel != null) {
                viewModel.date = textValue
                viewModel.notifyPropertyChanged(107)
            }
        }
    }
    /**
     * Writes valueText into item.employeeCode and notifies field 233, which maps to bit 0x8 in the
     * 0x80009 mask guarding valueText.
     */
    val employeeCodeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@ShiftExchangeBinding.valueText)
            val viewModel = this@ShiftExchangeBinding.item
            if (viewModel != null) {
                viewModel.employeeCode = textValue
                viewModel.notifyPropertyChanged(233)
            }
        }
    }
    /**
     * Writes subtitleText into item.employeeName. Field 134 comes back as bit 0x400, in the
     * employeeName mask 0x80401.
     */
    val employeeNameListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@ShiftExchangeBinding.subtitleText)
            val viewModel = this@ShiftExchangeBinding.item
            if (viewModel != null) {
                viewModel.employeeName = textValue
                viewModel.notifyPropertyChanged(134)
            }
        }
    }
    /**
     * Writes countText into item.currentShiftCode. Field 126 comes back as bit 0x10, in the
     * currentShiftCode mask 0x80011.
     */
    val currentShiftCodeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@ShiftExchangeBinding.countText)
            val viewModel = this@ShiftExchangeBinding.item
            if (viewModel != null) {
                viewModel.currentShiftCode = textValue
                viewModel.notifyPropertyChanged(126)
            }
        }
    }
    /**
     * Writes footerText into item.newShiftCode. Field 133 maps to bit 0x1000, in mask 0x81001.
     */
    val newShiftCodeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@ShiftExchangeBinding.footerText)
            val viewModel = this@ShiftExchangeBinding.item
            if (viewModel != null) {
                viewModel.newShiftCode = textValue
                viewModel.notifyPropertyChanged(133)
            }
        }
    }
    /**
     * Writes inputField into item.remarks. Field 275 maps to bit 0x20000, in the remarks mask
     * 0xA0001.
     */
    val remarksTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@ShiftExchangeBinding.inputField)
            val viewModel = this@ShiftExchangeBinding.item
            if (viewModel != null) {
                viewModel.remarks = textValue
                viewModel.notifyPropertyChanged(275)
            }
        }
    }
    /**
     * Writes amountText into item.currentShiftName. Field 99 maps to bit 0x20, in mask 0x80021.
     */
    val currentShiftNameListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@ShiftExchangeBinding.amountText)
            val viewModel = this@ShiftExchangeBinding.item
            if (viewModel != null) {
                viewModel.currentShiftName = textValue
                viewModel.notifyPropertyChanged(99)
            }
        }
    }
    /**
     * Writes dateText into item.newShiftName. Field 132 maps to bit 0x2000, in mask 0x82001.
     */
    val newShiftNameListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@ShiftExchangeBinding.dateText)
            val viewModel = this@ShiftExchangeBinding.item
            if (viewModel != null) {
                viewModel.newShiftName = textValue
                viewModel.notifyPropertyChanged(132)
            }
        }
    }
    /**
     * Writes timeText into item.shiftChangeWith. The notified id 311 maps to bit 0x8000, in mask
     * 0x88001.
     */
    val shiftChangeWithListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@ShiftExchangeBinding.timeText)
            val viewModel = this@ShiftExchangeBinding.item
            if (viewModel != null) {
                viewModel.shiftChangeWith = textValue
                viewModel.notifyPropertyChanged(311)
            }
        }
    }
    /**
     * Writes the text of typeText into item.employeeImage. The notified id 294 maps to bit
     * 0x10000, in mask 0x90001.
     */
    val employeeImageListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@ShiftExchangeBinding.typeText)
            val viewModel = this@ShiftExchangeBinding.item
            if (viewModel != null) {
                viewModel.employeeImage = textValue
                viewModel.notifyPropertyChanged(294)
            }
        }
    }
    /**
     * Click listeners are created lazily on the first bind with a view model and then reused.
     * Later binds only swap their value.
     */
    var finishListener: ShiftExchangeBinding.FinishClickListener? = null
    var dateListener: ShiftExchangeBinding.DateClickListener? = null
    var shiftPickerListener: ShiftExchangeBinding.ShiftPickerClickListener? = null
    var submitListener: ShiftExchangeBinding.SubmitClickListener? = null
    /**
     * Bit set of pending changes, guarded by synchronized(this). Bit 0x1 means the item was
     * replaced or all of its properties changed, and 0x2 means the view model changed. Bit 0x80000
     * forces a full rebind. The bits from 0x4 to 0x40000 each stand for one item property. The -1
     * start value is replaced in init before any bind.
     */
    var dirtyFlags: Long = -1

    /**
     * Slot 14 is not part of the base class fields. It is kept here so executeBindings can toggle
     * its visibility with the info views.
     */
    val headerImage: ImageView

    /**
     * Clears the tags that mapBindings used to locate each bound view, then tags the root. It
     * finally sets only the full-rebind bit so the first executeBindings pass writes every view
     * and attaches the text watchers.
     */
    init {
        actionButton.tag = null
        titleText.tag = null
        contentLayout.tag = null
        labelText.tag = null
        valueText.tag = null
        subtitleText.tag = null
        infoLayout.tag = null
        countText.tag = null
        footerText.tag = null
        (os[0] as ConstraintLayout).tag = null
        headerImage = os[14] as ImageView
        headerImage.tag = null
        leftLayout.tag = null
        rightLayout.tag = null
        avatarView.tag = null
        logoView.tag = null
        inputField.tag = null
        amountText.tag = null
        dateText.tag = null
        timeText.tag = null
        typeText.tag = null
        actionLayout.tag = null
        confirmButton.tag = null
        setRootTag(view)
        synchronized(this) {
            dirtyFlags = 0x80000L
        }
        requestRebind()
    }

    /**
     * Sets dirtyFlags to the full-rebind bit alone. Every mask in executeBindings includes
     * 0x80000, so the next pass rewrites all views and reattaches the watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80000L
        }
        requestRebind()
    }

    /**
     * Routes variable id 561 to setViewModel and id 228 to setItem. Any other id returns false so
     * the caller knows this binding does not own that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 561) {
            setViewModel(variable as ShiftExchangeViewModel?)
        } else if (variableId == 228) {
            setItem(variable as ShiftExchangeFormState?)
        } else {
            return false
        }
        return true
    }

    /**
     * Rebinds only what changed since the last pass. The flags are read and zeroed inside one
     * lock, so a change flagged while views are being written sets fresh bits and triggers another
     * pass rather than being lost.
     */
    override fun executeBindings() {
        var dirty: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }

        val vm = this.viewModel
        val st = this.item

        var finishClick: FinishClickListener? = null
        var dateClick: DateClickListener? = null
        var shiftPickerClick: ShiftPickerClickListener? = null
        var submitClick: SubmitClickListener? = null
        // Mask 0x80002 covers a view-model change or a full rebind. The view model is written into
        // all four listeners so they act on the current one.
        if ((dirty and 0x80002L) != 0L && vm != null) {
            finishClick = this.finishListener
            if (finishClick == null) {
                finishClick = FinishClickListener()
                this.finishListener = finishClick
            }
            finishClick.value = vm
            dateClick = this.dateListener
            if (dateClick == null) {
                dateClick = DateClickListener()
                this.dateListener = dateClick
            }
            dateClick.value = vm
            shiftPickerClick = this.shiftPickerListener
            if (shiftPickerClick == null) {
                shiftPickerClick = ShiftPickerClickListener()
                this.shiftPickerListener = shiftPickerClick
            }
            shiftPickerClick.value = vm
            submitClick = this.submitListener
            if (submitClick == null) {
                submitClick = SubmitClickListener()
                this.submitListener = submitClick
            }
            submitClick.value = vm
        }

        // Each value below is read from the item only when its own mask hits. Otherwise it stays
        // false, 0 or null, and the matching view write further down is skipped too.
        val submitEnabled: Boolean
        val shiftChangeWith: String?
        val logoUrl: String?
        val remarks: String?
        val employeeImage: String?
        val avatarUrl: String?
        val currentShiftName: String?
        val visibility: Int
        val titleSelected: Boolean
        val date: String?
        val currentShiftCode: String?
        val newShiftCode: String?
        val newShiftName: String?
        val employeeName: String?
        val title: String?
        val employeeCode: String?
        val subtitleSelected: Boolean
        // Mask 0xFFFFD is every bit from 0x1 to 0x80000 except the view-model bit 0x2. A pass
        // triggered only by setViewModel therefore reads nothing from the item.
        if ((dirty and 0xFFFFDL) != 0L) {
            // safeUnbox turns a null item or null flag into false. With no item the submit button
            // ends up disabled.
            submitEnabled = if ((dirty and 0xC0001L) != 0L) safeUnbox(st?.submitEnabled) else false
            shiftChangeWith = if ((dirty and 0x88001L) != 0L && st != null) st.shiftChangeWith else null
            logoUrl = if ((dirty and 0x80201L) != 0L && st != null) st.logoUrl else null
            remarks = if ((dirty and 0xA0001L) != 0L && st != null) st.remarks else null
            employeeImage = if ((dirty and 0x90001L) != 0L && st != null) st.employeeImage else null
            avatarUrl = if ((dirty and 0x80005L) != 0L && st != null) st.avatarUrl else null
            currentShiftName = if ((dirty and 0x80021L) != 0L && st != null) st.currentShiftName else null

            // Example: infoVisible false gives 8 (View.GONE) and true gives 0 (View.VISIBLE). The
            // value is applied to infoLayout, headerImage, leftLayout and rightLayout together.
            val visibilityDirty = dirty and 0x80101L
            if (visibilityDirty != 0L) {
                val flag = safeUnbox(st?.infoVisible)
                if (visibilityDirty != 0L) {
                    dirty = dirty or (if (flag) 0x200000L else 0x100000L)
                }
                visibility = if (!flag) 8 else 0
            } else {
                visibility = 0
            }

            titleSelected = if ((dirty and 0x80081L) != 0L) safeUnbox(st?.titleSelected) else false
            date = if ((dirty and 0x84001L) != 0L && st != null) st.date else null
            currentShiftCode = if ((dirty and 0x80011L) != 0L && st != null) st.currentShiftCode else null
            newShiftCode = if ((dirty and 0x81001L) != 0L && st != null) st.newShiftCode else null
            newShiftName = if ((dirty and 0x82001L) != 0L && st != null) st.newShiftName else null
            employeeName = if ((dirty and 0x80401L) != 0L && st != null) st.employeeName else null
            title = if ((dirty and 0x80041L) != 0L && st != null) st.title else null
            employeeCode = if ((dirty and 0x80009L) != 0L && st != null) st.employeeCode else null
            subtitleSelected = if ((dirty and 0x80801L) != 0L) safeUnbox(st?.subtitleSelected) else false
        } else {
            titleSelected = false
            visibility = 0
            subtitleSelected = false
            submitEnabled = false
            title = null
            date = null
            employeeCode = null
            employeeName = null
            currentShiftCode = null
            newShiftCode = null
            newShiftName = null
            currentShiftName = null
            remarks = null
            logoUrl = null
            avatarUrl = null
            shiftChangeWith = null
            employeeImage = null
        }

        // When the view model is null, the four listener locals stay null and these calls clear
        // any earlier click handlers. This also keeps the non-null assertions inside the listener
        // classes from being reached.
        if ((dirty and 0x80002L) != 0L) {
            this.actionButton.setOnClickListener(finishClick)
            this.contentLayout.setOnClickListener(dateClick)
            this.actionLayout.setOnClickListener(shiftPickerClick)
            this.confirmButton.setOnClickListener(submitClick)
        }
        if ((dirty and 0x80041L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title)
        }
        if ((dirty and 0x80081L) != 0L) {
            this.titleText.isSelected = titleSelected
        }
        // Watchers are attached only on a full rebind, because the listener fields never change.
        // Each forwards the view's text changes to its InverseBindingListener.
        if ((dirty and 0x80000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.remarksListener)
            TextViewBindingAdapter.setTextWatcher(this.labelText, null, null, null, this.dateTextListener)
            TextViewBindingAdapter.setTextWatcher(this.valueText, null, null, null, this.employeeCodeListener)
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, this.employeeNameListener)
            TextViewBindingAdapter.setTextWatcher(this.countText, null, null, null, this.currentShiftCodeListener)
            TextViewBindingAdapter.setTextWatcher(this.footerText, null, null, null, this.newShiftCodeListener)
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.remarksTextListener)
            TextViewBindingAdapter.setTextWatcher(this.amountText, null, null, null, this.currentShiftNameListener)
            TextViewBindingAdapter.setTextWatcher(this.dateText, null, null, null, this.newShiftNameListener)
            TextViewBindingAdapter.setTextWatcher(this.timeText, null, null, null, this.shiftChangeWithListener)
            TextViewBindingAdapter.setTextWatcher(this.typeText, null, null, null, this.employeeImageListener)
        }
        if ((dirty and 0x84001L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, date)
        }
        if ((dirty and 0x80009L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, employeeCode)
        }
        if ((dirty and 0x80401L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, employeeName)
        }
        if ((dirty and 0x80801L) != 0L) {
            this.subtitleText.isSelected = subtitleSelected
        }
        if ((dirty and 0x80101L) != 0L) {
            this.infoLayout.visibility = visibility
            this.headerImage.visibility = visibility
            this.leftLayout.visibility = visibility
            this.rightLayout.visibility = visibility
        }
        if ((dirty and 0x80011L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, currentShiftCode)
        }
        if ((dirty and 0x81001L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, newShiftCode)
        }
        // Avatar and logo images are loaded through ImageBindingAdapter.loadImage. It gets a null
        // URL when there is no item.
        if ((dirty and 0x80005L) != 0L) {
            ImageBindingAdapter.loadImage(this.avatarView, avatarUrl)
        }
        if ((dirty and 0x80201L) != 0L) {
            ImageBindingAdapter.loadImage(this.logoView, logoUrl)
        }
        if ((dirty and 0xA0001L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, remarks)
        }
        if ((dirty and 0x80021L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, currentShiftName)
        }
        if ((dirty and 0x82001L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, newShiftName)
        }
        if ((dirty and 0x88001L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, shiftChangeWith)
        }
        if ((dirty and 0x90001L) != 0L) {
            TextViewBindingAdapter.setText(this.typeText, employeeImage)
        }
        // Mask 0xC0001 is the item bit, the full-rebind bit, and bit 0x40000 from field 137.
        if ((dirty and 0xC0001L) != 0L) {
            this.confirmButton.isEnabled = submitEnabled
        }
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.dirtyFlags != 0L) true else false
        }
    }

    /**
     * Only observable slot 0 is tracked, which is the item registered in setItem. Field id 0 marks
     * the whole item changed, and each listed id sets one bit. Example: field 184 sets 0x4, which
     * matches mask 0x80005, so only the avatar image reloads. Unknown ids return false and cause
     * no rebind.
     */
    override fun onFieldChange(
        index: Int,
        obj: Any?,
        fieldId: Int
    ): Boolean {
        if (index != 0) return false
        when (fieldId) {
            0 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x1L }
                return true
            }

            184 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x4L }
                return true
            }

            233 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x8L }
                return true
            }

            126 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x10L }
                return true
            }

            99 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x20L }
                return true
            }

            93 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x40L }
                return true
            }

            416 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x80L }
                return true
            }

            315 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x100L }
                return true
            }

            265 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x200L }
                return true
            }

            134 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x400L }
                return true
            }

            310 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x800L }
                return true
            }

            133 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x1000L }
                return true
            }

            132 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x2000L }
                return true
            }

            107 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x4000L }
                return true
            }

            311 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x8000L }
                return true
            }

            294 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x10000L }
                return true
            }

            275 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x20000L }
                return true
            }

            137 -> {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x40000L }
                return true
            }

            else -> return false
        }
    }

    /**
     * Moves the observable registration in slot 0 to the new item, so its property changes reach
     * onFieldChange. It then sets bit 0x1, which every item-value mask includes, so all
     * item-driven views refresh on the next pass.
     */
    override fun setItem(value: ShiftExchangeFormState?) {
        this.updateRegistration(0, value)
        this.item = value
        synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x1L }
        this.notifyPropertyChanged(228)
        this.requestRebind()
    }

    /**
     * The view model is not registered as observable. Only this setter's bit 0x2 causes the click
     * listeners to be rebound.
     */
    override fun setViewModel(value: ShiftExchangeViewModel?) {
        this.viewModel = value
        synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x2L }
        this.notifyPropertyChanged(561)
        this.requestRebind()
    }

    /**
     * Sends "finish" to the view model's pickerCallback when one is set. With no callback the
     * click does nothing.
     */
    class FinishClickListener : View.OnClickListener {
        var value: ShiftExchangeViewModel? = null
        override fun onClick(view: View) {
            val vm = this.value!!
            val callback = vm.pickerCallback
            callback?.onResult("finish")
        }
    }

    /**
     * Opens a DatePickerDialog starting on the view model's calendar. The chosen date is handled
     * by a ShiftDatePickerListener built for that view model.
     */
    class DateClickListener : View.OnClickListener {
        var value: ShiftExchangeViewModel? = null
        override fun onClick(view: View) {
            val vm = this.value!!
            val current = vm.calendar
            // MONTH is zero-based, as DatePickerDialog expects, so the picker opens on the view
            // model's calendar date.
            val dialog = DatePickerDialog(
                view.context,
                ShiftDatePickerListener(vm),
                current.get(Calendar.YEAR),
                current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH)
            )
            dialog.show()
        }
    }

    /**
     * Builds a full-screen, untitled dialog on every click. It sets up its buttons and person
     * list, starts loading the list, and shows the dialog with the keyboard open.
     */
    class ShiftPickerClickListener : View.OnClickListener {
        var value: ShiftExchangeViewModel? = null
        override fun onClick(view: View) {
            val vm = this.value!!
            val ctx = view.context
            val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
            val window = dialog.window
            // The EditText returned here is the one watched by InputTextWatcher further down.
            val inflater = DialogInflater.inflate(window, 0, dialog, 2131558575, 2131362470) as EditText
            val recycler = dialog.findViewById<View>(2131362943) as RecyclerView
            // The view model keeps this dialog's text view. Each opening replaces the stored
            // reference with the newest dialog's view.
            vm.shiftNameView = dialog.findViewById<View>(2131364202) as TextView
            val btnConfirm = dialog.findViewById<View>(2131364206) as TextView
            val btnCancel = dialog.findViewById<View>(2131364205) as TextView
            val btnFinish = dialog.findViewById<View>(2131364234) as TextView
            btnFinish.background = topCornersThickOutlined(
                ContextCompat.getColor(vm.context, 2131100495),
                ContextCompat.getColor(vm.context, 2131100494)
            )
            // Color.parseColor throws IllegalArgumentException if getStatusColor returns a string
            // it cannot parse, and the dialog is then never shown.
            btnFinish.setTextColor(Color.parseColor(vm.authDataHandler.getStatusColor()))
            btnFinish.text = vm.context.resources.getString(2131887449)
            btnFinish.visibility = View.VISIBLE
            btnFinish.setOnClickListener(DialogClickListener(vm, dialog, 0))
            btnConfirm.text = view.context.resources.getString(2131887448)
            btnCancel.text = view.context.resources.getString(2131887447)
            recycler.setLayoutManager(LinearLayoutManager(view.context))
            recycler.addItemDecoration(DividerItemDecoration(vm.context, DividerItemDecoration.VERTICAL))
            // The adapter comes from the view model. The same list instance backs every dialog
            // opened from this binding.
            val adapter = vm.loader
            recycler.setAdapter(adapter)
            val callback = ExchangePersonListCallback(vm, "")
            // Starts the list request through authSettings before the dialog appears.
            // ExchangePersonListCallback gets the view model and an empty string.
            vm.authSettings.execute(callback)
            val selectListener = WorkflowSelectionCallback(vm, dialog)
            // Each opening replaces the listener, so the most recent dialog receives selections.
            adapter.listener = selectListener
            val watcher = InputTextWatcher(inflater, vm, view)
            inflater.addTextChangedListener(watcher)
            val win = dialog.window!!
            // Asks the window to show the soft keyboard as the dialog opens, so the input field
            // can be typed into right away.
            win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            dialog.show()
        }
    }

    /**
     * Validates the form, then builds the exchange request JSON and sends it Base64-encoded
     * through authSettings. Validation failures are reported to optionsCallback under the key "e"
     * with a string resource, and are dropped when no callback is set.
     */
    class SubmitClickListener : View.OnClickListener {
        var value: ShiftExchangeViewModel? = null
        override fun onClick(view: View) {
            val vm = this.value!!
            val state = vm.requestState
            // Marks the request state invalid before any check, so it is already false on every
            // error path.
            state.setValid(false)
            val dateFormatAdapter = vm.dateFormatAdapter
            val selectedYear = dateFormatAdapter.dateFormatter!!.getYear(state.date)
            val ctx = vm.context
            // Only years above 1901 pass. A date whose year comes out as 1901 or lower shows the
            // second error message instead.
            if (selectedYear > 1901) {
                // A currentShiftCode of 0 on the view model stops the submit with its own message,
                // and nothing is sent.
                if (vm.currentShiftCode == 0) {
                    val callback = vm.optionsCallback
                    if (callback != null) {
                        callback.onPair("e", ctx.getString(2131887464))
                    }
                } else {
                    val json = JSONObject()
                    try {
                        json.put("ShiftExchangeId", 0)
                        json.put("RequestId", 0)
                        json.put("EmployeeCode", 0)
                        val formatter = dateFormatAdapter.dateFormatter!!
                        json.put("Date", formatter.parseUkToIso(state.date))
                        // Each key is filled from the view model field shown. Example: the view
                        // model's currentShiftCode goes under NewShiftCode, and pendingCount goes
                        // under CurrentShiftCode.
                        json.put("CurrentShiftCode", vm.pendingCount)
                        json.put("ShiftChangeWith", vm.displayId)
                        json.put("NewShiftCode", vm.currentShiftCode)
                        val remarks = state.remarks
                        // Remarks are trimmed and stripped of double quotes, and null becomes an
                        // empty string. Example: a remark of two spaces, then "late" in quotes,
                        // then shift, becomes: late shift.
                        json.put(
                            "Remarks",
                            if (remarks != null)
                                remarks.trim().replace("\"", "")
                            else
                                ""
                        )
                        json.put("requestStatus", "")
                        json.put("deleted", false)
                        json.put("status", false)
                        json.put("createdBy", 0)
                        // createdDate, updatedDate and deletedDate all receive today's text passed
                        // through parseUkToIso.
                        json.put("createdDate", formatter.parseUkToIso(formatter.getTodayText()))
                        json.put("updatedBy", 0)
                        json.put("updatedDate", formatter.parseUkToIso(formatter.getTodayText()))
                        json.put("deletedBy", 0)
                        json.put("deletedDate", formatter.parseUkToIso(formatter.getTodayText()))
                        json.put("ModuleId", 2)
                        json.put("ObjectId", 25)
                        json.put("DateString", formatter.convertUkToUs(state.date))
                        json.put("CurrentShiftName", state.currentShiftName)
                        json.put("NewShiftName", state.newShiftName)
                        json.put("EmployeeName", state.employeeName)
                        json.put("EmployeeNumber", null)
                        json.put("EmployeeImagePath", vm.imagePath)
                        json.put("OsType", "Android")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    // The view model keeps the unencoded JSON as well as the encoded string.
                    vm.currentShiftJson = json
                    val bytes = json.toString().toByteArray(Charsets.UTF_8)
                    // The encoded JSON comes out as one line with no
                    // breaks.
                    val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
                    vm.employeeId = encoded
                    // The encoded request is sent as the single "formData" entry.
                    // FormValidateCallback receives the view model and this map and is run through
                    // authSettings.
                    val formData = mutableMapOf("formData" to vm.employeeId!!)
                    val callback = FormValidateCallback(vm, formData)
                    vm.authSettings.execute(callback)
                }
            } else {
                val callback = vm.optionsCallback
                if (callback != null) {
                    callback.onPair("e", ctx.getString(2131887458))
                }
            }
        }
    }

    companion object {
        // View ids without a binding expression, mapped to their slot in the bindings array.
        val viewIndexMap: SparseIntArray = SparseIntArray().apply {
            // Each id maps to a slot number from 22 to 45. Slots 23, 25, 30, 31, 33, 34 and 41 are
            // then cast into base class fields by the private constructor.
            put(2131361935, 22)
            put(2131364130, 23)
            put(2131363982, 24)
            put(2131364148, 25)
            put(2131363476, 26)
            put(2131362146, 27)
            put(2131362705, 28)
            put(2131364100, 29)
            put(2131362021, 30)
            put(2131364212, 31)
            put(2131362724, 32)
            put(2131364324, 33)
            put(2131364325, 34)
            put(2131362707, 35)
            put(2131364103, 36)
            put(2131362337, 37)
            put(2131362649, 38)
            put(2131362650, 39)
            put(2131364102, 40)
            put(2131361961, 41)
            put(2131364104, 42)
            put(2131362027, 43)
            put(2131363329, 44)
            put(2131362648, 45)
        }
    }
}
