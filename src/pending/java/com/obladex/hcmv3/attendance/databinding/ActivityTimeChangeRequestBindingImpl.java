/*
 * Binds the views of a time-change-request screen to a TimeChangeRequestUIModel and a
 * TimeChangeRequestViewModel using AndroidX data binding. When the model reports a property
 * change, onFieldChange and onChangeModel set one bit per property in mDirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, re-reads only the
 * affected model getters and writes the results into text, visibility, colour, background and
 * enabled state. Data also flows the other way: text edits go back into the model through the
 * InverseBindingListener fields, and clicks and the switch's checked change are passed to the view
 * model. mDirtyFlags is the shared state and is only touched inside synchronized(this);
 * invalidateAll sets a bit that every check in executeBindings honours, so the first pass after
 * construction rebinds everything.
 */
package com.obladex.hcmv3.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obladex.hcmv3.attendance.BR;
import com.obladex.hcmv3.attendance.R;
import com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestUIModel;
import com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestViewModel;

/**
 * Implements the checked-change Listener interface so that the wrapper stored in mCallback1 can
 * call back into _internalCallbackOnCheckedChanged on this binding when the switch changes. The
 * view fields it writes to (comment, date, fstInDate, tabfst, saveBtn and the rest) are declared
 * by the superclass and filled from the bindings array in the private constructor.
 */
public class ActivityTimeChangeRequestBindingImpl extends ActivityTimeChangeRequestBinding implements com.obladex.hcmv3.attendance.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Null because this layout maps no included layouts; mapBindings receives it as-is from the
     * public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slots in the bindings array, from 56 to 86. mapBindings uses
     * it to find views that are located by id rather than by a binding tag; the private
     * constructor then casts each slot, so R.id.appbar at slot 56 becomes the AppBarLayout
     * argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indices the private constructor reads. Moving one,
        // for example swapping dateDrop's 76 with dateTitle's 75, would hand an ImageView where a
        // TextView is cast and fail with a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 56);
        sViewsWithIds.put(R.id.toolbar, 57);
        sViewsWithIds.put(R.id.textToolbar, 58);
        sViewsWithIds.put(R.id.topShadow, 59);
        sViewsWithIds.put(R.id.topContentLayout, 60);
        sViewsWithIds.put(R.id.timeLogTitle, 61);
        sViewsWithIds.put(R.id.topCard, 62);
        sViewsWithIds.put(R.id.timeBack, 63);
        sViewsWithIds.put(R.id.guideline, 64);
        sViewsWithIds.put(R.id.colorBubbleList, 65);
        sViewsWithIds.put(R.id.disLay, 66);
        sViewsWithIds.put(R.id.guideline1, 67);
        sViewsWithIds.put(R.id.fstInTimeTitle, 68);
        sViewsWithIds.put(R.id.fstInImg, 69);
        sViewsWithIds.put(R.id.fstLocationOutTimeTitle, 70);
        sViewsWithIds.put(R.id.fstOutImg, 71);
        sViewsWithIds.put(R.id.midShadow, 72);
        sViewsWithIds.put(R.id.textNew, 73);
        sViewsWithIds.put(R.id.texttimeLog, 74);
        sViewsWithIds.put(R.id.dateTitle, 75);
        sViewsWithIds.put(R.id.dateDrop, 76);
        sViewsWithIds.put(R.id.dateview, 77);
        sViewsWithIds.put(R.id.tempview, 78);
        sViewsWithIds.put(R.id.guideline3, 79);
        sViewsWithIds.put(R.id.midCard, 80);
        sViewsWithIds.put(R.id.guideline4, 81);
        sViewsWithIds.put(R.id.tempview1, 82);
        sViewsWithIds.put(R.id.shiftTitle, 83);
        sViewsWithIds.put(R.id.shiftDrop, 84);
        sViewsWithIds.put(R.id.shifyView, 85);
        // 86 is the highest slot in use, which is why the public constructor asks mapBindings for
        // an array of 87 entries: slots 0 to 86 inclusive.
        sViewsWithIds.put(R.id.newReasonTitle, 86);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;
    /**
     * Cached click listeners. Each one is created the first time executeBindings runs with a
     * non-null viewmodel and is reused on later passes, with setValue pointing it at the current
     * viewmodel. The class suffix does not follow the field order: this field holds
     * OnClickListenerImpl8, whose onClick calls onfstInTimeClick.
     */
    private OnClickListenerImpl8 mFstInTimeClickAndroidxDatabindingViewDataBindingOnClickListener;
    /**
     * Holds OnClickListenerImpl11, which forwards to onfstOutTimeClick. It is installed on
     * fstOutTimeMid.
     */
    private OnClickListenerImpl11 mFstOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener;
    /**
     * Holds OnClickListenerImpl5, which forwards to onfstInDateClick. It is installed on
     * fstInDate.
     */
    private OnClickListenerImpl5 mFstInDateClickAndroidxDatabindingViewDataBindingOnClickListener;
    /**
     * Holds OnClickListenerImpl2, which forwards to onfstOutDateClick. It is installed on
     * fstOutDate.
     */
    private OnClickListenerImpl2 mFstOutDateClickAndroidxDatabindingViewDataBindingOnClickListener;
    /**
     * Holds the unsuffixed OnClickListenerImpl, which forwards to onsndInTimeClick. It is
     * installed on sndInTimeMid.
     */
    private OnClickListenerImpl mSndInTimeClickAndroidxDatabindingViewDataBindingOnClickListener;
    /**
     * Holds OnClickListenerImpl4, which forwards to onsndOutTimeClick. It is installed on
     * sndOutTimeMid.
     */
    private OnClickListenerImpl4 mSndOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener;
    /**
     * Holds OnClickListenerImpl10, which forwards to onsndInDateClick. It is installed on
     * sndInDate.
     */
    private OnClickListenerImpl10 mSndInDateClickAndroidxDatabindingViewDataBindingOnClickListener;
    /**
     * Holds OnClickListenerImpl1, which forwards to onsndOutDateClick. It is installed on
     * sndOutDate.
     */
    private OnClickListenerImpl1 mSndOutDateClickAndroidxDatabindingViewDataBindingOnClickListener;
    /**
     * Holds OnClickListenerImpl7, which forwards to onTabFstInOutClick. It is installed on tabfst.
     */
    private OnClickListenerImpl7 mTabFstInOutClickAndroidxDatabindingViewDataBindingOnClickListener;
    /**
     * Holds OnClickListenerImpl3, which forwards to onTabSndInOutClick. It is installed on tabsnd.
     */
    private OnClickListenerImpl3 mTabSndInOutClickAndroidxDatabindingViewDataBindingOnClickListener;
    /**
     * Holds OnClickListenerImpl6, which forwards to onCancelBtnClick. It is installed on
     * cancelBtn.
     */
    private OnClickListenerImpl6 mCancelBtnClickAndroidxDatabindingViewDataBindingOnClickListener;
    /**
     * Holds OnClickListenerImpl9, which forwards to onSaveBtnClick. It is installed on saveBtn.
     */
    private OnClickListenerImpl9 mSaveBtnClickAndroidxDatabindingViewDataBindingOnClickListener;
    /**
     * Reverse half of the two-way binding for the comment EditText. executeBindings attaches it as
     * a text watcher on a full rebind. Each text change reads the current text and passes it to
     * model.setComment. The model field is copied into a local once, so the null check and the
     * call see the same object even if setModel runs at the same moment.
     */
    private androidx.databinding.InverseBindingListener commentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.comment
            //         is model.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // With no model bound, the typed text is not stored anywhere, and the view keeps it
            // only until a later setText overwrites it.
            if (modelJavaLangObjectNull) {
                model.setComment(callbackArg_0);
            }
        }
    };
    /**
     * Copies the date view's text into model.setTimeLogDateText. The forward direction is the
     * setText on date, driven by bit 0x8000 or by a model replacement.
     */
    private androidx.databinding.InverseBindingListener dateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.timeLogDateText
            //         is model.setTimeLogDateText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(date);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // With no model bound, the edit is dropped.
            if (modelJavaLangObjectNull) {
                model.setTimeLogDateText(callbackArg_0);
            }
        }
    };
    /**
     * Copies fstInDate's text into model.setFstInDateText. The forward direction is driven by bit
     * 0x400000.
     */
    private androidx.databinding.InverseBindingListener fstInDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fstInDateText
            //         is model.setFstInDateText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fstInDate);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setFstInDateText(callbackArg_0);
            }
        }
    };
    /**
     * Copies fstInTime's text into model.setTopintimetext. Despite the similar names, fstInTime is
     * bound to the topintimetext property, while fstInTimeText belongs to the fstInTimeMid view.
     */
    private androidx.databinding.InverseBindingListener fstInTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.topintimetext
            //         is model.setTopintimetext((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fstInTime);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setTopintimetext(callbackArg_0);
            }
        }
    };
    /**
     * Copies fstInTimeDate's text into model.setTopindatetext, the counterpart of the setText
     * driven by bit 0x20.
     */
    private androidx.databinding.InverseBindingListener fstInTimeDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.topindatetext
            //         is model.setTopindatetext((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fstInTimeDate);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setTopindatetext(callbackArg_0);
            }
        }
    };
    /**
     * Copies fstInTimeMid's text into model.setFstInTimeText, the counterpart of the setText
     * driven by bit 0x1000000.
     */
    private androidx.databinding.InverseBindingListener fstInTimeMidandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fstInTimeText
            //         is model.setFstInTimeText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fstInTimeMid);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setFstInTimeText(callbackArg_0);
            }
        }
    };
    /**
     * Copies fstOutDate's text into model.setFstOutDateText, the counterpart of the setText driven
     * by bit 0x800000.
     */
    private androidx.databinding.InverseBindingListener fstOutDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fstOutDateText
            //         is model.setFstOutDateText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fstOutDate);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setFstOutDateText(callbackArg_0);
            }
        }
    };
    /**
     * Copies fstOutTime's text into model.setTopouttimetext, the counterpart of the setText driven
     * by bit 0x80.
     */
    private androidx.databinding.InverseBindingListener fstOutTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.topouttimetext
            //         is model.setTopouttimetext((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fstOutTime);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setTopouttimetext(callbackArg_0);
            }
        }
    };
    /**
     * Copies fstOutTimeDate's text into model.setTopoutdatetext, the counterpart of the setText
     * driven by bit 0x100.
     */
    private androidx.databinding.InverseBindingListener fstOutTimeDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.topoutdatetext
            //         is model.setTopoutdatetext((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fstOutTimeDate);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setTopoutdatetext(callbackArg_0);
            }
        }
    };
    /**
     * Copies fstOutTimeMid's text into model.setFstOutTimeText, the counterpart of the setText
     * driven by bit 0x2000000.
     */
    private androidx.databinding.InverseBindingListener fstOutTimeMidandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fstOutTimeText
            //         is model.setFstOutTimeText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fstOutTimeMid);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setFstOutTimeText(callbackArg_0);
            }
        }
    };
    /**
     * Copies the month view's text into model.setMonth, the counterpart of the setText driven by
     * bit 0x8.
     */
    private androidx.databinding.InverseBindingListener monthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.month
            //         is model.setMonth((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(month);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setMonth(callbackArg_0);
            }
        }
    };
    /**
     * Copies monthText's text into model.setMonthtext, the counterpart of the setText driven by
     * bit 0x4. The model property is spelled monthtext, in lower case.
     */
    private androidx.databinding.InverseBindingListener monthTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.monthtext
            //         is model.setMonthtext((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(monthText);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setMonthtext(callbackArg_0);
            }
        }
    };
    /**
     * Copies secondInTime's text into model.setTopsndintimetext, the counterpart of the setText
     * driven by bit 0x400.
     */
    private androidx.databinding.InverseBindingListener secondInTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.topsndintimetext
            //         is model.setTopsndintimetext((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInTime);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setTopsndintimetext(callbackArg_0);
            }
        }
    };
    /**
     * Copies secondInTimeDate's text into model.setTopsndindatetext, the counterpart of the
     * setText driven by bit 0x800.
     */
    private androidx.databinding.InverseBindingListener secondInTimeDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.topsndindatetext
            //         is model.setTopsndindatetext((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInTimeDate);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setTopsndindatetext(callbackArg_0);
            }
        }
    };
    /**
     * Copies secondOutTime's text into model.setTopsndouttimetext, the counterpart of the setText
     * driven by bit 0x1000.
     */
    private androidx.databinding.InverseBindingListener secondOutTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.topsndouttimetext
            //         is model.setTopsndouttimetext((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondOutTime);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setTopsndouttimetext(callbackArg_0);
            }
        }
    };
    /**
     * Copies secondOutTimeDate's text into model.setTopsndoutdatetext, the counterpart of the
     * setText driven by bit 0x2000.
     */
    private androidx.databinding.InverseBindingListener secondOutTimeDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.topsndoutdatetext
            //         is model.setTopsndoutdatetext((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondOutTimeDate);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setTopsndoutdatetext(callbackArg_0);
            }
        }
    };
    /**
     * Copies the shift view's text into model.setShift, the counterpart of the setText driven by
     * bit 0x80000000.
     */
    private androidx.databinding.InverseBindingListener shiftandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.shift
            //         is model.setShift((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shift);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setShift(callbackArg_0);
            }
        }
    };
    /**
     * Copies sndInDate's text into model.setSndInDateText, the counterpart of the setText driven
     * by bit 0x8000000.
     */
    private androidx.databinding.InverseBindingListener sndInDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.sndInDateText
            //         is model.setSndInDateText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sndInDate);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setSndInDateText(callbackArg_0);
            }
        }
    };
    /**
     * Copies sndInTimeMid's text into model.setSndInTimeText, the counterpart of the setText
     * driven by bit 0x20000000.
     */
    private androidx.databinding.InverseBindingListener sndInTimeMidandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.sndInTimeText
            //         is model.setSndInTimeText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sndInTimeMid);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setSndInTimeText(callbackArg_0);
            }
        }
    };
    /**
     * Copies sndOutDate's text into model.setSndOutDateText, the counterpart of the setText driven
     * by bit 0x10000000.
     */
    private androidx.databinding.InverseBindingListener sndOutDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.sndOutDateText
            //         is model.setSndOutDateText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sndOutDate);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setSndOutDateText(callbackArg_0);
            }
        }
    };
    /**
     * Copies sndOutTimeMid's text into model.setSndOutTimeText, the counterpart of the setText
     * driven by bit 0x40000000.
     */
    private androidx.databinding.InverseBindingListener sndOutTimeMidandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.sndOutTimeText
            //         is model.setSndOutTimeText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sndOutTimeMid);
            // localize variables for thread safety
            // model
            TimeChangeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // A null model means the change is discarded.
            if (modelJavaLangObjectNull) {
                model.setSndOutTimeText(callbackArg_0);
            }
        }
    };

    /**
     * Bit set of pending work, read and written only under synchronized(this). Bit 0x1 means the
     * model was replaced or reported BR._all, and 0x2 means the viewmodel was replaced. Bits 0x4
     * through 0x200000000 each stand for one model property, as assigned in onChangeModel. Bit
     * 0x400000000 means a full rebind. The starting value of -1 is overwritten to 0x400000000 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point. mapBindings walks the root view and fills an 87-entry array: tagged
     * views go to slots 0 to 55, and views listed in sViewsWithIds go to slots 56 to 86.
     */
    public ActivityTimeChangeRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 87, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled bindings array and passes typed views to the superclass in the order the
     * superclass constructor declares them. The third argument, 1, is the number of observed local
     * fields; the model, registered under id 0 in setModel, is that one field.
     */
    private ActivityTimeChangeRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[56]
            , (android.widget.Button) bindings[55]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.EditText) bindings[53]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.TextView) bindings[75]
            , (android.view.View) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[64]
            , (androidx.constraintlayout.widget.Guideline) bindings[67]
            , (androidx.constraintlayout.widget.Guideline) bindings[79]
            , (androidx.constraintlayout.widget.Guideline) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[86]
            , (android.widget.Button) bindings[54]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.TextView) bindings[83]
            , (android.view.View) bindings[85]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[39]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[43]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.view.View) bindings[51]
            , (android.widget.Switch) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[78]
            , (android.view.View) bindings[82]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[74]
            , (android.view.View) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (androidx.appcompat.widget.Toolbar) bindings[57]
            , (androidx.cardview.widget.CardView) bindings[62]
            , (android.widget.ScrollView) bindings[60]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.view.View) bindings[7]
            );
        // Clears the binding tag each bound view carried, so that mapBindings could locate it and
        // so the tag does not stay on the live view. Only views whose slot is below 56 are cleared
        // here; the id-located ones carried no such tag.
        this.cancelBtn.setTag(null);
        this.comment.setTag(null);
        this.date.setTag(null);
        this.fstInDate.setTag(null);
        this.fstInDateDrop.setTag(null);
        this.fstInDateTitle.setTag(null);
        this.fstInDateView.setTag(null);
        this.fstInTime.setTag(null);
        this.fstInTimeDate.setTag(null);
        this.fstInTimeDrop.setTag(null);
        this.fstInTimeMid.setTag(null);
        this.fstInTimeTitleMid.setTag(null);
        this.fstInTimeView.setTag(null);
        this.fstOutDate.setTag(null);
        this.fstOutDateDrop.setTag(null);
        this.fstOutDateTitle.setTag(null);
        this.fstOutDateView.setTag(null);
        this.fstOutTime.setTag(null);
        this.fstOutTimeDate.setTag(null);
        this.fstOutTimeDrop.setTag(null);
        this.fstOutTimeMid.setTag(null);
        this.fstOutTimeTitleMid.setTag(null);
        this.fstOutTimeView.setTag(null);
        // The root ConstraintLayout in slot 0 is kept in this class rather than passed to the
        // superclass, so its tag is cleared right after it is assigned.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.month.setTag(null);
        this.monthText.setTag(null);
        this.saveBtn.setTag(null);
        this.secondInImg.setTag(null);
        this.secondInTime.setTag(null);
        this.secondInTimeDate.setTag(null);
        this.secondLocationInTimeTitle.setTag(null);
        this.secondLocationOutTimeTitle.setTag(null);
        this.secondOutImg.setTag(null);
        this.secondOutTime.setTag(null);
        this.secondOutTimeDate.setTag(null);
        this.shift.setTag(null);
        this.sndInDate.setTag(null);
        this.sndInDateDrop.setTag(null);
        this.sndInDateTitle.setTag(null);
        this.sndInDateView.setTag(null);
        this.sndInTimeDrop.setTag(null);
        this.sndInTimeMid.setTag(null);
        this.sndInTimeTitleMid.setTag(null);
        this.sndInTimeView.setTag(null);
        this.sndOutDate.setTag(null);
        this.sndOutDateDrop.setTag(null);
        this.sndOutDateTitle.setTag(null);
        this.sndOutDateView.setTag(null);
        this.sndOutTimeDrop.setTag(null);
        this.sndOutTimeMid.setTag(null);
        this.sndOutTimeTitleMid.setTag(null);
        this.sndOutTimeView.setTag(null);
        this.switchWhoElse.setTag(null);
        this.tabfst.setTag(null);
        this.tabsnd.setTag(null);
        this.view.setTag(null);
        // Marks the root view so that the binding can be found again from it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.obladex.hcmv3.attendance.generated.callback.OnCheckedChangeListener(this, 1);
        // Runs after mCallback1 is assigned, so that the pass it requests installs a non-null
        // checked-change listener on switchWhoElse when bit 0x400000000 is handled.
        invalidateAll();
    }

    /**
     * Requests a complete rebind. The field is assigned rather than OR-ed, which discards other
     * pending bits. Nothing is lost by this, because every mask tested in executeBindings includes
     * 0x400000000, so every read and every view write runs on that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000000L;
        }
        // Asks the base class to schedule executeBindings instead of running it immediately, so
        // several changes made together are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, that is, after a setter, a model notification or
        // invalidateAll, and before executeBindings has cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter. It returns false for ids this layout
     * does not declare. A variable of the wrong type fails with a ClassCastException from the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestViewModel) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The viewmodel is stored but not registered for observation, so only replacing it triggers
     * work. Bit 0x2 drives the listener block in executeBindings, and
     * _internalCallbackOnCheckedChanged reads the field when the switch changes.
     */
    @Override
    public void setViewmodel(@Nullable TimeChangeRequestViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable TimeChangeRequestUIModel Model) {
        // Moves observation from the previous model to the new one under local field id 0.
        // Property notifications from the new model then arrive in onFieldChange with localFieldId
        // 0, and passing null stops notifications.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model mask in executeBindings, so replacing the model
            // re-reads each of its properties on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Local field id 0 is the model registered in setModel; no other id is registered here, so
     * other ids return false. A true result tells the base class the change affects this layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestUIModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into a dirty bit. BR._all sets 0x1, which re-reads everything.
     * Each named property sets a single bit, for example BR.shift sets 0x80000000. Property ids
     * not listed return false and leave the flags untouched. The bits are only OR-ed in, so
     * several notifications before a pass add up.
     */
    private boolean onChangeModel(com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestUIModel ModelObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.monthtext) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.month) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.topintimetext) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.topindatetext) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.topInOutDateItemShow) {
            // topInOutDateItemShow drives the visibility of the four date text views
            // fstInTimeDate, fstOutTimeDate, secondInTimeDate and secondOutTimeDate.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.topouttimetext) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.topoutdatetext) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.topSndInOutItemShow) {
            synchronized(this) {
                    // topSndInOutItemShow drives the visibility of seven views in the second
                    // in/out row of the upper section.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.topsndintimetext) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.topsndindatetext) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.topsndouttimetext) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.topsndoutdatetext) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.check) {
            synchronized(this) {
                    // check drives the switch's checked state. A switch change is not written back
                    // to this property; it goes only to viewmodel.onCheckedChange.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.timeLogDateText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.tabFstInOut) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.tabFstInOutTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.dateTabShow) {
            synchronized(this) {
                    // dateTabShow drives the visibility of both tabs, tabfst and tabsnd, together.
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.tabSndInOut) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.tabSndInOutTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.fstInOutItemShow) {
            synchronized(this) {
                    // fstInOutItemShow drives the visibility of sixteen views, the whole first
                    // in/out block of date and time fields.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.fstInDateText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.fstOutDateText) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.fstInTimeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.fstOutTimeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.sndInOutItemShow) {
            synchronized(this) {
                    // sndInOutItemShow drives the sixteen matching views of the second in/out
                    // block.
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.sndInDateText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.sndOutDateText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.sndInTimeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.sndOutTimeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.shift) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == BR.comment) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == BR.enable) {
            synchronized(this) {
                    // enable is the last property bit. It controls whether saveBtn is enabled;
                    // 0x400000000 above it is reserved for invalidateAll.
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Each model getter and each view write is guarded by a
     * mask made of that property's own bit, the whole-model bit 0x1 and the full-rebind bit
     * 0x400000000. Example: after BR.shift only, the flags are 0x80000000; the mask 0x480000001
     * matches, getShift is read, and setText on shift is the only view write.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A notification that arrives while this
        // pass runs sets fresh bits and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.topsndoutdatetext
        java.lang.String modelTopsndoutdatetext = null;
        // model.enable
        java.lang.Boolean modelEnable = null;
        // model
        com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestUIModel model = mModel;
        // viewmodel::onsndInTimeClick
        android.view.View.OnClickListener viewmodelOnSndInTimeClickAndroidxDatabindingViewDataBindingOnClickListener = null;
        // model.timeLogDateText
        java.lang.String modelTimeLogDateText = null;
        // viewmodel::onsndOutDateClick
        android.view.View.OnClickListener viewmodelOnSndOutDateClickAndroidxDatabindingViewDataBindingOnClickListener = null;
        // viewmodel::onsndOutTimeClick
        android.view.View.OnClickListener viewmodelOnSndOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener = null;
        // viewmodel::onfstInTimeClick
        android.view.View.OnClickListener viewmodelOnfstInTimeClickAndroidxDatabindingViewDataBindingOnClickListener = null;
        // model.topouttimetext
        java.lang.String modelTopouttimetext = null;
        // model.topoutdatetext
        java.lang.String modelTopoutdatetext = null;
        // model.tabSndInOutTextColor
        java.lang.Integer modelTabSndInOutTextColor = null;
        // viewmodel
        com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestViewModel viewmodel = mViewmodel;
        // viewmodel::onfstOutDateClick
        android.view.View.OnClickListener viewmodelOnfstOutDateClickAndroidxDatabindingViewDataBindingOnClickListener = null;
        // model.fstInTimeText
        java.lang.String modelFstInTimeText = null;
        // model.dateTabShow
        java.lang.Boolean modelDateTabShow = null;
        // model.topintimetext
        java.lang.String modelTopintimetext = null;
        // model.tabSndInOutTextColor
        int modelTabSndInOutTextColorJavaLangIntegerTabSndInOutTextColor = 0;
        // model.tabFstInOut
        android.graphics.drawable.StateListDrawable modelTabFstInOut = null;
        // model.topsndintimetext
        java.lang.String modelTopsndintimetext = null;
        // model.fstInOutItemShow
        java.lang.Boolean modelFstInOutItemShow = null;
        // model.topsndouttimetext
        java.lang.String modelTopsndouttimetext = null;
        // model.sndInOutItemShow
        java.lang.Boolean modelSndInOutItemShow = null;
        // model.fstInDateText
        java.lang.String modelFstInDateText = null;
        // viewmodel::onSaveBtnClick
        android.view.View.OnClickListener viewmodelOnSaveBtnClickAndroidxDatabindingViewDataBindingOnClickListener = null;
        // viewmodel::onfstInDateClick
        android.view.View.OnClickListener viewmodelOnfstInDateClickAndroidxDatabindingViewDataBindingOnClickListener = null;
        // model.month
        java.lang.String modelMonth = null;
        // model.fstInOutItemShow ? View.VISIBLE : View.GONE
        int modelFstInOutItemShowViewVISIBLEViewGONE = 0;
        // model.topSndInOutItemShow ? View.VISIBLE : View.GONE
        int modelTopSndInOutItemShowViewVISIBLEViewGONE = 0;
        // model.sndOutTimeText
        java.lang.String modelSndOutTimeText = null;
        // model.sndInOutItemShow ? View.VISIBLE : View.GONE
        int modelSndInOutItemShowViewVISIBLEViewGONE = 0;
        // model.sndInDateText
        java.lang.String modelSndInDateText = null;
        // model.fstOutDateText
        java.lang.String modelFstOutDateText = null;
        // model.monthtext
        java.lang.String modelMonthtext = null;
        // viewmodel::onsndInDateClick
        android.view.View.OnClickListener viewmodelOnSndInDateClickAndroidxDatabindingViewDataBindingOnClickListener = null;
        // model.tabSndInOut
        android.graphics.drawable.StateListDrawable modelTabSndInOut = null;
        // model.check
        java.lang.Boolean modelCheck = null;
        // viewmodel::onfstOutTimeClick
        android.view.View.OnClickListener viewmodelOnfstOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener = null;
        // model.dateTabShow ? View.VISIBLE : View.GONE
        int modelDateTabShowViewVISIBLEViewGONE = 0;
        // model.topInOutDateItemShow ? View.VISIBLE : View.GONE
        int modelTopInOutDateItemShowViewVISIBLEViewGONE = 0;
        // model.comment
        java.lang.String modelComment = null;
        // model.tabFstInOutTextColor
        java.lang.Integer modelTabFstInOutTextColor = null;
        // model.topSndInOutItemShow
        java.lang.Boolean modelTopSndInOutItemShow = null;
        // model.tabFstInOutTextColor
        int modelTabFstInOutTextColorJavaLangIntegerTabFstInOutTextColor = 0;
        // model.fstOutTimeText
        java.lang.String modelFstOutTimeText = null;
        // model.sndInTimeText
        java.lang.String modelSndInTimeText = null;
        // model.topInOutDateItemShow
        java.lang.Boolean modelTopInOutDateItemShow = null;
        // model.topindatetext
        java.lang.String modelTopindatetext = null;
        // model.topsndindatetext
        java.lang.String modelTopsndindatetext = null;
        // viewmodel::onCancelBtnClick
        android.view.View.OnClickListener viewmodelOnCancelBtnClickAndroidxDatabindingViewDataBindingOnClickListener = null;
        // model.sndOutDateText
        java.lang.String modelSndOutDateText = null;
        // viewmodel::onTabSndInOutClick
        android.view.View.OnClickListener viewmodelOnTabSndInOutClickAndroidxDatabindingViewDataBindingOnClickListener = null;
        // model.enable
        boolean modelEnableBooleanUnboxed = false;
        // viewmodel::onTabFstInOutClick
        android.view.View.OnClickListener viewmodelOnTabFstInOutClickAndroidxDatabindingViewDataBindingOnClickListener = null;
        // model.shift
        java.lang.String modelShift = null;
        // model.check
        boolean modelCheckUnboxed = false;

        // 0x7fffffffd covers bits 0 through 34 except 0x2. A change of the viewmodel alone
        // therefore skips every model getter. Those locals then keep their null, false or 0
        // defaults, but no view write that uses them runs either, because their masks do not
        // include 0x2.
        if ((dirtyFlags & 0x7fffffffdL) != 0) {


            // The pattern used throughout this block: read a getter only when its own bit, 0x1 or
            // 0x400000000 is set. With a null model the local keeps its default. Here
            // topsndoutdatetext has bit 0x2000, giving the mask 0x400002001.
            if ((dirtyFlags & 0x400002001L) != 0) {

                    if (model != null) {
                        // read model.topsndoutdatetext
                        modelTopsndoutdatetext = model.getTopsndoutdatetext();
                    }
            }
            // safeUnbox turns a null Boolean into false. A model that returns null from getEnable,
            // or a null model, leaves saveBtn disabled.
            if ((dirtyFlags & 0x600000001L) != 0) {

                    if (model != null) {
                        // read model.enable
                        modelEnable = model.getEnable();
                    }
                    // read model.enable
                    modelEnableBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelEnable);
            }
            // timeLogDateText feeds the date view and is re-read on bit 0x8000.
            if ((dirtyFlags & 0x400008001L) != 0) {

                    if (model != null) {
                        // read model.timeLogDateText
                        modelTimeLogDateText = model.getTimeLogDateText();
                    }
            }
            // A null Integer from getTabSndInOutTextColor unboxes to 0, and that 0 is the colour
            // int passed to tabsnd.setTextColor.
            if ((dirtyFlags & 0x400100001L) != 0) {

                    if (model != null) {
                        // read model.tabSndInOutTextColor
                        modelTabSndInOutTextColor = model.getTabSndInOutTextColor();
                    }
                    // read model.tabSndInOutTextColor
                    modelTabSndInOutTextColorJavaLangIntegerTabSndInOutTextColor = androidx.databinding.ViewDataBinding.safeUnbox(modelTabSndInOutTextColor);
            }
            if ((dirtyFlags & 0x400000101L) != 0) {

                    if (model != null) {
                        // read model.topoutdatetext
                        modelTopoutdatetext = model.getTopoutdatetext();
                    }
            }
            // fstInTimeText feeds fstInTimeMid, not fstInTime; the latter is bound to
            // topintimetext below.
            if ((dirtyFlags & 0x401000001L) != 0) {

                    if (model != null) {
                        // read model.fstInTimeText
                        modelFstInTimeText = model.getFstInTimeText();
                    }
            }
            if ((dirtyFlags & 0x400000401L) != 0) {

                    if (model != null) {
                        // read model.topsndintimetext
                        modelTopsndintimetext = model.getTopsndintimetext();
                    }
            }
            if ((dirtyFlags & 0x400000011L) != 0) {

                    if (model != null) {
                        // read model.topintimetext
                        modelTopintimetext = model.getTopintimetext();
                    }
            }
            // tabFstInOut is a StateListDrawable used as tabfst's background. Null passes straight
            // through to the background adapter.
            if ((dirtyFlags & 0x400010001L) != 0) {

                    if (model != null) {
                        // read model.tabFstInOut
                        modelTabFstInOut = model.getTabFstInOut();
                    }
            }
            if ((dirtyFlags & 0x480000001L) != 0) {

                    if (model != null) {
                        // read model.shift
                        modelShift = model.getShift();
                    }
            }
            if ((dirtyFlags & 0x410000001L) != 0) {

                    if (model != null) {
                        // read model.sndOutDateText
                        modelSndOutDateText = model.getSndOutDateText();
                    }
            }
            if ((dirtyFlags & 0x408000001L) != 0) {

                    if (model != null) {
                        // read model.sndInDateText
                        modelSndInDateText = model.getSndInDateText();
                    }
            }
            // Visibility is derived from a Boolean that may be null. safeUnbox makes null false,
            // so null or false gives View.GONE and only true gives View.VISIBLE. The removed views
            // also stop taking layout space, unlike INVISIBLE.
            if ((dirtyFlags & 0x400000041L) != 0) {

                    if (model != null) {
                        // read model.topInOutDateItemShow
                        modelTopInOutDateItemShow = model.getTopInOutDateItemShow();
                    }
                    // read model.topInOutDateItemShow
                    boolean topInOutDateItemShowJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelTopInOutDateItemShow);


                    if((dirtyFlags & 0x400000041L) != 0) {
                        if(topInOutDateItemShowJavaLangBooleanUnboxed) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                    // read model.topInOutDateItemShow ? View.VISIBLE : View.GONE
                    modelTopInOutDateItemShowViewVISIBLEViewGONE = ((topInOutDateItemShowJavaLangBooleanUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same derivation for dateTabShow. Its result is applied to both tabfst and tabsnd at
            // once, so the two tabs are always shown or hidden together.
            if ((dirtyFlags & 0x400040001L) != 0) {

                    if (model != null) {
                        // read model.dateTabShow
                        modelDateTabShow = model.getDateTabShow();
                    }
                    // read model.dateTabShow
                    boolean modelDateTabShowJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelDateTabShow);


                    if((dirtyFlags & 0x400040001L) != 0) {
                        if(modelDateTabShowJavaLangBooleanUnboxed) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    // read model.dateTabShow ? View.VISIBLE : View.GONE
                    modelDateTabShowViewVISIBLEViewGONE = ((modelDateTabShowJavaLangBooleanUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same null-as-false derivation for sndInOutItemShow. Its visibility value is shared
            // by the sixteen views of the second in/out block.
            if ((dirtyFlags & 0x404000001L) != 0) {

                    if (model != null) {
                        // read model.sndInOutItemShow
                        modelSndInOutItemShow = model.getSndInOutItemShow();
                    }
                    // read model.sndInOutItemShow
                    boolean sndInOutItemShowJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelSndInOutItemShow);


                    if((dirtyFlags & 0x404000001L) != 0) {
                        if(sndInOutItemShowJavaLangBooleanUnboxed) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                    // read model.sndInOutItemShow ? View.VISIBLE : View.GONE
                    modelSndInOutItemShowViewVISIBLEViewGONE = ((sndInOutItemShowJavaLangBooleanUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x400001001L) != 0) {

                    if (model != null) {
                        // read model.topsndouttimetext
                        modelTopsndouttimetext = model.getTopsndouttimetext();
                    }
            }
            if ((dirtyFlags & 0x400400001L) != 0) {

                    if (model != null) {
                        // read model.fstInDateText
                        modelFstInDateText = model.getFstInDateText();
                    }
            }
            if ((dirtyFlags & 0x400000801L) != 0) {

                    if (model != null) {
                        // read model.topsndindatetext
                        modelTopsndindatetext = model.getTopsndindatetext();
                    }
            }
            if ((dirtyFlags & 0x402000001L) != 0) {

                    if (model != null) {
                        // read model.fstOutTimeText
                        modelFstOutTimeText = model.getFstOutTimeText();
                    }
            }
            // The month property has bit 0x8, so its mask is 0x400000009.
            if ((dirtyFlags & 0x400000009L) != 0) {

                    if (model != null) {
                        // read model.month
                        modelMonth = model.getMonth();
                    }
            }
            // Same null-as-false derivation for fstInOutItemShow. Its visibility value is shared
            // by the sixteen views of the first in/out block.
            if ((dirtyFlags & 0x400200001L) != 0) {

                    if (model != null) {
                        // read model.fstInOutItemShow
                        modelFstInOutItemShow = model.getFstInOutItemShow();
                    }
                    // read model.fstInOutItemShow
                    boolean fstInOutItemShowJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelFstInOutItemShow);


                    if((dirtyFlags & 0x400200001L) != 0) {
                        if(fstInOutItemShowJavaLangBooleanUnboxed) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                    // read model.fstInOutItemShow ? View.VISIBLE : View.GONE
                    modelFstInOutItemShowViewVISIBLEViewGONE = ((fstInOutItemShowJavaLangBooleanUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x440000001L) != 0) {

                    if (model != null) {
                        // read model.sndOutTimeText
                        modelSndOutTimeText = model.getSndOutTimeText();
                    }
            }
            // monthtext has bit 0x4, giving the mask 0x400000005. It feeds the monthText view,
            // while month feeds the month view.
            if ((dirtyFlags & 0x400000005L) != 0) {

                    if (model != null) {
                        // read model.monthtext
                        modelMonthtext = model.getMonthtext();
                    }
            }
            // Same null-as-false derivation for topSndInOutItemShow. Its visibility value is
            // shared by seven views of the upper second row.
            if ((dirtyFlags & 0x400000201L) != 0) {

                    if (model != null) {
                        // read model.topSndInOutItemShow
                        modelTopSndInOutItemShow = model.getTopSndInOutItemShow();
                    }
                    // read model.topSndInOutItemShow
                    boolean topSndInOutItemShowJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelTopSndInOutItemShow);


                    if((dirtyFlags & 0x400000201L) != 0) {
                        if(topSndInOutItemShowJavaLangBooleanUnboxed) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }
                    // read model.topSndInOutItemShow ? View.VISIBLE : View.GONE
                    modelTopSndInOutItemShowViewVISIBLEViewGONE = ((topSndInOutItemShowJavaLangBooleanUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x400800001L) != 0) {

                    if (model != null) {
                        // read model.fstOutDateText
                        modelFstOutDateText = model.getFstOutDateText();
                    }
            }
            if ((dirtyFlags & 0x400080001L) != 0) {

                    if (model != null) {
                        // read model.tabSndInOut
                        modelTabSndInOut = model.getTabSndInOut();
                    }
            }
            // A null check value unboxes to false, so the switch is shown unchecked when the model
            // has no value or no model is bound.
            if ((dirtyFlags & 0x400004001L) != 0) {

                    if (model != null) {
                        // read model.check
                        modelCheck = model.getCheck();
                    }
                    // read model.check
                    modelCheckUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelCheck);
            }
            // comment has bit 0x100000000, giving the mask 0x500000000 plus the whole-model bit
            // 0x1.
            if ((dirtyFlags & 0x500000001L) != 0) {

                    if (model != null) {
                        // read model.comment
                        modelComment = model.getComment();
                    }
            }
            if ((dirtyFlags & 0x400000081L) != 0) {

                    if (model != null) {
                        // read model.topouttimetext
                        modelTopouttimetext = model.getTopouttimetext();
                    }
            }
            if ((dirtyFlags & 0x420000001L) != 0) {

                    if (model != null) {
                        // read model.sndInTimeText
                        modelSndInTimeText = model.getSndInTimeText();
                    }
            }
            // Like the second tab, a null colour becomes 0 before it reaches tabfst.setTextColor.
            if ((dirtyFlags & 0x400020001L) != 0) {

                    if (model != null) {
                        // read model.tabFstInOutTextColor
                        modelTabFstInOutTextColor = model.getTabFstInOutTextColor();
                    }
                    // read model.tabFstInOutTextColor
                    modelTabFstInOutTextColorJavaLangIntegerTabFstInOutTextColor = androidx.databinding.ViewDataBinding.safeUnbox(modelTabFstInOutTextColor);
            }
            if ((dirtyFlags & 0x400000021L) != 0) {

                    if (model != null) {
                        // read model.topindatetext
                        modelTopindatetext = model.getTopindatetext();
                    }
            }
        }
        // Rebuilds the click listeners when the viewmodel was replaced or on a full rebind. With a
        // null viewmodel the locals stay null, so the write block at the end removes the click
        // listeners from the twelve views instead of leaving old ones attached.
        if ((dirtyFlags & 0x400000002L) != 0) {

                // Each listener object is created on first use and kept in its field. setValue
                // repoints it at the current viewmodel and returns the same instance, so a later
                // viewmodel replacement reuses the objects instead of allocating new ones.
                if(viewmodel != null) {
                    // read (viewmodel::onfstInTimeClick).(android.view.View.OnClickListener::onClick)
                    viewmodelOnfstInTimeClickAndroidxDatabindingViewDataBindingOnClickListener = (((mFstInTimeClickAndroidxDatabindingViewDataBindingOnClickListener == null) ? (mFstInTimeClickAndroidxDatabindingViewDataBindingOnClickListener = new OnClickListenerImpl8()) : mFstInTimeClickAndroidxDatabindingViewDataBindingOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onfstOutTimeClick).(android.view.View.OnClickListener::onClick)
                    viewmodelOnfstOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener = (((mFstOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener == null) ? (mFstOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener = new OnClickListenerImpl11()) : mFstOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onfstInDateClick).(android.view.View.OnClickListener::onClick)
                    viewmodelOnfstInDateClickAndroidxDatabindingViewDataBindingOnClickListener = (((mFstInDateClickAndroidxDatabindingViewDataBindingOnClickListener == null) ? (mFstInDateClickAndroidxDatabindingViewDataBindingOnClickListener = new OnClickListenerImpl5()) : mFstInDateClickAndroidxDatabindingViewDataBindingOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onfstOutDateClick).(android.view.View.OnClickListener::onClick)
                    viewmodelOnfstOutDateClickAndroidxDatabindingViewDataBindingOnClickListener = (((mFstOutDateClickAndroidxDatabindingViewDataBindingOnClickListener == null) ? (mFstOutDateClickAndroidxDatabindingViewDataBindingOnClickListener = new OnClickListenerImpl2()) : mFstOutDateClickAndroidxDatabindingViewDataBindingOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onsndInTimeClick).(android.view.View.OnClickListener::onClick)
                    viewmodelOnSndInTimeClickAndroidxDatabindingViewDataBindingOnClickListener = (((mSndInTimeClickAndroidxDatabindingViewDataBindingOnClickListener == null) ? (mSndInTimeClickAndroidxDatabindingViewDataBindingOnClickListener = new OnClickListenerImpl()) : mSndInTimeClickAndroidxDatabindingViewDataBindingOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onsndOutTimeClick).(android.view.View.OnClickListener::onClick)
                    viewmodelOnSndOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener = (((mSndOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener == null) ? (mSndOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener = new OnClickListenerImpl4()) : mSndOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onsndInDateClick).(android.view.View.OnClickListener::onClick)
                    viewmodelOnSndInDateClickAndroidxDatabindingViewDataBindingOnClickListener = (((mSndInDateClickAndroidxDatabindingViewDataBindingOnClickListener == null) ? (mSndInDateClickAndroidxDatabindingViewDataBindingOnClickListener = new OnClickListenerImpl10()) : mSndInDateClickAndroidxDatabindingViewDataBindingOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onsndOutDateClick).(android.view.View.OnClickListener::onClick)
                    viewmodelOnSndOutDateClickAndroidxDatabindingViewDataBindingOnClickListener = (((mSndOutDateClickAndroidxDatabindingViewDataBindingOnClickListener == null) ? (mSndOutDateClickAndroidxDatabindingViewDataBindingOnClickListener = new OnClickListenerImpl1()) : mSndOutDateClickAndroidxDatabindingViewDataBindingOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onTabFstInOutClick).(android.view.View.OnClickListener::onClick)
                    viewmodelOnTabFstInOutClickAndroidxDatabindingViewDataBindingOnClickListener = (((mTabFstInOutClickAndroidxDatabindingViewDataBindingOnClickListener == null) ? (mTabFstInOutClickAndroidxDatabindingViewDataBindingOnClickListener = new OnClickListenerImpl7()) : mTabFstInOutClickAndroidxDatabindingViewDataBindingOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onTabSndInOutClick).(android.view.View.OnClickListener::onClick)
                    viewmodelOnTabSndInOutClickAndroidxDatabindingViewDataBindingOnClickListener = (((mTabSndInOutClickAndroidxDatabindingViewDataBindingOnClickListener == null) ? (mTabSndInOutClickAndroidxDatabindingViewDataBindingOnClickListener = new OnClickListenerImpl3()) : mTabSndInOutClickAndroidxDatabindingViewDataBindingOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onCancelBtnClick).(android.view.View.OnClickListener::onClick)
                    viewmodelOnCancelBtnClickAndroidxDatabindingViewDataBindingOnClickListener = (((mCancelBtnClickAndroidxDatabindingViewDataBindingOnClickListener == null) ? (mCancelBtnClickAndroidxDatabindingViewDataBindingOnClickListener = new OnClickListenerImpl6()) : mCancelBtnClickAndroidxDatabindingViewDataBindingOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onSaveBtnClick).(android.view.View.OnClickListener::onClick)
                    viewmodelOnSaveBtnClickAndroidxDatabindingViewDataBindingOnClickListener = (((mSaveBtnClickAndroidxDatabindingViewDataBindingOnClickListener == null) ? (mSaveBtnClickAndroidxDatabindingViewDataBindingOnClickListener = new OnClickListenerImpl9()) : mSaveBtnClickAndroidxDatabindingViewDataBindingOnClickListener).setValue(viewmodel));
                }
        }
        // Pushes model.comment into the EditText. The comment watcher then fires and calls
        // setComment with the same text, which is harmless as long as the model's setter accepts
        // an unchanged value.
        if ((dirtyFlags & 0x500000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, modelComment);
        }
        // Text watchers and the switch listener are attached only on a full rebind, which the
        // constructor requests. Model or viewmodel replacement does not attach them again; the
        // watchers read mModel when they fire, so they follow a later setModel anyway.
        if ((dirtyFlags & 0x400000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.date, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fstInDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fstInDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fstInTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fstInTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fstInTimeDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fstInTimeDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fstInTimeMid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fstInTimeMidandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fstOutDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fstOutDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fstOutTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fstOutTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fstOutTimeDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fstOutTimeDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fstOutTimeMid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fstOutTimeMidandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.month, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, monthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.monthText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, monthTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInTimeDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInTimeDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondOutTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondOutTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondOutTimeDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondOutTimeDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shift, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shiftandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sndInDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sndInDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sndInTimeMid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sndInTimeMidandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sndOutDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sndOutDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sndOutTimeMid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sndOutTimeMidandroidTextAttrChanged);

            // The inverse listener is null, so the switch's state is never copied into model.check
            // by this binding. mCallback1 forwards it to viewmodel.onCheckedChange instead.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchWhoElse, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x400008001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, modelTimeLogDateText);
        }
        // One visibility value controls the sixteen views of the first in/out block. For example,
        // getFstInOutItemShow returning null hides all sixteen.
        if ((dirtyFlags & 0x400200001L) != 0) {
            this.fstInDate.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstInDateDrop.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstInDateTitle.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstInDateView.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstInTimeDrop.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstInTimeMid.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstInTimeTitleMid.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstInTimeView.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstOutDate.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstOutDateDrop.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstOutDateTitle.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstOutDateView.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstOutTimeDrop.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstOutTimeMid.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstOutTimeTitleMid.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
            this.fstOutTimeView.setVisibility(modelFstInOutItemShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400400001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fstInDate, modelFstInDateText);
        }
        // fstInTime shows topintimetext, which is also the property its inverse listener writes
        // back to.
        if ((dirtyFlags & 0x400000011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fstInTime, modelTopintimetext);
        }
        if ((dirtyFlags & 0x400000021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fstInTimeDate, modelTopindatetext);
        }
        // The four date labels of the upper section share topInOutDateItemShow and appear or
        // disappear together.
        if ((dirtyFlags & 0x400000041L) != 0) {
            this.fstInTimeDate.setVisibility(modelTopInOutDateItemShowViewVISIBLEViewGONE);
            this.fstOutTimeDate.setVisibility(modelTopInOutDateItemShowViewVISIBLEViewGONE);
            this.secondInTimeDate.setVisibility(modelTopInOutDateItemShowViewVISIBLEViewGONE);
            this.secondOutTimeDate.setVisibility(modelTopInOutDateItemShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x401000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fstInTimeMid, modelFstInTimeText);
        }
        if ((dirtyFlags & 0x400800001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fstOutDate, modelFstOutDateText);
        }
        if ((dirtyFlags & 0x400000081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fstOutTime, modelTopouttimetext);
        }
        if ((dirtyFlags & 0x400000101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fstOutTimeDate, modelTopoutdatetext);
        }
        if ((dirtyFlags & 0x402000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fstOutTimeMid, modelFstOutTimeText);
        }
        if ((dirtyFlags & 0x400000009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month, modelMonth);
        }
        if ((dirtyFlags & 0x400000005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, modelMonthtext);
        }
        // Runs on bit 0x200000000, a model replacement or a full rebind, with false whenever
        // enable is null.
        if ((dirtyFlags & 0x600000001L) != 0) {
            this.saveBtn.setEnabled(modelEnableBooleanUnboxed);
        }
        // Seven views of the upper second row, including the plain view field, follow
        // topSndInOutItemShow.
        if ((dirtyFlags & 0x400000201L) != 0) {
            this.secondInImg.setVisibility(modelTopSndInOutItemShowViewVISIBLEViewGONE);
            this.secondInTime.setVisibility(modelTopSndInOutItemShowViewVISIBLEViewGONE);
            this.secondLocationInTimeTitle.setVisibility(modelTopSndInOutItemShowViewVISIBLEViewGONE);
            this.secondLocationOutTimeTitle.setVisibility(modelTopSndInOutItemShowViewVISIBLEViewGONE);
            this.secondOutImg.setVisibility(modelTopSndInOutItemShowViewVISIBLEViewGONE);
            this.secondOutTime.setVisibility(modelTopSndInOutItemShowViewVISIBLEViewGONE);
            this.view.setVisibility(modelTopSndInOutItemShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400000401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInTime, modelTopsndintimetext);
        }
        if ((dirtyFlags & 0x400000801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInTimeDate, modelTopsndindatetext);
        }
        if ((dirtyFlags & 0x400001001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondOutTime, modelTopsndouttimetext);
        }
        if ((dirtyFlags & 0x400002001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondOutTimeDate, modelTopsndoutdatetext);
        }
        if ((dirtyFlags & 0x480000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shift, modelShift);
        }
        // Sixteen views of the second in/out block share one visibility value, mirroring the first
        // block above.
        if ((dirtyFlags & 0x404000001L) != 0) {
            this.sndInDate.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndInDateDrop.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndInDateTitle.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndInDateView.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndInTimeDrop.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndInTimeMid.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndInTimeTitleMid.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndInTimeView.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndOutDate.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndOutDateDrop.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndOutDateTitle.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndOutDateView.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndOutTimeDrop.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndOutTimeMid.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndOutTimeTitleMid.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
            this.sndOutTimeView.setVisibility(modelSndInOutItemShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x408000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sndInDate, modelSndInDateText);
        }
        if ((dirtyFlags & 0x420000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sndInTimeMid, modelSndInTimeText);
        }
        if ((dirtyFlags & 0x410000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sndOutDate, modelSndOutDateText);
        }
        if ((dirtyFlags & 0x440000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sndOutTimeMid, modelSndOutTimeText);
        }
        // If this changes the switch's state, CompoundButton notifies its checked-change listener,
        // so a model-driven change of check also reaches viewmodel.onCheckedChange through
        // mCallback1 once that listener is attached.
        if ((dirtyFlags & 0x400004001L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchWhoElse, modelCheckUnboxed);
        }
        // tabfst's background comes from the model's drawable, while its text colour and
        // visibility are driven by separate bits below.
        if ((dirtyFlags & 0x400010001L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabfst, modelTabFstInOut);
        }
        if ((dirtyFlags & 0x400020001L) != 0) {
            this.tabfst.setTextColor(modelTabFstInOutTextColorJavaLangIntegerTabFstInOutTextColor);
        }
        // Both tabs take dateTabShow's visibility in one step.
        if ((dirtyFlags & 0x400040001L) != 0) {
            this.tabfst.setVisibility(modelDateTabShowViewVISIBLEViewGONE);
            this.tabsnd.setVisibility(modelDateTabShowViewVISIBLEViewGONE);
        }
        // tabsnd's background uses the same scheme as tabfst, driven by bit 0x80000.
        if ((dirtyFlags & 0x400080001L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabsnd, modelTabSndInOut);
        }
        if ((dirtyFlags & 0x400100001L) != 0) {
            this.tabsnd.setTextColor(modelTabSndInOutTextColorJavaLangIntegerTabSndInOutTextColor);
        }
        // Installs or clears the twelve click listeners as one group. They are all null when no
        // viewmodel is set, and otherwise each points at the cached listener created above.
        if ((dirtyFlags & 0x400000002L) != 0) {
            this.cancelBtn.setOnClickListener(viewmodelOnCancelBtnClickAndroidxDatabindingViewDataBindingOnClickListener);
            this.fstInDate.setOnClickListener(viewmodelOnfstInDateClickAndroidxDatabindingViewDataBindingOnClickListener);
            this.fstInTimeMid.setOnClickListener(viewmodelOnfstInTimeClickAndroidxDatabindingViewDataBindingOnClickListener);
            this.fstOutDate.setOnClickListener(viewmodelOnfstOutDateClickAndroidxDatabindingViewDataBindingOnClickListener);
            this.fstOutTimeMid.setOnClickListener(viewmodelOnfstOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener);
            this.saveBtn.setOnClickListener(viewmodelOnSaveBtnClickAndroidxDatabindingViewDataBindingOnClickListener);
            this.sndInDate.setOnClickListener(viewmodelOnSndInDateClickAndroidxDatabindingViewDataBindingOnClickListener);
            this.sndInTimeMid.setOnClickListener(viewmodelOnSndInTimeClickAndroidxDatabindingViewDataBindingOnClickListener);
            this.sndOutDate.setOnClickListener(viewmodelOnSndOutDateClickAndroidxDatabindingViewDataBindingOnClickListener);
            this.sndOutTimeMid.setOnClickListener(viewmodelOnSndOutTimeClickAndroidxDatabindingViewDataBindingOnClickListener);
            this.tabfst.setOnClickListener(viewmodelOnTabFstInOutClickAndroidxDatabindingViewDataBindingOnClickListener);
            this.tabsnd.setOnClickListener(viewmodelOnTabSndInOutClickAndroidxDatabindingViewDataBindingOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestViewModel viewmodel = mViewmodel;



        // The viewmodel is read into a local once and checked for null. With no viewmodel, the
        // switch change is dropped. sourceId is not consulted because mCallback1, created with id
        // 1, is the only wrapper made here.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            // Only the new checked state is forwarded; the CompoundButton argument is not used.
            viewmodel.onCheckedChange(callbackArg_1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The viewmodel that onClick forwards to; it is replaced by each setValue call.
         */
        private TimeChangeRequestViewModel value;
        /**
         * Stores the viewmodel and returns this, or returns null when given null, so a caller that
         * installs the result removes the click listener rather than installing one that points
         * nowhere.
         */
        public OnClickListenerImpl setValue(TimeChangeRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to onsndInTimeClick on the stored viewmodel.
            value.onsndInTimeClick(arg0);
        }
    }
    /**
     * Stored in mSndOutDateClick...OnClickListener and installed on sndOutDate.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TimeChangeRequestViewModel value;
        /**
         * Returns null for a null viewmodel and this otherwise.
         */
        public OnClickListenerImpl1 setValue(TimeChangeRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onsndOutDateClick.
            value.onsndOutDateClick(arg0);
        }
    }
    /**
     * Stored in mFstOutDateClick...OnClickListener and installed on fstOutDate.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private TimeChangeRequestViewModel value;
        /**
         * Returns null for a null viewmodel and this otherwise.
         */
        public OnClickListenerImpl2 setValue(TimeChangeRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onfstOutDateClick.
            value.onfstOutDateClick(arg0);
        }
    }
    /**
     * Stored in mTabSndInOutClick...OnClickListener and installed on tabsnd.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private TimeChangeRequestViewModel value;
        /**
         * Returns null for a null viewmodel and this otherwise.
         */
        public OnClickListenerImpl3 setValue(TimeChangeRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onTabSndInOutClick.
            value.onTabSndInOutClick(arg0);
        }
    }
    /**
     * Stored in mSndOutTimeClick...OnClickListener and installed on sndOutTimeMid.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private TimeChangeRequestViewModel value;
        /**
         * Returns null for a null viewmodel and this otherwise.
         */
        public OnClickListenerImpl4 setValue(TimeChangeRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onsndOutTimeClick.
            value.onsndOutTimeClick(arg0);
        }
    }
    /**
     * Stored in mFstInDateClick...OnClickListener and installed on fstInDate.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private TimeChangeRequestViewModel value;
        /**
         * Returns null for a null viewmodel and this otherwise.
         */
        public OnClickListenerImpl5 setValue(TimeChangeRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onfstInDateClick.
            value.onfstInDateClick(arg0);
        }
    }
    /**
     * Stored in mCancelBtnClick...OnClickListener and installed on cancelBtn.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private TimeChangeRequestViewModel value;
        /**
         * Returns null for a null viewmodel and this otherwise.
         */
        public OnClickListenerImpl6 setValue(TimeChangeRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onCancelBtnClick.
            value.onCancelBtnClick(arg0);
        }
    }
    /**
     * Stored in mTabFstInOutClick...OnClickListener and installed on tabfst.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private TimeChangeRequestViewModel value;
        /**
         * Returns null for a null viewmodel and this otherwise.
         */
        public OnClickListenerImpl7 setValue(TimeChangeRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onTabFstInOutClick.
            value.onTabFstInOutClick(arg0);
        }
    }
    /**
     * Stored in mFstInTimeClick...OnClickListener and installed on fstInTimeMid.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private TimeChangeRequestViewModel value;
        /**
         * Returns null for a null viewmodel and this otherwise.
         */
        public OnClickListenerImpl8 setValue(TimeChangeRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onfstInTimeClick.
            value.onfstInTimeClick(arg0);
        }
    }
    /**
     * Stored in mSaveBtnClick...OnClickListener and installed on saveBtn, whose enabled state
     * comes from model.enable.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private TimeChangeRequestViewModel value;
        /**
         * Returns null for a null viewmodel and this otherwise.
         */
        public OnClickListenerImpl9 setValue(TimeChangeRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onSaveBtnClick.
            value.onSaveBtnClick(arg0);
        }
    }
    /**
     * Stored in mSndInDateClick...OnClickListener and installed on sndInDate.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private TimeChangeRequestViewModel value;
        /**
         * Returns null for a null viewmodel and this otherwise.
         */
        public OnClickListenerImpl10 setValue(TimeChangeRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onsndInDateClick.
            value.onsndInDateClick(arg0);
        }
    }
    /**
     * Stored in mFstOutTimeClick...OnClickListener and installed on fstOutTimeMid.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private TimeChangeRequestViewModel value;
        /**
         * Returns null for a null viewmodel and this otherwise.
         */
        public OnClickListenerImpl11 setValue(TimeChangeRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onfstOutTimeClick.
            value.onfstOutTimeClick(arg0);
        }
    }
}
