/*
 * Holds the team contact screen's views and two variables, the contacts state and the search view
 * model, which subclasses assign through the abstract setters. The constructor only stores the
 * views. One observable field is reserved, so a subclass can register one object for change
 * notifications.
 */
package app.databinding3;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.team.ui.TeamContactSearchViewModel;
import app.team.ui.TeamContactsState;

/** Base of ProfileDetailsBinding (activity_team_contact): the views TeamContactActivity and its listeners use. */
public abstract class ContactBinding extends ViewDataBinding {
	public final ImageView actionButton;
	public final TabLayout tabLayout;
	public final ViewPager viewPager;
	public final ConstraintLayout mContactsLayout;
	public final ConstraintLayout contentLayout;
	public final RecyclerView contactList;
	public final AutoCompleteTextView mSearchInput;
	public final RelativeLayout segmentView;
	public final RelativeLayout listLayout;
	public final Toolbar toolbar;
	public final TextView mEmptyLayout;

	public TeamContactsState mDetailsViewModel;
	public TeamContactSearchViewModel mSettingsViewModel;

	/**
	 * Views are matched to fields by position. Two ConstraintLayouts and two RelativeLayouts sit
	 * side by side in the list, so swapping either pair compiles but fills the wrong field.
	 */
	protected ContactBinding(Object bindingComponent, View root, ImageView actionButton, TabLayout tabLayout, ViewPager viewPager,
			ConstraintLayout mContactsLayout, ConstraintLayout contentLayout, RecyclerView contactList, AutoCompleteTextView mSearchInput,
			RelativeLayout segmentView, RelativeLayout listLayout, Toolbar toolbar, TextView mEmptyLayout) {
		// One local field slot, so a subclass's updateRegistration calls must use index 0.
		super(bindingComponent, root, 1);
		this.actionButton = actionButton;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
		this.mContactsLayout = mContactsLayout;
		this.contentLayout = contentLayout;
		this.contactList = contactList;
		this.mSearchInput = mSearchInput;
		this.segmentView = segmentView;
		this.listLayout = listLayout;
		this.toolbar = toolbar;
		this.mEmptyLayout = mEmptyLayout;
	}

	public abstract void setDetailsViewModel(TeamContactsState detailsViewModel);

	public abstract void setSettingsViewModel(TeamContactSearchViewModel settingsViewModel);
}
