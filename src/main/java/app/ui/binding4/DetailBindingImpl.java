/*
 * Binds a ViewStyleState detail model and a TimeChangeRequestDetailViewModel summary model to the
 * views of a request detail screen, with two-way binding on nine text fields. The setters and the
 * detail model's field-change callback OR bits into dirtyFlags under the object lock and ask for a
 * rebind. executeBindings() then takes the flags, resets them to zero and writes only the views
 * whose masks overlap the bits it took. The text watchers copy edited text back into the detail
 * model, and a spinner selection sets the summary model's approver code. The six click handlers
 * are created once, pointed at the current summary model on each pass, and call into it, some also
 * restyling its viewState.
 */
package app.ui.binding4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.callbacks.ItemSelectedHandler;
import com.obladex.hcmv3.common.data.AuthDataHandler;
import app.requisition.TimeChangeRequestDetailViewModel;
import app.requisition.ViewStyleState;
import app.util.ColorVariant;
import app.util.ShapeDrawablesKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ItemSelectionSink so that boundListener can pass spinner selections back to
 * selectItem().
 */
public final class DetailBindingImpl extends ScreenBaseBinding implements ItemSelectedHandler.ItemSelectionSink {

    /**
     * Maps a view resource id to its slot in the bindingData array that mapBindings() fills. The
     * constructor reads slots 0 to 18 by tag, and the slots listed here are reached by id.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131361935, 19);
        viewIndexes.put(2131364130, 20);
        viewIndexes.put(2131363982, 21);
        viewIndexes.put(2131364143, 22);
        viewIndexes.put(2131363276, 23);
        viewIndexes.put(2131363999, 24);
        viewIndexes.put(2131363991, 25);
        viewIndexes.put(2131364002, 26);
        viewIndexes.put(2131364148, 27);
        viewIndexes.put(2131363477, 28);
        viewIndexes.put(2131364224, 29);
        viewIndexes.put(2131363932, 30);
        viewIndexes.put(2131362648, 31);
        viewIndexes.put(2131363018, 32);
        viewIndexes.put(2131362337, 33);
        viewIndexes.put(2131362342, 34);
        viewIndexes.put(2131363019, 35);
        viewIndexes.put(2131362652, 36);
        viewIndexes.put(2131362591, 37);
        viewIndexes.put(2131362592, 38);
        viewIndexes.put(2131362618, 39);
        viewIndexes.put(2131362619, 40);
        viewIndexes.put(2131362599, 41);
        viewIndexes.put(2131362600, 42);
        viewIndexes.put(2131362625, 43);
        viewIndexes.put(2131362626, 44);
        viewIndexes.put(2131363851, 45);
        viewIndexes.put(2131363329, 46);
        viewIndexes.put(2131362216, 47);
        viewIndexes.put(2131362027, 48);
        viewIndexes.put(2131362724, 49);
        viewIndexes.put(2131363145, 50);
        viewIndexes.put(2131362650, 51);
    }

    /**
     * Click handler caches, created lazily in executeBindings() and reused on later passes, with
     * only their viewModel field reassigned.
     */
    public ActionClickHandler clickHandlerA;
    public ThemeClickHandler themeClickHandler;
    public ShowClickHandler visibilityShowHandler;
    public SaveClickHandler saveClickHandler;
    public HideClickHandler visibilityHideHandler;
    public ResetClickHandler resetClickHandler;
    /**
     * Two-way binding watchers, one for each editable text view. Each reads the view's current
     * text and writes it into detailModel, and does nothing while detailModel is null.
     */
    public final InverseBindingListener titleWatcher;
    public final InverseBindingListener subtitleWatcher;
    public final InverseBindingListener captionWatcher;
    public final InverseBindingListener avatarWatcher;
    public final InverseBindingListener emailWatcher;
    public final InverseBindingListener phoneWatcher;
    public final InverseBindingListener addressWatcher;
    public final InverseBindingListener websiteWatcher;
    public final InverseBindingListener bioWatcher;
    /**
     * Bit set of pending view updates. Each bit from 0x1 to 0x100000 marks one changed model field
     * or variable, and 0x200000 forces a full rebind.
     */
    public long dirtyFlags = -1L;
    /**
     * Spinner listener that sends selections to selectItem(). It is installed only on passes where
     * bit 0x200000 is set.
     */
    public final ItemSelectedHandler boundListener;

    public DetailBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 52 is the size of the bindingData array, and it must cover the highest slot in
        // viewIndexes (51) plus one.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 52, null, viewIndexes));
    }

    /**
     * bindingData holds the inflated views by slot: slot 0 is the root ConstraintLayout and the
     * other slots are cast to the view types the base class expects.
     */
    private DetailBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindingData) {
        super(dataBindingComponent, root,
                (RelativeLayout) bindingData[14],
                (Spinner) bindingData[15],
                (Button) bindingData[17],
                (ConstraintLayout) bindingData[48],
                (EditText) bindingData[16],
                (TextView) bindingData[12],
                (TextView) bindingData[4],
                (TextView) bindingData[33],
                (View) bindingData[34],
                (TextView) bindingData[1],
                (TextView) bindingData[7],
                (View) bindingData[38],
                (TextView) bindingData[9],
                (View) bindingData[42],
                (TextView) bindingData[8],
                (View) bindingData[40],
                (TextView) bindingData[10],
                (View) bindingData[44],
                (View) bindingData[32],
                (ConstraintLayout) bindingData[35],
                (TextView) bindingData[13],
                (CircleImageView) bindingData[23],
                (TextView) bindingData[11],
                (Button) bindingData[18],
                (TextView) bindingData[3],
                (TextView) bindingData[2],
                (TextView) bindingData[5],
                (TextView) bindingData[6],
                (View) bindingData[45],
                (TextView) bindingData[25],
                (Toolbar) bindingData[20],
                (ConstraintLayout) bindingData[22],
                (RelativeLayout) bindingData[27],
                (TextView) bindingData[29]
        );
        // Clears the binding tags that mapBindings() used to find these views, so the views are
        // not matched again as binding slots.
        this.container.setTag(null);
        this.category.setTag(null);
        this.submit.setTag(null);
        this.dateLabelLayout.setTag(null);
        this.dateOfSupplyService.setTag(null);
        this.dateText.setTag(null);
        this.detailText.setTag(null);
        this.dateTimeText.setTag(null);
        this.dateTimeTextLayout.setTag(null);
        this.billToCustomerName.setTag(null);
        this.billToCompanyName.setTag(null);
        ((ConstraintLayout) bindingData[0]).setTag(null);
        this.divider1.setTag(null);
        this.division.setTag(null);
        this.divider5.setTag(null);
        this.endTotalText.setTag(null);
        this.startTotalText.setTag(null);
        this.endTotalTView.setTag(null);
        this.startTotalTView.setTag(null);
        // Marks the root view as owned by this binding.
        setRootTag(root);
        // listeners
        boundListener = new ItemSelectedHandler(this, 1);
        // Writes the text of dateLabelLayout into detailModel.dateLabel and reports field 78.
        // onChangeDetailModel maps field 78 to bit 0x100000, which lies inside mask 0x300001, so
        // dateLabelLayout is scheduled to be written again.
        titleWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String inputTitle = TextViewBindingAdapter.getTextString(dateLabelLayout);
                ViewStyleState ldetailModel = detailModel;
                if (ldetailModel != null) {
                    ldetailModel.dateLabel = inputTitle;
                    ldetailModel.notifyPropertyChanged(78);
                }
            }
        };
        // Same pattern for dateOfSupplyService: field 80 maps to bit 0x40000, which lies inside
        // the dateOfSupplyService mask 0x240001.
        subtitleWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String inputSubtitle = TextViewBindingAdapter.getTextString(dateOfSupplyService);
                ViewStyleState ldetailModel = detailModel;
                if (ldetailModel != null) {
                    ldetailModel.dateOfSupply = inputSubtitle;
                    ldetailModel.notifyPropertyChanged(80);
                }
            }
        };
        // Field 106 maps to bit 0x80, which lies inside the dateText mask 0x200081.
        captionWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String inputCaption = TextViewBindingAdapter.getTextString(dateText);
                ViewStyleState ldetailModel = detailModel;
                if (ldetailModel != null) {
                    ldetailModel.date = inputCaption;
                    ldetailModel.notifyPropertyChanged(106);
                }
            }
        };
        // Field 127 maps to bit 0x4, which lies inside the detailText mask 0x200005.
        avatarWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String inputAvatar = TextViewBindingAdapter.getTextString(detailText);
                ViewStyleState ldetailModel = detailModel;
                if (ldetailModel != null) {
                    ldetailModel.detail = inputAvatar;
                    ldetailModel.notifyPropertyChanged(127);
                }
            }
        };
        // Unlike the watchers above, this watcher and the next three go through ViewStyleState
        // setters, so any change notice comes from those setters.
        emailWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String inputEmail = TextViewBindingAdapter.getTextString(dateTimeText);
                ViewStyleState ldetailModel = detailModel;
                if (ldetailModel != null) {
                    ldetailModel.setDateTime(inputEmail);
                }
            }
        };
        phoneWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String inputPhone = TextViewBindingAdapter.getTextString(dateTimeTextLayout);
                ViewStyleState ldetailModel = detailModel;
                if (ldetailModel != null) {
                    ldetailModel.setDateTimeLayout(inputPhone);
                }
            }
        };
        addressWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String inputAddress = TextViewBindingAdapter.getTextString(billToCustomerName);
                ViewStyleState ldetailModel = detailModel;
                if (ldetailModel != null) {
                    ldetailModel.setCustomerName(inputAddress);
                }
            }
        };
        websiteWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String inputWebsite = TextViewBindingAdapter.getTextString(billToCompanyName);
                ViewStyleState ldetailModel = detailModel;
                if (ldetailModel != null) {
                    ldetailModel.setCompanyName(inputWebsite);
                }
            }
        };
        // Field 279 maps to bit 0x20000, which lies inside the division mask 0x220001.
        bioWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String inputBio = TextViewBindingAdapter.getTextString(division);
                ViewStyleState ldetailModel = detailModel;
                if (ldetailModel != null) {
                    ldetailModel.division = inputBio;
                    ldetailModel.notifyPropertyChanged(279);
                }
            }
        };
        // 0x200000 is part of every mask tested in executeBindings(), so the first pass writes every view. It
        // also installs the spinner listener and text watchers, which later passes skip unless
        // this bit is set again. This value replaces the starting -1.
        synchronized (this) {
            dirtyFlags = 0x200000L;
        }
        // Schedules the first executeBindings() pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the -1 value the field has
     * before the constructor replaces it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets only the full-rebind bit, because every mask tested in executeBindings() contains
     * 0x200000, so this alone rewrites every view and reinstalls the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Accepts only variable ids 228 (detail model) and 561 (summary model). Any other id returns
     * false, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 228) {
            setDetail((ViewStyleState) variable);
        } else if (variableId == 561) {
            setSummary((TimeChangeRequestDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Ignores collection. position indexes into the summary model's item list, and that item's
     * index becomes the approver code. Selections are dropped while no summary model is set.
     */
    @Override
    public final void selectItem(int collection, int position) {
        TimeChangeRequestDetailViewModel tlRequestAdapterA = this.summaryModel;
        if (tlRequestAdapterA != null) {
            tlRequestAdapterA.setApproverCode(tlRequestAdapterA.getItems().get(position).getIndex());
        }
    }

    /**
     * Only local field 0, the detail model registered in setDetail(), is observed. Any other id
     * reports no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetailModel((ViewStyleState) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a changed field id to its dirty bit and returns true so the change is scheduled.
     * fieldId 0 means the whole model changed and sets 0x1, which every detail mask includes.
     * Unknown ids return false and leave dirtyFlags untouched. Each bit is set under the lock
     * because executeBindings() may be swapping the flags out at the same time.
     */
    private boolean onChangeDetailModel(ViewStyleState detailModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 127) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 439) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 440) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 437) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 438) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 106) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 447) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 448) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 465) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 374) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 466) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 169) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 172) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == 171) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == 173) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == 279) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == 80) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (fieldId == 331) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        if (fieldId == 78) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the new model as local field 0 so that its property changes reach onFieldChange().
     * It then sets bit 0x1, which every detail mask includes, so all detail-driven views are
     * rewritten on the next pass.
     */
    @Override
    public final void setDetail(ViewStyleState detail) {
        updateRegistration(0, detail);
        this.detailModel = detail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    /**
     * The summary model is not registered as an observed field. Only replacing it through this
     * setter sets bit 0x2, which reattaches the click handlers; changes inside the model do not.
     */
    @Override
    public final void setSummary(TimeChangeRequestDetailViewModel summary) {
        this.summaryModel = summary;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(561);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them in one locked step. Bits set by a setter or
        // callback after this point are kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both models are read once into locals, so the whole pass works from one consistent pair
        // even if a setter swaps a model meanwhile.
        TimeChangeRequestDetailViewModel tlRequestAdapterA = summaryModel;
        ViewStyleState detailObj = detailModel;
        ActionClickHandler clickHandlerA;
        ThemeClickHandler themeClickHandler;
        ShowClickHandler visibilityShowHandler;
        SaveClickHandler saveClickHandler;
        HideClickHandler visibilityHideHandler;
        ResetClickHandler resetClickHandler;
        // The handlers are refreshed only when the summary model changed (0x2) or on a full
        // rebind. With no summary model, the handlers stay null, and the click listeners below are
        // cleared.
        if ((dirtyFlags & 0x200002L) != 0L && tlRequestAdapterA != null) {
            clickHandlerA = this.clickHandlerA;
            if (clickHandlerA == null) {
                clickHandlerA = new ActionClickHandler();
                this.clickHandlerA = clickHandlerA;
            }
            clickHandlerA.viewModel = tlRequestAdapterA;
            themeClickHandler = this.themeClickHandler;
            if (themeClickHandler == null) {
                themeClickHandler = new ThemeClickHandler();
                this.themeClickHandler = themeClickHandler;
            }
            themeClickHandler.viewModel = tlRequestAdapterA;
            visibilityShowHandler = this.visibilityShowHandler;
            if (visibilityShowHandler == null) {
                visibilityShowHandler = new ShowClickHandler();
                this.visibilityShowHandler = visibilityShowHandler;
            }
            visibilityShowHandler.viewModel = tlRequestAdapterA;
            saveClickHandler = this.saveClickHandler;
            if (saveClickHandler == null) {
                saveClickHandler = new SaveClickHandler();
                this.saveClickHandler = saveClickHandler;
            }
            saveClickHandler.viewModel = tlRequestAdapterA;
            visibilityHideHandler = this.visibilityHideHandler;
            if (visibilityHideHandler == null) {
                visibilityHideHandler = new HideClickHandler();
                this.visibilityHideHandler = visibilityHideHandler;
            }
            visibilityHideHandler.viewModel = tlRequestAdapterA;
            resetClickHandler = this.resetClickHandler;
            if (resetClickHandler == null) {
                resetClickHandler = new ResetClickHandler();
                this.resetClickHandler = resetClickHandler;
            }
            resetClickHandler.viewModel = tlRequestAdapterA;
        } else {
            clickHandlerA = null;
            themeClickHandler = null;
            visibilityShowHandler = null;
            saveClickHandler = null;
            visibilityHideHandler = null;
            resetClickHandler = null;
        }
        // Stays View.VISIBLE unless the visibility flag below reads false.
        int startTotalTViewVisibility = View.VISIBLE;
        int startTotalTViewTextColor;
        String detailValue;
        int endTotalTextColor;
        StateListDrawable startTotalTViewBackground;
        int containerVisibility;
        StateListDrawable endTotalTViewBackground;
        int startTotalTextColor;
        String divisionValue;
        int endTotalTViewTextColor;
        StateListDrawable startTotalBackground;
        String dateValue;
        String dateTimeLayoutValue;
        String dateLabelValue;
        String dateOfSupplyValue;
        StateListDrawable endTotalBackground;
        String dateTimeValue;
        String companyNameValue;
        String customerNameValue;
        // Mask 0x3ffffd is every bit except 0x2, so a pass triggered only by setSummary() skips
        // all detail reads. For example, bits 0x2 alone give 0x2 & 0x3ffffd = 0, so the else
        // branch zeroes the values, and the view writes below are gated off by their own masks.
        if ((dirtyFlags & 0x3ffffdL) != 0L) {
            // Each read is gated by its own mask. With a null detail model, text values become
            // null, safeUnbox turns missing colors into 0 and missing visibility flags into false.
            if ((dirtyFlags & 0x210001L) != 0L && detailObj != null) {
                companyNameValue = detailObj.companyName;
            } else {
                companyNameValue = null;
            }
            // Bit 0x1000 comes from field 466 and feeds only the startTotalTView text color. A
            // null Integer unboxes to 0.
            if ((dirtyFlags & 0x201001L) != 0L) {
                startTotalTViewTextColor = safeUnbox(detailObj != null ? detailObj.startTotalTViewTextColor : null);
            } else {
                startTotalTViewTextColor = 0;
            }
            if ((dirtyFlags & 0x200005L) != 0L && detailObj != null) {
                detailValue = detailObj.detail;
            } else {
                detailValue = null;
            }
            if ((dirtyFlags & 0x200041L) != 0L) {
                endTotalTextColor = safeUnbox(detailObj != null ? detailObj.endTotalTextColor : null);
            } else {
                endTotalTextColor = 0;
            }
            if ((dirtyFlags & 0x200081L) != 0L && detailObj != null) {
                dateValue = detailObj.date;
            } else {
                dateValue = null;
            }
            if ((dirtyFlags & 0x204001L) != 0L && detailObj != null) {
                customerNameValue = detailObj.customerName;
            } else {
                customerNameValue = null;
            }
            if ((dirtyFlags & 0x208001L) != 0L && detailObj != null) {
                dateTimeLayoutValue = detailObj.dateTimeLayout;
            } else {
                dateTimeLayoutValue = null;
            }
            if ((dirtyFlags & 0x200401L) != 0L && detailObj != null) {
                startTotalTViewBackground = detailObj.startTotalTViewBackground;
            } else {
                startTotalTViewBackground = null;
            }
            if ((dirtyFlags & 0x240001L) != 0L && detailObj != null) {
                dateOfSupplyValue = detailObj.dateOfSupply;
            } else {
                dateOfSupplyValue = null;
            }
            if ((dirtyFlags & 0x200101L) != 0L && detailObj != null) {
                endTotalTViewBackground = detailObj.endTotalTViewBackground;
            } else {
                endTotalTViewBackground = null;
            }
            long containerFlags = dirtyFlags & 0x280001L;
            // When containerVisible reads false, both
            // container and divider1 leave the layout.
            if (containerFlags != 0L) {
                // A null detail model or a null flag unboxes to false, which hides container and
                // divider1 with GONE.
                boolean containerVisible = safeUnbox(detailObj != null ? detailObj.containerVisible : null);
                if (containerFlags != 0L) {
                    dirtyFlags |= containerVisible ? 33554432L : 16777216L;
                }
                if (!containerVisible) {
                    containerVisibility = View.GONE;
                } else {
                    containerVisibility = View.VISIBLE;
                }
            } else {
                containerVisibility = 0;
            }
            if ((dirtyFlags & 0x300001L) != 0L && detailObj != null) {
                dateLabelValue = detailObj.dateLabel;
            } else {
                dateLabelValue = null;
            }
            if ((dirtyFlags & 0x200021L) != 0L && detailObj != null) {
                endTotalBackground = detailObj.endTotalBackground;
            } else {
                endTotalBackground = null;
            }
            if ((dirtyFlags & 0x200011L) != 0L) {
                startTotalTextColor = safeUnbox(detailObj != null ? detailObj.startTotalTextColor : null);
            } else {
                startTotalTextColor = 0;
            }
            if ((dirtyFlags & 0x220001L) != 0L && detailObj != null) {
                divisionValue = detailObj.division;
            } else {
                divisionValue = null;
            }
            if ((dirtyFlags & 0x202001L) != 0L && detailObj != null) {
                dateTimeValue = detailObj.dateTime;
            } else {
                dateTimeValue = null;
            }
            if ((dirtyFlags & 0x200201L) != 0L) {
                endTotalTViewTextColor = safeUnbox(detailObj != null ? detailObj.endTotalTViewTextColor : null);
            } else {
                endTotalTViewTextColor = 0;
            }
            // For example, field 374 sets bit 0x800, and 0x800 & 0x200801 is nonzero, so only the
            // startTotalTView visibility is recomputed and written.
            long startTotalTViewFlags = dirtyFlags & 0x200801L;
            if (startTotalTViewFlags != 0L) {
                boolean startTotalTViewVisible = safeUnbox(detailObj != null ? detailObj.startTotalTViewVisible : null);
                if (startTotalTViewFlags != 0L) {
                    dirtyFlags |= startTotalTViewVisible ? 8388608L : 4194304L;
                }
                if (!startTotalTViewVisible) {
                    startTotalTViewVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x200009L) != 0L && detailObj != null) {
                startTotalBackground = detailObj.startTotalBackground;
            } else {
                startTotalBackground = null;
            }
        } else {
            // These zeros are never written to views on this path, because reaching it means no
            // detail bit or full-rebind bit is set, and every write below that uses them tests one
            // of those bits.
            containerVisibility = 0;
            endTotalTextColor = 0;
            startTotalTextColor = 0;
            endTotalTViewTextColor = 0;
            startTotalTViewVisibility = 0;
            startTotalTViewTextColor = 0;
            dateLabelValue = null;
            dateOfSupplyValue = null;
            dateTimeValue = null;
            dateTimeLayoutValue = null;
            companyNameValue = null;
            detailValue = null;
            customerNameValue = null;
            dateValue = null;
            endTotalTViewBackground = null;
            startTotalBackground = null;
            endTotalBackground = null;
            divisionValue = null;
            startTotalTViewBackground = null;
        }
        if ((dirtyFlags & 0x280001L) != 0L) {
            // update view visibility
            this.container.setVisibility(containerVisibility);
            this.divider1.setVisibility(containerVisibility);
        }
        // The listener and watchers are installed only on full rebinds. They read detailModel at
        // event time, so swapping the model needs no reinstall.
        if ((dirtyFlags & 0x200000L) != 0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.category, boundListener, null, null);
            TextViewBindingAdapter.setTextWatcher(dateLabelLayout, null, null, null, titleWatcher);
            TextViewBindingAdapter.setTextWatcher(dateOfSupplyService, null, null, null, subtitleWatcher);
            TextViewBindingAdapter.setTextWatcher(dateText, null, null, null, captionWatcher);
            TextViewBindingAdapter.setTextWatcher(detailText, null, null, null, avatarWatcher);
            TextViewBindingAdapter.setTextWatcher(dateTimeText, null, null, null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(dateTimeTextLayout, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(billToCustomerName, null, null, null, addressWatcher);
            TextViewBindingAdapter.setTextWatcher(billToCompanyName, null, null, null, websiteWatcher);
            TextViewBindingAdapter.setTextWatcher(division, null, null, null, bioWatcher);
        }
        // Passes the handlers computed above, which are null when no summary model exists, so
        // clicks are disconnected in that case.
        if ((dirtyFlags & 0x200002L) != 0L) {
            this.submit.setOnClickListener(visibilityShowHandler);
            this.divider5.setOnClickListener(visibilityHideHandler);
            this.endTotalText.setOnClickListener(resetClickHandler);
            this.startTotalText.setOnClickListener(clickHandlerA);
            this.endTotalTView.setOnClickListener(saveClickHandler);
            this.startTotalTView.setOnClickListener(themeClickHandler);
        }
        // Rewriting text can trigger the matching watcher, which writes the same value back to the
        // model.
        if ((dirtyFlags & 0x300001L) != 0L) {
            // update view text
            TextViewBindingAdapter.setText(this.dateLabelLayout, dateLabelValue);
        }
        if ((dirtyFlags & 0x240001L) != 0L) {
            // update view text
            TextViewBindingAdapter.setText(this.dateOfSupplyService, dateOfSupplyValue);
        }
        if ((dirtyFlags & 0x200081L) != 0L) {
            // update view text
            TextViewBindingAdapter.setText(this.dateText, dateValue);
        }
        if ((dirtyFlags & 0x200005L) != 0L) {
            // update view text
            TextViewBindingAdapter.setText(this.detailText, detailValue);
        }
        if ((dirtyFlags & 0x202001L) != 0L) {
            // update view text
            TextViewBindingAdapter.setText(this.dateTimeText, dateTimeValue);
        }
        if ((dirtyFlags & 0x208001L) != 0L) {
            // update view text
            TextViewBindingAdapter.setText(this.dateTimeTextLayout, dateTimeLayoutValue);
        }
        if ((dirtyFlags & 0x204001L) != 0L) {
            // update view text
            TextViewBindingAdapter.setText(this.billToCustomerName, customerNameValue);
        }
        if ((dirtyFlags & 0x210001L) != 0L) {
            // update view text
            TextViewBindingAdapter.setText(this.billToCompanyName, companyNameValue);
        }
        if ((dirtyFlags & 0x220001L) != 0L) {
            // update view text
            TextViewBindingAdapter.setText(this.division, divisionValue);
        }
        if ((dirtyFlags & 0x200021L) != 0L) {
            // update view background
            this.endTotalText.setBackground(endTotalBackground);
        }
        if ((dirtyFlags & 0x200041L) != 0L) {
            // update view textColor
            this.endTotalText.setTextColor(endTotalTextColor);
        }
        if ((dirtyFlags & 0x200009L) != 0L) {
            // update view background
            this.startTotalText.setBackground(startTotalBackground);
        }
        if ((dirtyFlags & 0x200011L) != 0L) {
            // update view textColor
            this.startTotalText.setTextColor(startTotalTextColor);
        }
        if ((dirtyFlags & 0x200101L) != 0L) {
            // update view background
            this.endTotalTView.setBackground(endTotalTViewBackground);
        }
        if ((dirtyFlags & 0x200201L) != 0L) {
            // update view textColor
            this.endTotalTView.setTextColor(endTotalTViewTextColor);
        }
        if ((dirtyFlags & 0x200401L) != 0L) {
            // update view background
            this.startTotalTView.setBackground(startTotalTViewBackground);
        }
        if ((dirtyFlags & 0x200801L) != 0L) {
            // update view visibility
            this.startTotalTView.setVisibility(startTotalTViewVisibility);
        }
        if ((dirtyFlags & 0x201001L) != 0L) {
            // update view textColor
            this.startTotalTView.setTextColor(startTotalTViewTextColor);
        }
    }

    /**
     * Forwards the click to the summary model. viewModel is set in executeBindings() before the handler is
     * attached, and the handler is attached only when a summary model exists.
     */
    public static final class ActionClickHandler implements View.OnClickListener {

        /**
         * Set in executeBindings() before each attach and never cleared, so it keeps the last
         * summary model it was given.
         */
        public TimeChangeRequestDetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.applyBaseStyle(view);
        }
    }

    /**
     * Applies one highlight style to the start/end TView pair: the end view takes rounded-outline
     * colors from the preference primary colors, and the start view takes colors from resources.
     * Color.parseColor throws IllegalArgumentException if a preference color string cannot be
     * parsed.
     */
    public static final class ThemeClickHandler implements View.OnClickListener {

        public TimeChangeRequestDetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            TimeChangeRequestDetailViewModel viewModel = this.viewModel;
            AuthDataHandler preferences = viewModel.preferences;
            StateListDrawable drawable = ShapeDrawablesKt.topHalfRoundedOutlined(Color.parseColor(preferences.getPrimaryColor()), Color.parseColor(preferences.getPrimaryDarkColor()));
            // Fields 447, 465, 466 and 448 map to bits 0x100, 0x400, 0x1000 and 0x200. These are
            // the background and text color masks of endTotalTView and startTotalTView, so the
            // views refresh if this viewState is the registered detail model.
            ViewStyleState state = viewModel.viewState;
            state.endTotalTViewBackground = drawable;
            state.notifyPropertyChanged(447);
            Context context = viewModel.context;
            state.startTotalTViewBackground = ShapeDrawablesKt.topHalfRoundedOutlined(androidx.core.content.ContextCompat.getColor(context, 2131100495), androidx.core.content.ContextCompat.getColor(context, 2131100494));
            state.notifyPropertyChanged(465);
            state.startTotalTViewTextColor = androidx.core.content.ContextCompat.getColor(context, 2131100461);
            state.notifyPropertyChanged(466);
            state.endTotalTViewTextColor = androidx.core.content.ContextCompat.getColor(context, 2131100495);
            state.notifyPropertyChanged(448);
            // Runs after all four style fields are assigned, so it sees the finished state.
            viewModel.refreshButtons(false);
        }
    }

    /**
     * Submits the selected request with action code 4 and the model's current position pair.
     */
    public static final class ShowClickHandler implements View.OnClickListener {

        public TimeChangeRequestDetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            TimeChangeRequestDetailViewModel viewModel = this.viewModel;
            viewModel.approveRejectRequest(viewModel.getSelectedRequest(), 4, viewModel.getPosition(), viewModel.getPositionChild());
        }
    }

    /**
     * Delegates the whole click to setRejected(), passing the clicked view.
     */
    public static final class SaveClickHandler implements View.OnClickListener {

        public TimeChangeRequestDetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.setRejected(view);
        }
    }

    /**
     * Same call as ShowClickHandler but with action code 8.
     */
    public static final class HideClickHandler implements View.OnClickListener {

        public TimeChangeRequestDetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            TimeChangeRequestDetailViewModel viewModel = this.viewModel;
            viewModel.approveRejectRequest(viewModel.getSelectedRequest(), 8, viewModel.getPosition(), viewModel.getPositionChild());
        }
    }

    /**
     * Resets the start/end total pair: the end view gets a 5%-alpha tint of the secondary
     * preference color as an outlined background and the primary color as text, and the start view
     * loses its background.
     */
    public static final class ResetClickHandler implements View.OnClickListener {

        public TimeChangeRequestDetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            TimeChangeRequestDetailViewModel viewModel = this.viewModel;
            viewModel.setUseNewDates(false);
            AuthDataHandler preferences = viewModel.preferences;
            int color = ColorVariant.scaleAlpha(Color.parseColor(preferences.getSecondaryColor()), 0.05F);
            StateListDrawable drawable = ShapeDrawablesKt.topHalfRoundedOutlined(color, color);
            ViewStyleState state = viewModel.viewState;
            state.endTotalBackground = drawable;
            // Fields 437, 439, 438 and 440 map to bits 0x20, 0x8, 0x40 and 0x10. These are the
            // endTotalText background and text color and the startTotalText background and text
            // color masks.
            state.notifyPropertyChanged(437);
            state.startTotalBackground = null;
            state.notifyPropertyChanged(439);
            state.endTotalTextColor = Color.parseColor(preferences.getPrimaryColor());
            state.notifyPropertyChanged(438);
            state.startTotalTextColor = androidx.core.content.ContextCompat.getColor(viewModel.context, 2131100461);
            state.notifyPropertyChanged(440);
            // Runs last, after useNewDates is cleared and the styles are set.
            viewModel.setRejected(view);
        }
    }
}
