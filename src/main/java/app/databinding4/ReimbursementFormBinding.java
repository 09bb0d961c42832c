/*
 * Binds a reimbursement form layout to a TravelRequestBindings form object and a
 * ReimbursementSummaryViewModel, keeping views and form fields in step in both directions. Setters
 * and property-change notices only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates just the views whose mask matches,
 * with bit 65536 standing for a full refresh. Text watchers and the status spinner's inverse
 * listener write edits back into the form and notify it, which returns through onFieldChange as
 * new dirty bits. Spinner selections and clicks go to onSelectionChanged, handleAddNew and the
 * nested listener classes, which update the view model's selections, send navigator keys, or build
 * and Base64-encode the JSON submitted after an access-token refresh.
 */
package app.databinding4;

import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.callbacks.ValueCallback;
import app.ui.helpers.SafeClickKt;
import claim.viewmodel.ItemIndex;
import claim.viewmodel.ItemRecord;
import claim.viewmodel.Position;
import claim.viewmodel.Reimbursement;
import claim.viewmodel.ReimbursementDocumentState;
import claim.viewmodel.ReimbursementFormCallback3;
import claim.viewmodel.ReimbursementSummaryViewModel;
import claim.viewmodel.ReimbursementValidationCallback;
import claim.viewmodel.ResultEntry;
import claim.viewmodel.TravelRequestBindings;
import generated.Function1;
import generated.OnItemSelected;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * One instance serves one inflated layout. reportItem and reportViewModel are inherited fields
 * that the two setters fill and executeBindings reads.
 */
public final class ReimbursementFormBinding extends ReportBindingBase implements OnItemSelected.Listener, Function1.Listener {

    // View ids without binding expressions, mapped to their slot in the bindings array
    public static final SparseIntArray viewIndices;

    /**
     * Passed to addNewButton as its item-selected listener, so its selections reach
     * onSelectionChanged with group 5.
     */
    public final OnItemSelected addNewListener;
    public final InverseBindingListener descriptionCallback;
    public final InverseBindingListener amountCallback;
    /**
     * Created lazily in executeBindings and reused on later passes; only its viewModel field is
     * replaced.
     */
    public FinishListener finishListener;
    // Pending binding updates, one bit per changed property
    public long dirtyFlags;
    /**
     * Wrapped by setOnSafeClickListener on closeButton when bit 65536 is processed.
     */
    public final Function1 submitFlagListener;
    public SubmitListener submitListener;
    public final OnItemSelected selectAccountListener;
    public final OnItemSelected selectRateListener;
    public final OnItemSelected selectTypeListener;
    public final InverseBindingListener nameCallback;
    public final InverseBindingListener typeSelectedCallback;
    /**
     * Held here rather than in the base class, because the base constructor takes no slot 3 view.
     */
    public final RadioGroup typeGroup;
    public ScanNewListener scanNewListener;
    public TypeCheckedListener typeCheckedListener;

    public ReimbursementFormBinding(DataBindingComponent bindingComponent, View rootView) {
        // Collects 54 view slots. Bound views are found through their layout tags, and the rest
        // are found by id through viewIndices.
        this(bindingComponent, rootView, mapBindings(null, rootView, 54, null, viewIndices));
    }

    private ReimbursementFormBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        // Each cast picks a slot by index, so the order must match the base constructor's
        // parameters exactly.
        super(bindingComponent, rootView, (ImageView) views[12], (ConstraintLayout) views[11],
                (ConstraintLayout) views[13], (Button) views[21], (TextView) views[49], (EditText) views[18],
                (TextView) views[1], (RelativeLayout) views[25], (TextView) views[26], (View) views[4],
                (View) views[8], (RelativeLayout) views[6], (Spinner) views[7], (View) views[35],
                (RecyclerView) views[46], (View) views[38], (Button) views[19], (Spinner) views[9],
                (Spinner) views[10], (Button) views[20], (ConstraintLayout) views[39],
                (RelativeLayout) views[15], (Spinner) views[16], (View) views[17], (TextView) views[5],
                (TextView) views[2], (TextView) views[14], (TextView) views[43], (Toolbar) views[23],
                (RelativeLayout) views[27]);

        // Every bit is set while the views are still being wired; the value is replaced once the
        // callbacks exist.
        this.dirtyFlags = -1L;

        // Clearing each bound view's tag, now that mapBindings has read it, leaves the tag free
        // for other uses.
        this.closeButton.setTag(null);

        this.rateRow.setTag(null);

        this.urgentLabel.setTag(null);

        this.finishButton.setTag(null);

        this.remarksInput.setTag(null);

        this.purposeInput.setTag(null);

        this.claimTypeRow.setTag(null);

        this.currencyTitle.setTag(null);

        this.currencyHint.setTag(null);

        this.addAttachButton.setTag(null);

        // Slot 0 is the layout root. It only needs its tag cleared and is not kept in a field.
        ConstraintLayout mainLayout = (ConstraintLayout) views[0];
        mainLayout.setTag(null);

        this.typeGroup = (RadioGroup) views[3];
        this.typeGroup.setTag(null);

        this.destinationInput.setTag(null);

        this.clearButton.setTag(null);

        this.statusSpinner.setTag(null);

        this.submitButton.setTag(null);

        this.reviewedLabel.setTag(null);

        this.addNewButton.setTag(null);

        this.reviewedDivider.setTag(null);

        this.currencyContainer.setTag(null);

        this.budgetContainer.setTag(null);

        this.reviewedValue.setTag(null);

        // Copies destinationInput's text into the form through setDestination after each edit,
        // once executeBindings has attached the watcher. Nothing happens while no form is set.
        this.amountCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ReportBindingBase reportBinding = ReimbursementFormBinding.this;
                String amountText = TextViewBindingAdapter.getTextString(reportBinding.destinationInput);
                TravelRequestBindings item = reportBinding.reportItem;
                if (item != null) {
                    item.setDestination(amountText);
                }
            }
        };

        // The form is updated before the notice, so the rebind reads back the same purpose text
        // the user typed.
        this.descriptionCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ReportBindingBase reportBinding = ReimbursementFormBinding.this;
                String purposeText = TextViewBindingAdapter.getTextString(reportBinding.purposeInput);
                TravelRequestBindings item = reportBinding.reportItem;
                if (item != null) {
                    item.purpose = purposeText;
                    // Id 89 maps to dirty bit 4 in onFieldChange(), so purposeInput is rebound from the stored
                    // value.
                    item.notifyPropertyChanged(89);
                }
            }
        };

        // Stores the spinner's new position as statusCode. Id 232 sets bit 32, which rebinds
        // statusSpinner to that same position.
        this.typeSelectedCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ReportBindingBase reportBinding = ReimbursementFormBinding.this;
                int selectedPos = reportBinding.statusSpinner.getSelectedItemPosition();
                TravelRequestBindings item = reportBinding.reportItem;
                if (item != null) {
                    item.statusCode = selectedPos;
                    item.notifyPropertyChanged(232);
                }
            }
        };

        // Id 78 sets bit 1024, so the rebind passes the stored remarks back to remarksInput.
        this.nameCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ReportBindingBase reportBinding = ReimbursementFormBinding.this;
                String remarksText = TextViewBindingAdapter.getTextString(reportBinding.remarksInput);
                TravelRequestBindings item = reportBinding.reportItem;
                if (item != null) {
                    item.remarks = remarksText;
                    item.notifyPropertyChanged(78);
                }
            }
        };

        // Ties the root view to this binding object so the binding can be found from the view.
        setRootTag(rootView);

        // Ids 1 to 5 tell the callbacks apart. Id 4 is the Function1 put on closeButton
        // through setOnSafeClickListener.
        this.addNewListener = new OnItemSelected(this, 5);
        this.submitFlagListener = new Function1(this, 4);
        this.selectTypeListener = new OnItemSelected(this, 3);
        this.selectAccountListener = new OnItemSelected(this, 2);
        this.selectRateListener = new OnItemSelected(this, 1);

        synchronized (this) {
            // Set after the callbacks above exist, because the first executeBindings() pass attaches them under
            // this bit.
            this.dirtyFlags = 65536L;
        }

        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean remarksEditable = false;
        long dirty;
        synchronized (this) {
            // Only the bits seen at this point are handled in this pass. Bits set by later notices
            // stay for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ReimbursementSummaryViewModel viewModel = this.reportViewModel;
        TravelRequestBindings item = this.reportItem;
        // Defaults used when nothing is bound: null listeners, VISIBLE views, false flags,
        // position 0 and null texts.
        ScanNewListener listener3 = null;
        int urgentVisibility = View.VISIBLE;
        int typeVisibility = View.VISIBLE;
        FinishListener listener4 = null;
        boolean advanceRequired = false;
        boolean purposeEnabled = false;
        String remarksText = null;
        String purposeText = null;
        boolean closeEnabled = false;
        boolean finishEnabled = false;
        int statusPosition = 0;
        int rateVisibility = View.VISIBLE;
        TypeCheckedListener listener5 = null;
        SubmitListener listener6 = null;
        int descLabelVisibility = View.VISIBLE;
        int reviewedVisibility = View.VISIBLE;
        String currencyId = null;

        // Listener objects are created once and reused, with only their view model swapped. With
        // no view model the locals stay null, and the views get null listeners further down.
        if ((dirty & 65538L) != 0L && viewModel != null) {
            ScanNewListener s3 = this.scanNewListener;
            if (s3 == null) {
                s3 = new ScanNewListener();
                this.scanNewListener = s3;
            }
            s3.viewModel = viewModel;
            listener3 = s3;
            FinishListener s4 = this.finishListener;
            if (s4 == null) {
                s4 = new FinishListener();
                this.finishListener = s4;
            }
            s4.viewModel = viewModel;
            listener4 = s4;
            TypeCheckedListener s5 = this.typeCheckedListener;
            if (s5 == null) {
                s5 = new TypeCheckedListener();
                this.typeCheckedListener = s5;
            }
            s5.viewModel = viewModel;
            listener5 = s5;
            SubmitListener s6 = this.submitListener;
            if (s6 == null) {
                s6 = new SubmitListener();
                this.submitListener = s6;
            }
            s6.viewModel = viewModel;
            listener6 = s6;
        }

        // The mask is every bit from 0 to 16 except bit 1, so setting only the view model (dirty
        // 2) skips all form reads: 2 & 131069 is 0.
        if ((131069L & dirty) != 0L) {
            if ((dirty & 65553L) != 0L) {
                // safeUnbox treats null as false. Example: a null form or a null currency makes
                // descLabelVisibility GONE, which hides currencyTitle, currencyHint and
                // currencyContainer.
                boolean b = safeUnbox(item != null ? item.currency : null);
                if ((dirty & 65553L) != 0L)
                    dirty |= b ? 262144L : 131072L;
                // The currency title, hint and container show only when
                // item.currency reads true.
                if (!b)
                    descLabelVisibility = View.GONE;
            }

            // Drives submitButton's enabled state, read only when the form is replaced, the view
            // refreshed, or id 428 (bit 16384) is notified.
            if ((dirty & 81921L) != 0L)
                advanceRequired = safeUnbox(item != null ? item.getAdvanceRequired() : null);

            if ((dirty & 67585L) != 0L)
                remarksEditable = safeUnbox(item != null ? item.remarksEditable : null);

            // The approved flag drives destinationInput's enabled state.
            if ((dirty & 69633L) != 0L)
                purposeEnabled = safeUnbox(item != null ? item.approved : null);

            if ((dirty & 65793L) != 0L) {
                boolean u = safeUnbox(item != null ? item.getUrgent() : null);
                if ((dirty & 65793L) != 0L)
                    dirty |= u ? 1048576L : 524288L;
                if (!u)
                    urgentVisibility = View.GONE;
            }

            if ((dirty & 65545L) != 0L) {
                boolean t = safeUnbox(item != null ? item.claimType : null);
                if ((dirty & 65545L) != 0L)
                    dirty |= t ? 67108864L : 33554432L;
                if (!t)
                    typeVisibility = View.GONE;
            }

            // Purpose text is read only for its own bit (4), for a form replacement or for a full
            // refresh.
            if ((dirty & 65541L) != 0L) {
                if (item != null)
                    purposeText = item.purpose;
            }

            if ((dirty & 65601L) != 0L) {
                boolean r = safeUnbox(item != null ? item.rateVisible : null);
                if ((dirty & 65601L) != 0L)
                    dirty |= r ? 4194304L : 2097152L;
                if (!r)
                    rateVisibility = View.GONE;
            }

            if ((dirty & 66561L) != 0L) {
                if (item != null)
                    remarksText = item.remarks;
            }

            // A null statusCode unboxes to position 0.
            if ((dirty & 65569L) != 0L)
                statusPosition = safeUnbox(item != null ? item.statusCode : null);

            // The submitted flag drives finishButton's enabled state.
            if ((dirty & 98305L) != 0L)
                finishEnabled = safeUnbox(item != null ? item.submitted : null);

            // The destination text is what destinationInput shows, despite the local's name.
            if ((dirty & 73729L) != 0L) {
                if (item != null)
                    currencyId = item.getDestination();
            }

            if ((dirty & 66049L) != 0L) {
                boolean rev = safeUnbox(item != null ? item.reviewed : null);
                if ((dirty & 66049L) != 0L)
                    dirty |= rev ? 16777216L : 8388608L;
                if (!rev)
                    reviewedVisibility = View.GONE;
            }

            // The editable flag drives closeButton's enabled state.
            if ((dirty & 65665L) != 0L)
                closeEnabled = safeUnbox(item != null ? item.editable : null);
        }

        if ((dirty & 65665L) != 0L)
            this.closeButton.setEnabled(closeEnabled);

        // Watchers and selection listeners are attached only on a full refresh. They call back
        // into this binding, so they do not depend on which form or view model is set.
        if ((dirty & 65536L) != 0L) {
            SafeClickKt.setOnSafeClickListener(this.closeButton, this.submitFlagListener);
            TextViewBindingAdapter.setTextWatcher(this.remarksInput, null, null, null, this.nameCallback);
            TextViewBindingAdapter.setTextWatcher(this.purposeInput, null, null, null, this.descriptionCallback);
            // addAttachButton, clearButton, statusSpinner and addNewButton are used as adapter
            // views here. Selections go to the OnItemSelected objects, and through them to
            // onSelectionChanged.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.addAttachButton, this.selectRateListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.destinationInput, null, null, null, this.amountCallback);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.clearButton, this.selectAccountListener, null, null);
            // Only statusSpinner gets an inverse listener, so only its selection is written back
            // into the form.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.statusSpinner, this.selectTypeListener, null, this.typeSelectedCallback);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.addNewButton, this.addNewListener, null, null);
        }

        if ((dirty & 65601L) != 0L)
            this.rateRow.setVisibility(rateVisibility);

        if ((dirty & 65793L) != 0L)
            this.urgentLabel.setVisibility(urgentVisibility);

        if ((dirty & 98305L) != 0L)
            this.finishButton.setEnabled(finishEnabled);

        // A null view model detaches all four listeners, so these views ignore clicks and checks
        // until a view model is set.
        if ((dirty & 65538L) != 0L) {
            this.finishButton.setOnClickListener(listener4);
            this.typeGroup.setOnCheckedChangeListener(listener5);
            this.destinationInput.setOnClickListener(listener3);
            this.submitButton.setOnClickListener(listener6);
        }

        // The adapter skips setting text equal to what is shown. This stops the loop of watcher
        // write-back, notify 78 and rebind, and keeps the cursor in place.
        if ((dirty & 66561L) != 0L)
            TextViewBindingAdapter.setText(this.remarksInput, remarksText);

        if ((dirty & 67585L) != 0L)
            this.remarksInput.setEnabled(remarksEditable);

        // Like remarks, setting the same purpose text again leaves the field unchanged.
        if ((dirty & 65541L) != 0L)
            TextViewBindingAdapter.setText(this.purposeInput, purposeText);

        // One claimType flag shows or hides the claim type row, the radio group and the budget
        // container together.
        if ((dirty & 65545L) != 0L) {
            this.claimTypeRow.setVisibility(typeVisibility);
            this.typeGroup.setVisibility(typeVisibility);
            this.budgetContainer.setVisibility(typeVisibility);
        }

        if ((dirty & 65553L) != 0L) {
            this.currencyTitle.setVisibility(descLabelVisibility);
            this.currencyHint.setVisibility(descLabelVisibility);
            this.currencyContainer.setVisibility(descLabelVisibility);
        }

        if ((dirty & 69633L) != 0L)
            this.destinationInput.setEnabled(purposeEnabled);

        if ((dirty & 73729L) != 0L)
            TextViewBindingAdapter.setText(this.destinationInput, currencyId);

        // The adapter changes the selection only when the position differs, so writing back from
        // typeSelectedCallback does not cause another selection event loop.
        if ((dirty & 65569L) != 0L)
            AdapterViewBindingAdapter.setSelectedItemPosition(this.statusSpinner, statusPosition);

        if ((dirty & 81921L) != 0L)
            this.submitButton.setEnabled(advanceRequired);

        // The reviewed flag shows or hides label, divider and value as a group.
        if ((dirty & 66049L) != 0L) {
            this.reviewedLabel.setVisibility(reviewedVisibility);
            this.reviewedDivider.setVisibility(reviewedVisibility);
            this.reviewedValue.setVisibility(reviewedVisibility);
        }
    }

    /**
     * Reports true while any bit is pending, including the full-refresh bit set at construction.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 228) {
            setExpenseForm((TravelRequestBindings) variable);
        } else if (variableId == 561) {
            setExpenseItem((ReimbursementSummaryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    // Maps a changed property of the bound form to its dirty flag bit
    @Override
    public final boolean onFieldChange(int fieldIndex, Object value, int variableId) {
        // Only registration slot 0, the form set through setExpenseForm, is observed. Changes from
        // other sources are ignored.
        if (fieldIndex != 0)
            return false;
        TravelRequestBindings request = (TravelRequestBindings) value;
        boolean updated;
        // Each bit pairs with a mask tested in executeBindings(). For example, 323 sets 16, and executeBindings() tests 65553
        // = 65536 + 16 + 1 before touching the currency views.
        if (variableId == 0) {
            // Id 0 sets bit 1, the same bit as replacing the form, so every form-derived view is
            // recomputed.
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            updated = true;
        } else if (variableId == 89) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            updated = true;
        } else if (variableId == 336) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            updated = true;
        } else if (variableId == 323) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            updated = true;
        } else if (variableId == 232) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            updated = true;
        } else if (variableId == 316) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            updated = true;
        } else if (variableId == 2) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            updated = true;
        } else if (variableId == 354) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            updated = true;
        } else if (variableId == 375) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            updated = true;
        } else if (variableId == 78) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            updated = true;
        } else if (variableId == 79) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            updated = true;
        } else if (variableId == 307) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            updated = true;
        } else if (variableId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            updated = true;
        } else if (variableId == 428) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            updated = true;
        } else if (variableId == 31) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            updated = true;
        } else {
            // Unknown property ids mark nothing and return false, so no rebind follows from them.
            updated = false;
        }
        return updated;
    }

    @Override
    public final void setExpenseForm(TravelRequestBindings request) {
        // reportItem is replaced after updateRegistration(0, request). Bit 1 then makes executeBindings() recompute every
        // form-derived view.
        updateRegistration(0, request);
        this.reportItem = request;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Tells observers of this binding that variable 228 changed, then schedules the pass that
        // applies bit 1.
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void setExpenseItem(ReimbursementSummaryViewModel viewModel) {
        // No registration is made for the view model. Its own property changes do not mark bits;
        // only calling this method again or invalidateAll reapplies it.
        this.reportViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    @Override
    public final void onSelectionChanged(int group, int checkedId) {
        // Cases line up with the OnItemSelected ids: 1 selectRateListener (addAttachButton), 2
        // selectAccountListener (clearButton), 3 selectTypeListener (statusSpinner), 5
        // addNewListener (addNewButton). No case handles 4.
        switch (group) {
            // Group 1 comes from addAttachButton: the record at the selected position becomes the
            // attachment picker that SubmitListener later reads.
            case 1: {
                ReimbursementSummaryViewModel viewModel = this.reportViewModel;
                if (viewModel != null) {
                    ItemRecord record = viewModel.attachments.get(checkedId);
                    // checkNotNull throws NullPointerException if the lookup gave null, so
                    // selection handling stops there.
                    Intrinsics.checkNotNull(record);
                    viewModel.attachmentPicker = record;
                }
                break;
            }
            case 2: {
                ReimbursementSummaryViewModel viewModel = this.reportViewModel;
                if (viewModel != null) {
                    ItemIndex tax = viewModel.taxes.get(checkedId);
                    Intrinsics.checkNotNull(tax);
                    viewModel.selectedTax = tax;
                    // Items are fetched only once both tax and type are chosen and the first load
                    // is over. Group 3 applies the same rule from the other side.
                    if (viewModel.selectedType != null && !viewModel.isFirstLoad) {
                        viewModel.fetchReimbursementItems();
                        viewModel.getAuthSettings().refreshAccessToken(new ReimbursementFormCallback3(viewModel));
                    }
                }
                break;
            }
            case 3: {
                ReimbursementSummaryViewModel viewModel = this.reportViewModel;
                if (viewModel != null) {
                    Reimbursement type = viewModel.reimbursementTypes.get(checkedId);
                    Intrinsics.checkNotNull(type);
                    viewModel.selectedType = type;
                    if (viewModel.selectedTax != null && !viewModel.isFirstLoad) {
                        viewModel.fetchReimbursementItems();
                        viewModel.getAuthSettings().refreshAccessToken(new ReimbursementFormCallback3(viewModel));
                        // A type change also starts a second token refresh, this one carrying
                        // ReimbursementDocumentState.
                        viewModel.getAuthSettings().refreshAccessToken(new ReimbursementDocumentState(viewModel));
                    }
                }
                break;
            }
            case 5: {
                ReimbursementSummaryViewModel viewModel = this.reportViewModel;
                if (viewModel != null) {
                    // This lookup is not null-checked, so selectedAttachment may be null.
                    // SubmitListener then sends 0 as RefTravelRequestId.
                    viewModel.selectedAttachment = viewModel.attachmentsList.get(checkedId);
                }
                break;
            }
        }
    }

    @Override
    public final Object handleAddNew(int mode) {
        ReimbursementSummaryViewModel viewModel = this.reportViewModel;
        if (viewModel == null)
            return false;
        ValueCallback callback = viewModel.getNavigator();
        Intrinsics.checkNotNull(callback);
        callback.onResult("addnew");
        return true;
    }

    static {
        // Maps ids of views with no binding expression to slots 22 to 53, after the 22 slots used
        // by bound views.
        viewIndices = new SparseIntArray();
        viewIndices.put(2131361935, 22);
        viewIndices.put(2131364130, 23);
        viewIndices.put(2131363982, 24);
        viewIndices.put(2131362260, 25);
        viewIndices.put(2131362262, 26);
        viewIndices.put(2131364148, 27);
        viewIndices.put(2131364138, 28);
        viewIndices.put(2131364137, 29);
        viewIndices.put(2131363313, 30);
        viewIndices.put(2131363312, 31);
        viewIndices.put(2131362540, 32);
        viewIndices.put(2131363235, 33);
        viewIndices.put(2131363234, 34);
        viewIndices.put(2131363236, 35);
        viewIndices.put(2131363363, 36);
        viewIndices.put(2131363361, 37);
        viewIndices.put(2131363365, 38);
        viewIndices.put(2131363724, 39);
        viewIndices.put(2131362234, 40);
        viewIndices.put(2131363731, 41);
        viewIndices.put(2131364009, 42);
        viewIndices.put(2131364007, 43);
        viewIndices.put(2131364000, 44);
        viewIndices.put(2131363345, 45);
        viewIndices.put(2131363344, 46);
        viewIndices.put(2131362648, 47);
        viewIndices.put(2131361901, 48);
        viewIndices.put(2131362180, 49);
        viewIndices.put(2131362733, 50);
        viewIndices.put(2131362216, 51);
        viewIndices.put(2131362649, 52);
        viewIndices.put(2131362650, 53);
    }

    /**
     * Attached to finishButton. The click only passes "finish" to the navigator, which must not be
     * null.
     */
    public static final class FinishListener implements View.OnClickListener {

        public ReimbursementSummaryViewModel viewModel;

        @Override
        public void onClick(View view) {
            ReimbursementSummaryViewModel viewModel = this.viewModel;
            // getClass() on the field throws NullPointerException if executeBindings() never gave this listener
            // a view model.
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            ValueCallback callback = viewModel.getNavigator();
            Intrinsics.checkNotNull(callback);
            callback.onResult("finish");
        }
    }

    /**
     * Attached to destinationInput's click, not its text, and sends "scanNew" to the navigator.
     */
    public static final class ScanNewListener implements View.OnClickListener {

        public ReimbursementSummaryViewModel viewModel;

        @Override
        public void onClick(View view) {
            ReimbursementSummaryViewModel viewModel = this.viewModel;
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            ValueCallback callback = viewModel.getNavigator();
            Intrinsics.checkNotNull(callback);
            callback.onResult("scanNew");
        }
    }

    /**
     * Attached to submitButton. Builds the request parameters from the view model's selections and
     * the form, then sends them encoded after an access-token refresh.
     */
    public static final class SubmitListener implements View.OnClickListener {

        public ReimbursementSummaryViewModel viewModel;

        @Override
        public void onClick(View view) {
            ReimbursementSummaryViewModel viewModel = this.viewModel;
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            Boolean advanceRequired = Boolean.FALSE;
            TravelRequestBindings form = viewModel.getUiState();
            // The form's advanceRequired is cleared before anything else is read. Through bit
            // 16384 this also disables submitButton once the form notifies.
            form.setAdvanceRequired(advanceRequired);
            // Null remarks become an empty comment, and others lose leading and trailing
            // whitespace.
            String desc = form.remarks;
            if (desc != null)
                desc = StringsKt.trim(desc).toString();
            else
                desc = "";
            // Example: remarks `  Taxi "late" ` trim to `Taxi "late"`, and dropping the quotes
            // gives `Taxi late`. Backslashes are dropped the same way.
            String cleaned = desc.replace("\"", "").replace("\\", "");
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("RequestId", 0);
                parameters.put("ReimbursementRequestId", 0);
                parameters.put("ModuleId", 14);
                parameters.put("ObjectId", 0xc0);
                // selectedTax, selectedType and selectedCurrency must all be set. A null one makes
                // checkNotNull throw NullPointerException, which the catch blocks below do not
                // handle, so nothing is sent.
                ItemIndex tax = viewModel.selectedTax;
                Intrinsics.checkNotNull(tax);
                parameters.put("BudgetPeriodId", tax.getIndex());
                parameters.put("EmployeeCode", 0);
                Reimbursement type = viewModel.selectedType;
                Intrinsics.checkNotNull(type);
                parameters.put("ReimbursementId", type.id);
                Reimbursement type1 = viewModel.selectedType;
                Intrinsics.checkNotNull(type1);
                parameters.put("ReimbursementName", type1.name);
                parameters.put("ReimbursementType", "O");
                parameters.put("Amount", viewModel.totalAmount);
                parameters.put("TotalRequestAmount", viewModel.totalAmount);
                Reimbursement type2 = viewModel.selectedType;
                Intrinsics.checkNotNull(type2);
                parameters.put("AmountType", type2.amountType);
                parameters.put("Comments", cleaned);
                parameters.put("ReimbursementFor", "O");
                Reimbursement type3 = viewModel.selectedType;
                Intrinsics.checkNotNull(type3);
                parameters.put("EnableAllocation", type3.enableAllocation);
                ItemRecord picker = viewModel.attachmentPicker;
                // Member fields are filled from the picker only when a picker exists and
                // isTypeReady is true. Otherwise they fall back to 0 and empty strings.
                if (picker != null) {
                    if (viewModel.isTypeReady) {
                        parameters.put("FamilyMemberId", picker.getId());
                        ItemRecord picker1 = viewModel.attachmentPicker;
                        Intrinsics.checkNotNull(picker1);
                        parameters.put("FamilyMemberName", picker1.getCode());
                        ItemRecord picker2 = viewModel.attachmentPicker;
                        Intrinsics.checkNotNull(picker2);
                        parameters.put("FamilyMemberCategory", picker2.getName());
                    } else {
                        parameters.put("FamilyMemberId", 0);
                        parameters.put("FamilyMemberName", "");
                        parameters.put("FamilyMemberCategory", "");
                    }
                } else {
                    parameters.put("FamilyMemberId", 0);
                    parameters.put("FamilyMemberName", "");
                    parameters.put("FamilyMemberCategory", "");
                }
                parameters.put("LegislativeCode", "");
                ResultEntry currency = viewModel.selectedCurrency;
                Intrinsics.checkNotNull(currency);
                parameters.put("CurrencyCode", currency.getId());
                ResultEntry currency1 = viewModel.selectedCurrency;
                Intrinsics.checkNotNull(currency1);
                parameters.put("CurrencySymbol", currency1.getName());
                Reimbursement type4 = viewModel.selectedType;
                Intrinsics.checkNotNull(type4);
                parameters.put("EnableTax", type4.enableTax);
                parameters.put("TaxName", "");
                parameters.put("ExchangeRate", 0);
                Position attachment = viewModel.selectedAttachment;
                if (attachment != null)
                    parameters.put("RefTravelRequestId", attachment.getIndex());
                else
                    parameters.put("RefTravelRequestId", 0);

                // Sends 2 when hasMixedReimbursements is true and 1 otherwise.
                if (viewModel.hasMixedReimbursements)
                    parameters.put("IsMultipleTypesField", 2);
                else
                    parameters.put("IsMultipleTypesField", 1);
            } catch (JSONException e) {
                // After a JSON or number error the object keeps the fields put so far and is still
                // encoded and sent below.
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The unencoded object is kept on the view model as well as the encoded form.
            viewModel.responseJson = parameters;
            // Example of the encoding: the JSON text {} gives the UTF-8 bytes 0x7B 0x7D, which
            // Base64 writes as e30=.
            byte[] param = String.valueOf(parameters).getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(param, "getBytes(...)");
            // The encoded JSON has no line breaks.
            String param1 = Base64.encodeToString(param, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(param1, "encodeToString(...)");
            viewModel.searchQuery = param1;
            Map<String, String> params = new LinkedHashMap<>();
            params.put("formData", viewModel.searchQuery);
            // The encoded parameters travel under the single key formData.
            // ReimbursementValidationCallback receives them once the token refresh runs it.
            viewModel.getAuthSettings().refreshAccessToken(new ReimbursementValidationCallback(viewModel, params));
        }
    }

    /**
     * Set on typeGroup only while a view model is bound. One radio id turns the currency section
     * on and the other turns it off.
     */
    public static final class TypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

        public ReimbursementSummaryViewModel viewModel;

        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId) {
            ReimbursementSummaryViewModel viewModel = this.viewModel;
            // The view model is used without a null check, so this runs only after executeBindings
            // has given the listener one.
            TravelRequestBindings item = viewModel.getUiState();
            // Id 323 sets bit 16, so the rebind hides the currency views. The other id below shows
            // them and also lets SubmitListener send member details. Any other checked id changes
            // nothing.
            if (checkedId == 0x7f0a05f1) {
                viewModel.isTypeReady = false;
                item.currency = Boolean.FALSE;
                item.notifyPropertyChanged(323);
            } else if (checkedId == 0x7f0a05f0) {
                viewModel.isTypeReady = true;
                item.currency = Boolean.TRUE;
                item.notifyPropertyChanged(323);
            }
        }
    }
}
