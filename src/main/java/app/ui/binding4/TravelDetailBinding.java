/*
 * Binds a reimbursement request detail screen to two models. One is an observable approval form
 * whose text fields are edited two-way; the other is a request detail model that supplies the
 * approve, decline, linked-travel and next-approver actions. Setters and property-change events
 * set bits in dirtyFlags and request a rebind, and executeBindings() then takes and clears the
 * bits and writes only the views whose mask matches. Six InverseBindingListener callbacks copy
 * typed text back into the form and fire the label that marks just that field dirty. The spinner's
 * selection and the cancel button's click return through selectItem() and fetch(), and the approve
 * and decline buttons call confirmClaims() on the detail model.
 */
package app.ui.binding4;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementLinkedTravelActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.callbacks.ItemSelectedHandler;
import app.binding.callbacks.ProviderFunction;
import app.ui.helpers.SafeClickKt;
import app.requisition.ApprovalFormData;
import app.requisition.ExpenseItem;
import app.requisition.ReimbursementRequestDetailViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the item-selection sink and the value provider, so the handlers built in the
 * constructor can call back into selectItem() and fetch() on this binding.
 */
public final class TravelDetailBinding extends FormScreenBinding implements ItemSelectedHandler.ItemSelectionSink, ProviderFunction.ValueProvider {
    public static final SparseIntArray idIndexMap;
    /**
     * Wraps this binding as an item-selected listener; executeBindings() attaches it to
     * countrySpinner, not to the toolbar.
     */
    public final ItemSelectedHandler toolbarCallback;
    public final FifthFieldCallback fifthTextCallback;
    /**
     * Created on first use in executeBindings() and then kept, so a later profile swap only
     * repoints travelModel and never builds a new listener object.
     */
    public ApproveClickListener approveListener;
    public DeclineClickListener declineListener;
    /**
     * Dirty bits: 1 is a new form object, 2 is a new profile model, and 4 to 1024 are single form
     * fields. 2048 is the first full pass. Every form mask in executeBindings() is 2048 | 1 | the field bit, so
     * 2113 = 2048 + 1 + 64 (remarks).
     */
    public long dirtyFlags;
    public final FirstFieldCallback primaryTextCallback;
    public final FourthFieldCallback fourthTextCallback;
    public final ProviderFunction providerFunction;
    public final SecondFieldCallback secondaryTextCallback;
    public final SixthFieldCallback sixthTextCallback;
    public final ThirdFieldCallback thirdTextCallback;

    // Maps layout view ids to their index in the bound views array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndexMap = sparseIntArray;
        sparseIntArray.put(2131361935, 14);
        sparseIntArray.put(2131364130, 15);
        sparseIntArray.put(2131363982, 16);
        sparseIntArray.put(2131364143, 17);
        sparseIntArray.put(2131363276, 18);
        sparseIntArray.put(2131363999, 19);
        sparseIntArray.put(2131363985, 20);
        sparseIntArray.put(2131364002, 21);
        sparseIntArray.put(2131363849, 22);
        sparseIntArray.put(2131364148, 23);
        sparseIntArray.put(2131362399, 24);
        sparseIntArray.put(2131362397, 25);
        sparseIntArray.put(2131362398, 26);
        sparseIntArray.put(2131364132, 27);
        sparseIntArray.put(2131362648, 28);
        sparseIntArray.put(2131362649, 29);
        sparseIntArray.put(2131363900, 30);
        sparseIntArray.put(2131363862, 31);
        sparseIntArray.put(2131363476, 32);
        sparseIntArray.put(2131363031, 33);
        sparseIntArray.put(2131363732, 34);
        sparseIntArray.put(2131363731, 35);
        sparseIntArray.put(2131364009, 36);
        sparseIntArray.put(2131364007, 37);
        sparseIntArray.put(2131364005, 38);
        sparseIntArray.put(2131363344, 39);
        sparseIntArray.put(2131363335, 40);
        sparseIntArray.put(2131363329, 41);
        sparseIntArray.put(2131362027, 42);
        sparseIntArray.put(2131362724, 43);
        sparseIntArray.put(2131363145, 44);
        sparseIntArray.put(2131362650, 45);
    }

    public TravelDetailBinding(
            DataBindingComponent dataBindingComponent, View view) {
        // 46 slots: slot 0 is the root ConstraintLayout, slots 0 to 13 are the tagged views, and
        // slots 14 to 45 are the views idIndexMap finds by id.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 46, null, idIndexMap));
    }

    private TravelDetailBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objArr
    ) {
        super(dataBindingComponent, view, (TextView) objArr[5], (TextView) objArr[3], (RelativeLayout) objArr[9], (Spinner) objArr[10], (Button) objArr[12], (Button) objArr[7], (TextView) objArr[2], (EditText) objArr[11], (ImageView) objArr[25], (TextView) objArr[1], (View) objArr[33], (TextView) objArr[8], (CircleImageView) objArr[18], (TextView) objArr[6], (View) objArr[40], (RecyclerView) objArr[39], (Button) objArr[13], (View) objArr[22], (TextView) objArr[4], (TextView) objArr[20], (TextView) objArr[37], (Toolbar) objArr[15], (ConstraintLayout) objArr[17], (RelativeLayout) objArr[23]);
        primaryTextCallback = new FirstFieldCallback();
        secondaryTextCallback = new SecondFieldCallback();
        thirdTextCallback = new ThirdFieldCallback();
        fourthTextCallback = new FourthFieldCallback();
        fifthTextCallback = new FifthFieldCallback();
        sixthTextCallback = new SixthFieldCallback();
        // Keeps hasPendingBindings() reporting pending work until the constructor narrows the flags to 2048 below.
        dirtyFlags = -1L;
        // Clears the layout binding tags on all 14 tagged views, the root included; mapBindings
        // needed those tags only to locate the views.
        titleText.setTag(null);
        nameText.setTag(null);
        spinnerPanel.setTag(null);
        countrySpinner.setTag(null);
        saveButton.setTag(null);
        cancelButton.setTag(null);
        emailLabel.setTag(null);
        emailInput.setTag(null);
        statusText.setTag(null);
        ((ConstraintLayout) objArr[0])
                .setTag(null);
        bioText.setTag(null);
        phoneText.setTag(null);
        moreButton.setTag(null);
        addressText.setTag(null);
        setRootTag(view);
        // Both helpers hold this binding and hand selection and click events back to it through
        // the interfaces it implements.
        toolbarCallback = new ItemSelectedHandler(this, 2);
        providerFunction = new ProviderFunction(this);
        // 2048 alone makes the first executeBindings() attach every listener once and write every field, because
        // each mask includes 2048.
        synchronized (this) {
            dirtyFlags = 2048L;
        }
        requestRebind();
    }

    /**
     * Attached to cancelButton in executeBindings(). With no profile model it starts nothing and returns false.
     * Otherwise it opens the linked travel screen, passing pageIndex as "travelId" and the
     * selected request's employeeCode as "empCode".
     */
    @Override
    public final Object fetch(int i) {
        ReimbursementRequestDetailViewModel
                reimbursementRequestDetailViewModel = profileModel;
        if (reimbursementRequestDetailViewModel != null) {
            Context context = reimbursementRequestDetailViewModel.getContext();
            Intent intent = new Intent(context, ReimbursementLinkedTravelActivity.class);
            intent.putExtra(
                    "travelId",
                    reimbursementRequestDetailViewModel.getPageIndex()
            );
            // The selected request is read at click time, so the code sent is that of whichever
            // request is selected then.
            ExpenseItem expenseItem = reimbursementRequestDetailViewModel.getSelectedRequest();
            intent.putExtra("empCode", expenseItem.getEmployeeCode());
            // startActivity() from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
            // and the model's context may be of any kind.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    // Two-way binding: copies the edited text back into the form data.
    public final class FirstFieldCallback implements InverseBindingListener {
        FirstFieldCallback() {
        }

        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(titleText);
            ApprovalFormData approvalFormData = settingsModel;
            // Without form data the typed text is dropped: the view keeps it, but nothing stores
            // it.
            if (approvalFormData == null) {
                return;
            }
            approvalFormData.setRemarks(text);
            // onFieldChange() turns label 9 into bit 64, and executeBindings() tests that bit before writing titleText. Each
            // callback's label must stay paired with its field's bit.
            approvalFormData.notifyPropertyChanged(9);
        }
    }

    /**
     * Same pattern for nameText and the request date: label 10 sets bit 16, so mask 2065 (2048 +
     * 16 + 1) rewrites only nameText on the next pass.
     */
    public final class SecondFieldCallback implements InverseBindingListener {
        SecondFieldCallback() {
        }

        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameText);
            ApprovalFormData approvalFormData = settingsModel;
            if (approvalFormData == null) {
                return;
            }
            approvalFormData.setRequestDate(text);
            approvalFormData.notifyPropertyChanged(10);
        }
    }

    /**
     * Copies emailLabel into the approver code; label 61 sets bit 8, matched by mask 2057 (2048 +
     * 8 + 1).
     */
    public final class ThirdFieldCallback implements InverseBindingListener {
        ThirdFieldCallback() {
        }

        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailLabel);
            ApprovalFormData approvalFormData = settingsModel;
            if (approvalFormData == null) {
                return;
            }
            approvalFormData.setApproverCode(text);
            approvalFormData.notifyPropertyChanged(61);
        }

    }

    /**
     * Copies emailInput into the status; label 78 sets bit 1024, matched by mask 3073 (2048 + 1024
     * + 1).
     */
    public final class FourthFieldCallback implements InverseBindingListener {
        FourthFieldCallback() {
        }

        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailInput);
            ApprovalFormData approvalFormData = settingsModel;
            if (approvalFormData == null) {
                return;
            }
            approvalFormData.setStatus(text);
            approvalFormData.notifyPropertyChanged(78);
        }
    }

    /**
     * Copies statusText into the approver name; label 127 sets bit 4, matched by mask 2053 (2048 +
     * 4 + 1).
     */
    public final class FifthFieldCallback implements InverseBindingListener {
        FifthFieldCallback() {
        }

        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(statusText);
            ApprovalFormData approvalFormData = settingsModel;
            if (approvalFormData == null) {
                return;
            }
            approvalFormData.setApproverName(text);
            approvalFormData.notifyPropertyChanged(127);
        }
    }

    /**
     * Copies phoneText into the level after skipped; label 275 sets bit 128, matched by mask 2177
     * (2048 + 128 + 1).
     */
    public final class SixthFieldCallback implements InverseBindingListener {
        SixthFieldCallback() {
        }

        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneText);
            ApprovalFormData approvalFormData = settingsModel;
            if (approvalFormData == null) {
                return;
            }
            approvalFormData.setLevelAfterSkipped(text);
            approvalFormData.notifyPropertyChanged(275);
            return;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // Takes a snapshot and clears under the lock. Bits marked while this pass runs therefore
        // land in the field and start another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Both models are read once into locals, so a model swapped in during the pass is seen on
        // the next pass.
        ApprovalFormData approvalFormData = this.settingsModel;
        ReimbursementRequestDetailViewModel
                reimbursementRequestDetailViewModel = this.profileModel;
        int visibility;
        int visibility2;
        int i;
        String approverName;
        String status;
        String levelNo;
        String remarks;
        String approverCode;
        String requestDate;
        // 4093 is every bit except 2. A profile-only change (j == 2) skips all form reads, and
        // every form write below is skipped too, since no form mask contains bit 2.
        if ((4093 & j) != 0L) {
            if ((j & 2561) != 0) {
                // safeUnbox turns a null Boolean, as with missing form data, into false, so the
                // skipped-only views start GONE.
                boolean skipped = safeUnbox(
                        (approvalFormData != null) ? approvalFormData.getSkipped() : null);
                if ((j & 2561) != 0) j |= skipped ? 131072L : 65536L;

                visibility2 = View.VISIBLE;
                if (!skipped) visibility2 = View.GONE;
            } else {
                visibility2 = 0;
            }

            // Each getter runs only when its mask matches. Otherwise the value stays null, which
            // never reaches a view because the matching write below tests the same mask.
            approverName =
                    ((j & 2053) != 0)
                            ? ((approvalFormData != null) ? approvalFormData.getApproverName() : null)
                            : null;

            status =
                    ((j & 3073) != 0)
                            ? ((approvalFormData != null) ? approvalFormData.getStatus() : null)
                            : null;

            if ((j & 2081) != 0) {
                boolean condition = safeUnbox(
                        (approvalFormData != null) ? approvalFormData.getRejected() : null);
                if ((j & 2081) != 0) j |= condition ? 32768L : 16384L;

                i = condition ? View.VISIBLE : View.GONE;
            } else {
                i = 0;
            }

            levelNo =
                    ((j & 2177) != 0)
                            ? ((approvalFormData != null) ? approvalFormData.getLevelAfterSkipped() : null)
                            : null;

            // visibility starts VISIBLE and turns GONE only when approved is false. It is written
            // only under mask 2305 (2048 + 256 + 1), where 256 comes from label 328.
            visibility = View.VISIBLE;
            if ((j & 2305) != 0) {
                boolean accepted = safeUnbox(
                        (approvalFormData != null) ? approvalFormData.getApproved() : null);
                if ((j & 2305) != 0) j |= accepted ? 8192L : 4096L;
                if (!accepted) visibility = View.GONE;
            }

            remarks =
                    ((j & 2113) != 0)
                            ? ((approvalFormData != null) ? approvalFormData.getRemarks() : null)
                            : null;

            approverCode =
                    ((j & 2057) != 0)
                            ? ((approvalFormData != null) ? approvalFormData.getApproverCode() : null)
                            : null;

            requestDate =
                    ((j & 2065) != 0)
                            ? ((approvalFormData != null) ? approvalFormData.getRequestDate() : null)
                            : null;
        } else {
            visibility = 0;
            visibility2 = 0;
            i = 0;
            approverName = null;
            status = null;
            levelNo = null;
            remarks = null;
            approverCode = null;
            requestDate = null;
        }

        DeclineClickListener declineClickListener = null;
        ApproveClickListener approveClickListener = null;
        // Listeners exist only when there is a profile model. With none, both stay null, and the
        // 2050 write below clears any click listener the buttons had.
        if (((2050 & j) != 0) && reimbursementRequestDetailViewModel != null) {
            declineClickListener = this.declineListener;
            if (declineClickListener == null) {
                declineClickListener = new DeclineClickListener();
                this.declineListener = declineClickListener;
            }
            declineClickListener.travelModel = reimbursementRequestDetailViewModel;
            approveClickListener = this.approveListener;
            if (approveClickListener == null) {
                approveClickListener = new ApproveClickListener();
                this.approveListener = approveClickListener;
            }
            approveClickListener.travelModel = reimbursementRequestDetailViewModel;
        }

        // TextViewBindingAdapter.setText skips text equal to what the view already shows. The
        // write that follows a user edit and its notifyPropertyChanged() therefore does not reset
        // the text or fire the watcher again.
        if ((2113 & j) != 0) {
            TextViewBindingAdapter.setText(titleText, remarks);
        }
        if ((2081 & j) != 0) {
            // Rejected drives both titleText and addressText: both show when it is true, and both
            // are GONE otherwise.
            titleText.setVisibility(i);
            addressText.setVisibility(i);
        }
        // Only the constructor and invalidateAll() set 2048, so this block attaches each watcher
        // and listener only then; form or profile changes alone never reattach them.
        if ((2048 & j) != 0) {
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, this.primaryTextCallback);
            TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, this.secondaryTextCallback);
            AdapterViewBindingAdapter.setOnItemSelectedListener(countrySpinner, this.toolbarCallback, null, null);
            SafeClickKt.setOnSafeClickListener(cancelButton, this.providerFunction);
            TextViewBindingAdapter.setTextWatcher(emailLabel, null, null, null, this.thirdTextCallback);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, this.fourthTextCallback);
            TextViewBindingAdapter.setTextWatcher(statusText, null, null, null, this.fifthTextCallback);
            TextViewBindingAdapter.setTextWatcher(phoneText, null, null, null, this.sixthTextCallback);
        }
        if ((j & 2065) != 0) {
            TextViewBindingAdapter.setText(nameText, requestDate);
        }
        // Example: form data with skipped true fires label 331, which sets bit 512. Mask 2561
        // (2048 + 512 + 1) then matches, and spinnerPanel and bioText become VISIBLE.
        if ((j & 2561) != 0) {
            this.spinnerPanel.setVisibility(visibility2);
            this.bioText.setVisibility(visibility2);
        }
        if ((j & 2050) != 0) {
            this.saveButton.setOnClickListener(approveClickListener);
            this.moreButton.setOnClickListener(declineClickListener);
        }
        if ((j & 2305) != 0) {
            this.cancelButton.setVisibility(visibility);
        }
        if ((j & 2057) != 0) {
            TextViewBindingAdapter.setText(this.emailLabel, approverCode);
        }
        if ((j & 3073) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, status);
        }
        if ((j & 2053) != 0) {
            TextViewBindingAdapter.setText(this.statusText, approverName);
        }
        if ((j & 2177) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, levelNo);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 alone suffices because every mask contains it: the pass recomputes the
            // listeners and rewrites all fields, so adding bits 1 or 2 would change nothing.
            this.dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 228 and 561 are accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (variableId == 228) {
            setSettings((ApprovalFormData) variable);
        } else if (variableId == 561) {
            setProfile((ReimbursementRequestDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int setterLabel) {
        // Field id 0 is the form registered by setSettings(). No other id is registered here, so
        // every other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        ApprovalFormData approvalFormData = (ApprovalFormData) value;
        // Label 0 means the whole object changed and sets bit 1, which every form mask contains.
        // Any other listed label dirties only its own field: for example, 275 sets 128, so only
        // phoneText (mask 2177) is rewritten.
        if (setterLabel == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (setterLabel == 127) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (setterLabel == 61) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (setterLabel == 10) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        } else if (setterLabel == 350) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        } else if (setterLabel == 9) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        } else if (setterLabel == 275) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        } else if (setterLabel == 328) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        } else if (setterLabel == 331) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        } else if (setterLabel != 78) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1024L;
            }
            return true;
        }
    }

    /**
     * Stores the chosen approver's index (employee code) as the next approver code. groupIndex is ignored, and
     * nothing happens without a profile model.
     */
    @Override
    public final void selectItem(int groupIndex, int itemIndex) {
        ReimbursementRequestDetailViewModel viewModel = this.profileModel;
        if (viewModel == null) {
            return;
        }
        // itemIndex is used directly as a position in getItemList(), so that list must follow the
        // spinner's item order.
        viewModel.setNextApproverCode(viewModel.getItemList().get(itemIndex).getIndex());
    }

    @Override
    public final void setSettings(ApprovalFormData approvalFormData) {
        // updateRegistration moves the change observer from the previous form to this one, so the
        // old form's property changes stop reaching onFieldChange(); passing null just drops the
        // observer.
        updateRegistration(0, approvalFormData);
        this.settingsModel = approvalFormData;
        synchronized (this) {
            // Bit 1 rereads every form field and visibility in the next executeBindings().
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void setProfile(ReimbursementRequestDetailViewModel reimbursementRequestDetailViewModel) {
        // The profile model gets no registration, so changes inside it cause no rebind; only
        // another setProfile() call does.
        this.profileModel = reimbursementRequestDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    /**
     * Calls confirmClaims(true). executeBindings() fills travelModel only with a non-null profile model.
     */
    public static final class ApproveClickListener implements View.OnClickListener {
        public ReimbursementRequestDetailViewModel travelModel;

        @Override
        public void onClick(View view) {
            ReimbursementRequestDetailViewModel viewModel = this.travelModel;
            viewModel.confirmClaims(true);
        }
    }

    /**
     * Calls confirmClaims(false). It goes on moreButton, while ApproveClickListener goes on
     * saveButton.
     */
    public static final class DeclineClickListener implements View.OnClickListener {
        public ReimbursementRequestDetailViewModel travelModel;

        @Override
        public void onClick(View view) {
            ReimbursementRequestDetailViewModel viewModel = this.travelModel;
            viewModel.confirmClaims(false);
        }
    }
}
