/*
 * Binds a contacts search screen to two view models. The observed TeamContactsState drives the
 * search field text and whether the contacts and empty layouts are visible.
 * TeamContactSearchViewModel receives filter requests from the action button and from text edits.
 * Setters and onFieldChange OR bits into mDirtyFlags and call requestRebind. executeBindings()
 * then takes a copy of the bits, clears them, and touches only the views whose masks match. Typed
 * text returns along two paths: mRefreshCallback writes it into the state, and mCallback forwards
 * it to filtering.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.callback.AfterTextChangedCallback;
import app.team.ui.TeamContactSearchViewModel;
import app.team.ui.TeamContactsState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileDetailsBinding extends ContactBinding implements AfterTextChangedCallback.Listener {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(2131361935, 5);
		sViewsWithIds.put(2131364130, 6);
		sViewsWithIds.put(2131363982, 7);
		sViewsWithIds.put(2131363482, 8);
		sViewsWithIds.put(2131363480, 9);
		sViewsWithIds.put(2131363344, 10);
		sViewsWithIds.put(2131362238, 11);
		sViewsWithIds.put(2131362239, 12);
	}

	// 0x1 view model, 0x2 settings view model, 0x4 search text, 0x8 hasContacts, 0x10 isEmpty, 0x20 initial binding
	public long mDirtyFlags = -1L;
	/**
	 * Created on the first pass that has a settings view model, then reused. Later passes only
	 * replace its viewModel field.
	 */
	public ClickHandler mClickListener;

	/**
	 * Built once with this binding as its listener, so every text change reaches
	 * _internalCallbackAfterTextChanged.
	 */
	public final AfterTextChangedCallback mCallback;

	/**
	 * The inverse half of the two-way search text binding. It is installed together with the text
	 * watcher on the initial pass.
	 */
	public final InverseBindingListener mRefreshCallback;

	public ProfileDetailsBinding(DataBindingComponent bindingComponent, View root) {
		// The 13 passed here must be larger than the highest slot in sViewsWithIds, which is 12.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
	}

	private ProfileDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root,
				(ImageView) bindings[2],
				(TabLayout) bindings[11],
				(ViewPager) bindings[12],
				(ConstraintLayout) bindings[3],
				(ConstraintLayout) bindings[0],
				(RecyclerView) bindings[10],
				(AutoCompleteTextView) bindings[1],
				(RelativeLayout) bindings[9],
				(RelativeLayout) bindings[8],
				(Toolbar) bindings[6],
				(TextView) bindings[4]);
		// type checks on views that are not bound
		AppBarLayout appBarLayout = (AppBarLayout) bindings[5];
		TextView toolbarTitle = (TextView) bindings[7];
		// Clears the tags of the bound views once mapping is done. The root then gets its own tag
		// from setRootTag.
		this.actionButton.setTag(null);
		this.mContactsLayout.setTag(null);
		this.contentLayout.setTag(null);
		this.mSearchInput.setTag(null);
		this.mEmptyLayout.setTag(null);
		setRootTag(root);
		this.mRefreshCallback = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Reads the field's current text, so the state learns each edit through
				// setSearchText.
				String text = TextViewBindingAdapter.getTextString(ProfileDetailsBinding.this.mSearchInput);
				TeamContactsState viewModel = ProfileDetailsBinding.this.mDetailsViewModel;
				// With no state set, the edit is dropped here, but mCallback still forwards it for
				// filtering.
				if (viewModel != null) {
					viewModel.setSearchText(text);
					// Notifying 309 makes onFieldChange raise 0x4, so the next pass reads the
					// search text again and writes it back to the field.
					viewModel.notifyPropertyChanged(309);
				}
			}
		};
		this.mCallback = new AfterTextChangedCallback(this);
		synchronized (this) {
			// Only 0x20 is set, and every mask tested in executeBindings() includes 0x20, so the first pass runs
			// every block, including the one-time listener install.
			this.mDirtyFlags = 0x20;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copies and clears the flags under the lock. A change raised while this pass runs
			// therefore lands in mDirtyFlags for the next pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		String searchText = null;
		TeamContactsState viewModel = this.mDetailsViewModel;
		TeamContactSearchViewModel settingsViewModel = this.mSettingsViewModel;
		int emptyLayoutVisibility = 0;
		int headerLayoutVisibility;
		boolean isEmpty;
		boolean hasContacts;
		// 0x3d covers every bit that depends on the state: 0x1, 0x4, 0x8, 0x10 and the initial
		// 0x20.
		if ((dirtyFlags & 0x3d) != 0) {
			if ((dirtyFlags & 0x31) != 0) {
				// safeUnbox turns a null state or a null result into false. With no state, the
				// empty layout is therefore GONE.
				isEmpty = safeUnbox(viewModel != null ? viewModel.isEmpty() : null);
				if ((dirtyFlags & 0x31) != 0) {
					if (isEmpty) {
						dirtyFlags |= 0x200;
					} else {
						dirtyFlags |= 0x100;
					}
				}
				int isEmptyVisibility = isEmpty ? View.VISIBLE : View.GONE;
				emptyLayoutVisibility = isEmptyVisibility;
			}
			// Example: if only field 309 changed, dirtyFlags is 0x4. The masks 0x31 and 0x29 miss
			// and 0x25 hits, so only the search text is read and set.
			if ((dirtyFlags & 0x25) != 0) {
				if (viewModel != null) {
					searchText = viewModel.getSearchText();
				}
			}
			if ((dirtyFlags & 0x29) != 0) {
				hasContacts = safeUnbox(viewModel != null ? viewModel.getHasContacts() : null);
				if ((dirtyFlags & 0x29) != 0) {
					if (hasContacts) {
						dirtyFlags |= 0x80;
					} else {
						dirtyFlags |= 0x40;
					}
				}
				int hasContactsVisibility = hasContacts ? View.VISIBLE : View.GONE;
				headerLayoutVisibility = hasContactsVisibility;
			} else {
				// This value is not used when 0x29 misses, because the visibility write below
				// tests the same mask.
				headerLayoutVisibility = 0;
			}
		} else {
			headerLayoutVisibility = 0;
		}
		ClickHandler clickHandler = null;
		// 0x22 is the settings bit plus the initial bit. A null settings view model leaves
		// clickHandler null, and the call below then clears the button's listener.
		if ((dirtyFlags & 0x22) != 0) {
			if (settingsViewModel != null) {
				if (this.mClickListener == null) {
					this.mClickListener = new ClickHandler();
					clickHandler = this.mClickListener;
				} else {
					clickHandler = this.mClickListener;
				}
				clickHandler.viewModel = settingsViewModel;
			}
		}
		if ((dirtyFlags & 0x22) != 0) {
			this.actionButton.setOnClickListener(clickHandler);
		}
		if ((dirtyFlags & 0x29) != 0) {
			this.mContactsLayout.setVisibility(headerLayoutVisibility);
		}
		if ((dirtyFlags & 0x25) != 0) {
			TextViewBindingAdapter.setText(this.mSearchInput, searchText);
		}
		if ((dirtyFlags & 0x20) != 0) {
			// Runs only when 0x20 is set, that is on the first pass and after invalidateAll().
			// Ordinary field changes never install the watcher again.
			TextViewBindingAdapter.setTextWatcher(this.mSearchInput, null, null, this.mCallback, this.mRefreshCallback);
		}
		if ((dirtyFlags & 0x31) != 0) {
			this.mEmptyLayout.setVisibility(emptyLayoutVisibility);
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local id 0 is the slot that setDetailsViewModel registers. The settings view
				// model is not registered, so changes inside it never arrive here.
				return onChangeMDetailsViewModel((TeamContactsState) object, fieldId);
		}
		return false;
	}

	private boolean onChangeMDetailsViewModel(TeamContactsState DetailsViewModel, int fieldId) {
		// Field 0 stands for a change to every property. It raises 0x1, which matches every mask
		// that depends on the state.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1;
			}
			return true;
		} else if (fieldId == 309) {
			synchronized (this) {
				this.mDirtyFlags |= 0x4;
			}
			return true;
		} else if (fieldId == 87) {
			synchronized (this) {
				this.mDirtyFlags |= 0x8;
			}
			return true;
		} else if (fieldId == 315) {
			synchronized (this) {
				this.mDirtyFlags |= 0x10;
			}
			return true;
		}
		// Any other field id of the state returns false and schedules no pass.
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because 0x20 alone already matches every mask in
			// executeBindings().
			this.mDirtyFlags = 0x20;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId == 228) {
			setDetailsViewModel((TeamContactsState) variable);
		} else if (variableId == 561) {
			setSettingsViewModel((TeamContactSearchViewModel) variable);
		} else {
			// Unknown ids return false, which tells the caller this layout has no such variable.
			return false;
		}
		return true;
	}

	// The search text, typed or pasted, filters the contacts as the search button does.
	@Override
	public final void _internalCallbackAfterTextChanged(android.text.Editable s) {
		TeamContactSearchViewModel settingsViewModel = this.mSettingsViewModel;
		if (settingsViewModel != null) {
			// A null editable is passed on as an empty string. With no settings view model, only
			// mRefreshCallback reacts to the edit.
			settingsViewModel.filterContacts(s == null ? "" : s.toString());
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void setDetailsViewModel(TeamContactsState DetailsViewModel) {
		// Moves the observer at local id 0 from the old state to the new one before the field is
		// assigned, so changes inside the state reach onFieldChange.
		updateRegistration(0, DetailsViewModel);
		this.mDetailsViewModel = DetailsViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x1;
		}
		// Tells observers of this binding that variable 228 changed. The views themselves are
		// updated by requestRebind.
		notifyPropertyChanged(228);
		requestRebind();
	}

	@Override
	public final void setSettingsViewModel(TeamContactSearchViewModel SettingsViewModel) {
		// Not observed, so later changes inside this view model are read only when a click or a
		// text change happens.
		this.mSettingsViewModel = SettingsViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x2;
		}
		notifyPropertyChanged(561);
		requestRebind();
	}

	/**
	 * One instance is reused across passes, which keeps the button's listener object stable.
	 */
	public static final class ClickHandler implements android.view.View.OnClickListener {
		public TeamContactSearchViewModel viewModel;

		@Override
		public void onClick(View view) {
			TeamContactSearchViewModel viewModel = this.viewModel;
			// Filters with the search text held in the settings view model's empty state, passing
			// an empty string when that text is null.
			String searchText = viewModel.getEmptyState().getSearchText();
			viewModel.filterContacts(searchText == null ? "" : searchText);
		}
	}
}
