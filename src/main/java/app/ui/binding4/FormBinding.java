/*
 * Keeps a form's text views and a ShortLeaveRemarksHolder in step in both directions, and routes
 * spinner and button input to a ShortLeaveDetailViewModel. Setters and field notifications OR bits
 * into dirtyFlags and call requestRebind(). executeBindings() then takes those bits and updates
 * only the views whose masks match. Text typed into the seven watched views goes through the
 * watchers into the holder, and the holder's notifyPropertyChanged() ids come back through
 * onFieldChange() as dirty bits. Spinner selections reach selectItem() through the
 * ItemSelectedHandler, and the two buttons call approveRejectRequest() on the view model.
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

import app.binding.callbacks.ItemSelectedHandler;
import app.requisition.ShortLeaveRemarksHolder;
import app.requisition.ShortLeaveDetailViewModel;
import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Two-way binding for a ShortLeaveRemarksHolder form. The dirtyFlags bits are: 1 for detailModel
 * replaced, 2 for viewModel replaced, 4 to 512 for one detail field each (see onFieldChange()), and 1024 for
 * the first pass after construction. A view updates when any bit in its mask is set; for example,
 * phone uses 1029 = 1024 | 4 | 1.
 */
public final class FormBinding extends FormBindingBase implements ItemSelectedHandler.ItemSelectionSink {
    /**
     * Calls approveRejectRequest() with code 4 and with the view model's own detail, load count
     * and page size. executeBindings() attaches this listener to a button only while viewModel is
     * non-null, so viewModel is already set when a click arrives.
     */
    public static final class MinusClickListener implements View.OnClickListener {
        /**
         * Reassigned on every listener pass in executeBindings(). The listener instance itself is
         * created once and reused.
         */
        public ShortLeaveDetailViewModel viewModel;

        @Override  // android.view.View$OnClickListener
        public void onClick(View view) {
            ShortLeaveDetailViewModel model = this.viewModel;
            model.approveRejectRequest(model.getDetail(), 4, model.getLoadCount(), model.getPageSize());
        }
    }

    /**
     * Copies the edited text back into detailModel and reports field 78, the id that onFieldChange() maps to
     * dirty bit 512. Edits are not stored while detailModel is null. The other watchers follow the
     * same pattern with their own field ids.
     */
    private class NameSyncWatcher implements InverseBindingListener {
        @Override  // InverseBindingListener
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FormBinding.this.nameInput);
            ShortLeaveRemarksHolder detail = FormBinding.this.detailModel;
            if(detail != null) {
                detail.name = text;
                detail.notifyPropertyChanged(78);
            }
        }
    }

    private class EmailSyncWatcher implements InverseBindingListener {
        @Override  // InverseBindingListener
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FormBinding.this.emailText);
            ShortLeaveRemarksHolder detail = FormBinding.this.detailModel;
            if(detail != null) {
                detail.email = text;
                detail.notifyPropertyChanged(103);
            }
        }
    }

    /**
     * Worked path: typing in phoneText stores detail.phone and reports 127. onFieldChange() turns
     * that into bit 4, and because 1029 & 4 != 0, the next executeBindings() sets phoneText to the
     * stored value.
     */
    private class PhoneSyncWatcher implements InverseBindingListener {
        @Override  // InverseBindingListener
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FormBinding.this.phoneText);
            ShortLeaveRemarksHolder detail = FormBinding.this.detailModel;
            if(detail != null) {
                detail.phone = text;
                detail.notifyPropertyChanged(127);
            }
        }
    }

    private class AddressSyncWatcher implements InverseBindingListener {
        @Override  // InverseBindingListener
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FormBinding.this.addressText);
            ShortLeaveRemarksHolder detail = FormBinding.this.detailModel;
            if(detail != null) {
                detail.address = text;
                detail.notifyPropertyChanged(162);
            }
        }
    }

    private class CompanySyncWatcher implements InverseBindingListener {
        @Override  // InverseBindingListener
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FormBinding.this.companyInput);
            ShortLeaveRemarksHolder detail = FormBinding.this.detailModel;
            if(detail != null) {
                detail.company = text;
                detail.notifyPropertyChanged(264);
            }
        }
    }

    /**
     * Stores the title view's text in namePrefix. Id 275 maps to bit 128, and mask 1153 (1024 |
     * 128 | 1) sends namePrefix back into titleInput.
     */
    private class TitleSyncWatcher implements InverseBindingListener {
        @Override  // InverseBindingListener
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FormBinding.this.titleInput);
            ShortLeaveRemarksHolder detail = FormBinding.this.detailModel;
            if(detail != null) {
                detail.namePrefix = text;
                detail.notifyPropertyChanged(275);
            }
        }
    }

    private class NoteSyncWatcher implements InverseBindingListener {
        @Override  // InverseBindingListener
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FormBinding.this.noteInput);
            ShortLeaveRemarksHolder detail = FormBinding.this.detailModel;
            if(detail != null) {
                detail.remarks = text;
                detail.notifyPropertyChanged(508);
            }
        }
    }

    /**
     * Same as MinusClickListener except that it passes 8 as the request code.
     */
    public static final class PlusClickListener implements View.OnClickListener {
        public ShortLeaveDetailViewModel viewModel;

        @Override  // android.view.View$OnClickListener
        public void onClick(View view) {
            ShortLeaveDetailViewModel model = this.viewModel;
            model.approveRejectRequest(model.getDetail(), 8, model.getLoadCount(), model.getPageSize());
        }
    }

    /**
     * Forwards spinner selections to selectItem() on this binding. It is attached to the spinner
     * only on passes that carry bit 1024.
     */
    public final ItemSelectedHandler callback;
    /**
     * Stays null until the first executeBindings() that sees bit 1024 or bit 2 while viewModel is
     * non-null. After that it is kept for the life of the binding.
     */
    public MinusClickListener minusClickListener;
    /**
     * Each watcher is attached to its view only on passes that carry bit 1024: the first pass, and
     * any pass after invalidateAll().
     */
    public final NameSyncWatcher nameWatcher;
    public final EmailSyncWatcher emailWatcher;
    public final PhoneSyncWatcher phoneWatcher;
    public final AddressSyncWatcher addressWatcher;
    public final CompanySyncWatcher companyWatcher;
    public final TitleSyncWatcher titleWatcher;
    public final NoteSyncWatcher noteWatcher;
    /**
     * Within this class, dirtyFlags is read and written only under synchronized(this). executeBindings() takes
     * and clears it in one step, so bits set during a rebind are kept for the next one.
     */
    public long dirtyFlags;
    /**
     * Slots 13 to 38 come from this map. Slots 0 to 12 hold the views whose tags the constructor
     * clears, and the map never names them.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX;
    public PlusClickListener plusClickListener;

    static {
        VIEW_ID_TO_INDEX = new SparseIntArray();
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A008F, 13);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A0922, 14);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A088E, 15);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A092F, 16);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A05CC, 17);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A089F, 18);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A0896, 19);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A08A2, 20);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A0934, 21);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A0695, 22);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A0358, 23);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A030D, 24);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A0319, 25);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A090E, 26);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A0919, 27);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A09D9, 28);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A05A1, 29);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A0221, 30);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A05A3, 31);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A04D0, 32);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A03A0, 33);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A0601, 34);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A00EB, 35);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A03A4, 36);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A0549, 37);
        FormBinding.VIEW_ID_TO_INDEX.put(0x7F0A035A, 38);
    }

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        // 39 slots give indexes 0 to 38, which covers the highest slot in VIEW_ID_TO_INDEX.
        this(bindingComponent, root, mapBindings(null, root, 39, null, VIEW_ID_TO_INDEX));
    }

    // Receives the views found in the layout, indexed as in VIEW_ID_TO_INDEX
    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in FormBindingBase's parameter order, not in slot order: slot 8 becomes
        // rootLayout and slot 1 becomes phoneText. Reordering either list changes which view each
        // field holds.
        super(bindingComponent, root, ((RelativeLayout)bindings[8]), ((Spinner)bindings[9]), ((Button)bindings[11]), ((EditText)bindings[10]), ((TextView)bindings[4]), ((TextView)bindings[30]), ((TextView)bindings[1]), ((TextView)bindings[2]), ((LinearLayout)bindings[24]), ((TextView)bindings[25]), ((ImageView)bindings[33]), ((RelativeLayout)bindings[32]), ((TextView)bindings[7]), ((TextView)bindings[5]), ((LinearLayout)bindings[29]), ((TextView)bindings[31]), ((CircleImageView)bindings[17]), ((TextView)bindings[6]), ((TextView)bindings[34]), ((Button)bindings[12]), ((TextView)bindings[19]), ((TextView)bindings[3]), ((LinearLayout)bindings[26]), ((TextView)bindings[27]), ((Toolbar)bindings[14]), ((ConstraintLayout)bindings[16]), ((View)bindings[28]));
        // The watchers and the callback must exist before the requestRebind() below, because the first executeBindings()
        // attaches them.
        this.nameWatcher = new NameSyncWatcher();
        this.emailWatcher = new EmailSyncWatcher();
        this.phoneWatcher = new PhoneSyncWatcher();
        this.addressWatcher = new AddressSyncWatcher();
        this.companyWatcher = new CompanySyncWatcher();
        this.titleWatcher = new TitleSyncWatcher();
        this.noteWatcher = new NoteSyncWatcher();
        // Overwritten with 1024 before requestRebind(), so the first executeBindings() sees only the first-pass bit.
        this.dirtyFlags = -1;
        // The tags cleared here belong to exactly the views taken from slots 0 to 12.
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        this.minusButton.setTag(null);
        this.nameInput.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.nameLabel.setTag(null);
        this.companyInput.setTag(null);
        this.titleInput.setTag(null);
        this.plusButton.setTag(null);
        this.noteInput.setTag(null);
        this.setRootTag(root);
        this.callback = new ItemSelectedHandler(this, 1);
        synchronized(this) {
            // 1024 is included in every mask in executeBindings(). The first pass therefore sets all texts and
            // visibilities, attaches the watchers and the spinner callback, and sets the click
            // listeners (null while viewModel is null). No code here sets 1024 again, so the
            // watchers are attached once.
            this.dirtyFlags = 1024;
        }

        // Only schedules the first executeBindings(); it does not run it here.
        this.requestRebind();
    }

    @Override  // app.binding.callbacks.ItemSelectedHandler$ItemSelectionSink
    public final void selectItem(int sourceId, int position) {
        // Does nothing while viewModel is null. Otherwise position indexes getItems() directly,
        // and that item's getIndex() becomes the approver code. The spinner's entries must
        // therefore be in the same order as getItems().
        ShortLeaveDetailViewModel model = this.viewModel;
        if(model != null) {
            model.setApproverCode(model.getItems().get(position).getIndex());
        }
    }

    @Override  // ViewDataBinding
    public final void executeBindings() {
        long dirty;
        PlusClickListener plusListener;
        MinusClickListener minusListener;
        String name;
        String email;
        String phone;
        String address;
        String company;
        String namePrefix;
        String remarks;
        // Used only when a visibility bit is dirty; otherwise the setVisibility calls below are
        // skipped.
        int visibility = View.VISIBLE;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ShortLeaveRemarksHolder detail = this.detailModel;
        ShortLeaveDetailViewModel model = this.viewModel;
        // 2045 is bit 1 together with bits 4 to 1024, which is every bit derived from the detail.
        // Example: a setViewModel() call alone leaves dirty = 2, so this branch is skipped, no
        // text mask below matches, and only the click listeners are reset.
        if((2045 & dirty) != 0) {
            // 1281 = 1024 | 256 | 1: the first pass, field 331, or a replaced detailModel.
            long visibilityDirty = dirty & 1281;
            if(visibilityDirty != 0) {
                // A null detailModel passes null to safeUnbox. When it returns false, both views are
                // hidden with GONE; otherwise visibility stays VISIBLE.
                boolean visible = safeUnbox(detail != null ? detail.visible : null);
                if(visibilityDirty != 0) {
                    dirty |= visible ? 4096 : 2048;
                }

                if(!visible) {
                    visibility = View.GONE;
                }
            }

            // Each field is read only when its own mask is dirty. A null left here is never
            // written, because the matching setText below tests the same mask. A dirty mask with a
            // null detailModel does write null, which blanks the view.
            phone = (dirty & 1029) == 0 || detail == null ? null : detail.phone;
            name = (dirty & 1537) == 0 || detail == null ? null : detail.name;
            email = (dirty & 1057) == 0 || detail == null ? null : detail.email;
            namePrefix = (dirty & 1153) == 0 || detail == null ? null : detail.namePrefix;
            // remarks is read through getRemarks(), while NoteSyncWatcher writes the field
            // directly.
            remarks = (dirty & 1041) == 0 || detail == null ? null : detail.getRemarks();
            company = (dirty & 1089) == 0 || detail == null ? null : detail.company;
            address = (dirty & 1033) == 0 || detail == null ? null : detail.address;
        }
        else {
            // Reached only when no bit in 2045 is set. These assignments satisfy definite
            // assignment. No setter below uses them, because every text and visibility mask lies
            // within 2045.
            visibility = 0;
            address = null;
            phone = null;
            name = null;
            email = null;
            namePrefix = null;
            remarks = null;
            company = null;
        }

        // 1026 = 1024 | 2: the first pass, or a replaced viewModel.
        long listenerDirty = dirty & 1026;
        // With viewModel null, both buttons get a null listener in the step below, which removes
        // any earlier one.
        if(listenerDirty == 0 || model == null) {
            plusListener = null;
            minusListener = null;
        }
        else {
            plusListener = this.plusClickListener;
            // Created once and kept in the field. Later passes only point its viewModel at the
            // current model.
            if(plusListener == null) {
                plusListener = new PlusClickListener();
                this.plusClickListener = plusListener;
            }

            plusListener.viewModel = model;
            minusListener = this.minusClickListener;
            if(minusListener == null) {
                minusListener = new MinusClickListener();
                this.minusClickListener = minusListener;
            }

            minusListener.viewModel = model;
        }

        if((1281 & dirty) != 0) {
            this.rootLayout.setVisibility(visibility);
            this.nameLabel.setVisibility(visibility);
        }

        // Attached only on passes that carry bit 1024. Other passes leave the watchers and the
        // spinner callback in place.
        if((dirty & 1024) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, this.callback, null, null);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailText, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneText, null, null, null, this.phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.addressText, null, null, null, this.addressWatcher);
            TextViewBindingAdapter.setTextWatcher(this.companyInput, null, null, null, this.companyWatcher);
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, this.titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, this.noteWatcher);
        }

        if(listenerDirty != 0) {
            this.minusButton.setOnClickListener(minusListener);
            this.plusButton.setOnClickListener(plusListener);
        }

        if((dirty & 1537) != 0) {
            // Example: after NameSyncWatcher reports 78, bit 512 is set and 1537 & 512 != 0, so
            // nameInput receives detail.name, the same text it has just supplied.
            TextViewBindingAdapter.setText(this.nameInput, name);
        }

        if((dirty & 1057) != 0) {
            TextViewBindingAdapter.setText(this.emailText, email);
        }

        if((dirty & 1029) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, phone);
        }

        if((dirty & 1033) != 0) {
            TextViewBindingAdapter.setText(this.addressText, address);
        }

        if((dirty & 1089) != 0) {
            TextViewBindingAdapter.setText(this.companyInput, company);
        }

        if((dirty & 1153) != 0) {
            TextViewBindingAdapter.setText(this.titleInput, namePrefix);
        }

        if((dirty & 1041) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, remarks);
        }
    }

    @Override  // ViewDataBinding
    public final boolean hasPendingBindings() {
        // True from construction until the first executeBindings(), and again whenever a setter or
        // a field change has set a bit since the last pass.
        synchronized(this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value rather than OR-ing it, which drops any pending bits. Because 1024
            // lies in every mask, the next pass rewrites all texts, the visibility and the click
            // listeners, and attaches the watchers and the spinner callback again.
            this.dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 228 and 561 are the ids the setters pass to notifyPropertyChanged(). Any other id
        // returns false and changes nothing. A value of the wrong type fails the cast.
        if (variableId == 228) {
            setDetailModel((ShortLeaveRemarksHolder) variable);
        } else if (variableId == 561) {
            setViewModel((ShortLeaveDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override  // ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made by setDetailModel(); events from any other slot
        // are refused.
        if(localFieldId != 0) {
            return false;
        }

        // Field id 0 reports that the whole holder changed. It therefore sets bit 1, which is in
        // every text mask and in the visibility mask.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            return true;
        }

        if(fieldId == 127) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }

            return true;
        }

        if(fieldId == 162) {
            synchronized(this) {
                this.dirtyFlags |= 8;
            }

            return true;
        }

        if(fieldId == 508) {
            synchronized(this) {
                this.dirtyFlags |= 16;
            }

            return true;
        }

        if(fieldId == 103) {
            synchronized(this) {
                this.dirtyFlags |= 32;
            }

            return true;
        }

        if(fieldId == 264) {
            synchronized(this) {
                this.dirtyFlags |= 64;
            }

            return true;
        }

        if(fieldId == 275) {
            synchronized(this) {
                this.dirtyFlags |= 128;
            }

            return true;
        }

        // No watcher reports 331; it drives only the visibility mask 1281.
        if(fieldId == 331) {
            synchronized(this) {
                this.dirtyFlags |= 256;
            }

            return true;
        }

        if(fieldId == 78) {
            synchronized(this) {
                this.dirtyFlags |= 512;
            }

            return true;
        }

        // Returning true, as each branch above does, is what makes ViewDataBinding schedule a
        // rebind. An unknown id returns false and sets no bit.
        return false;
    }

    @Override  // app.ui.binding4.FormBindingBase
    public final void setDetailModel(ShortLeaveRemarksHolder detailModel) {
        // Called before the field is assigned. Bit 1 then makes executeBindings() re-read every detail field.
        this.updateRegistration(0, detailModel);
        this.detailModel = detailModel;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        // Uses the same id, 228, that setVariable() maps to this setter.
        this.notifyPropertyChanged(228);
        this.requestRebind();
    }

    @Override  // app.ui.binding4.FormBindingBase
    public final void setViewModel(ShortLeaveDetailViewModel viewModel) {
        // Unlike detailModel, the view model is not registered, so changes inside it raise no
        // dirty bit; only replacing it does.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 is in no text or visibility mask, only in 1026, so the pass it triggers
            // touches just the button listeners.
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(561);
        this.requestRebind();
    }
}
