/*
 * Binds a form layout to a LeaveRequestFields model and a CancelLeaveRequestViewModel presenter in
 * both directions. Model changes arrive through setModel or onFieldChange and only set dirty bits.
 * executeBindings later takes and clears those bits under the lock and writes only the views whose
 * masks they hit. User edits flow back through the inverse listeners into model fields, and the
 * model's notifications re-enter onFieldChange. Spinner selections go to selectItem and button
 * clicks to the two handler classes, and both act on the presenter.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.callbacks.ItemSelectedHandler;
import app.requisition.CancelLeaveRequestViewModel;
import app.requisition.LeaveRequestFields;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits in mDirtyFlags: 1 means the model was replaced, 2 the presenter, and 4 to 2048 are
 * single model fields (see onFieldChange). 4096 marks the initial pass. Every model-derived mask also contains
 * 1 and 4096, so a new model or the first pass refreshes all of those views.
 */
public final class ProfileDetailsBinding extends EditProfileBinding implements ItemSelectedHandler.ItemSelectionSink {
    /**
     * Maps layout ids to slots 17 to 45; slots 0 to 16 are the root and the views that the layout
     * tags for binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Both handlers are created on the first pass that has a presenter and are then reused;
     * executeBindings only swaps the presenter they hold.
     */
    public ProfileDetailsBinding.NextClickHandler nextClickHandler;
    public ProfileDetailsBinding.BackClickHandler backClickHandler;
    /**
     * Reverse binding: copies the EditText's text into inputText, then calls notifyPropertyChanged with 78, the id
     * that onFieldChange maps to bit 2048. The other listeners below follow the same pattern, for example 508
     * maps to bit 32 for status. With no model set, the edit is dropped.
     */
    public final InverseBindingListener editTextChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            EditProfileBinding editProfileBinding = ProfileDetailsBinding.this;
            String textString = TextViewBindingAdapter.getTextString(editProfileBinding.editText);
            LeaveRequestFields leaveRequestFields = editProfileBinding.model;
            if (leaveRequestFields != null) {
                leaveRequestFields.inputText = textString;
                leaveRequestFields.notifyPropertyChanged(78);
            }
        }
    };
    /**
     * Same pattern for the count view: it writes countText and notifies 109, which onFieldChange
     * turns into bit 256.
     */
    public final InverseBindingListener pendingItemCountChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            EditProfileBinding editProfileBinding = ProfileDetailsBinding.this;
            String textString = TextViewBindingAdapter.getTextString(editProfileBinding.pendingItemCount);
            LeaveRequestFields leaveRequestFields = editProfileBinding.model;
            if (leaveRequestFields != null) {
                leaveRequestFields.countText = textString;
                leaveRequestFields.notifyPropertyChanged(109);
            }
        }
    };
    /**
     * The email view writes emailText and notifies 110, which becomes bit 128.
     */
    public final InverseBindingListener pendingItemEmailChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            EditProfileBinding editProfileBinding = ProfileDetailsBinding.this;
            String textString = TextViewBindingAdapter.getTextString(editProfileBinding.pendingItemEmail);
            LeaveRequestFields leaveRequestFields = editProfileBinding.model;
            if (leaveRequestFields != null) {
                leaveRequestFields.emailText = textString;
                leaveRequestFields.notifyPropertyChanged(110);
            }
        }
    };
    /**
     * The mobile view writes mobileText and notifies 127, which becomes bit 4.
     */
    public final InverseBindingListener pendingItemMobileChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            EditProfileBinding editProfileBinding = ProfileDetailsBinding.this;
            String textString = TextViewBindingAdapter.getTextString(editProfileBinding.pendingItemMobile);
            LeaveRequestFields leaveRequestFields = editProfileBinding.model;
            if (leaveRequestFields != null) {
                leaveRequestFields.mobileText = textString;
                leaveRequestFields.notifyPropertyChanged(127);
            }
        }
    };
    /**
     * The address view writes addressText and notifies 162, which becomes bit 16.
     */
    public final InverseBindingListener pendingItemAddressChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            EditProfileBinding editProfileBinding = ProfileDetailsBinding.this;
            String textString = TextViewBindingAdapter.getTextString(editProfileBinding.pendingItemAddress);
            LeaveRequestFields leaveRequestFields = editProfileBinding.model;
            if (leaveRequestFields != null) {
                leaveRequestFields.addressText = textString;
                leaveRequestFields.notifyPropertyChanged(162);
            }
        }
    };
    /**
     * The city view writes cityText and notifies 215, which becomes bit 8.
     */
    public final InverseBindingListener pendingItemCityChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            EditProfileBinding editProfileBinding = ProfileDetailsBinding.this;
            String textString = TextViewBindingAdapter.getTextString(editProfileBinding.pendingItemCity);
            LeaveRequestFields leaveRequestFields = editProfileBinding.model;
            if (leaveRequestFields != null) {
                leaveRequestFields.cityText = textString;
                leaveRequestFields.notifyPropertyChanged(215);
            }
        }
    };
    /**
     * The title view writes titleText and notifies 275, which becomes bit 512.
     */
    public final InverseBindingListener pendingItemTitleChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            EditProfileBinding editProfileBinding = ProfileDetailsBinding.this;
            String textString = TextViewBindingAdapter.getTextString(editProfileBinding.pendingItemTitle);
            LeaveRequestFields leaveRequestFields = editProfileBinding.model;
            if (leaveRequestFields != null) {
                leaveRequestFields.titleText = textString;
                leaveRequestFields.notifyPropertyChanged(275);
            }
        }
    };
    public final InverseBindingListener pendingItemStatusChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            EditProfileBinding editProfileBinding = ProfileDetailsBinding.this;
            String textString = TextViewBindingAdapter.getTextString(editProfileBinding.pendingItemStatus);
            LeaveRequestFields leaveRequestFields = editProfileBinding.model;
            if (leaveRequestFields != null) {
                leaveRequestFields.statusText = textString;
                leaveRequestFields.notifyPropertyChanged(508);
            }
        }
    };
    /**
     * This initializer runs after the super constructor, and the constructor body overwrites it
     * with 4096. executeBindings ORs the branch bits 8192 to 65536 into its local copy only.
     */
    public long mDirtyFlags = -1;
    /**
     * Attached to the dropdown only during the 4096 pass of executeBindings. Its selections land in selectItem.
     */
    public final ItemSelectedHandler spinnerListener;

    static {
        sViewsWithIds.put(2131361935, 17);
        sViewsWithIds.put(2131364130, 18);
        sViewsWithIds.put(2131363982, 19);
        sViewsWithIds.put(2131364143, 20);
        sViewsWithIds.put(2131363276, 21);
        sViewsWithIds.put(2131363999, 22);
        sViewsWithIds.put(2131363984, 23);
        sViewsWithIds.put(2131364002, 24);
        sViewsWithIds.put(2131364148, 25);
        sViewsWithIds.put(2131363477, 26);
        sViewsWithIds.put(2131364256, 27);
        sViewsWithIds.put(2131362917, 28);
        sViewsWithIds.put(2131362648, 29);
        sViewsWithIds.put(2131362573, 30);
        sViewsWithIds.put(2131362585, 31);
        sViewsWithIds.put(2131364110, 32);
        sViewsWithIds.put(2131364121, 33);
        sViewsWithIds.put(2131364313, 34);
        sViewsWithIds.put(2131363295, 35);
        sViewsWithIds.put(2131363235, 36);
        sViewsWithIds.put(2131363345, 37);
        sViewsWithIds.put(2131362350, 38);
        sViewsWithIds.put(2131363024, 39);
        sViewsWithIds.put(2131362720, 40);
        sViewsWithIds.put(2131363329, 41);
        sViewsWithIds.put(2131362027, 42);
        sViewsWithIds.put(2131362724, 43);
        sViewsWithIds.put(2131363145, 44);
        sViewsWithIds.put(2131362650, 45);
    }

    public ProfileDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // 46 slots cover the root, the 16 tagged views and the 29 id-mapped views.
        this(bindingComponent, view, mapBindings(null, view, 46, null, sViewsWithIds));
    }

    private ProfileDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Each slot is cast to the type that EditProfileBinding's constructor expects at that
        // position; slot 34, passed last, becomes the inherited view field.
        super(bindingComponent, view, (RelativeLayout) mapBindings[12], (Spinner) mapBindings[13], (Button) mapBindings[15], (EditText) mapBindings[14], (LinearLayout) mapBindings[5], (TextView) mapBindings[9], (LinearLayout) mapBindings[38], (TextView) mapBindings[8], (TextView) mapBindings[1], (TextView) mapBindings[3], (LinearLayout) mapBindings[30], (TextView) mapBindings[28], (TextView) mapBindings[2], (RelativeLayout) mapBindings[39], (TextView) mapBindings[11], (LinearLayout) mapBindings[6], (CircleImageView) mapBindings[21], (TextView) mapBindings[10], (TextView) mapBindings[41], (RecyclerView) mapBindings[7], (Button) mapBindings[16], (TextView) mapBindings[23], (TextView) mapBindings[4], (LinearLayout) mapBindings[32], (Toolbar) mapBindings[18], (ConstraintLayout) mapBindings[20], (LinearLayout) mapBindings[27], (View) mapBindings[34]);
        // These locals repeat the casts, including for views that have no field, such as the app
        // bar and the guidelines. A view of a different type in the layout throws
        // ClassCastException here.
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[17];
        RelativeLayout scrollcontainer = (RelativeLayout) mapBindings[12];
        Spinner dropdown = (Spinner) mapBindings[13];
        Button backButton = (Button) mapBindings[15];
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[42];
        EditText editText = (EditText) mapBindings[14];
        LinearLayout itemView = (LinearLayout) mapBindings[5];
        TextView pendingItemCount = (TextView) mapBindings[9];
        LinearLayout contentLayout = (LinearLayout) mapBindings[38];
        TextView pendingItemEmail = (TextView) mapBindings[8];
        TextView pendingItemMobile = (TextView) mapBindings[1];
        TextView pendingItemAddress = (TextView) mapBindings[3];
        LinearLayout fieldsLayout = (LinearLayout) mapBindings[30];
        TextView fieldsLabel = (TextView) mapBindings[31];
        Guideline guideline = (Guideline) mapBindings[29];
        Guideline secondGuideline = (Guideline) mapBindings[45];
        ImageView iconView = (ImageView) mapBindings[40];
        ImageView secondIconView = (ImageView) mapBindings[43];
        TextView pendingItemCode = (TextView) mapBindings[28];
        TextView pendingItemCity = (TextView) mapBindings[2];
        RelativeLayout relativeView = (RelativeLayout) mapBindings[39];
        TextView pendingItemState = (TextView) mapBindings[11];
        TextView extraLabel = (TextView) mapBindings[44];
        LinearLayout innerFrame = (LinearLayout) mapBindings[6];
        TextView infoLabel = (TextView) mapBindings[36];
        CircleImageView circleImageView = (CircleImageView) mapBindings[21];
        TextView infoText = (TextView) mapBindings[35];
        TextView pendingItemTitle = (TextView) mapBindings[10];
        TextView pendingItemNote = (TextView) mapBindings[41];
        RecyclerView recyclerView = (RecyclerView) mapBindings[7];
        RelativeLayout footerLayout = (RelativeLayout) mapBindings[37];
        Button nextButton = (Button) mapBindings[16];
        ScrollView scrollView = (ScrollView) mapBindings[26];
        TextView headerText = (TextView) mapBindings[19];
        TextView pendingItemCountValue = (TextView) mapBindings[23];
        TextView headerLabel = (TextView) mapBindings[22];
        TextView headerValue = (TextView) mapBindings[24];
        TextView pendingItemStatus = (TextView) mapBindings[4];
        LinearLayout nextFrame = (LinearLayout) mapBindings[32];
        TextView nextLabel = (TextView) mapBindings[33];
        Toolbar toolbar = (Toolbar) mapBindings[18];
        ConstraintLayout mainContainer = (ConstraintLayout) mapBindings[20];
        RelativeLayout actionLayout = (RelativeLayout) mapBindings[25];
        // Clears the binding tags on the root and on slots 1 to 16; mapBindings has already used
        // those tags to fill the array.
        this.scrollcontainer.setTag(null);
        this.dropdown.setTag(null);
        this.backButton.setTag(null);
        this.editText.setTag(null);
        this.itemView.setTag(null);
        this.pendingItemCount.setTag(null);
        this.pendingItemEmail.setTag(null);
        this.pendingItemMobile.setTag(null);
        this.pendingItemAddress.setTag(null);
        this.pendingItemCity.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.pendingItemState.setTag(null);
        this.innerFrame.setTag(null);
        this.pendingItemTitle.setTag(null);
        this.recyclerView.setTag(null);
        this.nextButton.setTag(null);
        this.pendingItemStatus.setTag(null);
        setRootTag(view);
        this.spinnerListener = new ItemSelectedHandler(this, 1);
        // 4096 makes the first executeBindings call attach every listener. Because 0x1000 is in every mask, that
        // call also writes all texts, visibilities and click handlers, even while model and
        // presenter are still null.
        synchronized (this) {
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    /**
     * Uses only the second argument, as a position in presenter.getRecords(), and passes that
     * record's getIndex result to setIteration. For example, i2 = 2 passes the third record's
     * index. With no presenter the selection is dropped.
     */
    @Override
    public final void selectItem(int i, int i2) {
        CancelLeaveRequestViewModel cancelLeaveRequestViewModel = this.presenter;
        if (cancelLeaveRequestViewModel != null) {
            cancelLeaveRequestViewModel.setIteration(cancelLeaveRequestViewModel.getRecords().get(i2).getIndex());
        }
    }

    /**
     * Copies the flags and clears them under the lock, so a change that arrives while views are
     * being written sets fresh bits and triggers another pass instead of being lost. The model and
     * the presenter are read once into locals for the whole pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LeaveRequestFields leaveRequestFields = this.model;
        CancelLeaveRequestViewModel cancelLeaveRequestViewModel = this.presenter;
        // Starts as VISIBLE because only the details branch can switch it to GONE; a pass that
        // misses mask 0x1401 never writes it.
        int detailsVisibility = View.VISIBLE;
        int listVisibility;
        String countText;
        String mobileText;
        String inputText;
        String cityText;
        String titleText;
        String emailText;
        String addressText;
        String statusText;
        // 0x1ffd is every bit from 1 to 4096 except 2, so a presenter-only change skips all model
        // reads. Example: a status edit sets 32. Then 32 & 0x1ffd is nonzero, only the 0x1021 test
        // passes, statusText alone is read, and only pendingItemStatus is rewritten.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            // 0x1041 combines the model bit, showList (64) and the initial pass.
            long listFlags = dirtyFlags & 0x1041L;
            if (listFlags != 0) {
                // When showList is false, itemView,
                // innerFrame and recyclerView are all hidden.
                boolean showList = safeUnbox(leaveRequestFields != null ? leaveRequestFields.showList : null);
                if (listFlags != 0) {
                    dirtyFlags |= showList ? 16384L : 8192L;
                }
                // safeUnbox maps a null Boolean to false, and a missing model also gives false, so
                // before setModel the list views are GONE.
                if (!showList) {
                    listVisibility = View.GONE;
                } else {
                    listVisibility = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE, but this value is not written, because the list write
                // below tests the same 0x1041 mask.
                listVisibility = 0;
            }
            // Each text is read only when its own bit, the model bit 1 or the initial 4096 is set.
            // Otherwise it stays null, and its view is left alone because the matching setText
            // test uses the same mask.
            countText = (dirtyFlags & 0x1101L) != 0 && leaveRequestFields != null ? leaveRequestFields.countText : null;
            long detailsFlags = dirtyFlags & 0x1401L;
            if (detailsFlags != 0) {
                // showDetails changes through bit 1024 and controls scrollcontainer and
                // pendingItemState.
                boolean showDetails = safeUnbox(leaveRequestFields != null ? leaveRequestFields.showDetails : null);
                if (detailsFlags != 0) {
                    dirtyFlags |= showDetails ? 65536L : 32768L;
                }
                if (!showDetails) {
                    detailsVisibility = View.GONE;
                }
            }
            mobileText = (dirtyFlags & 0x1005L) != 0 && leaveRequestFields != null ? leaveRequestFields.mobileText : null;
            inputText = (dirtyFlags & 0x1801L) != 0 && leaveRequestFields != null ? leaveRequestFields.inputText : null;
            cityText = (dirtyFlags & 0x1009L) != 0 && leaveRequestFields != null ? leaveRequestFields.cityText : null;
            titleText = (dirtyFlags & 0x1201L) != 0 && leaveRequestFields != null ? leaveRequestFields.titleText : null;
            if ((dirtyFlags & 0x1021L) != 0 && leaveRequestFields != null) {
                statusText = leaveRequestFields.statusText;
            } else {
                statusText = null;
            }
            emailText = (dirtyFlags & 0x1081L) != 0 && leaveRequestFields != null ? leaveRequestFields.emailText : null;
            if ((dirtyFlags & 0x1011L) != 0 && leaveRequestFields != null) {
                addressText = leaveRequestFields.addressText;
            } else {
                addressText = null;
            }
        } else {
            // Reached only when the flags hold bit 2 alone, so every model view write below is
            // skipped.
            listVisibility = 0;
            detailsVisibility = 0;
            addressText = null;
            mobileText = null;
            countText = null;
            inputText = null;
            cityText = null;
            emailText = null;
            titleText = null;
            statusText = null;
        }
        // 0x1002 is set by a new presenter or by the first pass.
        long presenterFlags = dirtyFlags & 0x1002L;
        ProfileDetailsBinding.NextClickHandler nextClickHandler2;
        ProfileDetailsBinding.BackClickHandler backClickHandler2;
        // With a null presenter both locals stay null and the buttons lose their click listeners
        // below. The cached handler objects keep their old presenter but are not attached.
        if (presenterFlags != 0 && cancelLeaveRequestViewModel != null) {
            nextClickHandler2 = this.nextClickHandler;
            if (nextClickHandler2 == null) {
                nextClickHandler2 = new ProfileDetailsBinding.NextClickHandler();
                this.nextClickHandler = nextClickHandler2;
            }
            nextClickHandler2.presenter = cancelLeaveRequestViewModel;
            backClickHandler2 = this.backClickHandler;
            if (backClickHandler2 == null) {
                backClickHandler2 = new ProfileDetailsBinding.BackClickHandler();
                this.backClickHandler = backClickHandler2;
            }
            backClickHandler2.presenter = cancelLeaveRequestViewModel;
        } else {
            nextClickHandler2 = null;
            backClickHandler2 = null;
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // Both views follow showDetails; on a first pass with no model they are hidden.
            this.scrollcontainer.setVisibility(detailsVisibility);
            this.pendingItemState.setVisibility(detailsVisibility);
        }
        // Only the constructor sets 4096; onFieldChange and the setters never do. So these listeners are
        // installed once per binding.
        if ((dirtyFlags & 0x1000L) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.dropdown, this.spinnerListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.editTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.pendingItemCount, null, null, null, this.pendingItemCountChanged);
            TextViewBindingAdapter.setTextWatcher(this.pendingItemEmail, null, null, null, this.pendingItemEmailChanged);
            TextViewBindingAdapter.setTextWatcher(this.pendingItemMobile, null, null, null, this.pendingItemMobileChanged);
            TextViewBindingAdapter.setTextWatcher(this.pendingItemAddress, null, null, null, this.pendingItemAddressChanged);
            TextViewBindingAdapter.setTextWatcher(this.pendingItemCity, null, null, null, this.pendingItemCityChanged);
            TextViewBindingAdapter.setTextWatcher(this.pendingItemTitle, null, null, null, this.pendingItemTitleChanged);
            TextViewBindingAdapter.setTextWatcher(this.pendingItemStatus, null, null, null, this.pendingItemStatusChanged);
        }
        // This also runs on the first pass, so the buttons get null listeners until a presenter
        // exists.
        if (presenterFlags != 0) {
            this.backButton.setOnClickListener(backClickHandler2);
            this.nextButton.setOnClickListener(nextClickHandler2);
        }
        // Each write below tests the same mask as its read above, so a view is only touched when
        // its value was computed in this pass.
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.editText, inputText);
        }
        // Written when the model is replaced, when showList changes, or on the first pass; the
        // three views always share one visibility.
        if ((dirtyFlags & 0x1041L) != 0) {
            this.itemView.setVisibility(listVisibility);
            this.innerFrame.setVisibility(listVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            TextViewBindingAdapter.setText(this.pendingItemCount, countText);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.pendingItemEmail, emailText);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            TextViewBindingAdapter.setText(this.pendingItemMobile, mobileText);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(this.pendingItemAddress, addressText);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            TextViewBindingAdapter.setText(this.pendingItemCity, cityText);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.pendingItemTitle, titleText);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            TextViewBindingAdapter.setText(this.pendingItemStatus, statusText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit, including the initial 4096, counts as pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing into them. 4096 alone reruns every model and
        // presenter write and attaches the text watchers and the spinner listener again, as on the
        // first pass.
        synchronized (this) {
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 228 and 561 are the same ids that the setters notify. Any other id returns false, and a
        // value of the wrong class throws ClassCastException in the cast.
        if (variableId == 228) {
            setModel((LeaveRequestFields) variable);
        } else if (variableId == 561) {
            setPresenter((CancelLeaveRequestViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the model that setModel registered; changes reported for any other slot are
        // ignored.
        if (i != 0) {
            return false;
        }
        LeaveRequestFields leaveRequestFields = (LeaveRequestFields) obj;
        // Id 0 means the whole model changed. Bit 1 is in every model mask, so all model views
        // refresh. Returning true tells the framework to schedule a rebind.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i2 == 127) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i2 == 215) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i2 == 162) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (i2 == 508) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (i2 == 329) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (i2 == 110) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (i2 == 109) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (i2 == 275) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (i2 == 331) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (i2 != 78) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
    }

    @Override
    public final void setModel(LeaveRequestFields leaveRequestFields) {
        // Registering in slot 0 moves the property listener from the old model to the new one, so
        // a replaced model's notifications stop reaching onFieldChange; null just unregisters.
        updateRegistration(0, leaveRequestFields);
        this.model = leaveRequestFields;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 228 informs observers of this binding that the variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void setPresenter(CancelLeaveRequestViewModel cancelLeaveRequestViewModel) {
        // The presenter is not registered as an observable, so changes inside it never mark this
        // binding dirty; only another setPresenter call refreshes the click handlers.
        this.presenter = cancelLeaveRequestViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    /**
     * executeBindings only attaches this handler after storing a non-null presenter in it, so
     * onClick reads the field without a check. It passes 4 together with the selected request, the
     * pending children and the pending count, all read from the presenter at click time.
     */
    public static final class BackClickHandler implements View.OnClickListener {
        public CancelLeaveRequestViewModel presenter;

        @Override
        public void onClick(View view) {
            CancelLeaveRequestViewModel cancelLeaveRequestViewModel = this.presenter;
            cancelLeaveRequestViewModel.approveRejectRequest(cancelLeaveRequestViewModel.getSelectedRequest(), 4, cancelLeaveRequestViewModel.getPendingChildren(), cancelLeaveRequestViewModel.getPendingCount());
        }
    }

    /**
     * Same as BackClickHandler, except that it passes 8 as the second argument.
     */
    public static final class NextClickHandler implements View.OnClickListener {
        public CancelLeaveRequestViewModel presenter;

        @Override
        public void onClick(View view) {
            CancelLeaveRequestViewModel cancelLeaveRequestViewModel = this.presenter;
            cancelLeaveRequestViewModel.approveRejectRequest(cancelLeaveRequestViewModel.getSelectedRequest(), 8, cancelLeaveRequestViewModel.getPendingChildren(), cancelLeaveRequestViewModel.getPendingCount());
        }
    }
}
