/*
 * Binds the views of a search page layout to an observed DirectoryUiState (item) and a
 * DirectoryViewModel. The item's properties set text and visibility on views, edits in four text
 * views flow back into the item through inverse listeners, and the view model feeds click
 * listeners on the clear and apply buttons. mDirtyFlags is the shared state: onFieldChange,
 * setItem, setSearchState and invalidateAll set bits under the lock, and requestRebind schedules
 * executeBindings, which takes and clears them and updates only the views whose mask matches. The
 * constructor sets bit 2048 before the first pass so that text watchers and spinner listeners get
 * attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import directory.filter.DirectoryTextWatcher;
import directory.filter.OrgSpinnerListener;
import directory.viewmodel.DirectoryUiState;
import directory.viewmodel.DirectoryViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchPageBinding extends DirectoryBinding implements OrgSpinnerListener.SpinnerHost, DirectoryTextWatcher.DirectoryHost {
    /**
     * Maps a view id to its index in the bindings array. Indices 17 to 35 must stay below the 36
     * passed to mapBindings, because the constructor reads up to bindings[35].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created lazily in executeBindings on a pass with bit 2 set and a non-null view model, then
     * reused, with later passes only replacing its viewModel. It becomes clearButton's click
     * listener.
     */
    public ClearClickListener mCancelListener;
    public final OrgSpinnerListener mCallback1;
    public final OrgSpinnerListener mCallback2;
    public final OrgSpinnerListener mCallback3;
    /**
     * Passed in the after-text-changed slot of searchBox's watcher, so it runs next to
     * mAddressChangedCallback on every edit of that field.
     */
    public final DirectoryTextWatcher mCallback4;
    public final OrgSpinnerListener mCallback5;
    public final OrgSpinnerListener mCallback6;
    /**
     * Bit layout: 1 item replaced or all its properties changed, 2 view model replaced, 4 title, 8
     * hasItems, 16 isEmpty, 32 loading, 64 emptyText, 128 errorText, 256 refreshing, 512 subtitle,
     * 1024 hasError, 2048 full rebind. Each item mask in executeBindings is 2048 + 1 + one
     * property bit, for example 2053 = 2048 + 4 + 1 for title.
     */
    public long mDirtyFlags;
    /**
     * The four inverse listeners watch emptyText, errorText, subtitleText and searchBox, in field
     * order; each copies the view's text into the bound item.
     */
    public final InverseBindingListener mNameChangedCallback;
    public final InverseBindingListener mPhoneChangedCallback;
    public final InverseBindingListener mEmailChangedCallback;
    public final InverseBindingListener mAddressChangedCallback;
    /**
     * Built lazily and reused like mCancelListener; it becomes applyButton's click listener.
     */
    public RestoreClickListener mSaveListener;

    static {
        sViewsWithIds.put(2131362556, 17);
        sViewsWithIds.put(2131361935, 18);
        sViewsWithIds.put(2131364130, 19);
        sViewsWithIds.put(2131363982, 20);
        sViewsWithIds.put(2131363482, 21);
        sViewsWithIds.put(2131363480, 22);
        sViewsWithIds.put(2131363344, 23);
        sViewsWithIds.put(2131362238, 24);
        sViewsWithIds.put(2131362239, 25);
        sViewsWithIds.put(2131362947, 26);
        sViewsWithIds.put(2131362951, 27);
        sViewsWithIds.put(2131362718, 28);
        sViewsWithIds.put(2131362834, 29);
        sViewsWithIds.put(2131362833, 30);
        sViewsWithIds.put(2131362719, 31);
        sViewsWithIds.put(2131363173, 32);
        sViewsWithIds.put(2131362720, 33);
        sViewsWithIds.put(2131362721, 34);
        sViewsWithIds.put(2131362722, 35);
    }

    public SearchPageBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 16 have no entry in sViewsWithIds; mapBindings fills them from the views'
        // binding tags, which the setTag(null) calls below clear.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }

    /**
     * Builds the callbacks, clears view tags and sets the first dirty state; because the fields it
     * fills are final, every listener exists before the first pass.
     */
    private SearchPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The DirectoryBinding constructor fixes the argument order, so slot numbers do not run in
        // sequence; each cast throws during construction if the layout holds a different view
        // type.
        super(bindingComponent, root,
              (Button) bindings[16],
              (ImageView) bindings[2],
              (TabLayout) bindings[24],
              (ViewPager) bindings[25],
              (ConstraintLayout) bindings[3],
              (LinearLayout) bindings[5],
              (ImageView) bindings[17],
              (TextView) bindings[29],
              (TextView) bindings[26],
              (ConstraintLayout) bindings[0],
              (TextView) bindings[8],
              (RelativeLayout) bindings[11],
              (TextView) bindings[10],
              (RelativeLayout) bindings[14],
              (TextView) bindings[13],
              (RecyclerView) bindings[23],
              (AutoCompleteTextView) bindings[1],
              (RelativeLayout) bindings[22],
              (RelativeLayout) bindings[21],
              (Spinner) bindings[7],
              (Spinner) bindings[6],
              (Spinner) bindings[9],
              (Spinner) bindings[12],
              (Spinner) bindings[15],
              (Toolbar) bindings[19],
              (TextView) bindings[4]);

        // Type checks for views that are not kept as fields.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[18];
        ImageView imageView28 = (ImageView) bindings[28];
        ImageView imageView31 = (ImageView) bindings[31];
        ImageView imageView33 = (ImageView) bindings[33];
        ImageView imageView34 = (ImageView) bindings[34];
        ImageView imageView35 = (ImageView) bindings[35];
        RelativeLayout relativeLayout30 = (RelativeLayout) bindings[30];
        RelativeLayout relativeLayout27 = (RelativeLayout) bindings[27];
        RelativeLayout relativeLayout32 = (RelativeLayout) bindings[32];
        TextView textView20 = (TextView) bindings[20];

        // Writes emptyText and raises field id 246. onFieldChange maps 246 to bit 64, so the next executeBindings() pass
        // rewrites emptyText through mask 2113.
        this.mNameChangedCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String emptytextinput = TextViewBindingAdapter.getTextString(SearchPageBinding.this.emptyText);
                DirectoryUiState directoryuistate1 = SearchPageBinding.this.item;
                // With no item bound the edit is dropped: nothing is stored and no change is
                // raised.
                if (directoryuistate1 != null) {
                    directoryuistate1.setEmptyText(emptytextinput);
                    directoryuistate1.notifyPropertyChanged(246);
                }
            }
        };
        // Writes errorText and raises id 248, which onFieldChange maps to bit 128 and executeBindings() reads through mask
        // 2177.
        this.mPhoneChangedCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String errortextinput = TextViewBindingAdapter.getTextString(SearchPageBinding.this.errorText);
                DirectoryUiState directoryuistate1 = SearchPageBinding.this.item;
                if (directoryuistate1 != null) {
                    directoryuistate1.setErrorText(errortextinput);
                    directoryuistate1.notifyPropertyChanged(248);
                }
            }
        };
        // Writes subtitle and raises id 250, which onFieldChange maps to bit 512 and executeBindings() reads through mask
        // 2561.
        this.mEmailChangedCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String subtitleinput = TextViewBindingAdapter.getTextString(SearchPageBinding.this.subtitleText);
                DirectoryUiState directoryuistate1 = SearchPageBinding.this.item;
                if (directoryuistate1 != null) {
                    directoryuistate1.setSubtitle(subtitleinput);
                    directoryuistate1.notifyPropertyChanged(250);
                }
            }
        };
        // Writes title and raises id 309, which onFieldChange maps to bit 4 and executeBindings() reads through mask 2053.
        this.mAddressChangedCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // The searchBox text becomes the item's title, which RestoreClickListener later
                // reads as the query.
                String titleinput = TextViewBindingAdapter.getTextString(SearchPageBinding.this.searchBox);
                DirectoryUiState directoryuistate1 = SearchPageBinding.this.item;
                if (directoryuistate1 != null) {
                    directoryuistate1.setTitle(titleinput);
                    directoryuistate1.notifyPropertyChanged(309);
                }
            }
        };
        // All bits stay set while views are tagged and setRootTag(root) runs. The lock below narrows them
        // to 2048 before the first requestRebind().
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings matched on.
        this.clearButton.setTag(null);
        this.applyButton.setTag(null);
        this.emptyView.setTag(null);
        this.filterPanel.setTag(null);
        this.topContainer.setTag(null);
        this.emptyText.setTag(null);
        this.refreshingView.setTag(null);
        this.errorText.setTag(null);
        this.errorView.setTag(null);
        this.subtitleText.setTag(null);
        this.searchBox.setTag(null);
        this.jobCategoryList.setTag(null);
        this.locationList.setTag(null);
        this.orgLevel1List.setTag(null);
        this.orgLevel2List.setTag(null);
        this.orgLevel3List.setTag(null);
        this.emptyStateView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The int is the id each listener reports. executeBindings() pairs ids 3, 2, 4, 5 and 6 with the first
        // to fifth buttons, so the field number does not follow button order.
        this.mCallback1 = new OrgSpinnerListener(this, 6);
        this.mCallback2 = new OrgSpinnerListener(this, 2);
        this.mCallback3 = new OrgSpinnerListener(this, 5);
        this.mCallback4 = new DirectoryTextWatcher(this);
        this.mCallback5 = new OrgSpinnerListener(this, 4);
        this.mCallback6 = new OrgSpinnerListener(this, 3);
        // onFieldChange and the setters never set 2048. This makes the listener wiring in executeBindings() run on the first
        // pass only.
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        // Schedules a pass instead of running executeBindings immediately.
        requestRebind();
    }

    /**
     * Reads each property only when its mask matches, then writes only the views under matching
     * masks, so a pass caused by one property touches just its own views.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String emptyText;
        int loadingVisibility;
        String title;
        int hasItemsVisibility;
        String errorTextValue;
        int hasErrorVisibility;
        String subtitle;
        int isEmptyVisibility;
        int refreshingVisibility = View.VISIBLE;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change raised while this pass
            // runs sets fresh bits and gets its own later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DirectoryUiState directoryuistate1 = this.item;
        DirectoryViewModel directoryviewmodel = this.viewModel;
        // 4093 is every bit from 1 to 2048 except 2, so a pass triggered only by setSearchState
        // (flags 2) skips all item reads.
        if ((4093 & dirtyFlags) != 0) {
            if ((2081 & dirtyFlags) != 0) {
                // safeUnbox turns a null Boolean into false, so an unbound item or an unset
                // loading value hides filterPanel by mapping false to GONE.
                boolean loading = safeUnbox(directoryuistate1 != null ? directoryuistate1.getLoading() : null);
                if ((2081 & dirtyFlags) != 0) {
                    dirtyFlags |= loading ? 32768L : 16384L;
                }
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = 0;
            }
            // Example: after setTitle and id 309, the flags are 4; 4 & 2053 is non-zero, so title
            // is read and searchBox is rewritten.
            if ((2053 & dirtyFlags) != 0 && directoryuistate1 != null) {
                title = directoryuistate1.getTitle();
            } else {
                title = null;
            }
            if ((2057 & dirtyFlags) != 0) {
                // hasItems drives emptyView's visibility under mask 2057, which is 2048 + 8 + 1.
                boolean hasItems = safeUnbox(directoryuistate1 != null ? directoryuistate1.getHasItems() : null);
                if ((2057 & dirtyFlags) != 0) {
                    dirtyFlags |= hasItems ? 8192L : 4096L;
                }
                hasItemsVisibility = hasItems ? View.VISIBLE : View.GONE;
            } else {
                hasItemsVisibility = 0;
            }
            if ((2177 & dirtyFlags) != 0 && directoryuistate1 != null) {
                errorTextValue = directoryuistate1.getErrorText();
            } else {
                errorTextValue = null;
            }
            // 3073 is 2048 + 1024 + 1, so hasError follows id 249.
            if ((3073 & dirtyFlags) != 0) {
                boolean hasError = safeUnbox(directoryuistate1 != null ? directoryuistate1.getHasError() : null);
                if ((3073 & dirtyFlags) != 0) {
                    dirtyFlags |= hasError ? 2097152L : 1048576L;
                }
                hasErrorVisibility = hasError ? View.VISIBLE : View.GONE;
            } else {
                hasErrorVisibility = 0;
            }
            if ((2561 & dirtyFlags) != 0 && directoryuistate1 != null) {
                subtitle = directoryuistate1.getSubtitle();
            } else {
                subtitle = null;
            }
            if ((2065 & dirtyFlags) != 0) {
                // isEmpty sets emptyStateView's visibility under mask 2065, which is 2048 + 16 +
                // 1.
                boolean isEmpty = safeUnbox(directoryuistate1 != null ? directoryuistate1.isEmpty() : null);
                if ((2065 & dirtyFlags) != 0) {
                    dirtyFlags |= isEmpty ? 524288L : 262144L;
                }
                isEmptyVisibility = isEmpty ? View.VISIBLE : View.GONE;
            } else {
                isEmptyVisibility = 0;
            }
            // 2305 is 2048 + 256 + 1, the refreshing bit raised by id 247.
            if ((2305 & dirtyFlags) != 0) {
                boolean refreshing = safeUnbox(directoryuistate1 != null ? directoryuistate1.getRefreshing() : null);
                if ((2305 & dirtyFlags) != 0) {
                    dirtyFlags |= refreshing ? 131072L : 65536L;
                }
                // refreshingVisibility starts as VISIBLE, and only a false refreshing value turns
                // it to GONE; the result then applies to both refreshingView and errorText.
                if (!refreshing) {
                    refreshingVisibility = View.GONE;
                }
            }
            if ((2113 & dirtyFlags) != 0 && directoryuistate1 != null) {
                emptyText = directoryuistate1.getEmptyText();
            } else {
                emptyText = null;
            }
        } else {
            // These zeros are never written to a view: every item mask below uses only bits inside
            // 4093, so none of them matches on this path.
            loadingVisibility = 0;
            hasItemsVisibility = 0;
            refreshingVisibility = 0;
            hasErrorVisibility = 0;
            isEmptyVisibility = 0;
            emptyText = null;
            title = null;
            errorTextValue = null;
            subtitle = null;
        }

        ClearClickListener clearClickListener;
        RestoreClickListener restoreClickListener;
        // 2050 is 2048 + 2. With no view model both listeners stay null, so the buttons' click
        // listeners are removed.
        if ((2050 & dirtyFlags) != 0 && directoryviewmodel != null) {
            clearClickListener = this.mCancelListener;
            if (clearClickListener == null) {
                clearClickListener = new ClearClickListener();
                this.mCancelListener = clearClickListener;
            }
            // Reusing the instance keeps one listener object per button while pointing it at the
            // current view model.
            clearClickListener.viewModel = directoryviewmodel;
            restoreClickListener = this.mSaveListener;
            if (restoreClickListener == null) {
                restoreClickListener = new RestoreClickListener();
                this.mSaveListener = restoreClickListener;
            }
            restoreClickListener.viewModel = directoryviewmodel;
        } else {
            clearClickListener = null;
            restoreClickListener = null;
        }
        if ((2050 & dirtyFlags) != 0) {
            clearButton.setOnClickListener(clearClickListener);
            applyButton.setOnClickListener(restoreClickListener);
        }
        if ((2057 & dirtyFlags) != 0) {
            emptyView.setVisibility(hasItemsVisibility);
        }
        if ((2081 & dirtyFlags) != 0) {
            filterPanel.setVisibility(loadingVisibility);
        }
        if ((2113 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, emptyText);
        }
        // Runs once, on the first pass. Only searchBox also gets mCallback4 alongside its change
        // callback.
        if ((2048 & dirtyFlags) != 0) {
            // Only the inverse-listener slot is filled here, so edits raise the item change
            // without any other text callbacks.
            TextViewBindingAdapter.setTextWatcher(this.emptyText, null, null, null, mNameChangedCallback);
            TextViewBindingAdapter.setTextWatcher(errorText, null, null, null, mPhoneChangedCallback);
            TextViewBindingAdapter.setTextWatcher(subtitleText, null, null, null, mEmailChangedCallback);
            TextViewBindingAdapter.setTextWatcher(searchBox, null, null, mCallback4, mAddressChangedCallback);
            // Each spinner gets its OrgSpinnerListener as the item-selected callback; the
            // nothing-selected slot and the inverse listener are left null.
            AdapterViewBindingAdapter.setOnItemSelectedListener(jobCategoryList, mCallback6, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(locationList, mCallback2, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(orgLevel1List, mCallback5, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(orgLevel2List, mCallback3, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(orgLevel3List, mCallback1, null, null);
        }
        // errorText follows the refreshing flag here, while its text follows mask 2177.
        if ((dirtyFlags & 2305) != 0) {
            refreshingView.setVisibility(refreshingVisibility);
            errorText.setVisibility(refreshingVisibility);
        }
        if ((dirtyFlags & 2177) != 0) {
            TextViewBindingAdapter.setText(errorText, errorTextValue);
        }
        // subtitleText's visibility follows hasError, not its own subtitle bit.
        if ((dirtyFlags & 3073) != 0) {
            errorView.setVisibility(hasErrorVisibility);
            subtitleText.setVisibility(hasErrorVisibility);
        }
        if ((dirtyFlags & 2561) != 0) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((dirtyFlags & 2053) != 0) {
            // Typing in searchBox fires mAddressChangedCallback, which raises 309 and leads back
            // here with the same title.
            TextViewBindingAdapter.setText(searchBox, title);
        }
        if ((dirtyFlags & 2065) != 0) {
            emptyStateView.setVisibility(isEmptyVisibility);
        }
    }

    /**
     * Reports whether any change is still waiting for executeBindings().
     */
    @Override
    public void invalidateAll() {
        // Replaces the flags rather than adding to them; 2048 is in every mask, so the next pass
        // rereads all properties and attaches the watchers and spinner listeners again.
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 228 is the item variable and 561 the view model; any other id returns false, which tells
        // the caller the variable was not taken.
        if (variableId == 228) {
            setItem((DirectoryUiState) variable);
        } else if (variableId == 561) {
            setSearchState((DirectoryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 2048 from construction.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item registered in setItem, is observed; any other index is
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        DirectoryUiState directoryuistate1 = (DirectoryUiState) object;
        // Field id 0 is raised when the whole object reports a change; bit 1 is part of every item
        // mask, so all item views refresh.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 309) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 315) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 161) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 246) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 248) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 247) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 250) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 249) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
    }

	/**
	 * updateRegistration(0, ) is called with the new item before the field is replaced. Bit 1 then makes every
	 * item-derived view refresh on the next pass.
	 */
	@Override
	public final void setItem(DirectoryUiState directoryuistate) {
        updateRegistration(0, directoryuistate);
        this.item = directoryuistate;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Raises 228 on this binding so its own observers see the new item.
        notifyPropertyChanged(228);
        requestRebind();
    }

	@Override
	public final void setSearchState(DirectoryViewModel directoryViewModel1) {
        // The view model is stored without any registration, so changes inside it do not trigger a
        // pass; only calling this setter sets bit 2.
        this.viewModel = directoryViewModel1;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    /**
     * Clears the query and reloads from page 0, then sets loading to FALSE and raises id 161. If
     * this uiState is the bound item, that hides filterPanel through bit 32.
     */
    public static final class ClearClickListener implements View.OnClickListener {
        public DirectoryViewModel viewModel;

        @Override
        public void onClick(View v) {
            // viewModel is non-null here, because executeBindings attaches this listener only
            // after assigning it a non-null view model.
            DirectoryViewModel viewModel = this.viewModel;
            // The query and offset are reset before loadMembers, so it reads the cleared state.
            // isFirstLoad is set only after it returns.
            viewModel.searchText = "";
            viewModel.listOffset = 0;
            viewModel.loadMembers(true, true);
            viewModel.isFirstLoad = true;
            Boolean notLoading = Boolean.FALSE;
            DirectoryUiState uiState = viewModel.getUiState();
            uiState.setLoading(notLoading);
            uiState.notifyPropertyChanged(161);
        }
    }

    /**
     * Reloads from offset 0, using the item's current title as the query with null treated as an
     * empty string; unlike ClearClickListener, it leaves loading unchanged.
     */
    public static final class RestoreClickListener implements View.OnClickListener {
        public DirectoryViewModel viewModel;

        @Override
        public void onClick(View v) {
            DirectoryViewModel viewModel = this.viewModel;
            // When this view model's ui state is the bound item, the title holds whatever
            // searchBox shows, since its edits are written back through mAddressChangedCallback.
            String title = viewModel.getUiState().getTitle();
            viewModel.searchText = title == null ? "" : title;
            viewModel.listOffset = 0;
            // Both listeners call loadMembers(true, true) the same way and differ only in the
            // query they set before it.
            viewModel.loadMembers(true, true);
            viewModel.isFirstLoad = true;
        }
    }
}
