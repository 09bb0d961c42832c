/*
 * Abstract binding for a screen with 76 views in public final fields, from lists, spinners and
 * buttons to labels, value texts and dividers. It also holds two bound values: a
 * LeaveRequestViewModel in mViewModel and a LeaveFormBinding in mPresenter. The constructor only
 * stores the views. The concrete subclass implements setPresenter and setViewModel, and
 * getViewModel hands the stored view model back. Unlike the row bindings, it reserves one
 * observable field slot, so the subclass can watch one bound object.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.leave.viewmodel.LeaveFormBinding;
import app.leave.viewmodel.LeaveRequestViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {
    /**
     * Null until something assigns it, for example a subclass's setViewModel; getViewModel returns
     * it as it stands, so it returns null before that.
     */
    public LeaveRequestViewModel mViewModel;
    /**
     * Likewise null until assigned, for example by setPresenter; nothing in this class reads it.
     */
    public LeaveFormBinding mPresenter;
    /**
     * Every view field below is final and assigned once in the constructor, in the same order as
     * the parameters; this class never reads or replaces them.
     */
    public final View headerView;
    public final ImageView backImage;
    public final ImageView closeImage;
    /**
     * One of four RecyclerView fields, with secondListView, itemsList and optionsList; this class
     * sets no adapter or layout manager on any of them.
     */
    public final RecyclerView listView;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final RelativeLayout searchLayout;
    /**
     * One of two Spinner fields, with currencySpinner; this class attaches no listener or adapter
     * to either.
     */
    public final Spinner sortSpinner;
    public final TextView emptyText;
    public final EditText searchEdit;
    public final ConstraintLayout filterLayout;
    public final ConstraintLayout toolbarLayout;
    public final RelativeLayout progressLayout;
    public final TextView countText;
    public final TextView hintText;
    public final ConstraintLayout groupLayout;
    /**
     * The nine labels firstLabel to ninthLabel sit next to each other in the constructor with the
     * same type, so their order there is the only thing tying each argument to its field.
     */
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    public final TextView seventhLabel;
    public final TextView eighthLabel;
    public final TextView ninthLabel;
    public final ConstraintLayout detailLayout;
    /**
     * The eight value texts follow the same positional rule as the labels: firstValueText takes
     * the first of eight consecutive TextView arguments.
     */
    public final TextView firstValueText;
    public final TextView secondValueText;
    public final TextView thirdValueText;
    public final TextView fourthValueText;
    public final TextView fifthValueText;
    public final TextView sixthValueText;
    public final TextView seventhValueText;
    public final TextView eighthValueText;
    public final RelativeLayout tabLayout;
    public final RecyclerView secondListView;
    public final ConstraintLayout bottomLayout;
    public final TextView priceText;
    public final TextView discountText;
    public final Button payButton;
    public final TextView totalText;
    public final TextView subtotalText;
    public final TextView taxText;
    public final Spinner currencySpinner;
    public final RecyclerView itemsList;
    public final RecyclerView optionsList;
    public final RelativeLayout tipLayout;
    public final Button cancelButton;
    public final Button confirmButton;
    public final ConstraintLayout actionLayout;
    public final Button backButton;
    public final Button nextButton;
    public final TextView statusText;
    public final RelativeLayout statusLayout;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView locationText;
    public final TextView nameText;
    public final TextView descriptionText;
    public final TextView noteText;
    public final TextView errorText;
    public final Toolbar toolbar;
    /**
     * Ten plain View dividers, topDivider through rowDivider, are passed back to back; a shifted
     * argument puts a divider in the wrong field without any compile or runtime error.
     */
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;
    public final View leftDivider;
    public final View rightDivider;
    public final View centerDivider;
    public final View footerDivider;
    public final View headerDivider;
    public final View sectionDivider;
    public final View rowDivider;
    public final ImageView iconImage;
    public final ImageView logoImage;
    public final TextView versionText;

    /**
     * Takes 76 views positionally in field order. Since neighbours often share a type, a reordered
     * call still compiles and runs, so callers must follow this exact sequence.
     */
    public ScreenBinding(Object bindingComponent, View root, View headerView, ImageView backImage, ImageView closeImage, RecyclerView listView,
           Button firstButton, Button secondButton,
            Button thirdButton, RelativeLayout searchLayout, Spinner sortSpinner, TextView emptyText, EditText searchEdit, ConstraintLayout filterLayout, 
            ConstraintLayout toolbarLayout, RelativeLayout progressLayout, TextView countText, TextView hintText, ConstraintLayout groupLayout, TextView firstLabel, 
            TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, TextView seventhLabel, 
            TextView eighthLabel, TextView ninthLabel, ConstraintLayout detailLayout, TextView firstValueText, TextView secondValueText, TextView thirdValueText, 
            TextView fourthValueText, TextView fifthValueText, TextView sixthValueText, TextView seventhValueText, TextView eighthValueText,  RelativeLayout tabLayout,
            RecyclerView secondListView, ConstraintLayout bottomLayout, TextView priceText, TextView discountText, Button payButton, TextView totalText, 
            TextView subtotalText, TextView taxText, Spinner currencySpinner, RecyclerView itemsList, RecyclerView optionsList,  RelativeLayout tipLayout, Button cancelButton,
           Button confirmButton, ConstraintLayout actionLayout, Button backButton, Button nextButton, TextView statusText, RelativeLayout statusLayout, TextView dateText, 
            TextView timeText, TextView locationText, TextView nameText, TextView descriptionText, TextView noteText, TextView errorText, Toolbar toolbar, View topDivider, 
            View middleDivider, View bottomDivider, View leftDivider, View rightDivider,  View centerDivider, View footerDivider, View headerDivider, View sectionDivider, 
            View rowDivider, ImageView iconImage, ImageView logoImage, TextView versionText) {
        // The 1 reserves one local observable field slot for the subclass, whereas the row
        // bindings in this package pass 0.
        super(bindingComponent, root, 1);
        this.headerView = headerView;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.listView = listView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.searchLayout = searchLayout;
        this.sortSpinner = sortSpinner;
        this.emptyText = emptyText;
        this.searchEdit = searchEdit;
        this.filterLayout = filterLayout;
        this.toolbarLayout = toolbarLayout;
        this.progressLayout = progressLayout;
        this.countText = countText;
        this.hintText = hintText;
        this.groupLayout = groupLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.detailLayout = detailLayout;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.fourthValueText = fourthValueText;
        this.fifthValueText = fifthValueText;
        this.sixthValueText = sixthValueText;
        this.seventhValueText = seventhValueText;
        this.eighthValueText = eighthValueText;
        this.tabLayout = tabLayout;
        this.secondListView = secondListView;
        this.bottomLayout = bottomLayout;
        this.priceText = priceText;
        this.discountText = discountText;
        this.payButton = payButton;
        this.totalText = totalText;
        this.subtotalText = subtotalText;
        this.taxText = taxText;
        this.currencySpinner = currencySpinner;
        this.itemsList = itemsList;
        this.optionsList = optionsList;
        this.tipLayout = tipLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.actionLayout = actionLayout;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.statusText = statusText;
        this.statusLayout = statusLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.noteText = noteText;
        this.errorText = errorText;
        this.toolbar = toolbar;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.centerDivider = centerDivider;
        this.footerDivider = footerDivider;
        this.headerDivider = headerDivider;
        this.sectionDivider = sectionDivider;
        this.rowDivider = rowDivider;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.versionText = versionText;
    }

    /**
     * Abstract: the concrete binding decides how a presenter passed here is stored, with
     * mPresenter as the field declared for it.
     */
    public abstract void setPresenter(LeaveFormBinding presenter);

    /**
     * Abstract counterpart for the view model, with mViewModel as its declared field and
     * getViewModel as its reader.
     */
    public abstract void setViewModel(LeaveRequestViewModel viewModel);

    /** The view model, read as viewModel by the binding and its spinner listener. */
    public LeaveRequestViewModel getViewModel() {
        // Returns the field directly, so the value is whatever was last assigned, or null if
        // nothing was.
        return mViewModel;
    }
}
