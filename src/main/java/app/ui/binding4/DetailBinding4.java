/*
 * Binds a shift-change approval screen: six text views and an approver layout and label are filled
 * from an ApprovalForm, while a spinner and two buttons act on a
 * ShiftChangeRequestDetailViewModel. Setters and observed form changes set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears the bits under the lock and writes only the
 * views whose masks meet them. Text typed into the six views goes back through the inverse
 * listeners into the form, whose property notification returns through onChangeListViewModel as
 * that view's bit. The 0x200 bit, set by the constructor and invalidateAll, is the only one that
 * attaches the spinner handler and the text watchers.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callbacks.ItemSelectedHandler;
import app.requisition.ApprovalForm;
import app.requisition.ShiftChangeRequestDetailViewModel;

public final class DetailBinding4 extends ActivityBindingBase implements ItemSelectedHandler.ItemSelectionSink {

    /**
     * mapBindings puts each view found by one of these ids at the paired slot of the 38-entry
     * bindings array; slots 0 to 11 are not listed here and hold the root and the views whose tags
     * the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361935, 12);
        sViewsWithIds.put(2131364130, 13);
        sViewsWithIds.put(2131363982, 14);
        sViewsWithIds.put(2131364143, 15);
        sViewsWithIds.put(2131363276, 16);
        sViewsWithIds.put(2131363999, 17);
        sViewsWithIds.put(2131363990, 18);
        sViewsWithIds.put(2131364002, 19);
        sViewsWithIds.put(2131364148, 20);
        sViewsWithIds.put(2131363477, 21);
        sViewsWithIds.put(2131362648, 22);
        sViewsWithIds.put(2131361996, 23);
        sViewsWithIds.put(2131362287, 24);
        sViewsWithIds.put(2131362288, 25);
        sViewsWithIds.put(2131363106, 26);
        sViewsWithIds.put(2131363109, 27);
        sViewsWithIds.put(2131364313, 28);
        sViewsWithIds.put(2131362325, 29);
        sViewsWithIds.put(2131362337, 30);
        sViewsWithIds.put(2131363024, 31);
        sViewsWithIds.put(2131362720, 32);
        sViewsWithIds.put(2131363329, 33);
        sViewsWithIds.put(2131362027, 34);
        sViewsWithIds.put(2131362724, 35);
        sViewsWithIds.put(2131363145, 36);
        sViewsWithIds.put(2131362650, 37);
    }
    // listeners
    public PrevClickListenerImpl mboundView8Detail4ViewModelOnApproveRequestCodeActionViewAndroidViewViewApprovalRequest;
    /**
     * Together with the field above, caches the two click listener objects: executeBindings
     * creates each on first need and afterwards only replaces its value, so rebinding does not
     * allocate new listeners.
     */
    public NextClickListenerImpl mboundView8Detail4ViewModelOnApproveRequestCodeActionViewAndroidViewViewApprovalRequest1;
    // inverse bindings: copy the edited text back into the form and notify its property
    public final InverseBindingListener commentEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The form is fetched at call time; if none is set, the typed remark is dropped and
            // nothing is notified.
            java.lang.String value = TextViewBindingAdapter.getTextString(commentEdit);
            ApprovalForm listViewModel = travelViewModel;
            if (listViewModel != null) {
                listViewModel.setRemarks(value);
                // Id 78 comes back through onFieldChange as bit 0x100, so the next pass writes the
                // remarks into commentEdit again through mask 0x301, keeping the view and the form
                // in step.
                listViewModel.notifyPropertyChanged(78);
            }
        }
    };
    public final InverseBindingListener titleTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String value = TextViewBindingAdapter.getTextString(titleText);
            ApprovalForm listViewModel = travelViewModel;
            if (listViewModel != null) {
                listViewModel.setRequestType(value);
                // Id 98 maps to bit 0x8, which only the titleText mask 0x209 uses.
                listViewModel.notifyPropertyChanged(98);
            }
        }
    };
    public final InverseBindingListener authorTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String value = TextViewBindingAdapter.getTextString(authorText);
            ApprovalForm listViewModel = travelViewModel;
            if (listViewModel != null) {
                listViewModel.setStatus(value);
                // Id 103 maps to bit 0x20, used only by the authorText mask 0x221.
                listViewModel.notifyPropertyChanged(103);
            }
        }
    };
    public final InverseBindingListener dateTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String value = TextViewBindingAdapter.getTextString(dateText);
            ApprovalForm listViewModel = travelViewModel;
            if (listViewModel != null) {
                listViewModel.setStartDate(value);
                // Id 127 maps to bit 0x4, which refreshes dateText through mask 0x205.
                listViewModel.notifyPropertyChanged(127);
            }
        }
    };
    public final InverseBindingListener codeTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String value = TextViewBindingAdapter.getTextString(codeText);
            ApprovalForm listViewModel = travelViewModel;
            if (listViewModel != null) {
                listViewModel.setEmployeeName(value);
                // Id 234 maps to bit 0x10, which refreshes codeText through mask 0x211.
                listViewModel.notifyPropertyChanged(234);
            }
        }
    };
    public final InverseBindingListener vendorTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String value = TextViewBindingAdapter.getTextString(vendorText);
            ApprovalForm listViewModel = travelViewModel;
            if (listViewModel != null) {
                listViewModel.setEndDate(value);
                // Id 275 maps to bit 0x40, which refreshes vendorText through mask 0x241.
                listViewModel.notifyPropertyChanged(275);
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Spinner selection handler, built in the constructor with this binding, whose selectItem is
     * the ItemSelectionSink method, as its sink; executeBindings attaches it to approverSpinner
     * only on a 0x200 pass.
     */
    public final ItemSelectedHandler presenter;

    public DetailBinding4(DataBindingComponent bindingComponent,
                                View root) {
        // mapBindings walks the inflated tree once and fills a 38-slot array; the private
        // constructor then casts slots to fixed view types, so a layout whose views differ in type
        // fails here with ClassCastException.
        this(bindingComponent, root, mapBindings(null, root, 38, null, sViewsWithIds));
    }

    private DetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RelativeLayout) bindings[7],
                (Spinner) bindings[8],
                (Button) bindings[10],
                (EditText) bindings[9],
                (TextView) bindings[2],
                (LinearLayout) bindings[24],
                (TextView) bindings[25],
                (TextView) bindings[4],
                (LinearLayout) bindings[29],
                (TextView) bindings[30],
                (TextView) bindings[1],
                (ImageView) bindings[32],
                (RelativeLayout) bindings[31],
                (TextView) bindings[3],
                (LinearLayout) bindings[26],
                (TextView) bindings[27],
                (TextView) bindings[6],
                (CircleImageView) bindings[16],
                (TextView) bindings[5],
                (TextView) bindings[33],
                (Button) bindings[11],
                (TextView) bindings[18],
                (Toolbar) bindings[13],
                (ConstraintLayout) bindings[15],
                (View) bindings[28]);
        // Clears the tags by which the bound views were found, the root included, before
        // setRootTag links root to this binding.
        this.approverLayout.setTag(null);
        this.approverSpinner.setTag(null);
        this.nextButton.setTag(null);
        this.commentEdit.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.dateText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.codeText.setTag(null);
        this.approverLabel.setTag(null);
        this.vendorText.setTag(null);
        this.prevButton.setTag(null);
        setRootTag(root);
        // listeners
        this.presenter = new ItemSelectedHandler(this, 1);
        synchronized (this) {
            // Starting from 0x200 alone is enough for a full first pass, because every mask in
            // executeBindings includes 0x200; it also overrides the all-ones field initializer,
            // which runs before this body.
            mDirtyFlags = 0x200L;
        }
        // Schedules the first executeBindings rather than running it inline, so views are filled
        // on a later frame or on an explicit executePendingBindings call.
        requestRebind();
    }

    // Marks the bindings that depend on the changed form property as dirty.
    private boolean onChangeListViewModel(final ApprovalForm ListViewModel, int fieldId) {
        // Id 0 means the whole form changed and sets 0x1, which every form mask contains, so all
        // six texts and the visibility are re-read. Each other id sets one bit read by one view's
        // mask, and an unknown id returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 331) {
            synchronized (this) {
                    // Bit 0x80 is used only by mask 0x281, so this id refreshes just the approver
                    // layout and label visibility.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the form registered by setListViewModel, is observed; the header
        // view model is never registered, so changes inside it reach the buttons only when
        // setHeaderViewModel is called again.
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModel((ApprovalForm) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, whether from construction, a setter or an observed change, means
            // a rebind is still owed.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of adding to them: 0x200 is in every mask, so any pending
            // bits would be redundant.
            this.mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A wrong object type for either id throws ClassCastException; any other id returns false,
        // telling the caller this layout has no such variable.
        if (variableId == 228) {
            setListViewModel((ApprovalForm) variable);
        } else if (variableId == 561) {
            setHeaderViewModel((ShiftChangeRequestDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setListViewModel(ApprovalForm ListViewModel) {
        // Moves the property observer from the previous form to this one under local slot 0, so
        // its later notifications arrive in onFieldChange.
        updateRegistration(0, ListViewModel);
        this.travelViewModel = ListViewModel;
        synchronized(this) {
            // 0x1 is in every form mask, so the next pass re-reads all getters; with a null form
            // each text is set to null and both visibility targets become GONE.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void setHeaderViewModel(ShiftChangeRequestDetailViewModel Detail4ViewModel) {
        // Stored without observation; its bit 0x2 appears only in mask 0x202, so this setter
        // affects just the two button listeners.
        this.detailViewModel = Detail4ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while views are being
            // written sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read into locals once, so one pass works on a single pair even if a
        // setter replaces a field meanwhile.
        ApprovalForm listViewModel = travelViewModel;
        ShiftChangeRequestDetailViewModel Detail4ViewModel = detailViewModel;
        int listViewModelApproverVisibleViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String listViewModelTitle;
        java.lang.String listViewModelCode;
        java.lang.String listViewModelDate;
        java.lang.String listViewModelComment;
        java.lang.String listViewModelAuthor;
        java.lang.String listViewModelVendor;

        // 0x3fd is every form bit plus 0x200 and leaves out only the header bit 0x2, so a pass
        // caused by setHeaderViewModel alone (0x2) calls no form getter.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // Each getter runs only when its view's mask is hit and a form exists; flags 0x20 from
            // a status change match 0x221 but not 0x209, so only getStatus is called and titleText
            // is not written.
            listViewModelTitle = (dirtyFlags & 0x209L) != 0 && listViewModel != null ? listViewModel.getRequestType() : null;
            listViewModelCode = (dirtyFlags & 0x211L) != 0 && listViewModel != null ? listViewModel.getEmployeeName() : null;
            long visibilityFlags = dirtyFlags & 0x281L;
            if (visibilityFlags != 0) {
                // safeUnbox turns a null result, or the null used for a missing form, into false,
                // which leads to GONE below.
                boolean listViewModelApproverVisible = safeUnbox(listViewModel != null ? listViewModel.getSkipped() : null);
                if (visibilityFlags != 0) {
                    if (listViewModelApproverVisible) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Unless the flag is false the value stays View.VISIBLE, so the layout and the
                // label always show or hide together.
                if (!listViewModelApproverVisible) {
                    listViewModelApproverVisibleViewVISIBLEViewGONE = View.GONE;
                }
            }
            listViewModelDate = (dirtyFlags & 0x205L) != 0 && listViewModel != null ? listViewModel.getStartDate() : null;
            listViewModelComment = (dirtyFlags & 0x301L) != 0 && listViewModel != null ? listViewModel.getRemarks() : null;
            listViewModelAuthor = (dirtyFlags & 0x221L) != 0 && listViewModel != null ? listViewModel.getStatus() : null;
            if ((dirtyFlags & 0x241L) != 0 && listViewModel != null) {
                listViewModelVendor = listViewModel.getEndDate();
            }
            else {
                listViewModelVendor = null;
            }
        }
        else {
            listViewModelVendor = null;
            listViewModelTitle = null;
            listViewModelDate = null;
            listViewModelCode = null;
            listViewModelComment = null;
            listViewModelAuthor = null;
        }
        // Nonzero after setHeaderViewModel or a full pass; with no header both listeners stay
        // null, so the buttons' click listeners are removed rather than left on an earlier model.
        long viewModelFlags = dirtyFlags & 0x202L;
        PrevClickListenerImpl prevClickListener;
        NextClickListenerImpl nextClickListener;
        if (viewModelFlags != 0 && Detail4ViewModel != null) {
            prevClickListener = mboundView8Detail4ViewModelOnApproveRequestCodeActionViewAndroidViewViewApprovalRequest;
            if (prevClickListener == null) {
                prevClickListener = new PrevClickListenerImpl();
                mboundView8Detail4ViewModelOnApproveRequestCodeActionViewAndroidViewViewApprovalRequest = prevClickListener;
            }
            // Updating value on the cached object retargets the button that already holds it.
            prevClickListener.value = Detail4ViewModel;
            nextClickListener = mboundView8Detail4ViewModelOnApproveRequestCodeActionViewAndroidViewViewApprovalRequest1;
            if (nextClickListener == null) {
                nextClickListener = new NextClickListenerImpl();
                mboundView8Detail4ViewModelOnApproveRequestCodeActionViewAndroidViewViewApprovalRequest1 = nextClickListener;
            }
            nextClickListener.value = Detail4ViewModel;
        }
        else {
            prevClickListener = null;
            nextClickListener = null;
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.approverLayout.setVisibility(listViewModelApproverVisibleViewVISIBLEViewGONE);
            this.approverLabel.setVisibility(listViewModelApproverVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Only on a 0x200 pass: attaches the spinner handler and the six watchers that feed
            // the inverse listeners, and later passes leave them attached.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.approverSpinner, this.presenter, null, null);
            TextViewBindingAdapter.setTextWatcher(this.commentEdit, null, null, null, this.commentEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.titleTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.authorText, null, null, null, this.authorTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.dateText, null, null, null, this.dateTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeText, null, null, null, this.codeTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.vendorText, null, null, null, this.vendorTextandroidTextAttrChanged);
        }
        if (viewModelFlags != 0) {
            this.nextButton.setOnClickListener(nextClickListener);
            this.prevButton.setOnClickListener(prevClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Texts are written one mask at a time, so a change to one property leaves the other
            // views, including one being typed in, untouched.
            TextViewBindingAdapter.setText(this.commentEdit, listViewModelComment);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, listViewModelTitle);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.authorText, listViewModelAuthor);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, listViewModelDate);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, listViewModelCode);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.vendorText, listViewModelVendor);
        }
    }

    @Override
    public final void selectItem(int sourceId, int position) {
        // sourceId is not consulted; position picks an entry from getApprovers(), and that entry's
        // getIndex() becomes the next approver code.
        ShiftChangeRequestDetailViewModel Detail4ViewModel = detailViewModel;

        // Without a header model the selection is ignored.
        if (Detail4ViewModel != null) {
            Detail4ViewModel.setNextApproverCode(Detail4ViewModel.getApprovers().get(position).getIndex());
        }
    }
    // Listener Stub Implementations
    public static final class PrevClickListenerImpl implements View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached, and only from a non-null header;
         * onClick dereferences it directly.
         */
        public ShiftChangeRequestDetailViewModel value;

        @Override
        public void onClick(View view) {
            ShiftChangeRequestDetailViewModel value = this.value;
            // Sends the header's current request, action and approval with the constant 8; the
            // listener below differs only in passing 4, and executeBindings attaches this one to
            // prevButton and the other to nextButton.
            value.approveRejectRequest(value.getRequest(), 8, value.getAction(), value.getApproval());
        }
    }
    public static final class NextClickListenerImpl implements View.OnClickListener {
        public ShiftChangeRequestDetailViewModel value;

        @Override
        public void onClick(View view) {
            ShiftChangeRequestDetailViewModel value = this.value;
            value.approveRejectRequest(value.getRequest(), 4, value.getAction(), value.getApproval());
        }
    }
}
