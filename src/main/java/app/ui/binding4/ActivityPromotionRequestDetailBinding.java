/*
 * Keeps a promotion request detail screen in step with a PromotionRequestForm (held as listener)
 * and a PromotionRequestDetailViewModel. Sixteen text views flow both ways: executeBindings()
 * copies form strings into them, and one InverseBindingListener per view copies typed text back
 * into the form. The form's property notifications come back through onFieldChange(), which sets
 * one dirty bit per property, and the binding library then schedules another pass. dirtyFlags is
 * the shared state: bit 0 means the whole form changed, bit 1 the view model, bits 2 to 19 single
 * form properties, and bit 20 a full pass that also attaches the watchers and listeners. The view
 * model only feeds the two button click listeners and selectItem(), which stores the spinner
 * choice as the next approver code.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.callbacks.ItemSelectedHandler;
import app.requisition.PromotionRequestForm;
import app.requisition.PromotionRequestDetailViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ItemSelectionSink so that callbackListener can hand spinner selections back to
 * selectItem() on this same binding.
 */
public final class ActivityPromotionRequestDetailBinding extends FragmentLayoutBinding implements ItemSelectedHandler.ItemSelectionSink {
    /**
     * Filled once by the static block and passed to mapBindings by the public constructor.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Created by executeBindings() the first time a view model is present and then reused; later
     * passes only reassign its model field.
     */
    public StartClickListener startClickHandler;
    /**
     * Same lifecycle as startClickHandler, but attached to confirmButton.
     */
    public StopClickListener stopClickHandler;
    /**
     * Mirrors searchInput's text into the handler's searchValue, then notifies id 78, which onFieldChange()
     * turns into bit 19 (524288). executeBindings() writes searchInput back only under mask 1572865 = 1048576 +
     * 524288 + 1.
     */
    public final InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Fires on each text change of searchInput once executeBindings() has attached it
            // during a pass with bit 20 set.
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.searchInput);
            // The form is read at edit time, so an edit goes to whichever form is bound at that
            // moment, not the one bound when the watcher was attached.
            PromotionRequestForm handler = binding.listener;
            // With no form bound, the typed text stays only in the view and nothing is notified.
            if (handler != null) {
                handler.searchValue = value;
                // The resulting pass writes the same text back into searchInput, and
                // TextViewBindingAdapter.setText leaves a view alone when its content already
                // matches, so this round trip does not loop.
                handler.notifyPropertyChanged(78);
            }
        }
    };
    /**
     * Mirrors titleText into titleValue and notifies id 123, which onFieldChange() maps to bit 8192.
     */
    public final InverseBindingListener subtitleWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.titleText);
            PromotionRequestForm handler = binding.listener;
            // Same path as the searchInput watcher: an edit made while no form is bound is
            // dropped.
            if (handler != null) {
                handler.titleValue = value;
                handler.notifyPropertyChanged(123);
            }
        }
    };
    /**
     * Mirrors emailText into emailValue and notifies id 127, which onFieldChange() maps to bit 4.
     */
    public final InverseBindingListener authorWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.emailText);
            PromotionRequestForm handler = binding.listener;
            if (handler != null) {
                handler.emailValue = value;
                handler.notifyPropertyChanged(127);
            }
        }
    };
    /**
     * Mirrors phoneText into phoneValue and notifies id 208, which onFieldChange() maps to bit 32768.
     */
    public final InverseBindingListener summaryWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.phoneText);
            PromotionRequestForm handler = binding.listener;
            if (handler != null) {
                handler.phoneValue = value;
                handler.notifyPropertyChanged(208);
            }
        }
    };
    /**
     * Mirrors dateText into dateValue and notifies id 275, which onFieldChange() maps to bit 65536.
     */
    public final InverseBindingListener tagWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.dateText);
            PromotionRequestForm handler = binding.listener;
            if (handler != null) {
                handler.dateValue = value;
                handler.notifyPropertyChanged(275);
            }
        }
    };
    /**
     * Mirrors timeText into timeValue and notifies id 276, which onFieldChange() maps to bit 4096.
     */
    public final InverseBindingListener categoryWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.timeText);
            PromotionRequestForm handler = binding.listener;
            if (handler != null) {
                handler.timeValue = value;
                handler.notifyPropertyChanged(276);
            }
        }
    };
    /**
     * Mirrors cancelText into cancelValue and notifies id 292, which onFieldChange() maps to bit 16384.
     */
    public final InverseBindingListener linkWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.cancelText);
            PromotionRequestForm handler = binding.listener;
            if (handler != null) {
                handler.cancelValue = value;
                handler.notifyPropertyChanged(292);
            }
        }
    };
    /**
     * Mirrors headerText into headerValue and notifies id 541, which onFieldChange() maps to bit 2048.
     */
    public final InverseBindingListener noteWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.headerText);
            PromotionRequestForm handler = binding.listener;
            if (handler != null) {
                handler.headerValue = value;
                handler.notifyPropertyChanged(541);
            }
        }
    };
    /**
     * Mirrors footerText through setFooterValue, with no notifyPropertyChanged() call here. executeBindings() rereads footerValue
     * only when bit 32 (id 548 in onFieldChange()) or bit 0 is set.
     */
    public final InverseBindingListener captionWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.footerText);
            PromotionRequestForm handler = binding.listener;
            // The only watcher that writes through a setter; any property-change call is left to
            // setFooterValue rather than made here.
            if (handler != null) {
                handler.setFooterValue(value);
            }
        }
    };
    /**
     * Mirrors startText into startValue and notifies id 549, which onFieldChange() maps to bit 128.
     */
    public final InverseBindingListener footerWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.startText);
            PromotionRequestForm handler = binding.listener;
            if (handler != null) {
                handler.startValue = value;
                handler.notifyPropertyChanged(549);
            }
        }
    };
    /**
     * Mirrors endText into endValue and notifies id 550, which onFieldChange() maps to bit 8.
     */
    public final InverseBindingListener dateWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.endText);
            PromotionRequestForm handler = binding.listener;
            if (handler != null) {
                handler.endValue = value;
                handler.notifyPropertyChanged(550);
            }
        }
    };
    /**
     * Mirrors leftText into leftValue and notifies id 551, which onFieldChange() maps to bit 1024.
     */
    public final InverseBindingListener timeWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.leftText);
            PromotionRequestForm handler = binding.listener;
            if (handler != null) {
                handler.leftValue = value;
                handler.notifyPropertyChanged(551);
            }
        }
    };
    /**
     * Mirrors rightText into rightValue and notifies id 552, which onFieldChange() maps to bit 16.
     */
    public final InverseBindingListener locationWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.rightText);
            PromotionRequestForm handler = binding.listener;
            if (handler != null) {
                handler.rightValue = value;
                handler.notifyPropertyChanged(552);
            }
        }
    };
    /**
     * Mirrors topText into topValue and notifies id 553, which onFieldChange() maps to bit 256.
     */
    public final InverseBindingListener contactWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.topText);
            PromotionRequestForm handler = binding.listener;
            if (handler != null) {
                handler.topValue = value;
                handler.notifyPropertyChanged(553);
            }
        }
    };
    /**
     * Mirrors bottomText into bottomValue and notifies id 554, which onFieldChange() maps to bit 512.
     */
    public final InverseBindingListener urlWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.bottomText);
            PromotionRequestForm handler = binding.listener;
            if (handler != null) {
                handler.bottomValue = value;
                handler.notifyPropertyChanged(554);
            }
        }
    };
    /**
     * Mirrors centerText into centerValue and notifies id 555, which onFieldChange() maps to bit 64.
     */
    public final InverseBindingListener ratingWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityPromotionRequestDetailBinding binding = ActivityPromotionRequestDetailBinding.this;
            String value = TextViewBindingAdapter.getTextString(binding.centerText);
            PromotionRequestForm handler = binding.listener;
            if (handler != null) {
                handler.centerValue = value;
                handler.notifyPropertyChanged(555);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor replaces it with bit 20 before the first
     * pass; every later read or write happens inside synchronized (this).
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 16 of the mapped views, kept on this class rather than the superclass; only its
     * visibility is bound, from the form's stateVisible.
     */
    public final TextView stateLabel;
    /**
     * Built once in the constructor; each pass with bit 20 set installs it on the spinner again.
     */
    public final ItemSelectedHandler callbackListener;

    static {
        // Maps a view id to its slot in the array built by mapBindings. Slots must match the casts in
        // the constructor. For example, slot 24 is read as the Toolbar, so renumbering an entry
        // breaks that cast.
        viewIndexById.put(2131361935, 23);
        viewIndexById.put(2131364130, 24);
        viewIndexById.put(2131363982, 25);
        viewIndexById.put(2131364143, 26);
        viewIndexById.put(2131363276, 27);
        viewIndexById.put(2131363281, 28);
        viewIndexById.put(2131363989, 29);
        viewIndexById.put(2131363476, 30);
        viewIndexById.put(2131363801, 31);
        viewIndexById.put(2131364348, 32);
        viewIndexById.put(2131363184, 33);
        viewIndexById.put(2131363179, 34);
        viewIndexById.put(2131362482, 35);
        viewIndexById.put(2131362649, 36);
        viewIndexById.put(2131364090, 37);
        viewIndexById.put(2131364092, 38);
        viewIndexById.put(2131364083, 39);
        viewIndexById.put(2131364097, 40);
        viewIndexById.put(2131364313, 41);
        viewIndexById.put(2131364087, 42);
        viewIndexById.put(2131364093, 43);
        viewIndexById.put(2131364096, 44);
        viewIndexById.put(2131364091, 45);
        viewIndexById.put(2131364268, 46);
        viewIndexById.put(2131363331, 47);
        viewIndexById.put(2131362474, 48);
        viewIndexById.put(2131363396, 49);
        viewIndexById.put(2131362848, 50);
        viewIndexById.put(2131363329, 51);
        viewIndexById.put(2131361980, 52);
        viewIndexById.put(2131361979, 53);
        viewIndexById.put(2131361969, 54);
        viewIndexById.put(2131362234, 55);
        viewIndexById.put(2131361968, 56);
        viewIndexById.put(2131362653, 57);
        viewIndexById.put(2131361970, 58);
        viewIndexById.put(2131361967, 59);
        viewIndexById.put(2131361981, 60);
        viewIndexById.put(2131362648, 61);
        viewIndexById.put(2131362027, 62);
        viewIndexById.put(2131362724, 63);
        viewIndexById.put(2131363145, 64);
        viewIndexById.put(2131362650, 65);
    }

    public ActivityPromotionRequestDetailBinding(DataBindingComponent component, View view) {
        // 66 is the size of the mapped-view array: the highest slot in viewIndexById is 65.
        this(component, view, mapBindings(component, view, 66, null, viewIndexById));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private ActivityPromotionRequestDetailBinding(DataBindingComponent component, View view, Object[] views) {
        // Each cast must match the view type found at that slot, for example views[24] as the
        // Toolbar and views[31] as the TabLayout; a layout with a different view there fails here
        // with ClassCastException. Slots 0 to 22 are not in viewIndexById, because mapBindings
        // fills them from the binding tags on bound views.
        super(component, view, (RelativeLayout) views[18], (Spinner) views[19], (Button) views[21],
                (View) views[59], (ImageView) views[56], (ImageView) views[58], (RecyclerView) views[53],
                (RecyclerView) views[60], (EditText) views[20], (TextView) views[12], (TextView) views[35],
                (TextView) views[1], (TextView) views[14], (TextView) views[17], (RecyclerView) views[34],
                (TextView) views[33], (CircleImageView) views[27], (ImageView) views[28], (TextView) views[15],
                (TextView) views[11], (Button) views[22], (TextView) views[13], (TabLayout) views[31],
                (TextView) views[29], (TextView) views[39], (TextView) views[42], (TextView) views[37],
                (TextView) views[45], (TextView) views[38], (TextView) views[43], (TextView) views[44],
                (TextView) views[40], (Toolbar) views[24], (ConstraintLayout) views[26], (TextView) views[10],
        (TextView) views[4], (TextView) views[6], (TextView) views[2],
        (TextView) views[9], (TextView) views[3],
        (TextView) views[7], (TextView) views[8], (TextView) views[5],
        (View) views[41], (LinearLayout) views[32]);
        // Each bound view loses the tag that mapBindings used to find it, which leaves getTag()
        // free for other use.
        this.root.setTag(null);
        this.spinner.setTag(null);
        this.actionButton.setTag(null);
        this.searchInput.setTag(null);
        this.titleText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        // stateLabel is the one bound view not passed to the superclass, so it is assigned here
        // before its tag is cleared.
        this.stateLabel = (TextView) views[16];
        this.stateLabel.setTag(null);
        this.addressText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelText.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.topText.setTag(null);
        this.bottomText.setTag(null);
        this.centerText.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(view);
        // Spinner selections reach selectItem through this handler, which executeBindings() attaches on the
        // first pass.
        this.callbackListener = new ItemSelectedHandler(this, 1);
        synchronized (this) {
            // Only bit 20 is set, so the first executeBindings() attaches watchers and listeners once, and every
            // value write runs, since every write mask contains bit 20.
            this.dirtyFlags = 1048576L;
        }
        // Schedules the first executeBindings() instead of running it inline.
        requestRebind();
    }


    /**
     * index is not read; position picks an entry in the view model's item list, and that entry's
     * getIndex() becomes nextApproverCode, so choosing position 2 stores
     * getItems().get(2).getIndex(). With no view model bound, the selection is ignored.
     */
    @Override
    public final void selectItem(int index, int position) {
        PromotionRequestDetailViewModel model = this.viewModel;
        if (model != null) {
            model.nextApproverCode = model.getItems().get(position).getIndex();
        }
    }

    /**
     * Runs one binding pass: reads only the values whose bits are set, then writes only the views
     * whose masks match. Every mask here includes bit 20, so a full pass touches every view; most
     * also include bit 0, so binding a new form refreshes all sixteen texts and both visibilities.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // Taking and clearing the bits under one lock means a change arriving during this pass
        // raises a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Setters assign their field before raising their bit, so any bit consumed above comes
        // with a field value at least that new.
        PromotionRequestDetailViewModel model = this.viewModel;
        PromotionRequestForm handler = this.listener;
        StartClickListener startHandler;
        StopClickListener stopHandler;
        // 1048578 is bit 20 plus bit 1, so click listeners are rebuilt on a full pass or a new
        // view model; with no model both stay null and the buttons lose their click listeners.
        if ((flags & 1048578L) != 0L && model != null) {
            startHandler = this.startClickHandler;
            // The listener objects are created once and only retargeted, so both buttons keep the
            // same instances across model changes.
            if (startHandler == null) {
                startHandler = new StartClickListener();
                this.startClickHandler = startHandler;
            }
            startHandler.model = model;
            stopHandler = this.stopClickHandler;
            if (stopHandler == null) {
                stopHandler = new StopClickListener();
                this.stopClickHandler = stopHandler;
            }
            stopHandler.model = model;
        } else {
            startHandler = null;
            stopHandler = null;
        }
        // VISIBLE is the default, and only a false stateVisible changes it below.
        int stateVisibility = View.VISIBLE;
        String endValue;
        String topValue;
        String bottomValue;
        String cancelValue;
        String phoneValue;
        String dateValue;
        String searchValue;
        int addressVisibility;
        String centerValue;
        String titleValue;
        String startValue;
        String leftValue;
        String emailValue;
        String rightValue;
        String timeValue;
        String footerValue;
        String headerValue;
        // 2097149 covers bits 0 to 20 except bit 1, so a pass triggered only by a new view model
        // skips every form read. The null placeholders in the else branch are never written,
        // because no text or visibility mask matches such flags.
        if ((flags & 2097149L) != 0L) {
            // Each read uses the same pattern: the property's own bit, bit 0 or bit 20 selects it,
            // and a missing form yields null, which clears the view. Here 1048581 = 1048576 + 4 +
            // 1.
            if ((flags & 1048581L) != 0L && handler != null) {
                emailValue = handler.emailValue;
            } else {
                emailValue = null;
            }
            if ((flags & 1048609L) != 0L && handler != null) {
                footerValue = handler.footerValue;
            } else {
                footerValue = null;
            }
            if ((flags & 1114113L) != 0L && handler != null) {
                dateValue = handler.dateValue;
            } else {
                dateValue = null;
            }
            if ((flags & 1064961L) != 0L && handler != null) {
                cancelValue = handler.cancelValue;
            } else {
                cancelValue = null;
            }
            if ((flags & 1048833L) != 0L && handler != null) {
                topValue = handler.topValue;
            } else {
                topValue = null;
            }
            if ((flags & 1050625L) != 0L && handler != null) {
                headerValue = handler.headerValue;
            } else {
                headerValue = null;
            }
            if ((flags & 1049089L) != 0L && handler != null) {
                bottomValue = handler.bottomValue;
            } else {
                bottomValue = null;
            }
            if ((flags & 1081345L) != 0L && handler != null) {
                phoneValue = handler.phoneValue;
            } else {
                phoneValue = null;
            }
            // 1310721 = bit 20 + bit 18 (id 331) + bit 0. A false result hides the address row
            // with GONE rather than INVISIBLE, so it takes no space.
            long addressFlags = flags & 1310721L;
            if (addressFlags != 0L) {
                // safeUnbox turns a null Boolean, or a missing form, into false, so the address
                // views are hidden with GONE by default.
                boolean addressShown = safeUnbox(handler != null ? handler.addressVisible : null);
                if (addressFlags != 0L) {
                    // Records the chosen branch in the local copy of flags as bit 22 (shown) or
                    // bit 21 (hidden).
                    flags |= addressShown ? 4194304L : 2097152L;
                }
                if (!addressShown) {
                    addressVisibility = View.GONE;
                } else {
                    addressVisibility = View.VISIBLE;
                }
            } else {
                addressVisibility = 0;
            }
            if ((flags & 1572865L) != 0L && handler != null) {
                searchValue = handler.searchValue;
            } else {
                searchValue = null;
            }
            if ((flags & 1048585L) != 0L && handler != null) {
                endValue = handler.endValue;
            } else {
                endValue = null;
            }
            // 1179649 = bit 20 + bit 17 (id 317) + bit 0.
            long stateFlags = flags & 1179649L;
            if (stateFlags != 0L) {
                // Same null handling as addressVisible: a missing form or a null stateVisible
                // gives GONE for stateLabel.
                boolean stateShown = safeUnbox(handler != null ? handler.stateVisible : null);
                if (stateFlags != 0L) {
                    // Records the branch as bit 24 (shown) or bit 23 (hidden) in the local flags.
                    flags |= stateShown ? 16777216L : 8388608L;
                }
                if (!stateShown) {
                    stateVisibility = View.GONE;
                }
            }
            if ((flags & 1048705L) != 0L && handler != null) {
                startValue = handler.startValue;
            } else {
                startValue = null;
            }
            if ((flags & 1048593L) != 0L && handler != null) {
                rightValue = handler.rightValue;
            } else {
                rightValue = null;
            }
            if ((flags & 1056769L) != 0L && handler != null) {
                titleValue = handler.titleValue;
            } else {
                titleValue = null;
            }
            if ((flags & 1052673L) != 0L && handler != null) {
                timeValue = handler.timeValue;
            } else {
                timeValue = null;
            }
            if ((flags & 1048641L) != 0L && handler != null) {
                centerValue = handler.centerValue;
            } else {
                centerValue = null;
            }
            if ((flags & 1049601L) != 0L && handler != null) {
                leftValue = handler.leftValue;
            } else {
                leftValue = null;
            }
        } else {
            // Zero is View.VISIBLE; none of these defaults reach a view, because this branch runs
            // only when bit 1 alone is set.
            stateVisibility = 0;
            addressVisibility = 0;
            titleValue = null;
            emailValue = null;
            timeValue = null;
            headerValue = null;
            cancelValue = null;
            searchValue = null;
            phoneValue = null;
            footerValue = null;
            dateValue = null;
            centerValue = null;
            rightValue = null;
            leftValue = null;
            endValue = null;
            startValue = null;
            topValue = null;
            bottomValue = null;
        }
        // this.root and addressText always receive the same visibility value.
        if ((flags & 1310721L) != 0L) {
            this.root.setVisibility(addressVisibility);
            this.addressText.setVisibility(addressVisibility);
        }
        // Only a full pass attaches the spinner listener and the sixteen text watchers.
        // setListener() and setViewModel() never raise bit 20, so the watchers stay attached
        // across form changes and find the current form at edit time.
        if ((flags & 1048576L) != 0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, this.callbackListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.subtitleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailText, null, null, null, this.authorWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneText, null, null, null, this.summaryWatcher);
            TextViewBindingAdapter.setTextWatcher(this.dateText, null, null, null, this.tagWatcher);
            TextViewBindingAdapter.setTextWatcher(this.timeText, null, null, null, this.categoryWatcher);
            TextViewBindingAdapter.setTextWatcher(this.cancelText, null, null, null, this.linkWatcher);
            TextViewBindingAdapter.setTextWatcher(this.headerText, null, null, null, this.noteWatcher);
            TextViewBindingAdapter.setTextWatcher(this.footerText, null, null, null, this.captionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.startText, null, null, null, this.footerWatcher);
            TextViewBindingAdapter.setTextWatcher(this.endText, null, null, null, this.dateWatcher);
            TextViewBindingAdapter.setTextWatcher(this.leftText, null, null, null, this.timeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.rightText, null, null, null, this.locationWatcher);
            TextViewBindingAdapter.setTextWatcher(this.topText, null, null, null, this.contactWatcher);
            TextViewBindingAdapter.setTextWatcher(this.bottomText, null, null, null, this.urlWatcher);
            TextViewBindingAdapter.setTextWatcher(this.centerText, null, null, null, this.ratingWatcher);
        }
        // Runs on bit 1 or bit 20 even when the view model is null, in which case both buttons get
        // null listeners.
        if ((flags & 1048578L) != 0L) {
            this.actionButton.setOnClickListener(startHandler);
            this.confirmButton.setOnClickListener(stopHandler);
        }
        // Writing the text fires the view's watcher, which copies the same value into the form and
        // notifies again; the next pass finds the text unchanged and the adapter skips it, so the
        // echo ends there.
        if ((flags & 1572865L) != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, searchValue);
        }
        if ((flags & 1056769L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((flags & 1048581L) != 0L) {
            TextViewBindingAdapter.setText(this.emailText, emailValue);
        }
        if ((flags & 1081345L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneText, phoneValue);
        }
        // Same mask as the stateVisible read, so the label only changes when that value was
        // reread.
        if ((flags & 1179649L) != 0L) {
            this.stateLabel.setVisibility(stateVisibility);
        }
        if ((flags & 1114113L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, dateValue);
        }
        if ((flags & 1052673L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeValue);
        }
        if ((flags & 1064961L) != 0L) {
            TextViewBindingAdapter.setText(this.cancelText, cancelValue);
        }
        if ((flags & 1050625L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, headerValue);
        }
        if ((flags & 1048609L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, footerValue);
        }
        if ((flags & 1048705L) != 0L) {
            TextViewBindingAdapter.setText(this.startText, startValue);
        }
        if ((flags & 1048585L) != 0L) {
            TextViewBindingAdapter.setText(this.endText, endValue);
        }
        if ((flags & 1049601L) != 0L) {
            TextViewBindingAdapter.setText(this.leftText, leftValue);
        }
        if ((flags & 1048593L) != 0L) {
            TextViewBindingAdapter.setText(this.rightText, rightValue);
        }
        if ((flags & 1048833L) != 0L) {
            TextViewBindingAdapter.setText(this.topText, topValue);
        }
        if ((flags & 1049089L) != 0L) {
            TextViewBindingAdapter.setText(this.bottomText, bottomValue);
        }
        if ((flags & 1048641L) != 0L) {
            TextViewBindingAdapter.setText(this.centerText, centerValue);
        }
    }

    /**
     * True while any bit is pending, including the bit 20 the constructor leaves before the first
     * pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Replaces the pending bits instead of adding to them; nothing is lost because bit 20 is in
     * every mask of executeBindings(), so the next pass redoes every read and write and reattaches
     * the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1048576L;
        }
        requestRebind();
    }

    /**
     * Routes variable id 228 to setListener and 561 to setViewModel and returns false for any
     * other id, leaving it unset. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 228) {
            setListener((PromotionRequestForm) variable);
        } else if (variableId == 561) {
            setViewModel((PromotionRequestDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    // Marks the dirty bit that belongs to the changed property of the PromotionRequestForm.
    @Override
    public final boolean onFieldChange(int index, Object value, int flagId) {
        // setListener registers the form under slot 0, the only slot this binding observes, so any
        // other slot is ignored.
        if (index != 0) {
            return false;
        }

        PromotionRequestForm currentHandler = (PromotionRequestForm)value;
        // Id 0 stands for a change of all the form's properties; it raises bit 0, the same bit as
        // binding a new form, so every form value is reread.
        if (flagId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        // Example: typing in emailText runs authorWatcher, which notifies 127; bit 4 is raised,
        // and in the next pass 4 & 1048581 = 4, so only emailValue is reread and only emailText is
        // written.
        if (flagId == 127) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (flagId == 550) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (flagId == 552) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        if (flagId == 548) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        if (flagId == 555) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        if (flagId == 549) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        if (flagId == 553) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        if (flagId == 554) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        if (flagId == 551) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        if (flagId == 541) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        if (flagId == 276) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        }
        if (flagId == 123) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        }
        if (flagId == 292) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            return true;
        }
        if (flagId == 208) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        }
        if (flagId == 275) {
            synchronized (this) {
                this.dirtyFlags |= 65536L;
            }
            return true;
        }
        // 317 and 331 are the form's two visibility properties; their bits drive stateLabel and
        // the address views.
        if (flagId == 317) {
            synchronized (this) {
                this.dirtyFlags |= 131072L;
            }
            return true;
        }
        if (flagId == 331) {
            synchronized (this) {
                this.dirtyFlags |= 262144L;
            }
            return true;
        }
        // An id not listed here returns false, so no pass follows.
        if (flagId != 78) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 524288L;
        }
        return true;
    }

    /**
     * updateRegistration(0, handler) moves the property-change subscription from the previous form
     * to this one, or drops it for null, which is what routes the form's notifications into
     * onFieldChange() with slot 0. Bit 0 then forces every form value to be reread, and 228
     * notifies observers of this binding that the variable changed.
     */
    @Override
    public final void setListener(PromotionRequestForm handler) {
        updateRegistration(0, handler);
        this.listener = handler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }

    /**
     * Unlike the form, the view model is not registered for notifications, so changes inside it
     * trigger no pass; bit 1 only retargets the click listeners.
     */
    @Override
    public final void setViewModel(PromotionRequestDetailViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    /**
     * Forwards a click on actionButton to approveRejectRequest with the model's currentRequest,
     * fileIndex and fileCount read at click time, passing 4.
     */
    public static final class StartClickListener implements View.OnClickListener {
        public PromotionRequestDetailViewModel model;

        @Override
        public final void onClick(View view) {
            PromotionRequestDetailViewModel model = this.model;
            // The model is never null here, because executeBindings() installs this listener only after
            // assigning a non-null model.
            model.approveRejectRequest(model.currentRequest, 4, model.fileIndex, model.fileCount);
        }
    }

    /**
     * Same as StartClickListener, but attached to confirmButton and passing 8 instead of 4.
     */
    public static final class StopClickListener implements View.OnClickListener {
        public PromotionRequestDetailViewModel model;

        @Override
        public final void onClick(View view) {
            PromotionRequestDetailViewModel model = this.model;
            model.approveRejectRequest(model.currentRequest, 8, model.fileIndex, model.fileCount);
        }
    }
}
