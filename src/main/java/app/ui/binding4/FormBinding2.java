/*
 * Keeps an approval form in step with a RemarksState item and a TravelRequestDetailViewModel, in
 * both directions. bindItem, bindList and onFieldChange record what went stale as bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the lock
 * and rewrites only the views whose masks match. Text watchers copy each edit back into one
 * RemarksState field and report that field's id, which onFieldChange turns into the single bit
 * that rewrites the same view. The two buttons call approveRejectRequest on the list model, and a
 * spinner selection returns through uiCallback to selectItem, which sets the next approver code.
 */
package app.ui.binding4;

import app.binding.callbacks.ItemSelectedHandler;
import app.requisition.RemarksState;
import app.requisition.TravelRequestDetailViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Each bit of dirtyFlags marks one piece of the form as stale, and executeBindings applies only the pieces whose
 * bits are set. 0x2000 is the initial bit. Every mask in executeBindings includes it, so the first pass writes
 * every view and attaches the listeners.
 */
public final class FormBinding2 extends FormBindingBase2 implements ItemSelectedHandler.ItemSelectionSink {
    /**
     * Built once in the static block. mapBindings uses it to put each listed view id at its slot
     * in the bindings array, which here covers slots 18 to 46.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Created in the constructor and given to spinnerField as its item-selected listener on every
     * pass that carries the initial bit. Selections come back to this binding through selectItem.
     */
    public final ItemSelectedHandler uiCallback;

    /**
     * Each listener below copies one view's text into one RemarksState field. It passes notifyPropertyChanged the id
     * that onFieldChange maps to the bit gating the reverse write in executeBindings, which keeps view and field paired.
     * This one pairs approvalViewTitle with title, id 10, bit 512. With no item model the edit is
     * dropped.
     */
    public final InverseBindingListener titleTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormBindingBase2 formBindingBase2 = FormBinding2.this;
            String textString = TextViewBindingAdapter.getTextString(formBindingBase2.approvalViewTitle);
            RemarksState remarksState = formBindingBase2.itemModel;
            // The edit is stored and announced only while an item is bound. notifyPropertyChanged
            // then reaches onFieldChange through the registration that bindItem made in slot 0.
            if (remarksState != null) {
                remarksState.title = textString;
                // The next pass sees only bit 512 and so rewrites only approvalViewTitle. setText
                // leaves the view alone when the text already matches, which keeps the user's edit
                // from looping back through this listener.
                remarksState.notifyPropertyChanged(10);
            }
        }
    };

    /**
     * Copies nameViewLabel into name and raises id 78. onFieldChange turns that into bit 4096, and
     * mask 0x3001 tests that bit before rewriting nameViewLabel.
     */
    public final InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormBindingBase2 formBindingBase2 = FormBinding2.this;
            String textString = TextViewBindingAdapter.getTextString(formBindingBase2.nameViewLabel);
            RemarksState remarksState = formBindingBase2.itemModel;
            if (remarksState != null) {
                remarksState.name = textString;
                remarksState.notifyPropertyChanged(78);
            }
        }
    };

    /**
     * Copies firstLabel into status and raises id 97, which becomes bit 1024. Mask 0x2401 checks
     * that bit before rewriting firstLabel.
     */
    public final InverseBindingListener statusTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormBindingBase2 formBindingBase2 = FormBinding2.this;
            String textString = TextViewBindingAdapter.getTextString(formBindingBase2.firstLabel);
            RemarksState remarksState = formBindingBase2.itemModel;
            if (remarksState != null) {
                remarksState.status = textString;
                remarksState.notifyPropertyChanged(97);
            }
        }
    };

    /**
     * Copies noteViewLabel into note and raises id 127, which becomes bit 4. Mask 0x2005 checks
     * that bit before rewriting noteViewLabel.
     */
    public final InverseBindingListener noteTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormBindingBase2 formBindingBase2 = FormBinding2.this;
            String textString = TextViewBindingAdapter.getTextString(formBindingBase2.noteViewLabel);
            RemarksState remarksState = formBindingBase2.itemModel;
            if (remarksState != null) {
                remarksState.note = textString;
                remarksState.notifyPropertyChanged(127);
            }
        }
    };

    /**
     * Copies dateViewLabel into value and raises id 285, which becomes bit 32. Mask 0x2021 checks
     * that bit before rewriting dateViewLabel.
     */
    public final InverseBindingListener valueTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormBindingBase2 formBindingBase2 = FormBinding2.this;
            String textString = TextViewBindingAdapter.getTextString(formBindingBase2.dateViewLabel);
            RemarksState remarksState = formBindingBase2.itemModel;
            if (remarksState != null) {
                remarksState.value = textString;
                remarksState.notifyPropertyChanged(285);
            }
        }
    };

    /**
     * Copies amountViewLabel into amount and raises id 502, which becomes bit 64. Mask 0x2041
     * checks that bit before rewriting amountViewLabel.
     */
    public final InverseBindingListener amountTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormBindingBase2 formBindingBase2 = FormBinding2.this;
            String textString = TextViewBindingAdapter.getTextString(formBindingBase2.amountViewLabel);
            RemarksState remarksState = formBindingBase2.itemModel;
            if (remarksState != null) {
                remarksState.amount = textString;
                remarksState.notifyPropertyChanged(502);
            }
        }
    };

    /**
     * Copies noteView into date and raises id 436, which becomes bit 8. Mask 0x2009 checks that
     * bit before rewriting noteView.
     */
    public final InverseBindingListener dateTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormBindingBase2 formBindingBase2 = FormBinding2.this;
            String textString = TextViewBindingAdapter.getTextString(formBindingBase2.noteView);
            RemarksState remarksState = formBindingBase2.itemModel;
            if (remarksState != null) {
                remarksState.date = textString;
                remarksState.notifyPropertyChanged(436);
            }
        }
    };

    /**
     * Copies categoryView into category and raises id 527, which becomes bit 128. Mask 0x2081
     * checks that bit before rewriting categoryView.
     */
    public final InverseBindingListener categoryTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormBindingBase2 formBindingBase2 = FormBinding2.this;
            String textString = TextViewBindingAdapter.getTextString(formBindingBase2.categoryView);
            RemarksState remarksState = formBindingBase2.itemModel;
            if (remarksState != null) {
                remarksState.category = textString;
                remarksState.notifyPropertyChanged(527);
            }
        }
    };
    /**
     * -1 sets every bit, so hasPendingBindings reports pending work until the constructor replaces it with the
     * initial bit.
     */
    public long dirtyFlags = -1;

    /**
     * Created the first time executeBindings runs with a list model present, then kept. Each later
     * list pass repoints its value, and the listener is attached to actionButton.
     */
    public InvisibleClickListener rightClickHandler;

    /**
     * Follows the same lifecycle as rightClickHandler but is attached to confirmButton.
     */
    public GoneClickListener leftClickHandler;

    /**
     * Created once and reused; each pass of executeBindings repoints value at the current list model. It is
     * attached to confirmButton and passes 8 to approveRejectRequest with the model's current request
     * and positions.
     */
    public static final class GoneClickListener implements View.OnClickListener {

        /**
         * Set by executeBindings. It keeps the last non-null list model even after a pass with no
         * list model detaches this listener from its button.
         */
        public TravelRequestDetailViewModel value;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // executeBindings sets value to a non-null model before attaching this listener to a button.
            TravelRequestDetailViewModel model = this.value;
            // The request detail and both positions are read when the click happens, so they
            // reflect the model at press time, not at bind time.
            model.approveRejectRequest(model.getRequestDetail(), 8, model.getCurrentPosition(), model.getCurrentPositionChild());
        }
    }

    /**
     * Counterpart of GoneClickListener, attached to actionButton. It passes 4 instead of 8 and
     * shares the same lazy creation and repointing in executeBindings.
     */
    public static final class InvisibleClickListener implements View.OnClickListener {

        public TravelRequestDetailViewModel value;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            TravelRequestDetailViewModel model = this.value;
            // value is non-null whenever this listener is attached, because a pass with no list
            // model attaches null to the button instead.
            model.approveRejectRequest(model.getRequestDetail(), 4, model.getCurrentPosition(), model.getCurrentPositionChild());
        }
    }

    static {
        // Keys are view ids and values are slots in the bindings array. Slots 0 to 17 do not
        // appear here; they hold the views whose tags the constructor clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131361935, 18);
        sparseIntArray.put(2131364130, 19);
        sparseIntArray.put(2131363982, 20);
        sparseIntArray.put(2131364143, 21);
        sparseIntArray.put(2131363276, 22);
        sparseIntArray.put(2131363999, 23);
        sparseIntArray.put(2131363992, 24);
        sparseIntArray.put(2131364002, 25);
        sparseIntArray.put(2131364148, 26);
        sparseIntArray.put(2131363476, 27);
        sparseIntArray.put(2131363786, 28);
        sparseIntArray.put(2131364184, 29);
        sparseIntArray.put(2131364183, 30);
        sparseIntArray.put(2131363354, 31);
        sparseIntArray.put(2131363356, 32);
        sparseIntArray.put(2131362248, 33);
        sparseIntArray.put(2131364288, 34);
        sparseIntArray.put(2131363993, 35);
        sparseIntArray.put(2131363887, 36);
        sparseIntArray.put(2131363815, 37);
        sparseIntArray.put(2131363028, 38);
        sparseIntArray.put(2131363926, 39);
        sparseIntArray.put(2131361925, 40);
        sparseIntArray.put(2131364162, 41);
        sparseIntArray.put(2131362649, 42);
        sparseIntArray.put(2131362027, 43);
        sparseIntArray.put(2131362724, 44);
        sparseIntArray.put(2131363145, 45);
        sparseIntArray.put(2131362650, 46);
    }

    public FormBinding2(DataBindingComponent component, View view) {
        // mapBindings walks the view tree into a 47-slot array, and the private constructor then
        // unpacks that array.
        this(component, view, mapBindings(component, view, 47, null, viewIdMap));
    }

    /**
     * Casts each slot by index into the base class's typed fields. If a slot index disagrees with
     * viewIdMap or with the layout, the cast fails at run time.
     */
    private FormBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (TextView) bindings[7],
                (View) bindings[40],
                (RelativeLayout) bindings[13],
                (Spinner) bindings[14],
                (Button) bindings[16],
                (EditText) bindings[15],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[1],
                (TextView) bindings[12],
                (CircleImageView) bindings[22],
                (View) bindings[11],
                (View) bindings[8],
                (TextView) bindings[3],
                (RelativeLayout) bindings[31],
                (Button) bindings[17],
                (TableLayout) bindings[37],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[24],
                (TextView) bindings[35],
                (TextView) bindings[2],
                (Toolbar) bindings[19],
                (ConstraintLayout) bindings[21],
                (RelativeLayout) bindings[26],
                (TextView) bindings[5],
                (RelativeLayout) bindings[29],
                (View) bindings[34]);

        // Each view found through its layout tag has that tag cleared here: slots 0 to 17, with
        // the root at slot 0.
        this.approvalViewTitle.setTag(null);
        this.topSpinner.setTag(null);
        this.spinnerField.setTag(null);
        this.actionButton.setTag(null);
        this.nameViewLabel.setTag(null);
        this.firstLabel.setTag(null);
        this.categoryViewLabel.setTag(null);
        this.noteViewLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dateView.setTag(null);
        this.approvalViewLeftMargin.setTag(null);
        this.approvalViewRightMargin.setTag(null);
        this.dateViewLabel.setTag(null);
        this.confirmButton.setTag(null);
        this.nameViewTitle.setTag(null);
        this.amountViewLabel.setTag(null);
        this.noteView.setTag(null);
        this.categoryView.setTag(null);

        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // from the view.
        setRootTag(view);
        // Created with this binding as its ItemSelectionSink; selectItem ignores sourceId. Keep
        // this before requestRebind(), because executeBindings hands uiCallback on while the initial bit is set.
        this.uiCallback = new ItemSelectedHandler(this, 1);

        synchronized (this) {
            // Replaces the -1 with just the initial bit 0x2000. Because every mask includes that
            // bit, the first pass writes every view even with no item or list bound. The texts
            // become null, both visibility groups become GONE, noteView gets no drawable and both
            // buttons get no click listener.
            this.dirtyFlags = 8192L;
        }
        // Schedules a pass of executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * Called through uiCallback when spinnerField selects an entry. position indexes the list
     * model's attachments, and that entry's index becomes the next approver code. Without a list
     * model the selection is dropped.
     */
    @Override
    public final void selectItem(int sourceId, int position) {
        TravelRequestDetailViewModel listModelVar = this.listModel;
        if (listModelVar != null) {
            listModelVar.setNextApproverCode(listModelVar.getAttachments().get(position).getIndex());
        }
    }

    /**
     * Works in two phases: first it reads each value whose mask matches into a local, then it
     * writes views under those same masks, so a local's default is never written to a view.
     * Example: after an edit of noteViewLabel, flags is 4. The 0x3ffd test passes, only note is
     * read, and only noteViewLabel gets setText.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // Taking and zeroing the flags under one lock means a bit set by onFieldChange or a bind
        // call during this pass is kept for the next pass rather than lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each model is read once, so the whole pass works from one item and one list model.
        RemarksState remarksState = this.itemModel;
        TravelRequestDetailViewModel viewModel = this.listModel;
        String amount;
        int spinnerVisibility;
        String note;
        String name;
        String status;
        String value;
        String title;
        String date;
        int titleVisibility;
        String category;
        int dateIcon;
        // 0x3ffd covers every bit from 0 to 13 except the list bit 2. A pass started only by
        // bindList therefore skips all item reads.
        if ((0x3ffdL & flags) != 0L) {
            if ((flags & 0x2011L) != 0L) {
                // safeUnbox turns a null dateIcon, or a missing item, into 0. That value later
                // sets no left drawable on noteView.
                dateIcon = safeUnbox(remarksState != null ? remarksState.dateIcon : null);
            } else {
                dateIcon = 0;
            }
            // Each text is read only under its own mask and only from a non-null item. A missing
            // item yields null, which clears the matching view.
            amount = (flags & 0x2041L) != 0L && remarksState != null ? remarksState.amount : null;
            // Bit 2048 (spinnerVisible, id 331) and bit 1 (whole item) decide the spinner group.
            long spinnerFlags = flags & 0x2801L;
            // The title group stays hidden unless
            // titleVisible turns it on.
            titleVisibility = View.GONE;
            if (spinnerFlags != 0L) {
                // A null spinnerVisible, or a missing item, counts as false, which hides
                // topSpinner and dateView.
                boolean visible = safeUnbox(remarksState != null ? remarksState.spinnerVisible : null);
                if (spinnerFlags != 0L) {
                    flags |= visible ? 32768L : 16384L;
                }
                if (!visible) {
                    spinnerVisibility = View.GONE;
                } else {
                    spinnerVisibility = View.VISIBLE;
                }
            } else {
                // A placeholder only: the spinner visibility setters run under this same mask, so
                // this 0 is never applied.
                spinnerVisibility = 0;
            }
            note = (flags & 0x2005L) != 0L && remarksState != null ? remarksState.note : null;
            // The name bit 4096 is 0x1000, so with the initial and item bits this mask reads
            // 0x3001.
            name = (flags & 0x3001L) != 0L && remarksState != null ? remarksState.name : null;
            status = (flags & 0x2401L) != 0L && remarksState != null ? remarksState.status : null;
            if ((flags & 0x2081L) != 0L && remarksState != null) {
                category = remarksState.category;
            } else {
                category = null;
            }
            value = (flags & 0x2021L) != 0L && remarksState != null ? remarksState.value : null;
            title = (flags & 0x2201L) != 0L && remarksState != null ? remarksState.title : null;
            // titleVisible arrives as id 351, which onFieldChange maps to bit 256. Together with
            // bit 1, this mask decides whether the six title views are shown.
            long titleFlags = flags & 0x2101L;
            if (titleFlags != 0L) {
                // A null titleVisible, or a missing item, counts as false, so titleVisibility
                // stays GONE.
                boolean visible = safeUnbox(remarksState != null ? remarksState.titleVisible : null);
                if (titleFlags != 0L) {
                    flags |= visible ? 131072L : 65536L;
                }
                if (visible) {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                // Never written to a view, because the title visibility setters run only under the
                // 0x2101 mask.
                titleVisibility = 0;
            }
            if ((flags & 0x2009L) != 0L && remarksState != null) {
                date = remarksState.date;
            } else {
                date = null;
            }
        } else {
            // Reached when no bit from 0 to 13 except bit 2 is set. None of these defaults is
            // written, since every view write below needs a bit this branch lacks.
            date = null;
            titleVisibility = 0;
            dateIcon = 0;
            amount = null;
            spinnerVisibility = 0;
            note = null;
            name = null;
            status = null;
            category = null;
            value = null;
            title = null;
        }
        // Only the list bit 2 or the initial bit re-resolve the two button listeners.
        long listFlags = flags & 0x2002L;
        InvisibleClickListener rightHandler;
        GoneClickListener leftHandler;
        // With no list model both locals stay null and the buttons lose their click listeners, so
        // a click can never reach a null value.
        if (listFlags != 0L && viewModel != null) {
            // The listener objects are created on first need and then reused.
            leftHandler = this.leftClickHandler;
            if (leftHandler == null) {
                leftHandler = new GoneClickListener();
                this.leftClickHandler = leftHandler;
            }
            // Repointing the existing listener lets a new list model take effect without creating
            // another listener.
            leftHandler.value = viewModel;
            rightHandler = this.rightClickHandler;
            if (rightHandler == null) {
                rightHandler = new InvisibleClickListener();
                this.rightClickHandler = rightHandler;
            }
            rightHandler.value = viewModel;
        } else {
            leftHandler = null;
            rightHandler = null;
        }
        // approvalViewTitle, firstLabel, categoryViewLabel, both margins and nameViewTitle share
        // one visibility, so they show and hide together.
        if ((flags & 0x2101L) != 0L) {
            this.approvalViewTitle.setVisibility(titleVisibility);
            this.firstLabel.setVisibility(titleVisibility);
            this.categoryViewLabel.setVisibility(titleVisibility);
            this.approvalViewLeftMargin.setVisibility(titleVisibility);
            this.approvalViewRightMargin.setVisibility(titleVisibility);
            this.nameViewTitle.setVisibility(titleVisibility);
        }
        if ((flags & 0x2201L) != 0L) {
            TextViewBindingAdapter.setText(this.approvalViewTitle, title);
        }
        // Text watchers and the item selection listener are attached only on the initial full bind
        if ((flags & 0x2000L) != 0L) {
            // invalidateAll also sets 0x2000, so the watchers and the spinner listener are
            // attached again after it.
            TextViewBindingAdapter.setTextWatcher(this.approvalViewTitle, null, null, null, titleTextListener);
            // uiCallback routes selections to selectItem. The two nulls mean no nothing-selected
            // callback and no inverse listener are set.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerField, uiCallback, null, null);
            TextViewBindingAdapter.setTextWatcher(this.nameViewLabel, null, null, null, nameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.firstLabel, null, null, null, statusTextListener);
            TextViewBindingAdapter.setTextWatcher(this.noteViewLabel, null, null, null, noteTextListener);
            TextViewBindingAdapter.setTextWatcher(this.dateViewLabel, null, null, null, valueTextListener);
            TextViewBindingAdapter.setTextWatcher(this.amountViewLabel, null, null, null, amountTextListener);
            TextViewBindingAdapter.setTextWatcher(this.noteView, null, null, null, dateTextListener);
            TextViewBindingAdapter.setTextWatcher(this.categoryView, null, null, null, categoryTextListener);
        }
        // topSpinner and dateView share the result of spinnerVisible.
        if ((flags & 0x2801L) != 0L) {
            this.topSpinner.setVisibility(spinnerVisibility);
            this.dateView.setVisibility(spinnerVisibility);
        }
        // actionButton gets the listener that passes 4 and confirmButton the one that passes 8.
        // Both receive null together when no list model is bound.
        if (listFlags != 0L) {
            this.actionButton.setOnClickListener(rightHandler);
            this.confirmButton.setOnClickListener(leftHandler);
        }
        if ((flags & 0x3001L) != 0L) {
            TextViewBindingAdapter.setText(this.nameViewLabel, name);
        }
        if ((flags & 0x2401L) != 0L) {
            TextViewBindingAdapter.setText(this.firstLabel, status);
        }
        if ((flags & 0x2005L) != 0L) {
            TextViewBindingAdapter.setText(this.noteViewLabel, note);
        }
        if ((0x2021L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.dateViewLabel, value);
        }
        if ((flags & 0x2041L) != 0L) {
            TextViewBindingAdapter.setText(this.amountViewLabel, amount);
        }
        if ((0x2009L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.noteView, date);
        }
        if ((flags & 0x2011L) != 0L) {
            // dateIcon is used as a drawable resource id for the left position. A value of 0
            // clears any drawable there.
            this.noteView.setCompoundDrawablesWithIntrinsicBounds(dateIcon, 0, 0, 0);
        }
        if ((flags & 0x2081L) != 0L) {
            TextViewBindingAdapter.setText(this.categoryView, category);
        }
    }

    /**
     * Reports pending work while any bit remains, for example a bit set by onFieldChange that
     * executeBindings has not yet taken.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Assigns the initial bit instead of OR-ing it in. Every mask includes 0x2000, so the next
     * pass rewrites every view and reattaches the listeners, and other pending bits would add
     * nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Called for fields registered with updateRegistration, where slot 0 is the RemarksState item
     * from bindItem. Each recognised property id sets one bit and returns true so a pass is
     * scheduled; an unknown id or slot returns false and nothing is redrawn. Example: id 10 sets
     * 512, which only mask 0x2201 tests, so only the text of approvalViewTitle is rewritten.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                RemarksState remarksState = (RemarksState) obj;
                // Id 0, which BaseObservable.notifyChange reports, sets bit 1. That bit is in
                // every item mask, so all item views refresh.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                if (fieldId == 127) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                if (fieldId == 436) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                // Id 435 sets bit 16, which only the dateIcon mask 0x2011 tests.
                if (fieldId == 435) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                if (fieldId == 285) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                if (fieldId == 502) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                if (fieldId == 527) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    return true;
                }
                // Id 351 sets bit 256, which only the title visibility mask 0x2101 tests.
                if (fieldId == 351) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    return true;
                }
                if (fieldId == 10) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    return true;
                }
                if (fieldId == 97) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    return true;
                }
                // Id 331 sets bit 2048, which only the spinner visibility mask 0x2801 tests.
                if (fieldId == 331) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                    return true;
                }
                // Id 78 (name) is the last id checked, and any other id falls through as
                // unrecognised.
                if (fieldId != 78) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            // Only slot 0 is registered, matching the observed field count of 1 that
            // FormBindingBase2 passes.
            default:
                return false;
        }
    }

    @Override // app.ui.binding4.FormBindingBase2
    public final void bindItem(RemarksState remarksState) {
        // updateRegistration receives the new item before it becomes itemModel. Bit 1 lies in every item mask of executeBindings,
        // so all item views refresh but the button handlers do not.
        updateRegistration(0, remarksState);
        // The text listeners read itemModel, so from here on edits go to the new item, or are
        // dropped if it is null.
        this.itemModel = remarksState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Raises id 228 on this binding for its own observers. The views themselves change only in
        // the pass requested next.
        notifyPropertyChanged(228);
        requestRebind();
    }

    /**
     * Stores the list model and sets bit 2, which only mask 0x2002 tests, so only the two button
     * listeners are re-resolved. The list model is not registered, so its property changes do not
     * start a pass; selectItem and the click listeners read it directly at event time.
     */
    @Override // app.ui.binding4.FormBindingBase2
    public final void bindList(TravelRequestDetailViewModel travelRequestDetailViewModel) {
        this.listModel = travelRequestDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Raises id 561 on this binding for its own observers.
        notifyPropertyChanged(561);
        requestRebind();
    }
}
