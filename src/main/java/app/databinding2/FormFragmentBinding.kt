/*
 * Binds a leave-request form layout to a LeaveFormBinding presenter and a LeaveRequestViewModel
 * through Android data binding. Views are pulled from the inflated tree into an indexed array and
 * handed to ScreenBinding. Presenter property changes arrive in onFieldChange, which turns each
 * property id into one bit of mDirtyFlags. executeBindings takes and clears those bits, reads only
 * the presenter values whose masks are hit and writes only the matching views; its first pass also
 * attaches text watchers that copy edits back into the presenter, and button callbacks that route
 * to load. load keeps the lieu and off-day dialogs' pending choices in step with the committed
 * lists and checks the counted days before submitting, while the nested click listeners open
 * pickers and flip options on the view model.
 */
package app.databinding2

import android.view.WindowManager
import androidx.recyclerview.widget.DividerItemDecoration
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CoveringPersonAdapter
import app.approval.DialogInflater
import app.databinding.BindingAdapters
import app.leave.viewmodel.CoverPersonSearchCallback
import app.leave.viewmodel.CoveringDialogClickListener
import app.leave.viewmodel.DateSetListener
import app.leave.viewmodel.EndDateSetListener
import app.leave.viewmodel.ToDateSetListener
import app.leave.viewmodel.EndTimeSetListener
import app.leave.viewmodel.ItemSelectedDialogListener
import app.leave.viewmodel.LeaveDatePickerListener
import app.leave.viewmodel.LeaveDatePickerListener2
import app.leave.viewmodel.LeaveFormBinding
import app.leave.viewmodel.LeaveRequestViewModel
import app.leave.viewmodel.LeaveType
import app.leave.viewmodel.SearchTextWatcher
import app.leave.viewmodel.StartDateSetListener
import app.leave.viewmodel.LeaveSingleDaySetListener
import app.leave.viewmodel.StartTimeSetListener
import app.util.DateHelper
import app.util.DrawableUtils
import app.util.dateFormat
import app.util.dateTimeFormat
import app.util.timeFormat
import app.leave.viewmodel.*
import calendar.DateTimePickerDialog
import timesheet.ui.listeners.IntArgFunction
import timesheet.ui.listeners.SpinnerSelectionListener
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.AdapterViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.ViewDataBinding

/**
 * The private constructor takes the array that the public constructor builds with mapBindings and
 * gives each slot to ScreenBinding by position, so the index at each place decides which widget
 * backs which base property; swapping two indices silently rebinds two widgets. The array has 122
 * entries, so every index used here, the highest being 120, is in range. The class is also the
 * owner passed to the IntArgFunction and SpinnerSelectionListener objects created in init.
 */
class FormFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ScreenBinding(
    component,
    view,
    bindings[108] as View?,
    bindings[105] as ImageView?,
    bindings[107] as ImageView?,
    bindings[110] as RecyclerView?,
    bindings[48] as Button?,
    bindings[56] as Button?,
    bindings[52] as Button?,
    bindings[18] as RelativeLayout?,
    bindings[19] as Spinner?,
    bindings[17] as TextView?,
    bindings[44] as EditText?,
    bindings[30] as ConstraintLayout?,
    bindings[80] as ConstraintLayout?,
    bindings[67] as RelativeLayout?,
    bindings[47] as TextView?,
    bindings[45] as TextView?,
    bindings[53] as ConstraintLayout?,
    bindings[15] as TextView?,
    bindings[13] as TextView?,
    bindings[14] as TextView?,
    bindings[54] as TextView?,
    bindings[27] as TextView?,
    bindings[40] as TextView?,
    bindings[26] as TextView?,
    bindings[33] as TextView?,
    bindings[32] as TextView?,
    bindings[49] as ConstraintLayout?,
    bindings[50] as TextView?,
    bindings[11] as TextView?,
    bindings[9] as TextView?,
    bindings[10] as TextView?,
    bindings[6] as TextView?,
    bindings[5] as TextView?,
    bindings[24] as TextView?,
    bindings[7] as TextView?,
    bindings[64] as RelativeLayout?,
    bindings[66] as RecyclerView?,
    bindings[0] as ConstraintLayout?,
    bindings[29] as TextView?,
    bindings[25] as TextView?,
    bindings[43] as Button?,
    bindings[28] as TextView?,
    bindings[42] as TextView?,
    bindings[38] as TextView?,
    bindings[16] as Spinner?,
    bindings[120] as RecyclerView?,
    bindings[115] as RecyclerView?,
    bindings[46] as RelativeLayout?,
    bindings[55] as Button?,
    bindings[51] as Button?,
    bindings[4] as ConstraintLayout?,
    bindings[12] as Button?,
    bindings[8] as Button?,
    bindings[31] as TextView?,
    bindings[20] as RelativeLayout?,
    bindings[21] as TextView?,
    bindings[22] as TextView?,
    bindings[2] as TextView?,
    bindings[35] as TextView?,
    bindings[41] as TextView?,
    bindings[95] as TextView?,
    bindings[36] as TextView?,
    bindings[58] as Toolbar?,
    bindings[73] as View?,
    bindings[74] as View?,
    bindings[63] as View?,
    bindings[93] as View?,
    bindings[34] as View?,
    bindings[87] as View?,
    bindings[89] as View?,
    bindings[84] as View?,
    bindings[99] as View?,
    bindings[101] as View?,
    bindings[1] as ImageView?,
    bindings[3] as ImageView?,
    bindings[62] as TextView?
), IntArgFunction.IntLoader, SpinnerSelectionListener.SelectionOwner {

    // Holds the view-id to array-slot table that mapBindings uses to place views it finds by id;
    // its 65 entries fill slots 57 to 121, the last slot of the 122-entry array.
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Runs once, when the companion is first used, which is before the public constructor
         * hands the table to mapBindings, so the table is full whenever views are mapped.
         */
        init {
            sViewsWithIds.put(2131361935, 57)
            sViewsWithIds.put(2131364130, 58)
            sViewsWithIds.put(2131363982, 59)
            sViewsWithIds.put(2131364138, 60)
            sViewsWithIds.put(2131364136, 61)
            sViewsWithIds.put(2131364395, 62)
            sViewsWithIds.put(2131364313, 63)
            sViewsWithIds.put(2131362919, 64)
            sViewsWithIds.put(2131362921, 65)
            sViewsWithIds.put(2131362920, 66)
            sViewsWithIds.put(2131362248, 67)
            sViewsWithIds.put(2131362902, 68)
            sViewsWithIds.put(2131362651, 69)
            sViewsWithIds.put(2131362650, 70)
            sViewsWithIds.put(2131362894, 71)
            sViewsWithIds.put(2131362915, 72)
            sViewsWithIds.put(2131364140, 73)
            sViewsWithIds.put(2131364141, 74)
            sViewsWithIds.put(2131362883, 75)
            sViewsWithIds.put(2131363329, 76)
            sViewsWithIds.put(2131363327, 77)
            sViewsWithIds.put(2131362724, 78)
            sViewsWithIds.put(2131362725, 79)
            sViewsWithIds.put(2131362247, 80)
            sViewsWithIds.put(2131362654, 81)
            sViewsWithIds.put(2131363372, 82)
            sViewsWithIds.put(2131362907, 83)
            sViewsWithIds.put(2131364328, 84)
            sViewsWithIds.put(2131363702, 85)
            sViewsWithIds.put(2131362652, 86)
            sViewsWithIds.put(2131364326, 87)
            sViewsWithIds.put(2131362514, 88)
            sViewsWithIds.put(2131364327, 89)
            sViewsWithIds.put(2131362718, 90)
            sViewsWithIds.put(2131363119, 91)
            sViewsWithIds.put(2131363701, 92)
            sViewsWithIds.put(2131364323, 93)
            sViewsWithIds.put(2131364115, 94)
            sViewsWithIds.put(2131364117, 95)
            sViewsWithIds.put(2131362723, 96)
            sViewsWithIds.put(2131363114, 97)
            sViewsWithIds.put(2131362576, 98)
            sViewsWithIds.put(2131364329, 99)
            sViewsWithIds.put(2131364113, 100)
            sViewsWithIds.put(2131364330, 101)
            sViewsWithIds.put(2131363125, 102)
            sViewsWithIds.put(2131361969, 103)
            sViewsWithIds.put(2131362234, 104)
            sViewsWithIds.put(2131361968, 105)
            sViewsWithIds.put(2131362653, 106)
            sViewsWithIds.put(2131361970, 107)
            sViewsWithIds.put(2131361967, 108)
            sViewsWithIds.put(2131361978, 109)
            sViewsWithIds.put(2131361981, 110)
            sViewsWithIds.put(2131362216, 111)
            sViewsWithIds.put(2131362876, 112)
            sViewsWithIds.put(2131362878, 113)
            sViewsWithIds.put(2131362877, 114)
            sViewsWithIds.put(2131363347, 115)
            sViewsWithIds.put(2131362655, 116)
            sViewsWithIds.put(2131362297, 117)
            sViewsWithIds.put(2131362302, 118)
            sViewsWithIds.put(2131362298, 119)
            sViewsWithIds.put(2131363346, 120)
            sViewsWithIds.put(2131362656, 121)
        }
    }


    // The views under the names this binding uses; ScreenBinding names them by their place in its constructor.
    private val submitButton get() = firstButton
    private val offCancelButton get() = secondButton
    private val lieuCancelButton get() = thirdButton
    private val infoLabel get() = searchLayout
    private val typeSpinner get() = sortSpinner
    private val infoValue get() = emptyText
    private val subjectInput get() = searchEdit
    private val detailLayout get() = filterLayout
    private val detailsInput get() = countText
    // super is needed here, as for messageText and modeTabsLayout, because this class declares its
    // own hintText, detailLayout and statusLayout, which would otherwise shadow the base
    // properties of the same names.
    private val coverPersonLabel get() = super.hintText
    private val warningText get() = groupLayout
    private val offDaysLabel get() = firstLabel
    private val offDaysIcon get() = secondLabel
    private val offSummaryText get() = thirdLabel
    private val offSelectedCountText get() = fourthLabel
    private val endTimeInput get() = fifthLabel
    private val aHrDateInput get() = sixthLabel
    private val startTimeInput get() = seventhLabel
    private val statusInput get() = eighthLabel
    private val detailInput get() = ninthLabel
    private val messageText get() = super.detailLayout
    private val lieuSelectedCountText get() = firstValueText
    private val lieuLabel get() = secondValueText
    private val lieuIcon get() = thirdValueText
    private val lieuSummaryText get() = fourthValueText
    private val contactInput get() = fifthValueText
    private val addressInput get() = sixthValueText
    private val itemDateInput get() = seventhValueText
    private val remarksInput get() = eighthValueText
    private val contentLayout get() = bottomLayout
    private val noteInput get() = priceText
    // Inside this class, hintText means this alias for discountText, not the base hintText that
    // coverPersonLabel reads through super.
    private val hintText get() = discountText
    private val modifyButton get() = payButton
    private val durationInput get() = totalText
    private val extraInput get() = subtotalText
    private val requiredDaysInput get() = taxText
    private val positionSpinner get() = currencySpinner
    private val coverPersonInput get() = tipLayout
    private val offConfirmButton get() = cancelButton
    private val lieuConfirmButton get() = confirmButton
    private val extraLayout get() = actionLayout
    private val offDaysButton get() = backButton
    private val lieuButton get() = nextButton
    private val dateInput get() = statusText
    private val modeTabsLayout get() = super.statusLayout
    private val hourTab get() = dateText
    private val dayTab get() = timeText
    private val commentInput get() = locationText
    private val dateTimeInput get() = nameText
    private val dateHrInput get() = descriptionText
    private val toggleInput get() = errorText
    private val statusLayout get() = rightDivider
    private val decrementButton get() = iconImage
    private val incrementButton get() = logoImage
    // The presenter lives in the base mPresenter; the watchers, executeBindings and setPresenter
    // all go through this property, so each of them sees whichever presenter was set last.
    private var fieldTitle: LeaveFormBinding?
        get() = mPresenter
        set(value) { mPresenter = value }

    // Each listener field starts null, is created on the first binding pass that has a view model,
    // and is then kept; later passes only replace its value, so the same listener object stays
    // attached to its view across view-model changes.
    @JvmField
    var incrementListener: IncrementClickListener? = null
    @JvmField
    var toggleLabelListener: ToggleLabelClickListener? = null
    @JvmField
    var planDateListener: PlanDateClickListener? = null
    @JvmField
    var aHrDateListener: AHrDateClickListener? = null
    @JvmField
    var toggleDetailListener: ToggleDetailClickListener? = null
    @JvmField
    var noteDialogListener: NoteDialogClickListener? = null
    @JvmField
    var dateListener: DateClickListener? = null
    @JvmField
    var timeListener: TimeClickListener? = null
    @JvmField
    var itemDateListener: ItemDateClickListener? = null
    @JvmField
    var statusToggleListener: StatusToggleClickListener? = null
    @JvmField
    var resetListener: ResetClickListener? = null
    @JvmField
    var decrementListener: DecrementClickListener? = null
    @JvmField
    var timeHrListener: TimeHrClickListener? = null
    @JvmField
    var dateHrListener: DateHrClickListener? = null
    @JvmField
    var applyListener: ApplyClickListener? = null

    // Two-way bindings: copy the edited view values back into the form.
    @JvmField
    val subjectInputAttrChanged = InverseBindingListener {
        // Runs after each text change on subjectInput once the first pass has attached the
        // watcher. Notifying 78 sets the subject dirty bit, so the next pass writes the same text
        // back; TextViewBindingAdapter.setText leaves the view alone when its text already
        // matches, which keeps the edit and the write-back from looping.
        val text = TextViewBindingAdapter.getTextString(subjectInput)
        val form = fieldTitle
        // With no presenter set, the edit stays only in the view and is stored nowhere else.
        if (form != null) {
            form.subjectText = text
            form.notifyPropertyChanged(78)
        }
    }

    @JvmField
    val detailsInputAttrChanged = InverseBindingListener {
        // Notifying 93 sets bit 0x8000000000, which only the details mask tests, so this edit
        // rewrites detailsInput and no other view.
        val text = TextViewBindingAdapter.getTextString(detailsInput)
        val form = fieldTitle
        if (form != null) {
            form.detailsText = text
            form.notifyPropertyChanged(93)
        }
    }

    @JvmField
    val offSummaryTextAttrChanged = InverseBindingListener {
        // offSummaryText is also fed by the off-day confirm branch of load, which stores a
        // selected/total string and notifies the same id, 119; both paths land on bit 0x800.
        val text = TextViewBindingAdapter.getTextString(offSummaryText)
        val form = fieldTitle
        if (form != null) {
            form.offSummary = text
            form.notifyPropertyChanged(119)
        }
    }

    @JvmField
    val offSelectedCountTextAttrChanged = InverseBindingListener {
        // Id 102 is the same id the off-day open branch of load notifies after recounting the
        // pending days, so typed and counted values share one path to the view.
        val text = TextViewBindingAdapter.getTextString(offSelectedCountText)
        val form = fieldTitle
        if (form != null) {
            form.offSelectedCount = text
            form.notifyPropertyChanged(102)
        }
    }

    @JvmField
    val endTimeInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(endTimeInput)
        val form = fieldTitle
        if (form != null) {
            // No notifyPropertyChanged(...) call follows, unlike most watchers here, so any change notification is
            // left to updateEndTimeText.
            form.updateEndTimeText(text)
        }
    }

    @JvmField
    val aHrDateInputAttrChanged = InverseBindingListener {
        // Id 17 maps to bit 0x400000000, and 18, used by the dateHr watcher, maps to the next bit
        // up, so the two date fields refresh independently.
        val text = TextViewBindingAdapter.getTextString(aHrDateInput)
        val form = fieldTitle
        if (form != null) {
            form.aHrDateText = text
            form.notifyPropertyChanged(17)
        }
    }

    @JvmField
    val startTimeInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(startTimeInput)
        val form = fieldTitle
        if (form != null) {
            // As with the end-time watcher, notification is left to updateStartTimeText; the view
            // is rewritten only when something notifies id 181, which sets bit 0x100000, the bit
            // the start-time mask tests.
            form.updateStartTimeText(text)
        }
    }

    @JvmField
    val statusInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(statusInput)
        val form = fieldTitle
        if (form != null) {
            // Id 166 is also what the status and detail toggle listeners notify after setting
            // statusLabel, so typed and toggled labels share dirty bit 0x8000000.
            form.statusLabel = text
            form.notifyPropertyChanged(166)
        }
    }

    @JvmField
    val detailInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(detailInput)
        val form = fieldTitle
        if (form != null) {
            // updateDetailLabel is the same call the detail toggle and day-mode listeners make, so
            // this view shows their label strings as well as typed text; it is rewritten when id
            // 167 is notified.
            form.updateDetailLabel(text)
        }
    }

    @JvmField
    val lieuSelectedCountTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(lieuSelectedCountText)
        val form = fieldTitle
        if (form != null) {
            // Stores the text under the same property that the lieu-open branch of load sets from
            // its count, so opening the lieu dialog replaces any typed value.
            form.lieuSelectedCount = text
            form.notifyPropertyChanged(219)
        }
    }

    @JvmField
    val lieuSummaryTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(lieuSummaryText)
        val form = fieldTitle
        if (form != null) {
            // Id 218 sets bit 0x200; the lieu-confirm branch of load notifies the same id after
            // building its selected/total summary.
            form.lieuSummary = text
            form.notifyPropertyChanged(218)
        }
    }

    @JvmField
    val contactInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(contactInput)
        val form = fieldTitle
        if (form != null) {
            // Bit 0x40, set for id 214, is tested only by the contact mask, so this edit rewrites
            // contactInput alone.
            form.contactText = text
            form.notifyPropertyChanged(214)
        }
    }

    @JvmField
    val addressInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(addressInput)
        val form = fieldTitle
        if (form != null) {
            // Id 20 maps to bit 0x20, which the address mask 0x100000000021 tests.
            form.addressText = text
            form.notifyPropertyChanged(20)
        }
    }

    @JvmField
    val itemDateInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(itemDateInput)
        val form = fieldTitle
        if (form != null) {
            // Stores whatever text itemDateInput ends up showing, typed or not; the same view also
            // opens a date picker when clicked.
            form.itemDateText = text
            form.notifyPropertyChanged(182)
        }
    }

    @JvmField
    val remarksInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(remarksInput)
        val form = fieldTitle
        if (form != null) {
            // Id 263 maps to bit 0x80, which the remarks mask 0x100000000081 tests.
            form.remarksText = text
            form.notifyPropertyChanged(263)
        }
    }

    @JvmField
    val noteInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(noteInput)
        val form = fieldTitle
        if (form != null) {
            // updateNoteText also receives an empty string from the hour-mode listener, so
            // switching to hour mode clears what was typed here once the form notifies id 224.
            form.updateNoteText(text)
        }
    }

    @JvmField
    val durationInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(durationInput)
        val form = fieldTitle
        if (form != null) {
            // updateDurationText also receives the reset duration from the hour-mode listener;
            // durationInput is rewritten when id 238 is notified.
            form.updateDurationText(text)
        }
    }

    @JvmField
    val extraInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(extraInput)
        val form = fieldTitle
        if (form != null) {
            // Id 240 sets bit 0x1000000000, which only the extra mask 0x101000000001 tests.
            form.extraText = text
            form.notifyPropertyChanged(240)
        }
    }

    @JvmField
    val requiredDaysInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(requiredDaysInput)
        val form = fieldTitle
        if (form != null) {
            form.requiredDays = text
            form.notifyPropertyChanged(239)
        }
    }

    @JvmField
    val positionSpinnerAttrChanged = InverseBindingListener {
        // Stores the spinner's index rather than any text; the next pass reads it back from
        // selectedPosition through bit 0x1000, which id 312 sets.
        val position = positionSpinner.selectedItemPosition
        val form = fieldTitle
        if (form != null) {
            form.selectedPosition = position
            form.notifyPropertyChanged(312)
        }
    }

    @JvmField
    val dateInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(dateInput)
        val form = fieldTitle
        if (form != null) {
            // The text shown in dateInput comes from leaveTypeName and is written when id 164 is
            // notified, while edits go out through updateDateText.
            form.updateDateText(text)
        }
    }

    @JvmField
    val commentInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(commentInput)
        val form = fieldTitle
        if (form != null) {
            // commentInput is read from commentText under bit 0x8, which id 568 sets.
            form.updateCommentText(text)
        }
    }

    @JvmField
    val dateTimeInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(dateTimeInput)
        val form = fieldTitle
        if (form != null) {
            // updateDateTimeText is also called by the day-mode listener with a date and a time
            // joined by one space.
            form.updateDateTimeText(text)
        }
    }

    @JvmField
    val dateHrInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(dateHrInput)
        val form = fieldTitle
        if (form != null) {
            form.dateHrText = text
            // Id 18 sets bit 0x800000000 for dateHrInput; a click on the same view opens a date
            // picker started from dateHrCalendar.
            form.notifyPropertyChanged(18)
        }
    }

    @JvmField
    val toggleInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(toggleInput)
        val form = fieldTitle
        if (form != null) {
            // updateToggleLabel is the same call the label toggle and day-mode listeners make, so
            // this view can show their label strings as well.
            form.updateToggleLabel(text)
        }
    }

    // Starts at -1 (all bits set), so hasPendingBindings() reports pending work until init replaces it with the
    // first-pass flag.
    @JvmField
    var mDirtyFlags: Long = -1L
    // Cleared together with mDirtyFlags in init, invalidateAll and each binding pass;
    // hasPendingBindings reports pending work whenever it is non-zero.
    @JvmField
    var mDirtyFlags2: Long = -1L
    // headerLayout, dividerView and footerLayout are taken from slots 23, 37 and 39 in init
    // instead of through ScreenBinding; their casts are non-null, so a layout without these views
    // fails during construction.
    @JvmField
    val headerLayout: ConstraintLayout
    @JvmField
    val dividerView: View
    @JvmField
    val footerLayout: ConstraintLayout
    @JvmField
    val submitCallback: IntArgFunction
    @JvmField
    val lieuConfirmCallback: IntArgFunction
    @JvmField
    val typeSelectedCallback: SpinnerSelectionListener
    @JvmField
    val modifyCallback: IntArgFunction
    @JvmField
    val offOpenCallback: IntArgFunction
    @JvmField
    val positionSelectedCallback: SpinnerSelectionListener
    @JvmField
    val lieuOpenCallback: IntArgFunction
    @JvmField
    val offCancelCallback: IntArgFunction
    @JvmField
    val lieuCancelCallback: IntArgFunction
    @JvmField
    val offConfirmCallback: IntArgFunction

    // Public entry point: mapBindings walks the view tree into an array of 122 slots, using view
    // tags for bound views and sViewsWithIds for views found by id, and the private constructor
    // takes the slots from that array.
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 122, null, sViewsWithIds))

    init {
        // mapBindings has already located these views, so the tags it used are no longer needed
        // and are cleared here.
        submitButton.tag = null
        offCancelButton.tag = null
        lieuCancelButton.tag = null
        infoLabel.tag = null
        typeSpinner.tag = null
        infoValue.tag = null
        subjectInput.tag = null
        detailLayout.tag = null
        detailsInput.tag = null
        coverPersonLabel.tag = null
        warningText.tag = null
        offDaysLabel.tag = null
        offDaysIcon.tag = null
        offSummaryText.tag = null
        offSelectedCountText.tag = null
        endTimeInput.tag = null
        aHrDateInput.tag = null
        startTimeInput.tag = null
        statusInput.tag = null
        detailInput.tag = null
        messageText.tag = null
        lieuSelectedCountText.tag = null
        lieuLabel.tag = null
        lieuIcon.tag = null
        lieuSummaryText.tag = null
        contactInput.tag = null
        addressInput.tag = null
        itemDateInput.tag = null
        remarksInput.tag = null
        contentLayout.tag = null
        // These vals are assigned before their tags are cleared, since the tag clear needs the
        // view.
        headerLayout = bindings[23] as ConstraintLayout
        headerLayout.tag = null
        dividerView = bindings[37] as View
        dividerView.tag = null
        footerLayout = bindings[39] as ConstraintLayout
        footerLayout.tag = null
        noteInput.tag = null
        hintText.tag = null
        modifyButton.tag = null
        durationInput.tag = null
        extraInput.tag = null
        requiredDaysInput.tag = null
        positionSpinner.tag = null
        coverPersonInput.tag = null
        offConfirmButton.tag = null
        lieuConfirmButton.tag = null
        extraLayout.tag = null
        offDaysButton.tag = null
        lieuButton.tag = null
        dateInput.tag = null
        modeTabsLayout.tag = null
        hourTab.tag = null
        dayTab.tag = null
        commentInput.tag = null
        dateTimeInput.tag = null
        dateHrInput.tag = null
        toggleInput.tag = null
        statusLayout.tag = null
        decrementButton.tag = null
        incrementButton.tag = null
        // setRootTag ties this binding to the root view so the binding can later be looked up from
        // that view.
        setRootTag(view)
        // Source ids passed to load: 1 opens the lieu dialog, 2 the off-day dialog, 5 is modify, 6
        // submit, 7 and 8 confirm and cancel the lieu dialog, 9 and 10 confirm and cancel the
        // off-day dialog. Ids 3 and 4 go to the two spinner listeners, and load has no branch for
        // them, so it returns null. The views receive these callbacks only in the first-pass block
        // of executeBindings.
        submitCallback = IntArgFunction(this, 6)
        lieuConfirmCallback = IntArgFunction(this, 7)
        typeSelectedCallback = SpinnerSelectionListener(this, 4)
        modifyCallback = IntArgFunction(this, 5)
        offOpenCallback = IntArgFunction(this, 2)
        positionSelectedCallback = SpinnerSelectionListener(this, 3)
        lieuOpenCallback = IntArgFunction(this, 1)
        offCancelCallback = IntArgFunction(this, 10)
        lieuCancelCallback = IntArgFunction(this, 8)
        offConfirmCallback = IntArgFunction(this, 9)
        synchronized(this) {
            // Bit 44 (0x100000000000, 17592186044416) is set here and by no other shown code.
            // Every mask tested in executeBindings() includes it, so the first pass writes every value, attaches
            // the watchers once and wires the click listeners. mDirtyFlags2 stays 0 throughout.
            mDirtyFlags = 17592186044416L
            mDirtyFlags2 = 0L
        }
        // Schedules the first executeBindings pass; until it runs, no watcher or click callback is
        // attached to any view, because that pass is the only place they are attached.
        requestRebind()
    }

    // Handles the generated click and item-selection callbacks by their source id.
    override fun load(sourceId: Int): Any? {
        // Day counter shared by the branches, where each counted day adds 1.0 or 0.5; it starts at
        // 0.0 on every call, so counts never carry over between clicks.
        var selectedDays = 0.0
        when (sourceId) {
            // Lieu dialog open: counts the pending copy rather than leaveDays, so the number shown
            // matches the dialog's unsaved choices. Each edited day adds 1.0 when selected and 0.5
            // otherwise, and unedited days add nothing. Example: pending (edited, selected) pairs
            // (true,true), (true,false) and (false,true) give 1.0 + 0.5 = 1.5, stored as "1.5".
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val pending = viewModel.pendingLieuDays
                    val size = pending.size
                    for (index in 0 until size) {
                        // Every entry must be non-null; a null entry throws on the !!.
                        if (pending[index]!!.edited) {
                            selectedDays += if (pending[index]!!.selected) 1.0 else 0.5
                        }
                    }
                    val count = selectedDays.toString()
                    val form = viewModel.form
                    form.lieuSelectedCount = count
                    // Id 219 sets bit 0x20000000000, so the next pass writes the count into
                    // lieuSelectedCountText; the form's dialog-open flag is set right after.
                    form.notifyPropertyChanged(219)
                    form.updateLieuDialogOpen(true)
                    return true
                }
                // false is returned only when no view model has been set, and then nothing is
                // changed.
                return false
            }

            // Off-day dialog open: the same count over pendingOffDays, but here selected decides
            // whether a day counts and fullDay chooses 1.0 over 0.5. Example: (selected, fullDay)
            // pairs (true,false), (true,true) and (false,true) give 0.5 + 1.0 = 1.5.
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val pending = viewModel.pendingOffDays
                    val size = pending.size
                    for (index in 0 until size) {
                        if (pending[index]!!.selected) {
                            selectedDays += if (pending[index]!!.fullDay) 1.0 else 0.5
                        }
                    }
                    val count = selectedDays.toString()
                    val form = viewModel.form
                    form.offSelectedCount = count
                    form.notifyPropertyChanged(102)
                    form.updateOffDialogOpen(true)
                    return true
                }
                return false
            }

            // Modify button: passes a fixed action name to the view model's actionCallback, which
            // must be set, since the !! throws when it is null.
            5 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val actionCallback = viewModel.actionCallback!!
                    actionCallback.onAction("onSelectModifyLTBtnClick")
                    return true
                }
                return false
            }

            // Submit: finds the chosen leave type, then checks the committed day lists against
            // requiredDays before calling submit. Any mismatch posts an error through
            // message.onPair with "e" and a string resource instead of submitting.
            6 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    var selectedType: LeaveType? = null
                    val leaveTypes = viewModel.leaveTypes
                    if (leaveTypes.size > 0) {
                        val size = leaveTypes.size
                        // The loop does not stop at a match, so with duplicate ids the last
                        // matching type wins; with no match, selectedType stays null and the !!
                        // below throws.
                        for (index in 0 until size) {
                            val leaveType = leaveTypes[index]!!
                            if (leaveType.id == viewModel.selectedLeaveTypeId) {
                                selectedType = leaveTypes[index]
                            }
                        }
                    }
                    val code = selectedType!!.code
                    val form = viewModel.form
                    val context = viewModel.context
                    // Codes other than "LIEU" and "DOFF" submit with no day check.
                    if (code == "LIEU") {
                        // Counts leaveDays, the committed list that lieu confirm copies into, not
                        // the pending list, so choices made in the dialog but not confirmed do not
                        // count toward submission.
                        val lieuDays = viewModel.leaveDays
                        if (lieuDays.size <= 0) {
                            viewModel.message.onPair("e", context.getString(2131886188))
                        } else {
                            val size = lieuDays.size
                            var anySelected = false
                            for (index in 0 until size) {
                                if (lieuDays[index]!!.edited) {
                                    selectedDays += if (lieuDays[index]!!.selected) 1.0 else 0.5
                                    anySelected = true
                                }
                            }
                            // An empty list and a list with nothing edited produce the same
                            // message.
                            if (!anySelected) {
                                viewModel.message.onPair("e", context.getString(2131886188))
                            } else {
                                val requiredDays = form.requiredDays!!
                                // Exact Double equality holds up here because every count is a sum
                                // of 1.0 and 0.5 steps, which doubles store exactly. Example:
                                // requiredDays "2.5" with two full days and one half day counts
                                // 2.5 and submits, while "2" with the same days gives the mismatch
                                // message. requiredDays must be non-null and numeric, or this line
                                // throws.
                                if (selectedDays == requiredDays.toDouble()) {
                                    viewModel.submit()
                                } else {
                                    viewModel.message.onPair("e", context.getString(2131886181))
                                }
                            }
                        }
                    } else if (code != "DOFF") {
                        viewModel.submit()
                    } else {
                        // The DOFF path mirrors LIEU over offDays, counting selected days with
                        // fullDay choosing 1.0 or 0.5, and uses its own two string resources for
                        // the messages.
                        val offDays = viewModel.offDays
                        if (offDays.size <= 0) {
                            viewModel.message.onPair("e", context.getString(2131886162))
                        } else {
                            val size = offDays.size
                            var anySelected = false
                            for (index in 0 until size) {
                                if (offDays[index]!!.selected) {
                                    selectedDays += if (offDays[index]!!.fullDay) 1.0 else 0.5
                                    anySelected = true
                                }
                            }
                            if (!anySelected) {
                                viewModel.message.onPair("e", context.getString(2131886162))
                            } else {
                                val requiredDays = form.requiredDays!!
                                if (selectedDays == requiredDays.toDouble()) {
                                    viewModel.submit()
                                } else {
                                    viewModel.message.onPair("e", context.getString(2131886161))
                                }
                            }
                        }
                    }
                    return true
                }
                return false
            }

            // Lieu confirm: copies each pending day's edited and selected flags into leaveDays at
            // the same index, sums every pending day's days into the total and counts choices as
            // the open branch does. The loop runs over the pending size, so leaveDays must have at
            // least as many entries. Example: pending days of 1.0, 1.0 and 0.5 with the first two
            // edited and selected give "2.0/2.5", with Double text on both sides.
            7 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val pending = viewModel.pendingLieuDays
                    val size = pending.size
                    var totalDays = 0.0
                    for (index in 0 until size) {
                        val lieuDays = viewModel.leaveDays
                        lieuDays[index]!!.edited = pending[index]!!.edited
                        lieuDays[index]!!.selected = pending[index]!!.selected
                        totalDays += pending[index]!!.days
                        if (pending[index]!!.edited) {
                            selectedDays += if (pending[index]!!.selected) 1.0 else 0.5
                        }
                    }
                    val summary = "$selectedDays/$totalDays"
                    val form = viewModel.form
                    form.lieuSummary = summary
                    // Notifying 218 sets bit 0x200, so lieuSummaryText shows the new summary on
                    // the next pass before the dialog flag is cleared.
                    form.notifyPropertyChanged(218)
                    form.updateLieuDialogOpen(false)
                    return true
                }
                return false
            }

            // Lieu cancel: the reverse copy, putting the committed flags back into the pending
            // list so the next open starts from the last confirmed state, then redrawing the lieu
            // adapter from pending. It runs over the size of leaveDays, so pendingLieuDays must be
            // at least as long.
            8 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val lieuDays = viewModel.leaveDays
                    val size = lieuDays.size
                    val pending = viewModel.pendingLieuDays
                    for (index in 0 until size) {
                        pending[index]!!.edited = lieuDays[index]!!.edited
                        pending[index]!!.selected = lieuDays[index]!!.selected
                    }
                    val context = viewModel.context
                    viewModel.lieuAdapter.update(context, pending)
                    viewModel.form.updateLieuDialogOpen(false)
                    return true
                }
                return false
            }

            // Off-day confirm: copies selected and fullDay from pending into offDays and stores a
            // selected/total summary under id 119. Example: two pending days of 1.0 each, with
            // only the first selected and fullDay false, give "0.5/2.0".
            9 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val pending = viewModel.pendingOffDays
                    val size = pending.size
                    var totalDays = 0.0
                    for (index in 0 until size) {
                        val offDays = viewModel.offDays
                        offDays[index]!!.selected = pending[index]!!.selected
                        offDays[index]!!.fullDay = pending[index]!!.fullDay
                        totalDays += pending[index]!!.days
                        if (pending[index]!!.selected) {
                            selectedDays += if (pending[index]!!.fullDay) 1.0 else 0.5
                        }
                    }
                    val summary = "$selectedDays/$totalDays"
                    val form = viewModel.form
                    form.offSummary = summary
                    form.notifyPropertyChanged(119)
                    form.updateOffDialogOpen(false)
                    return true
                }
                return false
            }

            // Off-day cancel: restores the pending flags from offDays over the size of offDays,
            // refreshes offDayAdapter from pending and closes the dialog without changing the
            // summary.
            10 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val offDays = viewModel.offDays
                    val size = offDays.size
                    val pending = viewModel.pendingOffDays
                    for (index in 0 until size) {
                        pending[index]!!.selected = offDays[index]!!.selected
                        pending[index]!!.fullDay = offDays[index]!!.fullDay
                    }
                    val context = viewModel.context
                    viewModel.offDayAdapter.update(context, pending)
                    viewModel.form.updateOffDialogOpen(false)
                    return true
                }
                return false
            }

            else -> return null
        }
    }

    // One binding pass: takes the dirty bits, builds the click listeners when bit 1 or 44 asks for
    // them, reads each presenter value whose mask is hit, then writes only the views whose masks
    // are hit. After invalidateAll, bit 44 alone makes the pass rewrite every view.
    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are read and cleared in one locked step, so a property change that lands while
        // the pass runs sets a fresh bit that stays set for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            mDirtyFlags2 = 0L
        }
        // Both sources are read once into locals, so one pass never mixes an old and a new
        // presenter or view model.
        val viewModel = this.viewModel
        val presenter = fieldTitle
        val decrementClick: DecrementClickListener?
        val incrementClick: IncrementClickListener?
        val toggleLabelClick: ToggleLabelClickListener?
        val timeClick: TimeClickListener?
        val dateHrClick: DateHrClickListener?
        val toggleDetailClick: ToggleDetailClickListener?
        val resetClick: ResetClickListener?
        val dateClick: DateClickListener?
        val itemDateClick: ItemDateClickListener?
        val planDateClick: PlanDateClickListener?
        val applyClick: ApplyClickListener?
        val noteDialogClick: NoteDialogClickListener?
        val statusToggleClick: StatusToggleClickListener?
        val timeHrClick: TimeHrClickListener?
        val aHrDateClick: AHrDateClickListener?
        if (dirtyFlags and 0x100000000002L != 0L && viewModel != null) {
            incrementClick = incrementListener ?: IncrementClickListener().also { incrementListener = it }
            incrementClick.value = viewModel
            toggleLabelClick = toggleLabelListener ?: ToggleLabelClickListener().also { toggleLabelListener = it }
            toggleLabelClick.value = viewModel
            planDateClick = planDateListener ?: PlanDateClickListener().also { planDateListener = it }
            planDateClick.value = viewModel
            aHrDateClick = aHrDateListener ?: AHrDateClickListener().also { aHrDateListener = it }
            aHrDateClick.value = viewModel
            toggleDetailClick = toggleDetailListener ?: ToggleDetailClickListener().also { toggleDetailListener = it }
            toggleDetailClick.value = viewModel
            noteDialogClick = noteDialogListener ?: NoteDialogClickListener().also { noteDialogListener = it }
            noteDialogClick.value = viewModel
            dateClick = dateListener ?: DateClickListener().also { dateListener = it }
            dateClick.value = viewModel
            timeClick = timeListener ?: TimeClickListener().also { timeListener = it }
            timeClick.value = viewModel
            itemDateClick = itemDateListener ?: ItemDateClickListener().also { itemDateListener = it }
            itemDateClick.value = viewModel
            statusToggleClick = statusToggleListener ?: StatusToggleClickListener().also { statusToggleListener = it }
            statusToggleClick.value = viewModel
            resetClick = resetListener ?: ResetClickListener().also { resetListener = it }
            resetClick.value = viewModel
            decrementClick = decrementListener ?: DecrementClickListener().also { decrementListener = it }
            decrementClick.value = viewModel
            timeHrClick = timeHrListener ?: TimeHrClickListener().also { timeHrListener = it }
            timeHrClick.value = viewModel
            dateHrClick = dateHrListener ?: DateHrClickListener().also { dateHrListener = it }
            dateHrClick.value = viewModel
            applyClick = applyListener ?: ApplyClickListener().also { applyListener = it }
            applyClick.value = viewModel
        } else {
            toggleDetailClick = null
            statusToggleClick = null
            timeHrClick = null
            dateHrClick = null
            applyClick = null
            resetClick = null
            dateClick = null
            timeClick = null
            aHrDateClick = null
            itemDateClick = null
            noteDialogClick = null
            planDateClick = null
            incrementClick = null
            decrementClick = null
            toggleLabelClick = null
        }
        var offDaysVisibility = 0
        val remarksValue: String?
        val addressValue: String?
        val dateTimeValue: String?
        val endTimeValue: String?
        val noteValue: String?
        val lieuSummaryValue: String?
        val hintVisibility: Int
        val footerVisibility: Int
        val extraValue: String?
        val startTimeValue: String?
        val detailLabelValue: String?
        val dateValue: String?
        val selectedPosition: Int
        val requiredDaysValue: String?
        val dayTabBackground: StateListDrawable?
        val contactValue: String?
        val messageVisibility: Int
        val commentValue: String?
        val aHrDateValue: String?
        val statusLabelValue: String?
        val extraLayoutVisibility: Int
        val itemDateValue: String?
        val headerVisibility: Int
        val dateHrValue: String?
        val subjectValue: String?
        val lieuSelectedCountValue: String?
        val hourTabBackground: StateListDrawable?
        val toggleLabelValue: String?
        val warningVisibility: Int
        val infoVisibility: Int
        val detailVisibility: Int
        val offSummaryValue: String?
        val durationValue: String?
        val detailsValue: String?
        val lieuVisibility: Int
        val offSelectedCountValue: String?
        val statusVisibility: Int
        val coverPersonVisibility: Int
        val toggleVisibility: Int
        val modeTabsVisibility: Int
        val stepperVisibility: Int
        // Mask 0x1ffffffffffd covers bits 0 to 44 except bit 1, so a pass started only by
        // setViewModel skips every presenter read and leaves text and visibility untouched.
        if (dirtyFlags and 0x1ffffffffffdL != 0L) {
            // safeUnbox turns a null Boolean, including one from a missing presenter, into false,
            // so an unset flag hides its view: 8 is View.GONE and 0 is View.VISIBLE. Example: with
            // no presenter on the first pass, warningVisible reads as false and warningText
            // becomes GONE.
            warningVisibility =
                if (dirtyFlags and 0x140000000001L != 0L && !safeUnbox(presenter?.warningVisible)) 8 else 0
            // Text values fall back to null when the presenter is missing, and setText with null
            // leaves the view empty.
            dateTimeValue = if (dirtyFlags and 0x100020000001L != 0L && presenter != null) presenter.dateTimeText else null
            endTimeValue = if (dirtyFlags and 0x100000200001L != 0L && presenter != null) presenter.endTimeText else null
            noteValue = if (dirtyFlags and 0x100000800001L != 0L && presenter != null) presenter.noteText else null
            // One visibility result here feeds two views, infoLabel and infoValue, which are
            // written together below.
            val infoFlags = dirtyFlags and 0x100000002001L
            if (infoFlags != 0L) {
                val infoShown = safeUnbox(presenter?.infoVisible)
                if (infoFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (infoShown) 4611686018427387904L else 2305843009213693952L)
                }
                infoVisibility = if (!infoShown) 8 else 0
            } else {
                // The 0 defaults in these else branches never reach a view, because each view
                // write below tests the same mask that chose the branch.
                infoVisibility = 0
            }
            toggleVisibility =
                if (dirtyFlags and 0x100080000001L != 0L && !safeUnbox(presenter?.toggleVisible)) 8 else 0
            lieuSummaryValue = if (dirtyFlags and 0x100000000201L != 0L && presenter != null) presenter.lieuSummary else null
            hintVisibility =
                if (dirtyFlags and 0x100000080001L != 0L && !safeUnbox(presenter?.hintVisible)) 8 else 0
            extraValue = if (dirtyFlags and 0x101000000001L != 0L && presenter != null) presenter.extraText else null
            val footerFlags = dirtyFlags and 0x100200000001L
            if (footerFlags != 0L) {
                val footerShown = safeUnbox(presenter?.footerVisible)
                if (footerFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (footerShown) 18014398509481984L else 9007199254740992L)
                }
                footerVisibility = if (!footerShown) 8 else 0
            } else {
                footerVisibility = 0
            }
            startTimeValue = if (dirtyFlags and 0x100000100001L != 0L && presenter != null) presenter.startTimeText else null
            detailLabelValue = if (dirtyFlags and 0x100004000001L != 0L && presenter != null) presenter.detailLabel else null
            dateValue = if (dirtyFlags and 0x100002000001L != 0L && presenter != null) presenter.leaveTypeName else null
            val stepperFlags = dirtyFlags and 0x100000000005L
            if (stepperFlags != 0L) {
                val stepperShown = safeUnbox(presenter?.stepperVisible)
                if (stepperFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (stepperShown) 1152921504606846976L else 576460752303423488L)
                }
                stepperVisibility = if (!stepperShown) 8 else 0
            } else {
                stepperVisibility = 0
            }
            detailsValue = if (dirtyFlags and 0x108000000001L != 0L && presenter != null) presenter.detailsText else null
            // A missing presenter selects position 0 rather than leaving the spinner where it was.
            selectedPosition = if (dirtyFlags and 0x100000001001L != 0L && presenter != null) presenter.selectedPosition else 0
            detailVisibility =
                if (dirtyFlags and 0x100001000001L != 0L && !safeUnbox(presenter?.detailVisible)) 8 else 0
            requiredDaysValue = if (dirtyFlags and 0x100100000001L != 0L && presenter != null) presenter.requiredDays else null
            dayTabBackground = if (dirtyFlags and 0x100000010001L != 0L && presenter != null) presenter.dayTabBackground else null
            contactValue = if (dirtyFlags and 0x100000000041L != 0L && presenter != null) presenter.contactText else null
            messageVisibility =
                if (dirtyFlags and 0x110000000001L != 0L && !safeUnbox(presenter?.messageVisible)) 8 else 0
            commentValue = if (dirtyFlags and 0x100000000009L != 0L && presenter != null) presenter.commentText else null
            aHrDateValue = if (dirtyFlags and 0x100400000001L != 0L && presenter != null) presenter.aHrDateText else null
            statusLabelValue = if (dirtyFlags and 0x100008000001L != 0L && presenter != null) presenter.statusLabel else null
            val lieuFlags = dirtyFlags and 0x100000000101L
            if (lieuFlags != 0L) {
                val lieuShown = safeUnbox(presenter?.lieuVisible)
                if (lieuFlags != 0L && !lieuShown) {
                    dirtyFlags = dirtyFlags or Long.MIN_VALUE
                }
                lieuVisibility = if (!lieuShown) 8 else 0
            } else {
                lieuVisibility = 0
            }
            val extraFlags = dirtyFlags and 0x100000000011L
            if (extraFlags != 0L) {
                val extraShown = safeUnbox(presenter?.extraVisible)
                if (extraFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (extraShown) 288230376151711744L else 144115188075855872L)
                }
                extraLayoutVisibility = if (!extraShown) 8 else 0
            } else {
                extraLayoutVisibility = 0
            }
            val coverPersonFlags = dirtyFlags and 0x104000000001L
            if (coverPersonFlags != 0L) {
                val coverPersonShown = safeUnbox(presenter?.coverPersonVisible)
                if (coverPersonFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (coverPersonShown) 281474976710656L else 140737488355328L)
                }
                coverPersonVisibility = if (!coverPersonShown) 8 else 0
            } else {
                coverPersonVisibility = 0
            }
            offSelectedCountValue =
                if (dirtyFlags and 0x180000000001L != 0L && presenter != null) presenter.offSelectedCount else null
            itemDateValue = if (dirtyFlags and 0x100000040001L != 0L && presenter != null) presenter.itemDateText else null
            dateHrValue = if (dirtyFlags and 0x100800000001L != 0L && presenter != null) presenter.dateHrText else null
            val headerFlags = dirtyFlags and 0x100000020001L
            if (headerFlags != 0L) {
                val headerShown = safeUnbox(presenter?.headerVisible)
                if (headerFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (headerShown) 70368744177664L else 35184372088832L)
                }
                headerVisibility = if (!headerShown) 8 else 0
            } else {
                headerVisibility = 0
            }
            subjectValue = if (dirtyFlags and 0x102000000001L != 0L && presenter != null) presenter.subjectText else null
            val statusFlags = dirtyFlags and 0x100010000001L
            if (statusFlags != 0L) {
                val statusShown = safeUnbox(presenter?.statusVisible)
                if (statusFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (statusShown) 72057594037927936L else 36028797018963968L)
                }
                statusVisibility = if (!statusShown) 8 else 0
            } else {
                statusVisibility = 0
            }
            lieuSelectedCountValue =
                if (dirtyFlags and 0x120000000001L != 0L && presenter != null) presenter.lieuSelectedCount else null
            hourTabBackground = if (dirtyFlags and 0x100000008001L != 0L && presenter != null) presenter.hourTabBackground else null
            val modeTabsFlags = dirtyFlags and 0x100000004001L
            if (modeTabsFlags != 0L) {
                val modeTabsShown = safeUnbox(presenter?.modeTabsVisible)
                if (modeTabsFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (modeTabsShown) 4503599627370496L else 2251799813685248L)
                }
                modeTabsVisibility = if (!modeTabsShown) 8 else 0
            } else {
                modeTabsVisibility = 0
            }
            offSummaryValue = if (dirtyFlags and 0x100000000801L != 0L && presenter != null) presenter.offSummary else null
            val offDaysFlags = dirtyFlags and 0x100000000401L
            if (offDaysFlags != 0L) {
                val offDaysShown = safeUnbox(presenter?.offDaysVisible)
                if (offDaysFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (offDaysShown) 1125899906842624L else 562949953421312L)
                }
                // offDaysVisibility starts at 0 where it is declared, so only the hidden case is
                // assigned here.
                if (!offDaysShown) {
                    offDaysVisibility = 8
                }
            }
            addressValue = if (dirtyFlags and 0x100000000021L != 0L && presenter != null) presenter.addressText else null
            toggleLabelValue = if (dirtyFlags and 0x100040000001L != 0L && presenter != null) presenter.toggleLabel else null
            remarksValue = if (dirtyFlags and 0x100000000081L != 0L && presenter != null) presenter.remarksText else null
            durationValue = if (dirtyFlags and 0x100000400001L != 0L && presenter != null) presenter.durationTime else null
        } else {
            // Reached only when bits 0 and 2 to 44 are all clear, and every presenter write below
            // needs one of those bits, so none of these placeholder values is ever written to a
            // view.
            offDaysVisibility = 0
            infoVisibility = 0
            detailVisibility = 0
            warningVisibility = 0
            coverPersonVisibility = 0
            statusVisibility = 0
            messageVisibility = 0
            lieuVisibility = 0
            headerVisibility = 0
            toggleVisibility = 0
            footerVisibility = 0
            hintVisibility = 0
            selectedPosition = 0
            extraLayoutVisibility = 0
            modeTabsVisibility = 0
            stepperVisibility = 0
            detailsValue = null
            subjectValue = null
            offSelectedCountValue = null
            offSummaryValue = null
            durationValue = null
            endTimeValue = null
            aHrDateValue = null
            startTimeValue = null
            statusLabelValue = null
            detailLabelValue = null
            lieuSelectedCountValue = null
            lieuSummaryValue = null
            contactValue = null
            addressValue = null
            itemDateValue = null
            remarksValue = null
            noteValue = null
            extraValue = null
            requiredDaysValue = null
            dateValue = null
            hourTabBackground = null
            dayTabBackground = null
            commentValue = null
            dateTimeValue = null
            dateHrValue = null
            toggleLabelValue = null
        }
        // Attaches every watcher and button callback; only bit 44 opens this block, and only init
        // and invalidateAll set it, so repeated edits never stack extra watchers. setTextWatcher
        // also removes the watcher it attached earlier, so an invalidateAll replaces watchers
        // rather than adding more.
        if (dirtyFlags and 0x100000000000L != 0L) {
            BindingAdapters.setOnClick(submitButton, submitCallback)
            BindingAdapters.setOnClick(offCancelButton, offCancelCallback)
            BindingAdapters.setOnClick(lieuCancelButton, lieuCancelCallback)
            // typeSpinner gets only the selection callback, while positionSpinner below also gets
            // positionSpinnerAttrChanged, so only the second spinner's position flows back into
            // the form.
            AdapterViewBindingAdapter.setOnItemSelectedListener(typeSpinner, typeSelectedCallback, null, null)
            TextViewBindingAdapter.setTextWatcher(subjectInput, null, null, null, subjectInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(detailsInput, null, null, null, detailsInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(offSummaryText, null, null, null, offSummaryTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(offSelectedCountText, null, null, null, offSelectedCountTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(endTimeInput, null, null, null, endTimeInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(aHrDateInput, null, null, null, aHrDateInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(startTimeInput, null, null, null, startTimeInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(statusInput, null, null, null, statusInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(detailInput, null, null, null, detailInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(lieuSelectedCountText, null, null, null, lieuSelectedCountTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(lieuSummaryText, null, null, null, lieuSummaryTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(contactInput, null, null, null, contactInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, addressInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(itemDateInput, null, null, null, itemDateInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(remarksInput, null, null, null, remarksInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(noteInput, null, null, null, noteInputAttrChanged)
            BindingAdapters.setOnClick(modifyButton, modifyCallback)
            TextViewBindingAdapter.setTextWatcher(durationInput, null, null, null, durationInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(extraInput, null, null, null, extraInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(requiredDaysInput, null, null, null, requiredDaysInputAttrChanged)
            AdapterViewBindingAdapter.setOnItemSelectedListener(positionSpinner, positionSelectedCallback, null, positionSpinnerAttrChanged)
            BindingAdapters.setOnClick(offConfirmButton, offConfirmCallback)
            BindingAdapters.setOnClick(lieuConfirmButton, lieuConfirmCallback)
            BindingAdapters.setOnClick(offDaysButton, offOpenCallback)
            BindingAdapters.setOnClick(lieuButton, lieuOpenCallback)
            TextViewBindingAdapter.setTextWatcher(dateInput, null, null, null, dateInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, commentInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(dateTimeInput, null, null, null, dateTimeInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(dateHrInput, null, null, null, dateHrInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(toggleInput, null, null, null, toggleInputAttrChanged)
        }
        // From here each view is written only when its own mask is hit. Example: an address edit
        // notifies 20, which sets 0x20, so of all the text writes only the address write, mask
        // 0x100000000021, fires.
        if (dirtyFlags and 0x100000002001L != 0L) {
            infoLabel.visibility = infoVisibility
            infoValue.visibility = infoVisibility
        }
        if (dirtyFlags and 0x102000000001L != 0L) {
            TextViewBindingAdapter.setText(subjectInput, subjectValue)
        }
        if (dirtyFlags and 0x100001000001L != 0L) {
            detailLayout.visibility = detailVisibility
        }
        if (dirtyFlags and 0x108000000001L != 0L) {
            TextViewBindingAdapter.setText(detailsInput, detailsValue)
        }
        if (dirtyFlags and 0x104000000001L != 0L) {
            coverPersonLabel.visibility = coverPersonVisibility
            coverPersonInput.visibility = coverPersonVisibility
        }
        if (dirtyFlags and 0x140000000001L != 0L) {
            warningText.visibility = warningVisibility
        }
        // The four off-day views always show or hide together, as do the four lieu views further
        // down.
        if (dirtyFlags and 0x100000000401L != 0L) {
            offDaysLabel.visibility = offDaysVisibility
            offDaysIcon.visibility = offDaysVisibility
            offSummaryText.visibility = offDaysVisibility
            offDaysButton.visibility = offDaysVisibility
        }
        if (dirtyFlags and 0x100000000801L != 0L) {
            TextViewBindingAdapter.setText(offSummaryText, offSummaryValue)
        }
        if (dirtyFlags and 0x180000000001L != 0L) {
            TextViewBindingAdapter.setText(offSelectedCountText, offSelectedCountValue)
        }
        // Runs in exactly the passes that built the listener locals above, so each view receives
        // either its listener for the current view model or null.
        if (dirtyFlags and 0x100000000002L != 0L) {
            endTimeInput.setOnClickListener(timeClick)
            aHrDateInput.setOnClickListener(aHrDateClick)
            startTimeInput.setOnClickListener(timeHrClick)
            statusInput.setOnClickListener(statusToggleClick)
            detailInput.setOnClickListener(toggleDetailClick)
            itemDateInput.setOnClickListener(itemDateClick)
            coverPersonInput.setOnClickListener(noteDialogClick)
            dateInput.setOnClickListener(dateClick)
            // hourTab's click goes to ResetClickListener and dayTab's to ApplyClickListener, which
            // switch the form between hour and day mode.
            hourTab.setOnClickListener(resetClick)
            dayTab.setOnClickListener(applyClick)
            dateTimeInput.setOnClickListener(planDateClick)
            dateHrInput.setOnClickListener(dateHrClick)
            toggleInput.setOnClickListener(toggleLabelClick)
            decrementButton.setOnClickListener(decrementClick)
            incrementButton.setOnClickListener(incrementClick)
        }
        if (dirtyFlags and 0x100000200001L != 0L) {
            TextViewBindingAdapter.setText(endTimeInput, endTimeValue)
        }
        if (dirtyFlags and 0x100400000001L != 0L) {
            TextViewBindingAdapter.setText(aHrDateInput, aHrDateValue)
        }
        if (dirtyFlags and 0x100000100001L != 0L) {
            TextViewBindingAdapter.setText(startTimeInput, startTimeValue)
        }
        if (dirtyFlags and 0x100008000001L != 0L) {
            TextViewBindingAdapter.setText(statusInput, statusLabelValue)
        }
        if (dirtyFlags and 0x100010000001L != 0L) {
            // statusInput and statusLayout share statusVisibility; statusLayout here is the alias
            // for rightDivider.
            statusInput.visibility = statusVisibility
            statusLayout.visibility = statusVisibility
        }
        if (dirtyFlags and 0x100004000001L != 0L) {
            TextViewBindingAdapter.setText(detailInput, detailLabelValue)
        }
        if (dirtyFlags and 0x110000000001L != 0L) {
            messageText.visibility = messageVisibility
        }
        if (dirtyFlags and 0x120000000001L != 0L) {
            TextViewBindingAdapter.setText(lieuSelectedCountText, lieuSelectedCountValue)
        }
        if (dirtyFlags and 0x100000000101L != 0L) {
            lieuLabel.visibility = lieuVisibility
            lieuIcon.visibility = lieuVisibility
            lieuSummaryText.visibility = lieuVisibility
            lieuButton.visibility = lieuVisibility
        }
        if (dirtyFlags and 0x100000000201L != 0L) {
            TextViewBindingAdapter.setText(lieuSummaryText, lieuSummaryValue)
        }
        if (dirtyFlags and 0x100000000041L != 0L) {
            TextViewBindingAdapter.setText(contactInput, contactValue)
        }
        if (dirtyFlags and 0x100000000021L != 0L) {
            TextViewBindingAdapter.setText(addressInput, addressValue)
        }
        if (dirtyFlags and 0x100000040001L != 0L) {
            TextViewBindingAdapter.setText(itemDateInput, itemDateValue)
        }
        if (dirtyFlags and 0x100000000081L != 0L) {
            TextViewBindingAdapter.setText(remarksInput, remarksValue)
        }
        if (dirtyFlags and 0x100000020001L != 0L) {
            headerLayout.visibility = headerVisibility
        }
        if (dirtyFlags and 0x100080000001L != 0L) {
            // dividerView follows the toggle row's visibility instead of having a flag of its own.
            dividerView.visibility = toggleVisibility
            toggleInput.visibility = toggleVisibility
        }
        if (dirtyFlags and 0x100200000001L != 0L) {
            footerLayout.visibility = footerVisibility
        }
        if (dirtyFlags and 0x100000800001L != 0L) {
            TextViewBindingAdapter.setText(noteInput, noteValue)
        }
        if (dirtyFlags and 0x100000080001L != 0L) {
            hintText.visibility = hintVisibility
        }
        if (dirtyFlags and 0x100000400001L != 0L) {
            TextViewBindingAdapter.setText(durationInput, durationValue)
        }
        if (dirtyFlags and 0x101000000001L != 0L) {
            TextViewBindingAdapter.setText(extraInput, extraValue)
        }
        if (dirtyFlags and 0x100100000001L != 0L) {
            TextViewBindingAdapter.setText(requiredDaysInput, requiredDaysValue)
        }
        if (dirtyFlags and 0x100000001001L != 0L) {
            // The position comes from the form's selectedPosition, and selections made by the user
            // flow back through positionSpinnerAttrChanged.
            AdapterViewBindingAdapter.setSelectedItemPosition(positionSpinner, selectedPosition)
        }
        if (dirtyFlags and 0x100000000011L != 0L) {
            extraLayout.visibility = extraLayoutVisibility
        }
        if (dirtyFlags and 0x100002000001L != 0L) {
            TextViewBindingAdapter.setText(dateInput, dateValue)
        }
        if (dirtyFlags and 0x100000004001L != 0L) {
            modeTabsLayout.visibility = modeTabsVisibility
            hourTab.visibility = modeTabsVisibility
            dayTab.visibility = modeTabsVisibility
        }
        if (dirtyFlags and 0x100000008001L != 0L) {
            // The hour and day listeners pass backgrounds to the form through
            // updateHourTabBackground and updateDayTabBackground, giving one tab a theme selector
            // and the other null.
            hourTab.background = hourTabBackground
        }
        if (dirtyFlags and 0x100000010001L != 0L) {
            dayTab.background = dayTabBackground
        }
        if (dirtyFlags and 0x100000000009L != 0L) {
            TextViewBindingAdapter.setText(commentInput, commentValue)
        }
        if (dirtyFlags and 0x100020000001L != 0L) {
            TextViewBindingAdapter.setText(dateTimeInput, dateTimeValue)
        }
        if (dirtyFlags and 0x100800000001L != 0L) {
            TextViewBindingAdapter.setText(dateHrInput, dateHrValue)
        }
        if (dirtyFlags and 0x100040000001L != 0L) {
            TextViewBindingAdapter.setText(toggleInput, toggleLabelValue)
        }
        // The decrement and increment buttons share one visibility flag, fed by bit 0x4, which id
        // 346 sets.
        if (dirtyFlags and 0x100000000005L != 0L) {
            decrementButton.visibility = stepperVisibility
            incrementButton.visibility = stepperVisibility
        }
    }

    // True while either flag word holds any bit, including the -1 start value before init replaces
    // it.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L || mDirtyFlags2 != 0L) {
                return true
            }
        }
        return false
    }

    // Replaces the pending bits rather than adding to them; bit 44 alone is enough for the next
    // pass to reread every presenter value, rewire the listeners and reattach the watchers.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 17592186044416L
            mDirtyFlags2 = 0L
        }
        requestRebind()
    }

    // Routes the two variable ids this layout uses: 228 to setPresenter and 561 to setViewModel.
    // Any other id returns false to say it was not taken, and a value of the wrong type fails the
    // cast.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            228 -> setPresenter(variable as LeaveFormBinding?)
            561 -> setViewModel(variable as LeaveRequestViewModel?)
            else -> return false
        }
        return true
    }

    // Only local field 0, the presenter registered in setPresenter, is observed; changes reported
    // for any other slot are ignored.
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeFieldTitle(sender as LeaveFormBinding?, fieldId)
    }

    // Maps each property id to one dirty bit. The ids match those the two-way watchers pass to
    // form.e: a subject edit calls notifyPropertyChanged(78), which sets 0x2000000000, and the subject mask
    // 0x102000000001 picks that up. Unknown ids mark nothing and return false.
    private fun onChangeFieldTitle(fieldTitle: LeaveFormBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            // Id 0, the all-properties id in data binding, sets bit 0, which every presenter read
            // mask includes, so such a notice rereads every presenter value.
            0 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            346 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            568 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            315 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            20 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            214 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
            263 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
            213 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
            218 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
            101 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
            119 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
            312 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
            69 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
            178 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
            443 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }
            449 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
            180 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000L }
            182 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000L }
            226 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000L }
            181 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000L }
            183 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200000L }
            238 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400000L }
            224 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800000L }
            108 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000000L }
            164 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000000L }
            167 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000000L }
            166 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000000L }
            163 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000000L }
            509 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000000L }
            512 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000000L }
            513 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000000L }
            239 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000000L }
            16 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200000000L }
            17 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400000000L }
            18 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800000000L }
            240 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000000000L }
            78 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000000000L }
            91 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000000000L }
            93 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000000000L }
            212 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000000000L }
            219 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000000000L }
            100 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000000000L }
            102 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000000000L }
            else -> return false
        }
        // Returning true tells the base class a bit was marked, and the base class then schedules
        // a rebind.
        return true
    }

    // updateRegistration(0, ...) moves the property-change observer from the old presenter to the
    // new one, which is how onFieldChange later hears from it; bit 0 then forces every presenter
    // value to be reread. A null presenter is accepted and leaves the bound views hidden or empty
    // after the next pass.
    override fun setPresenter(presenter: LeaveFormBinding?) {
        updateRegistration(0, presenter)
        fieldTitle = presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Notifying 228 lets observers of this binding see that its presenter changed.
        notifyPropertyChanged(228)
        requestRebind()
    }

    // Bit 1 drives only listener wiring in executeBindings(). Text and visibility values are not recomputed for
    // a view-model change.
    override fun setViewModel(viewModel: LeaveRequestViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(561)
        requestRebind()
    }

    // Each click listener reaches the view model through value, which executeBindings() sets. A click before
    // that happens throws on value!!.
    class IncrementClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * Passes "+" and the form to changeDuration; the decrement listener passes "-" instead.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            viewModel.changeDuration("+", viewModel.form)
        }
    }

    class ToggleLabelClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * Flips labelChecked and labelSelected together and shows one of two label strings, the
         * same pair the detail toggle uses. It then recalculates with false as the second
         * argument, where the day-mode listener passes true.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val labelChecked = viewModel.labelChecked
            val context = viewModel.context
            val form = viewModel.form
            if (labelChecked) {
                form.updateToggleLabel(context.resources.getString(2131886163))
                viewModel.labelChecked = false
                viewModel.labelSelected = false
            } else {
                form.updateToggleLabel(context.resources.getString(2131886164))
                viewModel.labelChecked = true
                viewModel.labelSelected = true
            }
            viewModel.recalculate(true, false)
        }
    }

    class PlanDateClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * Opens the system date picker on planCalendar's date. Calendar.MONTH is zero-based and
         * DatePickerDialog takes a zero-based month, so the value passes straight through; the
         * chosen date goes to LeaveDatePickerListener2.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val calendar = viewModel.planCalendar
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(view.context, LeaveDatePickerListener2(viewModel), year, month, day).show()
        }
    }

    class AHrDateClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * Same picker setup as the plan date, started from aHrCalendar and reporting to
         * LeaveSingleDaySetListener.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val calendar = viewModel.aHrCalendar
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(view.context, LeaveSingleDaySetListener(viewModel), year, month, day).show()
        }
    }

    class ToggleDetailClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * Turning the detail option off also turns the status option off: it resets statusLabel to
         * its off string, notifies 166 so statusInput refreshes, and clears statusChecked and
         * statusSelected. Turning it on leaves status untouched. In both cases recalculate runs
         * after the flags change, so it sees the new state.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val detailChecked = viewModel.detailChecked
            val context = viewModel.context
            val form = viewModel.form
            if (detailChecked) {
                form.updateDetailLabel(context.resources.getString(2131886163))
                form.updateDetailEnabled(false)
                viewModel.detailChecked = false
                form.statusLabel = context.resources.getString(2131886140)
                form.notifyPropertyChanged(166)
                viewModel.statusChecked = false
                viewModel.detailSelected = false
                viewModel.statusSelected = false
            } else {
                form.updateDetailLabel(context.resources.getString(2131886164))
                form.updateDetailEnabled(true)
                viewModel.detailChecked = true
                viewModel.detailSelected = true
            }
            viewModel.recalculate(true, false)
        }
    }

    class NoteDialogClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * Builds a new full-screen dialog without a title on each click, for choosing the covering
         * person. The shared coverPersonAdapter is attached to its list, and a search with an
         * empty query is queued on the view model's executor, so the list fills before anything is
         * typed; later typing goes through SearchTextWatcher.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val context = view.context
            val dialog = Dialog(context, android.R.style.Theme_NoTitleBar)
            // The findViewById calls below look inside the dialog's content, so they must come
            // after this inflate call.
            val searchInput = DialogInflater.inflate(dialog.window, 0, dialog, 2131558575, 2131362470) as EditText
            val listView = dialog.findViewById<View>(2131362943) as RecyclerView
            // The message view is kept on the view model, so each newly opened dialog replaces the
            // view that an earlier one stored.
            viewModel.dialogMessageView = dialog.findViewById<View>(2131364202) as TextView
            val titleView = dialog.findViewById<View>(2131364206) as TextView
            val subtitleView = dialog.findViewById<View>(2131364205) as TextView
            val actionView = dialog.findViewById<View>(2131364234) as TextView
            val appContext = viewModel.context
            actionView.background = DrawableUtils.buttonBackground(
                androidx.core.content.ContextCompat.getColor(appContext, 2131100495),
                androidx.core.content.ContextCompat.getColor(appContext, 2131100494)
            )
            // The text colour comes from preferences as a colour string; Color.parseColor throws
            // IllegalArgumentException on text it cannot parse.
            actionView.setTextColor(Color.parseColor(viewModel.preferences.textColor()))
            actionView.text = appContext.resources.getString(2131886151)
            actionView.visibility = View.VISIBLE
            actionView.setOnClickListener(CoveringDialogClickListener(viewModel, dialog))
            titleView.text = view.context.resources.getString(2131886157)
            subtitleView.text = view.context.resources.getString(2131886156)
            listView.layoutManager = LinearLayoutManager(view.context)
            listView.addItemDecoration(DividerItemDecoration(appContext, DividerItemDecoration.VERTICAL))
            val adapter = viewModel.coverPersonAdapter
            listView.adapter = adapter
            val searchCallback = CoverPersonSearchCallback(viewModel, "")
            viewModel.executor.execute(searchCallback)
            val itemListener = ItemSelectedDialogListener(viewModel, dialog)
            // The item listener is stored on the view model's adapter, so the most recently opened
            // dialog receives item selections.
            adapter.itemClickListener = itemListener
            searchInput.addTextChangedListener(SearchTextWatcher(searchInput, viewModel, view))
            val window = dialog.window!!
            // Asks for the soft keyboard to show with the dialog, so the search field can be typed
            // into at once.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            dialog.show()
        }
    }

    class DateClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * Starts from dateCalendar and reports to LeaveDatePickerListener with 0 as its second
         * argument.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val calendar = viewModel.dateCalendar
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(view.context, LeaveDatePickerListener(viewModel, 0), year, month, day).show()
        }
    }

    class TimeClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * customPicker chooses between the app's DateTimePickerDialog and the system
         * TimePickerDialog, both in 24-hour form. The custom picker keeps its own starting
         * calendar when endTimeCalendar is null, while the system branch needs it and throws on
         * the !! otherwise.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            Calendar.getInstance()
            val customPicker = viewModel.customPicker
            val calendar = viewModel.endTimeCalendar
            if (customPicker) {
                val picker = DateTimePickerDialog(view.context, ToDateSetListener(viewModel))
                picker.is24HourView = true
                if (calendar != null) {
                    picker.calendar = calendar
                }
                picker.open()
            } else {
                val hour = calendar!!.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                TimePickerDialog(view.context, EndTimeSetListener(viewModel), hour, minute, true).show()
            }
        }
    }

    class ItemDateClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * Starts from itemCalendar and reports the chosen date to EndDateSetListener.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val calendar = viewModel.itemCalendar
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(view.context, EndDateSetListener(viewModel), year, month, day).show()
        }
    }

    class StatusToggleClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * Flips statusChecked and statusSelected together and writes the matching label, notifying
         * 166 so statusInput shows it on the next pass; the off string is the same one the detail
         * toggle writes when it turns status off.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val statusChecked = viewModel.statusChecked
            val context = viewModel.context
            val form = viewModel.form
            if (statusChecked) {
                form.statusLabel = context.resources.getString(2131886140)
                form.notifyPropertyChanged(166)
                viewModel.statusChecked = false
                viewModel.statusSelected = false
            } else {
                form.statusLabel = context.resources.getString(2131886141)
                form.notifyPropertyChanged(166)
                viewModel.statusChecked = true
                viewModel.statusSelected = true
            }
            viewModel.recalculate(true, false)
        }
    }

    class ResetClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * Switches the form to hour mode: the hour tab gets a selector drawable using the theme
         * colour for both states, and the day tab loses its background. Start and end return to
         * "00:00" and duration to 0.0 before being formatted, so the shown times come from the
         * reset values; the note is emptied and hidden, and dayMode is cleared last.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val preferences = viewModel.preferences
            val drawable = DrawableUtils.selectorDrawable(
                Color.parseColor(preferences.themeColor()),
                Color.parseColor(preferences.themeColor())
            )
            val form = viewModel.form
            form.updateHourTabBackground(drawable)
            form.updateDayTabBackground(null)
            form.updateHourMode(true)
            form.updateDayMode(false)
            viewModel.startTime = "00:00"
            viewModel.endTime = "00:00"
            viewModel.duration = 0.0
            viewModel.durationText = "00:00"
            val formats = viewModel.formats
            // timeFormatter must be set, or the !! throws before any time text is written.
            val startFormatter = formats.timeFormatter!!
            form.updateStartTimeText(startFormatter.format(viewModel.startTime))
            val endFormatter = formats.timeFormatter!!
            form.updateEndTimeText(endFormatter.format(viewModel.endTime))
            form.updateDurationText(viewModel.durationText)
            form.updateNoteText("")
            form.updateNoteVisible(false)
            viewModel.dayMode = false
        }
    }

    class DecrementClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            viewModel.changeDuration("-", viewModel.form)
        }
    }

    class TimeHrClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * Mirror of the end-time listener for the start time: the same picker choice, started from
         * startTimeCalendar and reporting to DateSetListener or StartTimeSetListener.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val customPicker = viewModel.customPicker
            val calendar = viewModel.startTimeCalendar
            if (customPicker) {
                val picker = DateTimePickerDialog(view.context, DateSetListener(viewModel))
                picker.is24HourView = true
                if (calendar != null) {
                    picker.calendar = calendar
                }
                picker.open()
            } else {
                val hour = calendar!!.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                TimePickerDialog(view.context, StartTimeSetListener(viewModel), hour, minute, true).show()
            }
        }
    }

    class DateHrClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * Starts from dateHrCalendar and reports the chosen date to StartDateSetListener.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val calendar = viewModel.dateHrCalendar
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(view.context, StartDateSetListener(viewModel), year, month, day).show()
        }
    }

    class ApplyClickListener : View.OnClickListener {
        @JvmField
        var value: LeaveRequestViewModel? = null

        /**
         * Switches the form to day mode, the mirror of the hour-tab listener: the day tab gets the
         * theme selector and the hour tab none. It then resets planCalendar and the shown
         * date-time from initialDate, sets the detail and toggle labels to their off string and
         * clears the selections, before recalculating with both arguments true.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val preferences = viewModel.preferences
            val drawable = DrawableUtils.selectorDrawable(
                Color.parseColor(preferences.themeColor()),
                Color.parseColor(preferences.themeColor())
            )
            val form = viewModel.form
            form.updateDayTabBackground(drawable)
            form.updateHourTabBackground(null)
            form.updateDayMode(true)
            form.updateHourMode(false)
            val format: DateFormat = DateHelper.dateTimeFormat()
            // initialDate must be set and must parse with DateHelper.dateTimeFormat; a null throws
            // on the !!, and unparsable text makes parse throw ParseException.
            val initialDate = viewModel.initialDate!!
            val date = format.parse(initialDate) as Date
            viewModel.planCalendar.time = date
            // The shown text joins the date and time formats with one space, and the same Date
            // becomes planCalendar's time, so the plan date picker opens on it.
            form.updateDateTimeText(DateHelper.dateFormat().format(date) + " " + DateHelper.timeFormat().format(date))
            viewModel.selectedDate = viewModel.initialDate
            val context = viewModel.context
            form.updateDetailLabel(context.resources.getString(2131886163))
            form.updateToggleLabel(context.resources.getString(2131886163))
            form.updateToggleEnabled(false)
            form.updateDetailEnabled(false)
            viewModel.detailSelected = false
            viewModel.labelSelected = false
            viewModel.statusSelected = false
            viewModel.dayMode = true
            // The detail enabled state ends up equal to customPicker, since this call comes after
            // the updateDetailEnabled(false) above and replaces it.
            form.updateDetailEnabled(viewModel.customPicker)
            viewModel.recalculate(true, true)
        }
    }
}
