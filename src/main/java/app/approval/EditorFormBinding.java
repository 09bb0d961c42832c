/*
 * Keeps an editor form in step with two models: a ListUiModel holds what the form shows, and a
 * TimeChangeViewModel holds what its buttons and pickers do. Each list-model property change
 * arrives in onFieldChange as an id and becomes one bit in mDirtyFlags. The next executeBindings
 * pass reads only the masked fields and writes only the matching views. Text watchers and the
 * spinner's inverse listener copy user edits back into the list model and notify it, which turns
 * into the same bits. The nested OnClickListener classes hold the detail model in mIntFVariable
 * and open date or time pickers, switch tabs by rewriting list-model fields, or validate and
 * submit. Views show data only after setListModel, and react to clicks only after setDetailModel,
 * each with a non-null model.
 */
package app.approval;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ValueCallback;
import app.leave.viewmodel.DateRangeSelectionListener;
import app.overtime.EndDateListener;
import app.overtime.EndTimeListener;
import app.overtime.EndTimeListener2;
import app.overtime.ExtraDateListener;
import app.overtime.ListUiModel;
import app.overtime.StartDateListener;
import app.overtime.StartTimeListener;
import app.overtime.StartTimeListener2;
import app.overtime.TimeChangeViewModel;
import com.obladex.hcmv3.common.data.AuthDataHandler;
import app.util.DateFormatter;
import app.util.FormatSelector;
import app.util.ShapeDrawablesKt;

import listeners.CheckedChangeListener;
import listeners.ItemSelectedListener;

import java.util.Calendar;
import java.util.Objects;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.R;

/**
 * Keeps the editor form in step with two models. ListUiModel supplies the shown values, the
 * visibilities, the tab styling and the validate button state. TimeChangeViewModel backs the click
 * handlers. Changes are collected as bits in mDirtyFlags and applied together by executeBindings, and text and
 * spinner edits flow back into ListUiModel.
 */
public final class EditorFormBinding extends DetailFormBinding implements ItemSelectedListener.ItemSelectionHandler, CheckedChangeListener.CheckedOwner {
    /**
     * Maps the layout ids of views that carry no binding expression to fixed slots 58 to 94 of the
     * array that mapBindings fills. The constructor reads some of these slots, for example 86, 93
     * and 61, to hand those views to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Cached click listeners, one per action. Each stays null until the first executeBindings pass
     * that sees a non-null detail model. From then on the same object is reused and only its
     * mIntFVariable is repointed, so a view that already holds it acts on the newest model.
     */
    public SecondStartTimeClickListener mSecondStartTimeListener;
    public SecondEndDateClickListener mSecondEndDateListener;
    public EndDateClickListener mEndDateListener;
    public SecondTabClickListener mSecondTabListener;
    public SecondEndTimeClickListener mSecondEndTimeListener;
    public StartDateClickListener mStartDateListener;
    public FinishClickListener mFinishListener;
    public FirstTabClickListener mFirstTabListener;
    public StartTimeClickListener mStartTimeListener;
    public ValidateClickListener mValidateListener;
    public SecondStartDateClickListener mSecondStartDateListener;
    public EndTimeClickListener mEndTimeListener;
    /**
     * Each callback of this kind reads its view's current text, stores it in the matching
     * listModel field and calls notifyPropertyChanged with that field's id. onFieldChange maps the same id to a dirty bit, so an
     * edit also schedules a rebind of that one view. With no listModel bound, the edit is dropped.
     */
    public final InverseBindingListener remarksInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // A text change in remarksInput lands here. When executeBindings itself pushes a new
            // remarks value into the view, the watcher still fires and writes the same value back.
            // The rebind that follows stops there, because TextViewBindingAdapter.setText leaves
            // alone a view whose text already matches.
            String value = TextViewBindingAdapter.getTextString(remarksInput);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.remarks = value;
                // onFieldChange turns 78 into 0x400000000. executeBindings then reads
                // listModel.remarks and rewrites remarksInput under the mask 0x1400000001, which
                // is that bit plus bits 36 and 0.
                vm.notifyPropertyChanged(78);
            }
        }
    };
    public final InverseBindingListener switchLabelTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(switchLabelText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.switchLabel = value;
                // 505 maps to 0x10000, the bit that makes executeBindings rewrite switchLabelText.
                vm.notifyPropertyChanged(505);
            }
        }
    };
    public final InverseBindingListener startDateTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(startDateText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.startDate = value;
                // 169 maps to 0x800000, and the mask for startDateText contains the same bit, so a
                // typed start date is written back to that view on the next pass.
                vm.notifyPropertyChanged(169);
            }
        }
    };
    public final InverseBindingListener firstInfoTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(firstInfoText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.firstInfo = value;
                vm.notifyPropertyChanged(520);
            }
        }
    };
    public final InverseBindingListener firstInfoExtraTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(firstInfoExtraText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.firstInfoExtra = value;
                vm.notifyPropertyChanged(519);
            }
        }
    };
    public final InverseBindingListener startTimeTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(startTimeText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.startTime = value;
                // 171 maps to 0x2000000, which is read with 0x1002000001 for startTimeText. The
                // ids do not follow view order: 169 is the start date, 171 the start time, 172 the
                // end date and 173 the end time.
                vm.notifyPropertyChanged(171);
            }
        }
    };
    public final InverseBindingListener endDateTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(endDateText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.endDate = value;
                vm.notifyPropertyChanged(172);
            }
        }
    };
    public final InverseBindingListener secondInfoTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(secondInfoText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.secondInfo = value;
                // 522 and 521 are the main and extra texts of the second info row, mapped to 0x80
                // and 0x100.
                vm.notifyPropertyChanged(522);
            }
        }
    };
    public final InverseBindingListener secondInfoExtraTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(secondInfoExtraText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.secondInfoExtra = value;
                vm.notifyPropertyChanged(521);
            }
        }
    };
    public final InverseBindingListener endTimeTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(endTimeText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.endTime = value;
                vm.notifyPropertyChanged(173);
            }
        }
    };
    public final InverseBindingListener subtitleTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(subtitleText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.subtitle = value;
                vm.notifyPropertyChanged(229);
            }
        }
    };
    public final InverseBindingListener titleTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(titleText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.title = value;
                // 231 maps to 0x4 and 229 to 0x8, the bits for titleText and subtitleText.
                vm.notifyPropertyChanged(231);
            }
        }
    };
    public final InverseBindingListener thirdInfoTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(thirdInfoText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.thirdInfo = value;
                vm.notifyPropertyChanged(524);
            }
        }
    };
    public final InverseBindingListener thirdInfoExtraTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(thirdInfoExtraText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.thirdInfoExtra = value;
                vm.notifyPropertyChanged(523);
            }
        }
    };
    public final InverseBindingListener fourthInfoTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(fourthInfoText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.fourthInfo = value;
                vm.notifyPropertyChanged(526);
            }
        }
    };
    public final InverseBindingListener fourthInfoExtraTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(fourthInfoExtraText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.fourthInfoExtra = value;
                vm.notifyPropertyChanged(525);
            }
        }
    };
    public final InverseBindingListener noteTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(noteText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.note = value;
                // 314 maps to 0x100000000, so an edit to noteText schedules a rewrite of noteText
                // only.
                vm.notifyPropertyChanged(314);
            }
        }
    };
    public final InverseBindingListener secondStartDateTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(secondStartDateText);
            ListUiModel vm = listModel;
            if (vm != null) {
                // Goes through setSecondStartDate instead of assigning the field and calling notifyPropertyChanged, so
                // any notification for this value comes from that setter.
                vm.setSecondStartDate(value);
            }
        }
    };
    public final InverseBindingListener secondStartTimeTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(secondStartTimeText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.secondStartTime = value;
                vm.notifyPropertyChanged(390);
            }
        }
    };
    public final InverseBindingListener secondEndDateTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(secondEndDateText);
            ListUiModel vm = listModel;
            if (vm != null) {
                // Like the second start date, this value goes through a setter. The bit
                // executeBindings tests for secondEndDateText is 0x20000000, which onFieldChange
                // sets for id 391.
                vm.setSecondEndDate(value);
            }
        }
    };
    public final InverseBindingListener secondEndTimeTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(secondEndTimeText);
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.secondEndTime = value;
                // 392 maps to 0x80000000. The four second-group values 388, 391, 390 and 392 take
                // 0x10000000, 0x20000000, 0x40000000 and 0x80000000 in that order.
                vm.notifyPropertyChanged(392);
            }
        }
    };
    public final InverseBindingListener selectionSpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // getSelectedItemPosition returns the adapter position, or
            // AdapterView.INVALID_POSITION (-1) when nothing is selected. That value is stored
            // unchanged.
            int value = selectionSpinner.getSelectedItemPosition();
            ListUiModel vm = listModel;
            if (vm != null) {
                vm.selectedPosition = value;
                // 434 maps to 0x200000000, and the next pass calls setSelectedItemPosition with
                // the same value. AdapterViewBindingAdapter skips that call when the spinner
                // already shows the position, so the round trip ends there.
                vm.notifyPropertyChanged(434);
            }
        }
    };
    /**
     * The all-ones start value never reaches executeBindings: the constructor replaces it with bit 36 alone.
     * Bits 0 to 35 each stand for one list-model property, and bit 1 is the detail model. Bit 36
     * marks the first bind. Bits 37 to 48 are only ever set on executeBindings' local copy, to record which
     * visibility branch ran.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The RelativeLayout in slot 16 has no base-class field. It is kept here because
     * executeBindings sets its visibility from switchRowVisible under 0x1000004001.
     */
    public final RelativeLayout mboundView16;
    /**
     * Built in the constructor with this binding as its handler and 2 as its id. It is attached to
     * selectionSpinner on the first pass, together with the inverse listener for the spinner
     * position.
     */
    public final ItemSelectedListener mSpinnerCallback;
    /**
     * Attached to optionSwitch on the first pass. The switch has no inverse listener here, so a
     * toggle does not write listModel.switchChecked from this class.
     */
    public final CheckedChangeListener mSwitchCallback;
    // The views under the names this form gives them: each is the base class's view at the same binding slot
    // (startDateLabel and endDateLabel hide the base fields of those names, which hold other slots).
    public final Button finishButton = submitButton;
    /**
     * These initializers run after super(...) returns, so each alias reads a base field the base
     * constructor has already filled from the bindings array. A view reached through both names is
     * one object: setTag or setVisibility through either name changes the same view.
     */
    public final TextView switchLabelText = titleLabel;
    public final TextView startDateText = dateLabel;
    public final ImageView startDateIcon = statusIcon;
    public final TextView startDateLabel = statusLabel;
    public final View startDateDivider = statusDivider;
    public final TextView firstInfoText = typeLabel;
    public final TextView firstInfoExtraText = typeValue;
    public final ImageView startTimeIcon = typeIcon;
    /**
     * super. picks the base field, because this class redeclares startDateLabel and endDateLabel.
     * startTimeText is the base startDateLabel, while this class's startDateLabel is the base
     * statusLabel.
     */
    public final TextView startTimeText = super.startDateLabel;
    public final TextView startTimeLabel = startDateValue;
    public final View startTimeDivider = startDivider;
    public final TextView endDateText = super.endDateLabel;
    public final TextView endDateLabel = endDateValue;
    public final View endDateDivider = endDivider;
    public final TextView secondInfoText = reasonLabel;
    public final TextView secondInfoExtraText = reasonValue;
    public final ImageView endTimeIcon = reasonIcon;
    public final TextView endTimeText = durationLabel;
    public final TextView endTimeLabel = durationValue;
    public final View endTimeDivider = durationDivider;
    public final TextView subtitleText = headerTitle;
    public final TextView titleText = headerSubtitle;
    public final Button validateButton = saveButton;
    public final ImageView thirdInfoIcon = attachIcon;
    public final TextView thirdInfoText = attachName;
    public final TextView thirdInfoExtraText = attachSize;
    public final TextView thirdInfoLabel = attachType;
    public final TextView fourthInfoLabel = approverLabel;
    public final ImageView fourthInfoIcon = approverIcon;
    public final TextView fourthInfoText = approverName;
    public final TextView fourthInfoExtraText = approverRole;
    public final TextView noteText = approverDate;
    public final TextView secondStartDateText = noteLabel;
    public final ImageView secondStartDateIcon = noteIcon;
    public final TextView secondStartDateLabel = noteValue;
    public final View secondStartDateDivider = noteDivider;
    public final ImageView secondStartTimeIcon = historyIcon;
    public final TextView secondStartTimeText = historyLabel;
    public final TextView secondStartTimeLabel = historyValue;
    public final View secondStartTimeDivider = historyDivider;
    public final TextView secondEndDateText = footerLabel;
    public final ImageView secondEndDateIcon = footerIcon;
    public final TextView secondEndDateLabel = footerValue;
    public final View secondEndDateDivider = footerDivider;
    public final ImageView secondEndTimeIcon = progressIcon;
    public final TextView secondEndTimeText = progressLabel;
    public final TextView secondEndTimeLabel = progressValue;
    public final View secondEndTimeDivider = progressDivider;
    public final Spinner selectionSpinner = leaveTypeSpinner;
    public final Switch optionSwitch = halfDaySwitch;
    public final TextView firstTabButton = hintLabel;
    public final TextView secondTabButton = hintValue;
    public final View detailsDivider = rootDivider;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 58);
        sViewsWithIds.put(R.id.tv_submit, 59);
        sViewsWithIds.put(R.id.sv_details, 60);
        sViewsWithIds.put(R.id.overlay, 61);
        sViewsWithIds.put(R.id.cl_status, 62);
        sViewsWithIds.put(R.id.v_status_divider, 63);
        sViewsWithIds.put(R.id.tv_status_label, 64);
        sViewsWithIds.put(R.id.v_subtitle_divider, 65);
        sViewsWithIds.put(R.id.g_start, 66);
        sViewsWithIds.put(R.id.cl_approver, 67);
        sViewsWithIds.put(R.id.iv_attachtype, 68);
        sViewsWithIds.put(R.id.iv_approver_name, 69);
        sViewsWithIds.put(R.id.iv_approver_role, 70);
        sViewsWithIds.put(R.id.iv_approver_date, 71);
        sViewsWithIds.put(R.id.v_time_divider, 72);
        sViewsWithIds.put(R.id.g_end, 73);
        sViewsWithIds.put(R.id.cl_info, 74);
        sViewsWithIds.put(R.id.divder_remarks_mandatory, 75);
        sViewsWithIds.put(R.id.divider, 76);
        sViewsWithIds.put(R.id.back_divder, 77);
        sViewsWithIds.put(R.id.v_note_divider, 78);
        sViewsWithIds.put(R.id.v_history_divider, 79);
        sViewsWithIds.put(R.id.view3, 80);
        sViewsWithIds.put(R.id.rl_account_name_container, 81);
        sViewsWithIds.put(R.id.address_details, 82);
        sViewsWithIds.put(R.id.v_address_divider, 83);
        sViewsWithIds.put(R.id.view11, 84);
        sViewsWithIds.put(R.id.v_guardian_divider, 85);
        sViewsWithIds.put(R.id.rightMain, 86);
        sViewsWithIds.put(R.id.view12, 87);
        sViewsWithIds.put(R.id.view13, 88);
        sViewsWithIds.put(R.id.view7, 89);
        sViewsWithIds.put(R.id.view6, 90);
        sViewsWithIds.put(R.id.view10, 91);
        sViewsWithIds.put(R.id.view9, 92);
        sViewsWithIds.put(R.id.view8, 93);
        sViewsWithIds.put(R.id.tv_pause_timer, 94);
    }

    /**
     * mapBindings walks the view tree under root and returns 95 slots: tagged views by their
     * layout tag, the others through sViewsWithIds. The private constructor then casts those
     * slots.
     */
    public EditorFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 95, null, sViewsWithIds));
    }

    private EditorFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to the type of the matching base parameter, so the order
        // here must follow that parameter list. A slot holding another view class fails here with
        // ClassCastException.
        super(bindingComponent, root,
                (Button) bindings[57],
                (ImageView) bindings[68],
                (ImageView) bindings[69],
                (ImageView) bindings[70],
                (ImageView) bindings[71],
                (EditText) bindings[55],
                (TextView) bindings[18],
                (View) bindings[83],
                (TextView) bindings[23],
                (ImageView) bindings[22],
                (TextView) bindings[21],
                (View) bindings[24],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[30],
                (TextView) bindings[31],
                (TextView) bindings[29],
                (View) bindings[32],
                (TextView) bindings[27],
                (ImageView) bindings[26],
                (TextView) bindings[25],
                (View) bindings[28],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[34],
                (TextView) bindings[35],
                (TextView) bindings[33],
                (View) bindings[36],
                (ConstraintLayout) bindings[86],
                (RelativeLayout) bindings[78],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (Button) bindings[56],
                (ImageView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[12],
                (ImageView) bindings[15],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[53],
                (View) bindings[90],
                (TextView) bindings[39],
                (ImageView) bindings[38],
                (TextView) bindings[37],
                (View) bindings[40],
                (ImageView) bindings[46],
                (TextView) bindings[47],
                (TextView) bindings[45],
                (View) bindings[48],
                (TextView) bindings[43],
                (ImageView) bindings[42],
                (TextView) bindings[41],
                (View) bindings[44],
                (ImageView) bindings[50],
                (TextView) bindings[51],
                (TextView) bindings[49],
                (View) bindings[52],
                (Spinner) bindings[54],
                (Switch) bindings[17],
                (View) bindings[93],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (View) bindings[84],
                (View) bindings[88],
                (TextView) bindings[79],
                (View) bindings[65],
                (TextView) bindings[63],
                (Toolbar) bindings[59],
                (RelativeLayout) bindings[61],
                (View) bindings[7]
        );
        // Clears the binding tags the layout put on these views for mapBindings, so each view's
        // tag is free once the views have been found.
        this.finishButton.setTag(null);
        this.remarksInput.setTag(null);
        this.switchLabelText.setTag(null);
        this.startDateText.setTag(null);
        this.startDateIcon.setTag(null);
        this.startDateLabel.setTag(null);
        this.startDateDivider.setTag(null);
        this.firstInfoText.setTag(null);
        this.firstInfoExtraText.setTag(null);
        this.startTimeIcon.setTag(null);
        this.startTimeText.setTag(null);
        this.startTimeLabel.setTag(null);
        this.startTimeDivider.setTag(null);
        this.endDateText.setTag(null);
        this.endDateIcon.setTag(null);
        this.endDateLabel.setTag(null);
        this.endDateDivider.setTag(null);
        this.secondInfoText.setTag(null);
        this.secondInfoExtraText.setTag(null);
        this.endTimeIcon.setTag(null);
        this.endTimeText.setTag(null);
        this.endTimeLabel.setTag(null);
        this.endTimeDivider.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 16 is kept as a field because executeBindings sets its visibility. Slot 0, the root
        // ConstraintLayout, is only untagged.
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.validateButton.setTag(null);
        this.thirdInfoIcon.setTag(null);
        this.thirdInfoText.setTag(null);
        this.thirdInfoExtraText.setTag(null);
        this.thirdInfoLabel.setTag(null);
        this.fourthInfoLabel.setTag(null);
        this.fourthInfoIcon.setTag(null);
        this.fourthInfoText.setTag(null);
        this.fourthInfoExtraText.setTag(null);
        this.noteText.setTag(null);
        this.secondStartDateText.setTag(null);
        this.secondStartDateIcon.setTag(null);
        this.secondStartDateLabel.setTag(null);
        this.secondStartDateDivider.setTag(null);
        this.secondStartTimeIcon.setTag(null);
        this.secondStartTimeText.setTag(null);
        this.secondStartTimeLabel.setTag(null);
        this.secondStartTimeDivider.setTag(null);
        this.secondEndDateText.setTag(null);
        this.secondEndDateIcon.setTag(null);
        this.secondEndDateLabel.setTag(null);
        this.secondEndDateDivider.setTag(null);
        this.secondEndTimeIcon.setTag(null);
        this.secondEndTimeText.setTag(null);
        this.secondEndTimeLabel.setTag(null);
        this.secondEndTimeDivider.setTag(null);
        this.selectionSpinner.setTag(null);
        this.optionSwitch.setTag(null);
        this.firstTabButton.setTag(null);
        this.secondTabButton.setTag(null);
        this.detailsDivider.setTag(null);
        // Stores this binding on the root view, so lookups that start from the root, such as
        // DataBindingUtil.getBinding, return it.
        setRootTag(root);
        // Both callbacks exist before the first requestRebind(), so the first pass of executeBindings has them ready to
        // attach.
        mSpinnerCallback = new ItemSelectedListener(this, 2);
        mSwitchCallback = new CheckedChangeListener(this);
        synchronized (this) {
            // 68719476736 is 1L << 36, which is 0x1000000000. Every mask tested in executeBindings includes this
            // bit, so the first pass pushes every value and visibility. It is also the only bit
            // that attaches the text, spinner and switch callbacks. Nothing in this class sets it
            // again, so those callbacks are attached exactly once per binding.
            mDirtyFlags = 68719476736L;
        }
        // Asks for the first executeBindings pass. If no list model is set by then, that pass
        // empties every bound text and sets every visibility group, the switch row included, to
        // View.GONE, because safeUnbox turns each missing Boolean into false.
        requestRebind();
    }

    /**
     * Handler called with a group index and an item index. groupIndex is not used, and itemIndex
     * picks directly from selectedReasons, so that list must line up with the spinner's items.
     * With no detail model the selection is dropped. listModel.selectedPosition is not touched
     * here; the spinner's inverse listener stores the position.
     */
    @Override
    public final void select(int groupIndex, int itemIndex) {
        TimeChangeViewModel callbackModel2 = detailModel;
        if (callbackModel2 != null) {
            callbackModel2.selectedReason = callbackModel2.selectedReasons.get(itemIndex);
        }
    }

    /**
     * Takes the dirty bits and clears the field under the lock, then works only on the local copy.
     * Bits that onFieldChange or a setter sets during the pass stay in the field for the next
     * pass. Three stages follow: click listeners from the detail model, reads from the list model,
     * then view writes. Each write uses the same mask as the read of its value, so a value is
     * written only in a pass that also read it.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each model is read once, so one pass works with one pair of models even if a setter
        // swaps one while the pass runs. The swap sets its own bit and gets its own pass.
        TimeChangeViewModel detailModel = this.detailModel;
        ListUiModel listModel = this.listModel;
        SecondStartTimeClickListener secondStartTimeListener;
        SecondEndDateClickListener secondEndDateListener;
        EndDateClickListener endDateListener;
        SecondEndTimeClickListener secondEndTimeListener;
        StartDateClickListener startDateListener;
        FinishClickListener finishListener;
        FirstTabClickListener firstTabListener;
        StartTimeClickListener startTimeListener;
        SecondStartDateClickListener secondStartDateListener;
        EndTimeClickListener endTimeListener;
        ValidateClickListener validateListener;
        SecondTabClickListener secondTabListener;
        // 0x1000000002 is bit 36 plus bit 1, the detail-model bit. Example: setDetailModel(model)
        // sets 0x2, this test passes, and every listener is pointed at model. setDetailModel(null)
        // sets the same bit, the else branch nulls every local, and the write stage below removes
        // every click handler.
        if ((dirtyFlags & 0x1000000002L) != 0L && detailModel != null) {
            secondStartTimeListener = mSecondStartTimeListener;
            // Created the first time it is needed and stored in the field, so later passes reuse
            // the same object.
            if (secondStartTimeListener == null) {
                secondStartTimeListener = new SecondStartTimeClickListener();
                mSecondStartTimeListener = secondStartTimeListener;
            }
            secondStartTimeListener.mIntFVariable = detailModel;
            secondEndDateListener = mSecondEndDateListener;
            if (secondEndDateListener == null) {
                secondEndDateListener = new SecondEndDateClickListener();
                mSecondEndDateListener = secondEndDateListener;
            }
            secondEndDateListener.mIntFVariable = detailModel;
            endDateListener = mEndDateListener;
            if (endDateListener == null) {
                endDateListener = new EndDateClickListener();
                mEndDateListener = endDateListener;
            }
            endDateListener.mIntFVariable = detailModel;
            secondTabListener = mSecondTabListener;
            if (secondTabListener == null) {
                secondTabListener = new SecondTabClickListener();
                mSecondTabListener = secondTabListener;
            }
            secondTabListener.mIntFVariable = detailModel;
            secondEndTimeListener = mSecondEndTimeListener;
            if (secondEndTimeListener == null) {
                secondEndTimeListener = new SecondEndTimeClickListener();
                mSecondEndTimeListener = secondEndTimeListener;
            }
            secondEndTimeListener.mIntFVariable = detailModel;
            startDateListener = mStartDateListener;
            if (startDateListener == null) {
                startDateListener = new StartDateClickListener();
                mStartDateListener = startDateListener;
            }
            startDateListener.mIntFVariable = detailModel;
            finishListener = mFinishListener;
            if (finishListener == null) {
                finishListener = new FinishClickListener();
                mFinishListener = finishListener;
            }
            finishListener.mIntFVariable = detailModel;
            firstTabListener = mFirstTabListener;
            if (firstTabListener == null) {
                firstTabListener = new FirstTabClickListener();
                mFirstTabListener = firstTabListener;
            }
            firstTabListener.mIntFVariable = detailModel;
            startTimeListener = mStartTimeListener;
            if (startTimeListener == null) {
                startTimeListener = new StartTimeClickListener();
                mStartTimeListener = startTimeListener;
            }
            startTimeListener.mIntFVariable = detailModel;
            validateListener = mValidateListener;
            if (validateListener == null) {
                validateListener = new ValidateClickListener();
                mValidateListener = validateListener;
            }
            validateListener.mIntFVariable = detailModel;
            secondStartDateListener = mSecondStartDateListener;
            if (secondStartDateListener == null) {
                secondStartDateListener = new SecondStartDateClickListener();
                mSecondStartDateListener = secondStartDateListener;
            }
            secondStartDateListener.mIntFVariable = detailModel;
            endTimeListener = mEndTimeListener;
            if (endTimeListener == null) {
                endTimeListener = new EndTimeClickListener();
                mEndTimeListener = endTimeListener;
            }
            endTimeListener.mIntFVariable = detailModel;
        } else {
            endTimeListener = null;
            validateListener = null;
            secondStartDateListener = null;
            firstTabListener = null;
            startTimeListener = null;
            secondStartTimeListener = null;
            finishListener = null;
            secondEndDateListener = null;
            endDateListener = null;
            secondTabListener = null;
            secondEndTimeListener = null;
            startDateListener = null;
        }
        // Starts at 0 because its read below has no else branch. When that read is skipped, the
        // write of firstTabButton's text colour is skipped by the same mask.
        int firstTabTextColor = 0;
        String firstInfoExtra;
        String fourthInfoExtra;
        boolean validateEnabled;
        int secondTabTextColor;
        String secondInfoExtra;
        String startTime;
        String thirdInfo;
        String firstInfo;
        StateListDrawable firstTabBackground;
        String note;
        String secondEndDate;
        int switchRowVisibility;
        String secondStartDate;
        String fourthInfo;
        String startDate;
        String thirdInfoExtra;
        int selectedPosition;
        String endTime;
        String subtitle;
        String secondEndTime;
        String title;
        String endDate;
        StateListDrawable secondTabBackground;
        String remarks;
        String secondStartTime;
        String secondInfo;
        String switchLabel;
        int firstGroupVisibility;
        int extraInfoVisibility;
        int detailsVisibility;
        int secondGroupVisibility;
        boolean switchChecked;
        int tabsVisibility;
        // 0x1ffffffffd covers bits 0 to 36 except bit 1, so a pass caused only by setDetailModel
        // skips every list read and lands in the else branch below.
        if ((dirtyFlags & 0x1ffffffffdL) != 0L) {
            // Each read mask is bit 36, bit 0 and the property's own bit. Here 0x2000 is the bit
            // onFieldChange sets for id 525, so fourthInfoExtra is reread when that id arrives, on
            // the first pass, or when the whole model changes. With a null model the value stays
            // null and the view shows empty text.
            if ((dirtyFlags & 0x1000002001L) != 0L && listModel != null) {
                fourthInfoExtra = listModel.fourthInfoExtra;
            } else {
                fourthInfoExtra = null;
            }
            if ((dirtyFlags & 0x1800000001L) != 0L) {
                // safeUnbox gives false for a null Boolean, so validateButton is disabled when
                // there is no model or validateEnabled is unset. 0x800000000 is the bit for id
                // 137.
                validateEnabled = safeUnbox(listModel != null ? listModel.validateEnabled : null);
            } else {
                validateEnabled = false;
            }
            if ((dirtyFlags & 0x1000010001L) != 0L && listModel != null) {
                switchLabel = listModel.switchLabel;
            } else {
                switchLabel = null;
            }
            if ((dirtyFlags & 0x1000200001L) != 0L) {
                // safeUnbox gives 0 for a null Integer, and setTextColor(0) draws the text fully
                // transparent.
                secondTabTextColor = safeUnbox(listModel != null ? listModel.secondTabTextColor : null);
            } else {
                secondTabTextColor = 0;
            }
            if ((dirtyFlags & 0x1000000101L) != 0L && listModel != null) {
                secondInfoExtra = listModel.secondInfoExtra;
            } else {
                secondInfoExtra = null;
            }
            if ((dirtyFlags & 0x1002000001L) != 0L && listModel != null) {
                startTime = listModel.startTime;
            } else {
                startTime = null;
            }
            if ((dirtyFlags & 0x1000000401L) != 0L && listModel != null) {
                thirdInfo = listModel.thirdInfo;
            } else {
                thirdInfo = null;
            }
            if ((dirtyFlags & 0x1000000011L) != 0L && listModel != null) {
                firstInfo = listModel.firstInfo;
            } else {
                firstInfo = null;
            }
            if ((dirtyFlags & 0x1000020001L) != 0L && listModel != null) {
                firstTabBackground = listModel.firstTabBackground;
            } else {
                firstTabBackground = null;
            }
            if ((dirtyFlags & 0x1100000001L) != 0L && listModel != null) {
                note = listModel.note;
            } else {
                note = null;
            }
            if ((dirtyFlags & 0x1020000001L) != 0L && listModel != null) {
                secondEndDate = listModel.secondEndDate;
            } else {
                secondEndDate = null;
            }
            if ((dirtyFlags & 0x1010000001L) != 0L && listModel != null) {
                secondStartDate = listModel.secondStartDate;
            } else {
                secondStartDate = null;
            }
            // Bit 0x40 comes from id 516. The resolved Boolean picks View.VISIBLE or View.GONE for
            // all four extra texts. null counts as false, so those texts stay hidden until the
            // model holds TRUE.
            long extraInfoFlags = dirtyFlags & 0x1000000041L;
            // Preset to View.GONE, so only the visible case has to assign. When the mask
            // misses, the else branch sets 0, but the update at 1002 is skipped by the same mask,
            // so that 0 never reaches the view.
            switchRowVisibility = View.GONE;
            if (extraInfoFlags != 0L) {
                boolean visible = safeUnbox(listModel != null ? listModel.extraInfoVisible : null);
                if (extraInfoFlags != 0L) {
                    // The inner test repeats the outer one, so one of the two branch bits is added
                    // each time this block runs. No mask tested later in this method reaches bit
                    // 37 or above.
                    dirtyFlags |= visible ? 70368744177664L : 35184372088832L;
                }
                if (!visible) {
                    extraInfoVisibility = View.GONE;
                } else {
                    extraInfoVisibility = View.VISIBLE;
                }
            } else {
                extraInfoVisibility = 0;
            }
            // Bit 0x80000 comes from id 105 and controls both tab buttons at once.
            long tabsFlags = dirtyFlags & 0x1000080001L;
            if (tabsFlags != 0L) {
                boolean visible = safeUnbox(listModel != null ? listModel.tabsVisible : null);
                if (tabsFlags != 0L) {
                    dirtyFlags |= visible ? 4398046511104L : 2199023255552L;
                }
                if (!visible) {
                    tabsVisibility = View.GONE;
                } else {
                    tabsVisibility = View.VISIBLE;
                }
            } else {
                tabsVisibility = 0;
            }
            // Bit 0x8000000 comes from id 389. SecondTabClickListener sends it with TRUE and
            // FirstTabClickListener with FALSE. The sixteen views of the second group follow it.
            long secondGroupFlags = dirtyFlags & 0x1008000001L;
            if (secondGroupFlags != 0L) {
                boolean visible = safeUnbox(listModel != null ? listModel.secondGroupVisible : null);
                if (secondGroupFlags != 0L) {
                    dirtyFlags |= visible ? 17592186044416L : 8796093022208L;
                }
                if (!visible) {
                    secondGroupVisibility = View.GONE;
                } else {
                    secondGroupVisibility = View.VISIBLE;
                }
            } else {
                secondGroupVisibility = 0;
            }
            if ((dirtyFlags & 0x1000001001L) != 0L && listModel != null) {
                fourthInfo = listModel.fourthInfo;
            } else {
                fourthInfo = null;
            }
            if ((dirtyFlags & 0x1000800001L) != 0L && listModel != null) {
                startDate = listModel.startDate;
            } else {
                startDate = null;
            }
            if ((dirtyFlags & 0x1000000801L) != 0L && listModel != null) {
                thirdInfoExtra = listModel.thirdInfoExtra;
            } else {
                thirdInfoExtra = null;
            }
            // A null Integer becomes 0, so without a model the spinner is moved to its first item.
            // 0x200000000 is the bit for id 434.
            if ((dirtyFlags & 0x1200000001L) != 0L) {
                selectedPosition = safeUnbox(listModel != null ? listModel.selectedPosition : null);
            } else {
                selectedPosition = 0;
            }
            if ((dirtyFlags & 0x1004000001L) != 0L && listModel != null) {
                endTime = listModel.endTime;
            } else {
                endTime = null;
            }
            if ((dirtyFlags & 0x1000000009L) != 0L && listModel != null) {
                subtitle = listModel.subtitle;
            } else {
                subtitle = null;
            }
            // Bit 0x400000 comes from id 170. In one click, each tab listener stores opposite
            // values in firstGroupVisible and secondGroupVisible.
            long firstGroupFlags = dirtyFlags & 0x1000400001L;
            if (firstGroupFlags != 0L) {
                boolean visible = safeUnbox(listModel != null ? listModel.firstGroupVisible : null);
                if (firstGroupFlags != 0L) {
                    dirtyFlags |= visible ? 1099511627776L : 549755813888L;
                }
                if (!visible) {
                    firstGroupVisibility = View.GONE;
                } else {
                    firstGroupVisibility = View.VISIBLE;
                }
            } else {
                firstGroupVisibility = 0;
            }
            if ((dirtyFlags & 0x1080000001L) != 0L && listModel != null) {
                secondEndTime = listModel.secondEndTime;
            } else {
                secondEndTime = null;
            }
            if ((dirtyFlags & 0x1000000005L) != 0L && listModel != null) {
                title = listModel.title;
            } else {
                title = null;
            }
            // Bit 0x200 comes from id 517. The group covers the third row's icon, text and label,
            // the fourth row's label, icon and text, and detailsDivider. The extra texts of those
            // rows follow extraInfoVisible instead.
            long detailsFlags = dirtyFlags & 0x1000000201L;
            if (detailsFlags != 0L) {
                boolean visible = safeUnbox(listModel != null ? listModel.detailsVisible : null);
                if (detailsFlags != 0L) {
                    dirtyFlags |= visible ? 281474976710656L : 140737488355328L;
                }
                if (!visible) {
                    detailsVisibility = View.GONE;
                } else {
                    detailsVisibility = View.VISIBLE;
                }
            } else {
                detailsVisibility = 0;
            }
            if ((dirtyFlags & 0x1001000001L) != 0L && listModel != null) {
                endDate = listModel.endDate;
            } else {
                endDate = null;
            }
            if ((dirtyFlags & 0x1000100001L) != 0L && listModel != null) {
                secondTabBackground = listModel.secondTabBackground;
            } else {
                secondTabBackground = null;
            }
            // Bit 0x8000 comes from id 58. A null Boolean becomes false, which unchecks the
            // switch.
            if ((dirtyFlags & 0x1000008001L) != 0L) {
                switchChecked = safeUnbox(listModel != null ? listModel.switchChecked : null);
            } else {
                switchChecked = false;
            }
            if ((dirtyFlags & 0x1400000001L) != 0L && listModel != null) {
                remarks = listModel.remarks;
            } else {
                remarks = null;
            }
            if ((dirtyFlags & 0x1000000081L) != 0L && listModel != null) {
                secondInfo = listModel.secondInfo;
            } else {
                secondInfo = null;
            }
            // Bit 0x4000 comes from id 432, and mboundView16 is the only view written from the
            // result.
            long switchRowFlags = dirtyFlags & 0x1000004001L;
            if (switchRowFlags != 0L) {
                boolean visible = safeUnbox(listModel != null ? listModel.switchRowVisible : null);
                if (switchRowFlags != 0L) {
                    dirtyFlags |= visible ? 274877906944L : 137438953472L;
                }
                if (visible) {
                    switchRowVisibility = View.VISIBLE;
                }
            } else {
                switchRowVisibility = 0;
            }
            if ((dirtyFlags & 0x1040000001L) != 0L && listModel != null) {
                secondStartTime = listModel.secondStartTime;
            } else {
                secondStartTime = null;
            }
            if ((dirtyFlags & 0x1000040001L) != 0L) {
                firstTabTextColor = safeUnbox(listModel != null ? listModel.firstTabTextColor : null);
            }
            if ((dirtyFlags & 0x1000000021L) != 0L && listModel != null) {
                firstInfoExtra = listModel.firstInfoExtra;
            } else {
                firstInfoExtra = null;
            }
        } else {
            // Reached when no bit other than bit 1 is set, such as a pass caused only by
            // setDetailModel. No list-bound view is written in such a pass, since each write mask
            // needs bit 36, bit 0 or a property bit. These defaults only give every local a value
            // before the write stage.
            firstGroupVisibility = 0;
            extraInfoVisibility = 0;
            switchRowVisibility = 0;
            validateEnabled = false;
            detailsVisibility = 0;
            secondGroupVisibility = 0;
            selectedPosition = 0;
            switchChecked = false;
            firstTabTextColor = 0;
            tabsVisibility = 0;
            secondTabTextColor = 0;
            switchLabel = null;
            remarks = null;
            firstInfoExtra = null;
            startDate = null;
            firstInfo = null;
            startTime = null;
            endDate = null;
            secondInfo = null;
            secondInfoExtra = null;
            endTime = null;
            subtitle = null;
            title = null;
            thirdInfo = null;
            thirdInfoExtra = null;
            fourthInfo = null;
            fourthInfoExtra = null;
            note = null;
            secondStartDate = null;
            secondStartTime = null;
            secondEndDate = null;
            secondEndTime = null;
            firstTabBackground = null;
            secondTabBackground = null;
        }
        // Each date or time value has a text view and an icon that share one listener, so tapping
        // either opens the same picker. The two tab buttons, finishButton and validateButton get
        // the remaining listeners.
        if ((dirtyFlags & 0x1000000002L) != 0L) {
            this.finishButton.setOnClickListener(finishListener);
            this.startDateText.setOnClickListener(startDateListener);
            this.startDateIcon.setOnClickListener(startDateListener);
            this.startTimeIcon.setOnClickListener(startTimeListener);
            this.startTimeText.setOnClickListener(startTimeListener);
            this.endDateText.setOnClickListener(endDateListener);
            this.endDateIcon.setOnClickListener(endDateListener);
            this.endTimeIcon.setOnClickListener(endTimeListener);
            this.endTimeText.setOnClickListener(endTimeListener);
            this.validateButton.setOnClickListener(validateListener);
            this.secondStartDateText.setOnClickListener(secondStartDateListener);
            this.secondStartDateIcon.setOnClickListener(secondStartDateListener);
            this.secondStartTimeIcon.setOnClickListener(secondStartTimeListener);
            this.secondStartTimeText.setOnClickListener(secondStartTimeListener);
            this.secondEndDateText.setOnClickListener(secondEndDateListener);
            this.secondEndDateIcon.setOnClickListener(secondEndDateListener);
            this.secondEndTimeIcon.setOnClickListener(secondEndTimeListener);
            this.secondEndTimeText.setOnClickListener(secondEndTimeListener);
            this.firstTabButton.setOnClickListener(firstTabListener);
            this.secondTabButton.setOnClickListener(secondTabListener);
        }
        // On the first pass remarksInput is written before its watcher is attached, so the first
        // remarks value does not flow back into the model. Every other text view is written after
        // its watcher below. On the first pass, a changed text there fires its inverse listener,
        // which stores the same value back and marks that property's bit again.
        if ((dirtyFlags & 0x1400000001L) != 0L) {
            TextViewBindingAdapter.setText(this.remarksInput, remarks);
        }
        // The null arguments leave out the before-change, on-change and after-change hooks, so
        // each watcher only reports text changes to its inverse listener.
        if ((0x1000000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.remarksInput, null, null, null, remarksInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.switchLabelText, null, null, null, switchLabelTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.startDateText, null, null, null, startDateTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstInfoText, null, null, null, firstInfoTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstInfoExtraText, null, null, null, firstInfoExtraTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.startTimeText, null, null, null, startTimeTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.endDateText, null, null, null, endDateTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInfoText, null, null, null, secondInfoTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInfoExtraText, null, null, null, secondInfoExtraTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.endTimeText, null, null, null, endTimeTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, subtitleTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, titleTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdInfoText, null, null, null, thirdInfoTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdInfoExtraText, null, null, null, thirdInfoExtraTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fourthInfoText, null, null, null, fourthInfoTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fourthInfoExtraText, null, null, null, fourthInfoExtraTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.noteText, null, null, null, noteTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondStartDateText, null, null, null, secondStartDateTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondStartTimeText, null, null, null, secondStartTimeTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEndDateText, null, null, null, secondEndDateTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEndTimeText, null, null, null, secondEndTimeTextandroidTextAttrChanged);
            // The spinner gets mSpinnerCallback for item selection and the inverse listener for
            // the position, so one selection reaches both.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.selectionSpinner, mSpinnerCallback, null, selectionSpinnerandroidSelectedItemPositionAttrChanged);
            this.optionSwitch.setOnCheckedChangeListener(mSwitchCallback);
        }
        if ((dirtyFlags & 0x1000010001L) != 0L) {
            TextViewBindingAdapter.setText(this.switchLabelText, switchLabel);
        }
        // Sixteen views: a text, icon, label and divider for each of the four first-group values.
        // Example: tapping the second tab stores FALSE and notifies 170, onFieldChange sets
        // 0x400000, and the next pass sets all sixteen views to View.GONE.
        if ((dirtyFlags & 0x1000400001L) != 0L) {
            this.startDateText.setVisibility(firstGroupVisibility);
            this.startDateIcon.setVisibility(firstGroupVisibility);
            this.startDateLabel.setVisibility(firstGroupVisibility);
            this.startDateDivider.setVisibility(firstGroupVisibility);
            this.startTimeIcon.setVisibility(firstGroupVisibility);
            this.startTimeText.setVisibility(firstGroupVisibility);
            this.startTimeLabel.setVisibility(firstGroupVisibility);
            this.startTimeDivider.setVisibility(firstGroupVisibility);
            this.endDateText.setVisibility(firstGroupVisibility);
            this.endDateIcon.setVisibility(firstGroupVisibility);
            this.endDateLabel.setVisibility(firstGroupVisibility);
            this.endDateDivider.setVisibility(firstGroupVisibility);
            this.endTimeIcon.setVisibility(firstGroupVisibility);
            this.endTimeText.setVisibility(firstGroupVisibility);
            this.endTimeLabel.setVisibility(firstGroupVisibility);
            this.endTimeDivider.setVisibility(firstGroupVisibility);
        }
        if ((dirtyFlags & 0x1000800001L) != 0L) {
            TextViewBindingAdapter.setText(this.startDateText, startDate);
        }
        if ((dirtyFlags & 0x1000000011L) != 0L) {
            TextViewBindingAdapter.setText(this.firstInfoText, firstInfo);
        }
        if ((dirtyFlags & 0x1000000021L) != 0L) {
            TextViewBindingAdapter.setText(this.firstInfoExtraText, firstInfoExtra);
        }
        // The four extra texts share extraInfoVisibility, whatever the visibility of their rows'
        // main texts.
        if ((dirtyFlags & 0x1000000041L) != 0L) {
            this.firstInfoExtraText.setVisibility(extraInfoVisibility);
            this.secondInfoExtraText.setVisibility(extraInfoVisibility);
            this.thirdInfoExtraText.setVisibility(extraInfoVisibility);
            this.fourthInfoExtraText.setVisibility(extraInfoVisibility);
        }
        if ((dirtyFlags & 0x1002000001L) != 0L) {
            TextViewBindingAdapter.setText(this.startTimeText, startTime);
        }
        if ((dirtyFlags & 0x1001000001L) != 0L) {
            TextViewBindingAdapter.setText(this.endDateText, endDate);
        }
        if ((dirtyFlags & 0x1000000081L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInfoText, secondInfo);
        }
        if ((dirtyFlags & 0x1000000101L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInfoExtraText, secondInfoExtra);
        }
        if ((dirtyFlags & 0x1004000001L) != 0L) {
            TextViewBindingAdapter.setText(this.endTimeText, endTime);
        }
        if ((dirtyFlags & 0x1000004001L) != 0L) {
            this.mboundView16.setVisibility(switchRowVisibility);
        }
        if ((dirtyFlags & 0x1000000009L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x1000000005L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Sets the enabled state only. validateButton's click listener is set in the click stage
        // whether or not the button is enabled.
        if ((dirtyFlags & 0x1800000001L) != 0L) {
            this.validateButton.setEnabled(validateEnabled);
        }
        if ((dirtyFlags & 0x1000000201L) != 0L) {
            this.thirdInfoIcon.setVisibility(detailsVisibility);
            this.thirdInfoText.setVisibility(detailsVisibility);
            this.thirdInfoLabel.setVisibility(detailsVisibility);
            this.fourthInfoLabel.setVisibility(detailsVisibility);
            this.fourthInfoIcon.setVisibility(detailsVisibility);
            this.fourthInfoText.setVisibility(detailsVisibility);
            this.detailsDivider.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x1000000401L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdInfoText, thirdInfo);
        }
        if ((dirtyFlags & 0x1000000801L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdInfoExtraText, thirdInfoExtra);
        }
        if ((dirtyFlags & 0x1000001001L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthInfoText, fourthInfo);
        }
        if ((dirtyFlags & 0x1000002001L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthInfoExtraText, fourthInfoExtra);
        }
        if ((dirtyFlags & 0x1100000001L) != 0L) {
            TextViewBindingAdapter.setText(this.noteText, note);
        }
        if ((dirtyFlags & 0x1008000001L) != 0L) {
            this.secondStartDateText.setVisibility(secondGroupVisibility);
            this.secondStartDateIcon.setVisibility(secondGroupVisibility);
            this.secondStartDateLabel.setVisibility(secondGroupVisibility);
            this.secondStartDateDivider.setVisibility(secondGroupVisibility);
            this.secondStartTimeIcon.setVisibility(secondGroupVisibility);
            this.secondStartTimeText.setVisibility(secondGroupVisibility);
            this.secondStartTimeLabel.setVisibility(secondGroupVisibility);
            this.secondStartTimeDivider.setVisibility(secondGroupVisibility);
            this.secondEndDateText.setVisibility(secondGroupVisibility);
            this.secondEndDateIcon.setVisibility(secondGroupVisibility);
            this.secondEndDateLabel.setVisibility(secondGroupVisibility);
            this.secondEndDateDivider.setVisibility(secondGroupVisibility);
            this.secondEndTimeIcon.setVisibility(secondGroupVisibility);
            this.secondEndTimeText.setVisibility(secondGroupVisibility);
            this.secondEndTimeLabel.setVisibility(secondGroupVisibility);
            this.secondEndTimeDivider.setVisibility(secondGroupVisibility);
        }
        if ((dirtyFlags & 0x1010000001L) != 0L) {
            TextViewBindingAdapter.setText(this.secondStartDateText, secondStartDate);
        }
        if ((dirtyFlags & 0x1040000001L) != 0L) {
            TextViewBindingAdapter.setText(this.secondStartTimeText, secondStartTime);
        }
        if ((dirtyFlags & 0x1020000001L) != 0L) {
            TextViewBindingAdapter.setText(this.secondEndDateText, secondEndDate);
        }
        if ((dirtyFlags & 0x1080000001L) != 0L) {
            TextViewBindingAdapter.setText(this.secondEndTimeText, secondEndTime);
        }
        // AdapterViewBindingAdapter.setSelectedItemPosition calls setSelection only when the
        // position differs, so writing back a position the user just picked changes nothing.
        if ((dirtyFlags & 0x1200000001L) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.selectionSpinner, selectedPosition);
        }
        if ((dirtyFlags & 0x1000008001L) != 0L) {
            CompoundButton optionSwitch = this.optionSwitch;
            // setChecked runs only when the value differs. A changed value is reported to
            // mSwitchCallback, which is attached to this switch, so pushing the model's value can
            // reach that callback.
            if (optionSwitch.isChecked() != switchChecked) {
                optionSwitch.setChecked(switchChecked);
            }
        }
        // Tab backgrounds and text colours each have their own bit, so a tab click that notifies
        // the four styling ids rewrites exactly these four properties.
        if ((dirtyFlags & 0x1000020001L) != 0L) {
            this.firstTabButton.setBackground(firstTabBackground);
        }
        if ((dirtyFlags & 0x1000040001L) != 0L) {
            this.firstTabButton.setTextColor(firstTabTextColor);
        }
        if ((dirtyFlags & 0x1000080001L) != 0L) {
            this.firstTabButton.setVisibility(tabsVisibility);
            this.secondTabButton.setVisibility(tabsVisibility);
        }
        if ((dirtyFlags & 0x1000100001L) != 0L) {
            this.secondTabButton.setBackground(secondTabBackground);
        }
        if ((dirtyFlags & 0x1000200001L) != 0L) {
            this.secondTabButton.setTextColor(secondTabTextColor);
        }
    }

    /**
     * Reports whether a rebind is pending. The flags are read under the same lock that onFieldChange, the
     * setters and executeBindings use to write them.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 36 alone and drops any pending bits; bit 36 is in every mask, so nothing is lost.
     * The next pass rereads and rewrites every value, rewires the click listeners, and runs the
     * first-pass block that sets the text watchers, the spinner listener and the switch listener
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 68719476736L;
        }
        requestRebind();
    }

    /**
     * 561 and 228 are the same ids the two setters pass to notifyPropertyChanged. A value of the
     * wrong type fails at the cast with ClassCastException, and null is passed on to the setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 561) {
            setDetailModel((TimeChangeViewModel) variable);
        } else if (variableId == 228) {
            setListModel((ListUiModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Turns a list-model property id into one dirty bit. Only local field 0, the ListUiModel
     * handed to updateRegistration in setListModel, is handled; any other local field returns false. Id 0 sets bit
     * 0, which every list-model mask in executeBindings includes, so it refreshes every list-bound view. The ids
     * are the same ones the text callbacks pass to vm.notifyPropertyChanged. For example, an edit of titleText calls
     * notifyPropertyChanged(231); that sets 0x4, and executeBindings then rewrites titleText from listModel.title. An id not listed
     * here marks nothing and returns false. Bits 0 to 36 are taken and bits 37 to 48 record
     * branches, so a new property needs a bit above 48 and that bit added to each mask that reads
     * it.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        ListUiModel model = (ListUiModel) object;
        // Each branch holds the lock only to OR in one bit. Returning true tells the caller that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else if (fieldId == 231) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
        } else if (fieldId == 229) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
        } else if (fieldId == 520) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 519) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 516) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 522) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
        } else if (fieldId == 521) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
        } else if (fieldId == 517) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
        } else if (fieldId == 524) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
        } else if (fieldId == 523) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
        } else if (fieldId == 526) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
        } else if (fieldId == 525) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
        } else if (fieldId == 432) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
        } else if (fieldId == 58) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
        } else if (fieldId == 505) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
        } else if (fieldId == 447) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
        } else if (fieldId == 448) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
        } else if (fieldId == 105) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
        } else if (fieldId == 465) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
        } else if (fieldId == 466) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
        } else if (fieldId == 170) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
        } else if (fieldId == 169) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
        } else if (fieldId == 172) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
        } else if (fieldId == 171) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
        } else if (fieldId == 173) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
        } else if (fieldId == 389) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
        } else if (fieldId == 388) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
        } else if (fieldId == 391) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
        } else if (fieldId == 390) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
        } else if (fieldId == 392) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
        } else if (fieldId == 314) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
        } else if (fieldId == 434) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
        } else if (fieldId == 78) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
        } else {
            // 137 is the validate-enabled id and the last one handled. Any other id falls out here
            // with handled still false.
            if (fieldId != 137) {
                return handled;
            }
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
            }
        }
        return true;
    }

    /**
     * Only bit 1 is set, so the next pass rewires the click listeners and leaves every displayed
     * value alone. notifyPropertyChanged(561) reports the new model to this binding's own observers before requestRebind()
     * requests the rebind.
     */
    @Override
    public final void setDetailModel(TimeChangeViewModel DetailModel) {
        // No observer is registered for this model, and onFieldChange only answers local field 0.
        // Changes inside TimeChangeViewModel therefore never mark bits here; only calling this
        // setter again repoints the listeners.
        this.detailModel = DetailModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    /**
     * updateRegistration receives the new model before the field is stored, and onFieldChange expects that model's
     * notifications under local field 0. Bit 0 is in every list-model mask, so swapping the model
     * rewrites every bound text, visibility, colour and the spinner position. With a null model
     * the text views get null, and the Boolean and int wrappers reach their safeUnbox overloads as null.
     */
    @Override
    public final void setListModel(ListUiModel ListModel) {
        // With null, updateRegistration drops the observer on the previous model, so that model's
        // later notifications stop reaching onFieldChange.
        updateRegistration(0, ListModel);
        this.listModel = ListModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }

    /**
     * Opens a 24-hour time picker preset from secondStartTimeCalendar, and hands the picked time
     * to StartTimeListener2. mIntFVariable and that calendar must be set before a click; executeBindings sets
     * mIntFVariable before the listener is attached.
     */
    public static final class SecondStartTimeClickListener implements View.OnClickListener {
        public TimeChangeViewModel mIntFVariable;

        @Override
        public void onClick(View view) {
            TimeChangeViewModel viewModel = mIntFVariable;
            Calendar calendar = viewModel.secondStartTimeCalendar;
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // The final true asks for a 24-hour picker, which matches HOUR_OF_DAY's range of 0 to
            // 23. A calendar at 14:05 opens the picker on 14:05.
            new TimePickerDialog(view.getContext(), new StartTimeListener2(viewModel), hour, minute, true).show();
        }
    }

    /**
     * Opens a date picker preset from secondEndDateCalendar and hands the chosen date to
     * StartDateListener. Calendar.MONTH counts from zero, as DatePickerDialog does: a calendar on
     * 5 March passes month 2, and the picker opens on March. mIntFVariable and that calendar must
     * be set before a click.
     */
    public static final class SecondEndDateClickListener implements View.OnClickListener {
        public TimeChangeViewModel mIntFVariable;

        @Override
        public void onClick(View view) {
            TimeChangeViewModel viewModel = mIntFVariable;
            Calendar calendar = viewModel.secondEndDateCalendar;
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(view.getContext(), new StartDateListener(viewModel), year, month, day).show();
        }
    }

    /**
     * Date picker for the first end date, preset from endDateCalendar; EndDateListener receives
     * the result. executeBindings sets mIntFVariable before it attaches this listener to
     * endDateText and endDateIcon.
     */
    public static final class EndDateClickListener implements View.OnClickListener {
        public TimeChangeViewModel mIntFVariable;

        @Override
        public void onClick(View view) {
            TimeChangeViewModel viewModel = mIntFVariable;
            Calendar calendar = viewModel.endDateCalendar;
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(view.getContext(), new EndDateListener(viewModel), year, month, day).show();
        }
    }

    /**
     * Switches to the second tab. The first tab button gets the drawable built from the preference
     * colours, and the second gets the resource colours. Then the second group is shown and the
     * first hidden. Each assignment is followed by notifyPropertyChanged with the id that onFieldChange maps to that view's bit;
     * for example, 447 sets 0x20000, which drives firstTabButton's background.
     */
    public static final class SecondTabClickListener implements View.OnClickListener {
        public TimeChangeViewModel mIntFVariable;

        @Override
        public void onClick(View view) {
            TimeChangeViewModel viewModel = mIntFVariable;
            AuthDataHandler preferences = viewModel.preferences;
            // Color.parseColor accepts strings such as #RRGGBB, #AARRGGBB or a supported colour
            // name and throws IllegalArgumentException for anything else. Both preference colours
            // must parse before the tab can switch.
            StateListDrawable drawable = ShapeDrawablesKt.stateListDrawable(Color.parseColor(preferences.getPrimaryColor()), Color.parseColor(preferences.getSecondaryColor()));
            ListUiModel uiModel = viewModel.uiModel;
            uiModel.firstTabBackground = drawable;
            uiModel.notifyPropertyChanged(447);
            Context context = viewModel.context;
            // The other tab's drawable and both text colours come from colour resources through
            // ContextCompat.getColor, so viewModel.context must be set as well.
            uiModel.secondTabBackground = ShapeDrawablesKt.stateListDrawable(androidx.core.content.ContextCompat.getColor(context, 2131100495), androidx.core.content.ContextCompat.getColor(context, 2131100494));
            uiModel.notifyPropertyChanged(465);
            uiModel.secondTabTextColor = androidx.core.content.ContextCompat.getColor(context, 2131100461);
            uiModel.notifyPropertyChanged(466);
            uiModel.firstTabTextColor = androidx.core.content.ContextCompat.getColor(context, 2131100495);
            uiModel.notifyPropertyChanged(448);
            uiModel.secondGroupVisible = Boolean.TRUE;
            uiModel.notifyPropertyChanged(389);
            uiModel.firstGroupVisible = Boolean.FALSE;
            uiModel.notifyPropertyChanged(170);
        }
    }

    /**
     * Same as the second start time picker, but preset from secondEndTimeCalendar and handing the
     * result to StartTimeListener.
     */
    public static final class SecondEndTimeClickListener implements View.OnClickListener {
        public TimeChangeViewModel mIntFVariable;

        @Override
        public void onClick(View view) {
            TimeChangeViewModel viewModel = mIntFVariable;
            Calendar calendar = viewModel.secondEndTimeCalendar;
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            new TimePickerDialog(view.getContext(), new StartTimeListener(viewModel), hour, minute, true).show();
        }
    }

    /**
     * Date picker for the first start date, preset from startDateCalendar; ExtraDateListener
     * receives the chosen date.
     */
    public static final class StartDateClickListener implements View.OnClickListener {
        public TimeChangeViewModel mIntFVariable;

        @Override
        public void onClick(View view) {
            TimeChangeViewModel viewModel = mIntFVariable;
            Calendar calendar = viewModel.startDateCalendar;
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(view.getContext(), new ExtraDateListener(viewModel), year, month, day).show();
        }
    }

    /**
     * Reports the string "finish" to the detail model's resultListener and does nothing else. That
     * callback must be set before finishButton is tapped.
     */
    public static final class FinishClickListener implements View.OnClickListener {
        public TimeChangeViewModel mIntFVariable;

        @Override
        public void onClick(View view) {
            TimeChangeViewModel viewModel = mIntFVariable;
            ValueCallback callback = viewModel.resultListener;
            callback.onResult("finish");
        }
    }

    /**
     * Mirror of SecondTabClickListener. The second tab button takes the drawable built from the
     * preference colours, the first takes the resource colours, and the text colours swap. The
     * first group is then shown and the second hidden, using the same four styling ids plus 170
     * and 389.
     */
    public static final class FirstTabClickListener implements View.OnClickListener {
        public TimeChangeViewModel mIntFVariable;

        @Override
        public void onClick(View view) {
            TimeChangeViewModel viewModel = mIntFVariable;
            AuthDataHandler preferences = viewModel.preferences;
            StateListDrawable drawable = ShapeDrawablesKt.stateListDrawable(Color.parseColor(preferences.getPrimaryColor()), Color.parseColor(preferences.getSecondaryColor()));
            ListUiModel uiModel = viewModel.uiModel;
            uiModel.secondTabBackground = drawable;
            uiModel.notifyPropertyChanged(465);
            Context context = viewModel.context;
            uiModel.firstTabBackground = ShapeDrawablesKt.stateListDrawable(androidx.core.content.ContextCompat.getColor(context, 2131100495), androidx.core.content.ContextCompat.getColor(context, 2131100494));
            uiModel.notifyPropertyChanged(447);
            uiModel.firstTabTextColor = androidx.core.content.ContextCompat.getColor(context, 2131100461);
            uiModel.notifyPropertyChanged(448);
            uiModel.secondTabTextColor = androidx.core.content.ContextCompat.getColor(context, 2131100495);
            uiModel.notifyPropertyChanged(466);
            uiModel.firstGroupVisible = Boolean.TRUE;
            uiModel.notifyPropertyChanged(170);
            uiModel.secondGroupVisible = Boolean.FALSE;
            uiModel.notifyPropertyChanged(389);
        }
    }

    /**
     * Time picker for the first start time, preset from startTimeCalendar in 24-hour mode;
     * EndTimeListener2 receives the picked time.
     */
    public static final class StartTimeClickListener implements View.OnClickListener {
        public TimeChangeViewModel mIntFVariable;

        @Override
        public void onClick(View view) {
            TimeChangeViewModel viewModel = mIntFVariable;
            Calendar calendar = viewModel.startTimeCalendar;
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            new TimePickerDialog(view.getContext(), new EndTimeListener2(viewModel), hour, minute, true).show();
        }
    }

    /**
     * Bound to validateButton. It reads the form values through viewModel.uiModel, not through
     * this binding's listModel, so the checked values are the ones on screen only when both refer
     * to the same object.
     */
    public static final class ValidateClickListener implements View.OnClickListener {
        public TimeChangeViewModel mIntFVariable;

        // Checks the entered dates and times one after another and submits once all of them pass.
        @Override
        public void onClick(View view) {
            TimeChangeViewModel viewModel = mIntFVariable;
            Boolean submitState = Boolean.FALSE;
            ListUiModel uiModel = viewModel.uiModel;
            // The submit state is cleared first, so it is FALSE whatever the outcome of the checks
            // below.
            uiModel.setSubmitState(submitState);
            String startDate = uiModel.startDate;
            FormatSelector formatSelector = viewModel.formatSelector;
            DateFormatter defaultFormatter = formatSelector.getDateFormatter();
            String defaultDate = defaultFormatter.defaultValue();
            Context context = viewModel.context;
            // Each validateValue call receives the value, the placeholder it is compared with and
            // a message, and a false result ends the chain. The date placeholder is the
            // formatter's defaultValue, and the time placeholders are "-".
            if (viewModel.validateValue(startDate, defaultDate, context.getString(2131888128))) {
                String startTime = uiModel.startTime;
                String startTimeMessage = context.getResources().getString(2131888132);
                if (viewModel.validateValue(startTime, "-", startTimeMessage)) {
                    String endDate = uiModel.endDate;
                    DateFormatter formatter = formatSelector.getDateFormatter();
                    // Objects.equals copes with a null endDate. Only an end date that differs from
                    // the default calls for an end-time check. Example: an endDate still equal to
                    // defaultValue skips the end time and goes straight to the second-group test
                    // in the else branch.
                    if (!Objects.equals(endDate, formatter.defaultValue())) {
                        String endTime = uiModel.endTime;
                        String endTimeMessage = context.getResources().getString(2131888134);
                        if (viewModel.validateValue(endTime, "-", endTimeMessage)) {
                            // The detail model's secondGroupEnabled decides whether the second
                            // group is checked; the list model's secondGroupVisible plays no part
                            // here.
                            if (!viewModel.secondGroupEnabled) {
                                viewModel.submit();
                            } else {
                                // The second group is checked in this order: start date, end date,
                                // start time, end time. The first check that fails stops the
                                // chain, and submit runs only after all four pass.
                                String secondStartDate = uiModel.secondStartDate;
                                if (viewModel.validateValue(secondStartDate, formatter.defaultValue(), context.getString(2131888129))) {
                                    String secondEndDate = uiModel.secondEndDate;
                                    if (viewModel.validateValue(secondEndDate, formatter.defaultValue(), context.getString(2131888131))) {
                                        String secondStartTime = uiModel.secondStartTime;
                                        String secondStartTimeMessage = context.getResources().getString(2131888133);
                                        if (viewModel.validateValue(secondStartTime, "-", secondStartTimeMessage)) {
                                            String secondEndTime = uiModel.secondEndTime;
                                            String secondEndTimeMessage = context.getResources().getString(2131888135);
                                            if (viewModel.validateValue(secondEndTime, "-", secondEndTimeMessage)) {
                                                viewModel.submit();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (!viewModel.secondGroupEnabled) {
                        viewModel.submit();
                    } else {
                        String secondStartDate = uiModel.secondStartDate;
                        if (viewModel.validateValue(secondStartDate, formatter.defaultValue(), context.getString(2131888129))) {
                            String secondEndDate = uiModel.secondEndDate;
                            if (viewModel.validateValue(secondEndDate, formatter.defaultValue(), context.getString(2131888131))) {
                                String secondStartTime = uiModel.secondStartTime;
                                String secondStartTimeMessage = context.getResources().getString(2131888133);
                                if (viewModel.validateValue(secondStartTime, "-", secondStartTimeMessage)) {
                                    String secondEndTime = uiModel.secondEndTime;
                                    String secondEndTimeMessage = context.getResources().getString(2131888135);
                                    if (viewModel.validateValue(secondEndTime, "-", secondEndTimeMessage)) {
                                        viewModel.submit();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Date picker for the second start date, preset from secondStartDateCalendar.
     */
    public static final class SecondStartDateClickListener implements View.OnClickListener {
        public TimeChangeViewModel mIntFVariable;

        @Override
        public void onClick(View view) {
            TimeChangeViewModel viewModel = mIntFVariable;
            Calendar calendar = viewModel.secondStartDateCalendar;
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The second start date goes to DateRangeSelectionListener with argument 1, while the
            // second end date goes to StartDateListener.
            new DatePickerDialog(view.getContext(), new DateRangeSelectionListener(viewModel, 1), year, month, day).show();
        }
    }

    /**
     * Time picker for the first end time, preset from endTimeCalendar in 24-hour mode;
     * EndTimeListener receives the result.
     */
    public static final class EndTimeClickListener implements View.OnClickListener {
        public TimeChangeViewModel mIntFVariable;

        @Override
        public void onClick(View view) {
            TimeChangeViewModel viewModel = mIntFVariable;
            Calendar calendar = viewModel.endTimeCalendar;
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            new TimePickerDialog(view.getContext(), new EndTimeListener(viewModel), hour, minute, true).show();
        }
    }
}
