/*
 * Abstract data binding for the directory search screen. It holds final references to the screen's
 * views and two bindable values, a DirectoryUiState item and a DirectoryViewModel. A concrete
 * subclass passes the views to the constructor in declaration order and implements setItem and
 * setSearchState, which decide how the values reach the fields and the views. Other code reads the
 * view fields directly instead of finding views by id.
 */
package app.databinding;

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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import directory.viewmodel.DirectoryUiState;
import directory.viewmodel.DirectoryViewModel;

/** Base of SearchPageBinding (activity_directory): the views DirectoryActivity, its listeners and the binding use. */
public abstract class DirectoryBinding extends ViewDataBinding {
    /**
     * The constructor sets each view field once from the matching argument. Swapping two arguments
     * of the same type, such as the many TextViews or RelativeLayouts, still compiles but binds
     * the wrong view.
     */
    public final Button applyButton;
    public final ImageView clearButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final ConstraintLayout emptyStateView;
    public final LinearLayout emptyView;
    public final ImageView filterAnchor;
    public final TextView footerText;
    public final TextView titleText;
    public final ConstraintLayout topContainer;
    public final TextView emptyText;
    public final RelativeLayout errorView;
    public final TextView errorText;
    public final RelativeLayout filterPanel;
    public final TextView subtitleText;
    public final RecyclerView contactList;
    public final AutoCompleteTextView searchBox;
    public final RelativeLayout searchLayout;
    public final RelativeLayout filterLayout;
    /**
     * Five spinners in this order: job category, location and three org levels; the constructor
     * takes them in the same order.
     */
    public final Spinner jobCategoryList;
    public final Spinner locationList;
    public final Spinner orgLevel1List;
    public final Spinner orgLevel2List;
    public final Spinner orgLevel3List;
    public final Toolbar toolbar;
    public final TextView refreshingView;

    /**
     * Public and mutable: whatever the subclass's setItem stores here is readable by other code,
     * and the field stays null until set.
     */
    public DirectoryUiState item;
    public DirectoryViewModel viewModel;

    protected DirectoryBinding(Object bindingComponent, View root, Button applyButton, ImageView clearButton, TabLayout tabLayout,
            ViewPager viewPager, ConstraintLayout emptyStateView, LinearLayout emptyView, ImageView filterAnchor, TextView footerText,
            TextView titleText, ConstraintLayout topContainer, TextView emptyText, RelativeLayout errorView, TextView errorText,
            RelativeLayout filterPanel, TextView subtitleText, RecyclerView contactList, AutoCompleteTextView searchBox,
            RelativeLayout searchLayout, RelativeLayout filterLayout, Spinner jobCategoryList, Spinner locationList,
            Spinner orgLevel1List, Spinner orgLevel2List, Spinner orgLevel3List, Toolbar toolbar, TextView refreshingView) {
        // One local field, so the subclass can register one observable object for change tracking.
        super(bindingComponent, root, 1);
        this.applyButton = applyButton;
        this.clearButton = clearButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.emptyStateView = emptyStateView;
        this.emptyView = emptyView;
        this.filterAnchor = filterAnchor;
        this.footerText = footerText;
        this.titleText = titleText;
        this.topContainer = topContainer;
        this.emptyText = emptyText;
        this.errorView = errorView;
        this.errorText = errorText;
        this.filterPanel = filterPanel;
        this.subtitleText = subtitleText;
        this.contactList = contactList;
        this.searchBox = searchBox;
        this.searchLayout = searchLayout;
        this.filterLayout = filterLayout;
        this.jobCategoryList = jobCategoryList;
        this.locationList = locationList;
        this.orgLevel1List = orgLevel1List;
        this.orgLevel2List = orgLevel2List;
        this.orgLevel3List = orgLevel3List;
        this.toolbar = toolbar;
        this.refreshingView = refreshingView;
    }

    /**
     * Implemented by the subclass; DirectoryBinding itself never assigns item or viewModel.
     */
    public abstract void setItem(DirectoryUiState item);

    /**
     * Despite its name, this takes the DirectoryViewModel; how it is stored and what it changes is
     * left to the subclass.
     */
    public abstract void setSearchState(DirectoryViewModel viewModel);
}
