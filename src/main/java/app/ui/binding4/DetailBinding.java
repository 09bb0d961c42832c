/*
 * Binds a detail screen's views to a DetailData model and a TransferRequestDetailViewModel, and
 * copies text edits back into the model. Setters and model change notices only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates just the views whose masks overlap them. Thirteen text views are written from
 * DetailData strings, and two Boolean flags drive three visibilities. The two buttons call the
 * view model, and spinner selections reach selectItem. Each inverse watcher writes one view's text
 * into its DetailData field and fires the property id whose bit makes that same view rebind.
 */
package app.ui.binding4;

import app.binding.callbacks.ItemSelectedHandler;
import app.requisition.DetailData;
import app.requisition.TransferRequestDetailViewModel;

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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ItemSelectionSink so that clickHandler, which is built with this object and installed
 * on the spinner during a full bind, can deliver selections to selectItem.
 */
public final class DetailBinding extends DetailBindingBase implements ItemSelectedHandler.ItemSelectionSink {

    /**
     * Maps layout view ids to slots 20 to 59 of the 60-slot array that mapBindings returns. The
     * views in slots 0 to 19 are the ones whose tags the constructor clears.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Created on the first pass that sees a non-null view model, then reused; each later pass only
     * re-points its viewModel field.
     */
    public PrimaryClickListener primaryClickListener;
    public SecondaryClickListener secondaryClickListener;
    /**
     * Final and set in the constructor before requestRebind, so it is never null when the
     * full-bind pass hands it to the spinner.
     */
    public final ItemSelectedHandler clickHandler;
    /**
     * Kept here rather than in the base class; it is slot 13 and only its visibility is bound,
     * from DetailData.statusVisible.
     */
    public final TextView statusLabel;

    /**
     * Bit 0 means dataModel was replaced and bit 1 means viewModel was replaced. Bits 2 to 16 mean
     * one DetailData field changed (see onFieldChange). Bit 17 (0x20000) forces a full bind.
     */
    public long dirtyFlags = -1L;

    static {
        // Each entry pairs a view id with a fixed slot, and the slot must match the index the
        // constructor casts for that view. For example, the entry with slot 24 becomes
        // avatarImage, so changing a slot here without changing the cast rebinds the wrong view or
        // throws ClassCastException.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131361935, 20);
        viewIndexMap.put(2131364130, 21);
        viewIndexMap.put(2131363982, 22);
        viewIndexMap.put(2131364143, 23);
        viewIndexMap.put(2131363276, 24);
        viewIndexMap.put(2131363281, 25);
        viewIndexMap.put(2131363989, 26);
        viewIndexMap.put(2131363476, 27);
        viewIndexMap.put(2131363801, 28);
        viewIndexMap.put(2131364348, 29);
        viewIndexMap.put(2131363184, 30);
        viewIndexMap.put(2131363179, 31);
        viewIndexMap.put(2131362482, 32);
        viewIndexMap.put(2131362649, 33);
        viewIndexMap.put(2131364093, 34);
        viewIndexMap.put(2131364087, 35);
        viewIndexMap.put(2131364097, 36);
        viewIndexMap.put(2131364313, 37);
        viewIndexMap.put(2131364083, 38);
        viewIndexMap.put(2131364096, 39);
        viewIndexMap.put(2131364091, 40);
        viewIndexMap.put(2131363331, 41);
        viewIndexMap.put(2131362474, 42);
        viewIndexMap.put(2131363396, 43);
        viewIndexMap.put(2131362848, 44);
        viewIndexMap.put(2131363329, 45);
        viewIndexMap.put(2131361980, 46);
        viewIndexMap.put(2131361979, 47);
        viewIndexMap.put(2131361969, 48);
        viewIndexMap.put(2131362234, 49);
        viewIndexMap.put(2131361968, 50);
        viewIndexMap.put(2131362653, 51);
        viewIndexMap.put(2131361970, 52);
        viewIndexMap.put(2131361967, 53);
        viewIndexMap.put(2131361981, 54);
        viewIndexMap.put(2131362648, 55);
        viewIndexMap.put(2131362027, 56);
        viewIndexMap.put(2131362724, 57);
        viewIndexMap.put(2131363145, 58);
        viewIndexMap.put(2131362650, 59);
    }

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // 60 is the slot count and must stay above the highest slot used, which is 59 in
        // viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, null, viewIndexMap));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments are positional and must follow DetailBindingBase's parameter order exactly. A
        // swap between two views of the same type compiles and then binds the wrong view, while a
        // swap across types fails the cast at run time.
        super(
                bindingComponent,
                root,
                (RelativeLayout) views[15],
                (Spinner) views[16],
                (Button) views[18],
                (View) views[53],
                (ImageView) views[50],
                (ImageView) views[52],
                (RecyclerView) views[47],
                (RecyclerView) views[54],
                (EditText) views[17],
                (TextView) views[9],
                (TextView) views[32],
                (TextView) views[1],
                (TextView) views[11],
                (TextView) views[14],
                (RecyclerView) views[31],
                (TextView) views[30],
                (CircleImageView) views[24],
                (ImageView) views[25],
                (TextView) views[12],
                (TextView) views[8],
                (Button) views[19],
                (TextView) views[10],
                (TabLayout) views[28],
                (TextView) views[26],
                (TextView) views[38],
                (TextView) views[35],
                (TextView) views[40],
                (TextView) views[34],
                (TextView) views[39],
                (TextView) views[36],
                (Toolbar) views[21],
                (ConstraintLayout) views[23],
                (TextView) views[5],
                (TextView) views[3],
                (TextView) views[7],
                (TextView) views[2],
                (TextView) views[6],
                (TextView) views[4],
                (View) views[37],
                (LinearLayout) views[29]
        );
        // Clears the tag on each view the binding writes to, so no stale tag is left on the views
        // once they have been resolved into fields.
        relativeLayout.setTag(null);
        spinner.setTag(null);
        actionButton.setTag(null);
        titleInput.setTag(null);
        nameText.setTag(null);
        summaryText.setTag(null);
        valueText.setTag(null);
        // Slot 0 is the layout's root container; it is tagged and cleared like the others but not
        // kept in a field.
        ConstraintLayout invoiceDetailItemView = (ConstraintLayout) views[0];
        invoiceDetailItemView.setTag(null);
        statusLabel = (TextView) views[13];
        statusLabel.setTag(null);
        footerText.setTag(null);
        dateText.setTag(null);
        timeText.setTag(null);
        saveButton.setTag(null);
        linkText.setTag(null);
        emailText.setTag(null);
        phoneText.setTag(null);
        addressText.setTag(null);
        websiteText.setTag(null);
        nicknameText.setTag(null);
        bioText.setTag(null);

        // Links the root view to this binding object in the data binding library.
        setRootTag(root);
        // Must exist before the first executeBindings pass with bit 17 set, because that pass attaches it to the
        // spinner.
        clickHandler = new ItemSelectedHandler(this, 1);
        synchronized (this) {
            // 131072 is 0x20000, bit 17. Every mask in executeBindings includes this bit, so the first pass
            // binds everything.
            dirtyFlags = 131072L;
        }
        // Schedules the first executeBindings, which runs with only bit 17 set and therefore binds
        // every view and attaches every listener.
        requestRebind();
    }

    @Override
    public final void selectItem(int sectionId, int itemId) {
        // sectionId is ignored. With no view model, the selection is dropped.
        TransferRequestDetailViewModel viewModelRef = this.viewModel;
        if (viewModelRef != null) {
            // itemId is used directly as a position in getItems(), so the spinner's entries must
            // be in the same order as that list; the chosen item's getIndex value, not the
            // position, is stored.
            viewModelRef.approverCode = viewModelRef.getItems().get(itemId).getIndex();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Takes a snapshot of the bits and resets them under the lock, so a change that arrives
        // mid-pass sets fresh bits and is handled by the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads both models once so the whole pass works against one consistent pair even if a
        // setter runs meanwhile.
        TransferRequestDetailViewModel vmRef = this.viewModel;
        PrimaryClickListener primaryListener = null;
        DetailData dataRef = this.dataModel;
        SecondaryClickListener secondaryListener = null;

        // 0x20002 is bit 1 (view model replaced) or bit 17 (full bind).
        if ((flags & 0x00020002L) != 0L) {
            if (vmRef != null) {
                // primary listener
                if (primaryClickListener == null) {
                    primaryClickListener = new PrimaryClickListener();
                }
                primaryListener = primaryClickListener;
                // Re-pointing the shared listener means a replaced view model takes effect without
                // installing a new listener object.
                primaryListener.viewModel = vmRef;

                // secondary listener
                if (secondaryClickListener == null) {
                    secondaryClickListener = new SecondaryClickListener();
                }
                secondaryListener = secondaryClickListener;
                secondaryListener.viewModel = vmRef;
            }
        }

        // Defaults used when dataRef is null: every text becomes null, which empties its view.
        String titleString = null;
        String nameString = null;
        String summaryString = null;
        String valueString = null;
        String dateString = null;
        String timeString = null;
        String linkString = null;
        String emailString = null;
        String phoneString = null;
        String addressString = null;
        String websiteString = null;
        String nicknameString = null;
        String bioString = null;
        int statusLabelVisibility = View.VISIBLE;
        int footerLayoutVisibility = View.VISIBLE;

        // 0x3FFFD is every bit from 0 to 17 except bit 1, so a pass caused only by a new view
        // model skips all DetailData reads.
        if ((flags & 0x0003FFFDL) != 0L) {
            // Each field mask is bit 0 plus bit 17 plus that field's own bit. For example, summary
            // uses 0x20005 = 0x20000 + 0x4 + 0x1, so a summary notice (bit 2) rereads summary
            // alone.
            if ((flags & 0x00020005L) != 0L && dataRef != null) {
                summaryString = dataRef.summary;
            }
            if ((flags & 0x00020041L) != 0L && dataRef != null) {
                emailString = dataRef.email;
            }
            if ((flags & 0x00022001L) != 0L && dataRef != null) {
                dateString = dataRef.date;
            }
            if ((flags & 0x00020801L) != 0L && dataRef != null) {
                linkString = dataRef.link;
            }
            if ((flags & 0x00020009L) != 0L && dataRef != null) {
                websiteString = dataRef.website;
            }
            if ((flags & 0x00020081L) != 0L && dataRef != null) {
                nicknameString = dataRef.nickname;
            }
            if ((flags & 0x00021001L) != 0L && dataRef != null) {
                valueString = dataRef.value;
            }
            // 0x8000 is the footerVisible bit. A false result from safeUnbox hides the footer with
            // View.GONE; otherwise it stays View.VISIBLE.
            if ((flags & 0x00028001L) != 0L) {
                // safeUnbox turns a null Boolean into false, so a missing data model or a null
                // footerVisible hides the footer.
                boolean footerLayoutVisibilityFlag = safeUnbox(dataRef != null ? dataRef.footerVisible : null);
                if ((flags & 0x00028001L) != 0L) {
                    flags |= footerLayoutVisibilityFlag ? 0x80000L : 0x40000L;
                }
                if (!footerLayoutVisibilityFlag) {
                    footerLayoutVisibility = View.GONE;
                }
            }
            if ((flags & 0x00030001L) != 0L && dataRef != null) {
                titleString = dataRef.title;
            }
            if ((flags & 0x00024001L) != 0L) {
                // Same rule as the footer: a null model or a null statusVisible gives View.GONE
                // for statusLabel.
                boolean statusLabelVisibilityFlag = safeUnbox(dataRef != null ? dataRef.statusVisible : null);
                if ((flags & 0x00024001L) != 0L) {
                    flags |= statusLabelVisibilityFlag ? 0x200000L : 0x100000L;
                }
                if (!statusLabelVisibilityFlag) {
                    statusLabelVisibility = View.GONE;
                }
            }
            if ((flags & 0x00020011L) != 0L && dataRef != null) {
                phoneString = dataRef.phone;
            }
            if ((flags & 0x00020401L) != 0L && dataRef != null) {
                nameString = dataRef.name;
            }
            if ((flags & 0x00020201L) != 0L && dataRef != null) {
                timeString = dataRef.time;
            }
            if ((flags & 0x00020021L) != 0L && dataRef != null) {
                bioString = dataRef.bio;
            }
            if ((flags & 0x00020101L) != 0L && dataRef != null) {
                addressString = dataRef.address;
            }
        }

        // The one footerVisible value drives both relativeLayout and footerText, so the two always
        // share a visibility.
        if ((flags & 0x00028001L) != 0L) {
            relativeLayout.setVisibility(footerLayoutVisibility);
            footerText.setVisibility(footerLayoutVisibility);
        }

        // Runs only on a full bind, so listeners and watchers are attached once per invalidation,
        // not on every field change.
        if ((flags & 0x00020000L) != 0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(spinner, clickHandler, null, null);
            // The watcher goes in the after-text-changed slot, so it fires after each edit to that
            // view.
            TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, titleWatcher);
            TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(summaryText, null, null, null, summaryWatcher);
            TextViewBindingAdapter.setTextWatcher(valueText, null, null, null, valueWatcher);
            TextViewBindingAdapter.setTextWatcher(dateText, null, null, null, dateWatcher);
            TextViewBindingAdapter.setTextWatcher(timeText, null, null, null, timeWatcher);
            TextViewBindingAdapter.setTextWatcher(linkText, null, null, null, linkWatcher);
            TextViewBindingAdapter.setTextWatcher(emailText, null, null, null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(phoneText, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(addressText, null, null, null, addressWatcher);
            TextViewBindingAdapter.setTextWatcher(websiteText, null, null, null, websiteWatcher);
            TextViewBindingAdapter.setTextWatcher(nicknameText, null, null, null, nicknameWatcher);
            TextViewBindingAdapter.setTextWatcher(bioText, null, null, null, bioWatcher);
        }

        // When the view model is null, both locals are still null here and the buttons' click
        // listeners are removed.
        if ((flags & 0x00020002L) != 0L) {
            this.actionButton.setOnClickListener(primaryListener);
            this.saveButton.setOnClickListener(secondaryListener);
        }

        // 0x30001 combines bit 16 (the title notice id 78), bit 0 and bit 17.
        if ((flags & 0x00030001L) != 0L) {
            TextViewBindingAdapter.setText(titleInput, titleString);
        }
        if ((flags & 0x00020401L) != 0L) {
            TextViewBindingAdapter.setText(nameText, nameString);
        }
        if ((flags & 0x00020005L) != 0L) {
            TextViewBindingAdapter.setText(summaryText, summaryString);
        }
        if ((flags & 0x00021001L) != 0L) {
            TextViewBindingAdapter.setText(valueText, valueString);
        }
        // statusLabel's visibility is computed in the read phase above with default View.VISIBLE,
        // and only a false flag turns it to View.GONE.
        if ((flags & 0x00024001L) != 0L) {
            statusLabel.setVisibility(statusLabelVisibility);
        }
        if ((flags & 0x00022001L) != 0L) {
            TextViewBindingAdapter.setText(dateText, dateString);
        }
        if ((flags & 0x00020201L) != 0L) {
            TextViewBindingAdapter.setText(timeText, timeString);
        }
        if ((flags & 0x00020801L) != 0L) {
            TextViewBindingAdapter.setText(linkText, linkString);
        }
        if ((flags & 0x00020041L) != 0L) {
            TextViewBindingAdapter.setText(emailText, emailString);
        }
        if ((flags & 0x00020011L) != 0L) {
            TextViewBindingAdapter.setText(phoneText, phoneString);
        }
        if ((flags & 0x00020101L) != 0L) {
            TextViewBindingAdapter.setText(addressText, addressString);
        }
        if ((flags & 0x00020009L) != 0L) {
            TextViewBindingAdapter.setText(websiteText, websiteString);
        }
        if ((flags & 0x00020081L) != 0L) {
            TextViewBindingAdapter.setText(nicknameText, nicknameString);
        }
        if ((flags & 0x00020021L) != 0L) {
            TextViewBindingAdapter.setText(bioText, bioString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True until an executeBindings pass has consumed every pending bit, including the 0x20000
        // set by the constructor and invalidateAll.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites, not ORs, any pending bits; bit 17 is in every mask, so the next pass
            // redoes everything anyway.
            this.dirtyFlags = 131072L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 228 and 561 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false. A variable of the wrong type fails the cast.
        if (variableId == 228) {
            setDataModel((DetailData) variable);
        } else if (variableId == 561) {
            setViewModel((TransferRequestDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, by updateRegistration in setDataModel; notices from
        // any other slot are ignored.
        switch (localFieldId) {
            case 0: {
                // fieldId 0 sets bit 0, the same bit as replacing the model, so every
                // DetailData-driven view is reread.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                // The remaining ids map to one bit each: 127 summary 0x4, 553 website 0x8, 549
                // phone 0x10, 555 bio 0x20, 548 email 0x40, 554 nickname 0x80, 551 address 0x100,
                // 276 time 0x200, 123 name 0x400, 292 link 0x800, 208 value 0x1000, 275 date
                // 0x2000, 317 statusVisible 0x4000, 331 footerVisible 0x8000, 78 title 0x10000.
                if (fieldId == 127) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                if (fieldId == 553) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                if (fieldId == 549) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                    }
                    return true;
                }
                if (fieldId == 555) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                    return true;
                }
                if (fieldId == 548) {
                    synchronized (this) {
                        dirtyFlags |= 64L;
                    }
                    return true;
                }
                if (fieldId == 554) {
                    synchronized (this) {
                        dirtyFlags |= 128L;
                    }
                    return true;
                }
                if (fieldId == 551) {
                    synchronized (this) {
                        dirtyFlags |= 256L;
                    }
                    return true;
                }
                if (fieldId == 276) {
                    synchronized (this) {
                        dirtyFlags |= 512L;
                    }
                    return true;
                }
                if (fieldId == 123) {
                    synchronized (this) {
                        dirtyFlags |= 1024L;
                    }
                    return true;
                }
                if (fieldId == 292) {
                    synchronized (this) {
                        dirtyFlags |= 2048L;
                    }
                    return true;
                }
                if (fieldId == 208) {
                    synchronized (this) {
                        dirtyFlags |= 4096L;
                    }
                    return true;
                }
                if (fieldId == 275) {
                    synchronized (this) {
                        dirtyFlags |= 8192L;
                    }
                    return true;
                }
                if (fieldId == 317) {
                    synchronized (this) {
                        dirtyFlags |= 16384L;
                    }
                    return true;
                }
                if (fieldId == 331) {
                    synchronized (this) {
                        dirtyFlags |= 32768L;
                    }
                    return true;
                }
                if (fieldId == 78) {
                    synchronized (this) {
                        dirtyFlags |= 65536L;
                    }
                    return true;
                }
                // An unknown id returns false and marks nothing, so that notice causes no rebind.
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setDataModel(DetailData dataModel) {
        // Only the data model is passed to updateRegistration before it is stored. The view model is stored without
        // this step.
        updateRegistration(0, dataModel);
        this.dataModel = dataModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Fires 228 on this binding so its own observers see the replacement; the same id is
        // accepted by setVariable.
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void setViewModel(TransferRequestDetailViewModel viewModel) {
        // Because the view model is not registered, changes inside it never reach onFieldChange;
        // the buttons are only re-pointed when setViewModel is called again.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    /**
     * Installed on actionButton only when a view model exists, and its viewModel is reassigned on
     * each pass that sets bit 1 or 17.
     */
    public static final class PrimaryClickListener implements View.OnClickListener {
        public TransferRequestDetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            TransferRequestDetailViewModel viewModel = this.viewModel;
            // The current request, last status and retry count are read at click time, not at bind
            // time, and 4 is passed as the second argument.
            viewModel.approveRejectRequest(viewModel.getCurrentRequest(), 4, viewModel.getLastStatus(), viewModel.getRetryCount());
        }
    }

    public static final class SecondaryClickListener implements View.OnClickListener {
        public TransferRequestDetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            TransferRequestDetailViewModel viewModel = this.viewModel;
            // Identical to the primary listener except that it passes 8 as the second argument; it
            // is installed on saveButton.
            viewModel.approveRejectRequest(viewModel.getCurrentRequest(), 8, viewModel.getLastStatus(), viewModel.getRetryCount());
        }
    }

    // Inverse binding listeners: copy edited text back into the data model
    public final InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the view's current text each time the watcher fires.
            String textValue = TextViewBindingAdapter.getTextString(titleInput);
            DetailData data = dataModel;
            // With no data model, the edit is dropped and nothing is notified.
            if (data != null) {
                data.title = textValue;
                // 78 is the id that onFieldChange turns into bit 0x10000, which rebinds titleInput. Each
                // watcher's id must match its field's id in onFieldChange.
                data.notifyPropertyChanged(78);
            }
        }
    };

    public final InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(nameText);
            DetailData data = dataModel;
            if (data != null) {
                data.name = textValue;
                // 123 maps to bit 0x400, so mask 0x20401 rebinds nameText alone.
                // TextViewBindingAdapter.setText skips text that is unchanged, so this echo does
                // not loop back.
                data.notifyPropertyChanged(123);
            }
        }
    };

    public final InverseBindingListener summaryWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(summaryText);
            DetailData data = dataModel;
            if (data != null) {
                data.summary = textValue;
                // 127 maps to bit 0x4, matched by summaryText's mask 0x20005.
                data.notifyPropertyChanged(127);
            }
        }
    };

    public final InverseBindingListener valueWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(valueText);
            DetailData data = dataModel;
            if (data != null) {
                data.value = textValue;
                // 208 maps to bit 0x1000, matched by valueText's mask 0x21001.
                data.notifyPropertyChanged(208);
            }
        }
    };

    public final InverseBindingListener dateWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(dateText);
            DetailData data = dataModel;
            if (data != null) {
                data.date = textValue;
                // 275 maps to bit 0x2000, matched by dateText's mask 0x22001.
                data.notifyPropertyChanged(275);
            }
        }
    };

    public final InverseBindingListener timeWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(timeText);
            DetailData data = dataModel;
            if (data != null) {
                data.time = textValue;
                // 276 maps to bit 0x200, matched by timeText's mask 0x20201.
                data.notifyPropertyChanged(276);
            }
        }
    };

    public final InverseBindingListener linkWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(linkText);
            DetailData data = dataModel;
            if (data != null) {
                data.link = textValue;
                // 292 maps to bit 0x800, matched by linkText's mask 0x20801.
                data.notifyPropertyChanged(292);
            }
        }
    };

    public final InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(emailText);
            DetailData data = dataModel;
            if (data != null) {
                data.email = textValue;
                // 548 maps to bit 0x40, matched by emailText's mask 0x20041.
                data.notifyPropertyChanged(548);
            }
        }
    };

    public final InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(phoneText);
            DetailData data = dataModel;
            if (data != null) {
                data.phone = textValue;
                // 549 maps to bit 0x10, matched by phoneText's mask 0x20011.
                data.notifyPropertyChanged(549);
            }
        }
    };

    public final InverseBindingListener addressWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(addressText);
            DetailData data = dataModel;
            if (data != null) {
                data.address = textValue;
                // 551 maps to bit 0x100, matched by addressText's mask 0x20101.
                data.notifyPropertyChanged(551);
            }
        }
    };

    public final InverseBindingListener websiteWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(websiteText);
            DetailData data = dataModel;
            if (data != null) {
                data.website = textValue;
                // 553 maps to bit 0x8, matched by websiteText's mask 0x20009.
                data.notifyPropertyChanged(553);
            }
        }
    };

    public final InverseBindingListener nicknameWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(nicknameText);
            DetailData data = dataModel;
            if (data != null) {
                data.nickname = textValue;
                // 554 maps to bit 0x80, matched by nicknameText's mask 0x20081.
                data.notifyPropertyChanged(554);
            }
        }
    };

    public final InverseBindingListener bioWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(bioText);
            DetailData data = dataModel;
            if (data != null) {
                data.bio = textValue;
                // 555 maps to bit 0x20, matched by bioText's mask 0x20021, the last of the
                // thirteen watcher-to-view pairs.
                data.notifyPropertyChanged(555);
            }
        }
    };
}
