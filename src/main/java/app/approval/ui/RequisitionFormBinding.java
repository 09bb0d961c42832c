/*
 * Abstract binding for a large form screen. A subclass finds 107 views and passes them to the
 * constructor, which stores each one in the final field of the same name. The subclass must also
 * implement setRequisitionModel and setHrPlanModel for the two public variables. Nothing in this
 * class reads the views or the variables and no listeners, adapters or text are set here.
 */
package app.approval.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.recruitment.requisition.AccountState;
import app.recruitment.requisition.RecruitmentRequisitionViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Every view field is final, so each reference stays fixed for the life of the binding. Only the
 * two variable fields at the end can change.
 */
public abstract class RequisitionFormBinding extends ViewDataBinding {
    /**
     * Typed as plain View, like every divider, separator, section and panel field here, so only
     * View methods such as setVisibility apply without a cast.
     */
    public final View backgroundView;

    /**
     * One of six Button fields, together with saveButton, cancelButton and the three pick buttons.
     * None of them gets a click listener in this class.
     */
    public final Button submitButton;

    public final View divider;

    /**
     * The only ImageButton field; unlike the Buttons, it shows an image instead of text.
     */
    public final ImageButton closeButton;

    /**
     * First of five EditText fields, together with dateInput, remarksInput, nameInput and
     * durationInput. This class neither reads nor writes their text.
     */
    public final EditText searchInput;

    public final View overlayView;

    /**
     * emptyView, emptyIcon and emptyLabel are three separate references, so changing the
     * visibility of one leaves the others as they were.
     */
    public final View emptyView;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    /**
     * One of four RecyclerViews, together with filterList, dateList and approverList. None is
     * given an adapter or layout manager here, and a RecyclerView shows no rows without both.
     */
    public final RecyclerView itemList;

    public final View sectionTop;

    public final View sectionMiddle;

    public final View sectionBottom;

    public final ImageView statusIcon;

    public final View progressPanel;

    public final TextView statusLabel;

    public final View footerDivider;

    /**
     * One of two ConstraintLayout fields; the other is formLayout.
     */
    public final ConstraintLayout contentLayout;

    /**
     * One of eleven ImageView fields. None is given an image source in this class.
     */
    public final ImageView addIcon;

    public final View addDivider;

    /**
     * One of seven RelativeLayout fields, made up of the bar layouts and the two spacer layouts.
     */
    public final RelativeLayout filterBar;

    public final View filterDivider;

    public final RecyclerView filterList;

    public final ImageView filterIcon;

    public final TextView filterLabel;

    public final View filterSeparator;

    public final EditText dateInput;

    public final View dateDivider;

    public final ImageView dateIcon;

    public final View dateSeparator;

    public final RecyclerView dateList;

    public final TextView dateLabel;

    public final View noteDivider;

    public final View noteTop;

    public final ImageView noteIcon;

    public final View noteSeparator;

    public final ImageView priorityIcon;

    public final View priorityDivider;

    public final View prioritySeparator;

    public final EditText remarksInput;

    public final View remarksDivider;

    public final RelativeLayout remarksBar;

    public final RelativeLayout actionBar;

    public final ConstraintLayout formLayout;

    public final TextView formTitle;

    public final EditText nameInput;

    public final View nameDivider;

    public final TextView nameLabel;

    public final TextView countLabel;

    public final View countDivider;

    public final View countSeparator;

    public final TextView totalLabel;

    public final Button saveButton;

    public final ImageView saveIcon;

    public final View saveDivider;

    public final Button cancelButton;

    public final View cancelDivider;

    public final RelativeLayout cancelBar;

    public final View bottomDivider;

    public final View bottomSeparator;

    public final RelativeLayout bottomBar;

    public final RelativeLayout spacerBar;

    public final RelativeLayout spacerLayout;

    /**
     * startDateLabel, endDateLabel and durationLabel are TextViews, separate from the
     * durationInput EditText and the three pick buttons that follow.
     */
    public final TextView startDateLabel;

    public final TextView endDateLabel;

    public final TextView durationLabel;

    public final EditText durationInput;

    public final View durationDivider;

    public final Button pickStartButton;

    public final Button pickEndButton;

    public final Button pickDurationButton;

    /**
     * First of seven Spinners, together with the level, dept, grade, title, location and status
     * spinners. This class attaches no adapter or selection listener to any of them.
     */
    public final Spinner typeSpinner;

    public final Spinner levelSpinner;

    public final TextView levelLabel;

    public final Spinner deptSpinner;

    public final Spinner gradeSpinner;

    public final Spinner titleSpinner;

    public final TextView titleLabel;

    public final Spinner locationSpinner;

    public final TextView locationLabel;

    public final Spinner statusSpinner;

    public final TextView statusText;

    public final TextView reasonLabel;

    public final TextView reasonText;

    public final TextView approverLabel;

    public final TextView approverText;

    public final RecyclerView approverList;

    public final TextView approverHint;

    /**
     * Budget, vacancy, headcount and salary each have a label field and a text field. benefitLabel
     * has no matching text field.
     */
    public final TextView budgetLabel;

    public final TextView budgetText;

    public final TextView vacancyLabel;

    public final TextView vacancyText;

    public final TextView headcountLabel;

    public final TextView headcountText;

    public final TextView salaryLabel;

    public final TextView salaryText;

    public final TextView benefitLabel;

    /**
     * Uses the androidx.appcompat Toolbar instead of the platform one, which is the type
     * AppCompatActivity.setSupportActionBar accepts.
     */
    public final Toolbar toolbar;

    /**
     * One of two ScrollViews; the other is secondaryScroll. A ScrollView may hold only one direct
     * child.
     */
    public final ScrollView mainScroll;

    public final ScrollView secondaryScroll;

    public final View loadingView;

    /**
     * errorLabel, errorText, errorDivider and errorIcon are four separate views, so showing or
     * hiding an error state means updating each of them.
     */
    public final TextView errorLabel;

    public final TextView errorText;

    public final View errorDivider;

    public final ImageView errorIcon;

    public final ImageView emptyIcon;

    public final TextView emptyLabel;

    /**
     * Public and non-final, so callers can assign it directly and bypass setRequisitionModel.
     */
    public AccountState requisitionModel;

    /**
     * Also directly assignable, which bypasses setHrPlanModel and anything it flags.
     */
    public RecruitmentRequisitionViewModel hrPlanModel;

    /**
     * The parameter order must match the call in a subclass. Many neighbouring parameters share a
     * type such as View or TextView, so swapping two still compiles but binds the wrong view.
     */
    public RequisitionFormBinding(Object _bindingComponent, View _root, View backgroundView, Button submitButton, View divider, ImageButton closeButton, EditText searchInput, View overlayView, View emptyView, ImageView leftIcon, ImageView rightIcon, RecyclerView itemList, View sectionTop, View sectionMiddle, View sectionBottom, ImageView statusIcon, View progressPanel, TextView statusLabel, View footerDivider, ConstraintLayout contentLayout, ImageView addIcon, View addDivider, RelativeLayout filterBar, View filterDivider, RecyclerView filterList, ImageView filterIcon, TextView filterLabel, View filterSeparator, EditText dateInput, View dateDivider, ImageView dateIcon, View dateSeparator, RecyclerView dateList, TextView dateLabel, View noteDivider, View noteTop, ImageView noteIcon, View noteSeparator, ImageView priorityIcon, View priorityDivider, View prioritySeparator, EditText remarksInput, View remarksDivider, RelativeLayout remarksBar, RelativeLayout actionBar, ConstraintLayout formLayout, TextView formTitle, EditText nameInput, View nameDivider, TextView nameLabel, TextView countLabel, View countDivider, View countSeparator, TextView totalLabel, Button saveButton, ImageView saveIcon, View saveDivider, Button cancelButton, View cancelDivider, RelativeLayout cancelBar, View bottomDivider, View bottomSeparator, RelativeLayout bottomBar, RelativeLayout spacerBar, RelativeLayout spacerLayout, TextView startDateLabel, TextView endDateLabel, TextView durationLabel, EditText durationInput, View durationDivider, Button pickStartButton, Button pickEndButton, Button pickDurationButton, Spinner typeSpinner, Spinner levelSpinner, TextView levelLabel, Spinner deptSpinner, Spinner gradeSpinner, Spinner titleSpinner, TextView titleLabel, Spinner locationSpinner, TextView locationLabel, Spinner statusSpinner, TextView statusText, TextView reasonLabel, TextView reasonText, TextView approverLabel, TextView approverText, RecyclerView approverList, TextView approverHint, TextView budgetLabel, TextView budgetText, TextView vacancyLabel, TextView vacancyText, TextView headcountLabel, TextView headcountText, TextView salaryLabel, TextView salaryText, TextView benefitLabel, Toolbar toolbar, ScrollView mainScroll, ScrollView secondaryScroll, View loadingView, TextView errorLabel, TextView errorText, View errorDivider, ImageView errorIcon, ImageView emptyIcon, TextView emptyLabel) {
        // The 1 tells the base that there is one observable local field to track, unlike the
        // container bindings, which pass 0.
        super(_bindingComponent, _root, 1);
        // Each argument is stored as given with no null check. The order of these assignments has
        // no effect.
        this.backgroundView = backgroundView;
        this.submitButton = submitButton;
        this.divider = divider;
        this.closeButton = closeButton;
        this.searchInput = searchInput;
        this.overlayView = overlayView;
        this.emptyView = emptyView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.itemList = itemList;
        this.sectionTop = sectionTop;
        this.sectionMiddle = sectionMiddle;
        this.sectionBottom = sectionBottom;
        this.statusIcon = statusIcon;
        this.progressPanel = progressPanel;
        this.statusLabel = statusLabel;
        this.footerDivider = footerDivider;
        this.contentLayout = contentLayout;
        this.addIcon = addIcon;
        this.addDivider = addDivider;
        this.filterBar = filterBar;
        this.filterDivider = filterDivider;
        this.filterList = filterList;
        this.filterIcon = filterIcon;
        this.filterLabel = filterLabel;
        this.filterSeparator = filterSeparator;
        this.dateInput = dateInput;
        this.dateDivider = dateDivider;
        this.dateIcon = dateIcon;
        this.dateSeparator = dateSeparator;
        this.dateList = dateList;
        this.dateLabel = dateLabel;
        this.noteDivider = noteDivider;
        this.noteTop = noteTop;
        this.noteIcon = noteIcon;
        this.noteSeparator = noteSeparator;
        this.priorityIcon = priorityIcon;
        this.priorityDivider = priorityDivider;
        this.prioritySeparator = prioritySeparator;
        this.remarksInput = remarksInput;
        this.remarksDivider = remarksDivider;
        this.remarksBar = remarksBar;
        this.actionBar = actionBar;
        this.formLayout = formLayout;
        this.formTitle = formTitle;
        this.nameInput = nameInput;
        this.nameDivider = nameDivider;
        this.nameLabel = nameLabel;
        this.countLabel = countLabel;
        this.countDivider = countDivider;
        this.countSeparator = countSeparator;
        this.totalLabel = totalLabel;
        this.saveButton = saveButton;
        this.saveIcon = saveIcon;
        this.saveDivider = saveDivider;
        this.cancelButton = cancelButton;
        this.cancelDivider = cancelDivider;
        this.cancelBar = cancelBar;
        this.bottomDivider = bottomDivider;
        this.bottomSeparator = bottomSeparator;
        this.bottomBar = bottomBar;
        this.spacerBar = spacerBar;
        this.spacerLayout = spacerLayout;
        this.startDateLabel = startDateLabel;
        this.endDateLabel = endDateLabel;
        this.durationLabel = durationLabel;
        this.durationInput = durationInput;
        this.durationDivider = durationDivider;
        this.pickStartButton = pickStartButton;
        this.pickEndButton = pickEndButton;
        this.pickDurationButton = pickDurationButton;
        this.typeSpinner = typeSpinner;
        this.levelSpinner = levelSpinner;
        this.levelLabel = levelLabel;
        this.deptSpinner = deptSpinner;
        this.gradeSpinner = gradeSpinner;
        this.titleSpinner = titleSpinner;
        this.titleLabel = titleLabel;
        this.locationSpinner = locationSpinner;
        this.locationLabel = locationLabel;
        this.statusSpinner = statusSpinner;
        this.statusText = statusText;
        this.reasonLabel = reasonLabel;
        this.reasonText = reasonText;
        this.approverLabel = approverLabel;
        this.approverText = approverText;
        this.approverList = approverList;
        this.approverHint = approverHint;
        this.budgetLabel = budgetLabel;
        this.budgetText = budgetText;
        this.vacancyLabel = vacancyLabel;
        this.vacancyText = vacancyText;
        this.headcountLabel = headcountLabel;
        this.headcountText = headcountText;
        this.salaryLabel = salaryLabel;
        this.salaryText = salaryText;
        this.benefitLabel = benefitLabel;
        this.toolbar = toolbar;
        this.mainScroll = mainScroll;
        this.secondaryScroll = secondaryScroll;
        this.loadingView = loadingView;
        this.errorLabel = errorLabel;
        this.errorText = errorText;
        this.errorDivider = errorDivider;
        this.errorIcon = errorIcon;
        this.emptyIcon = emptyIcon;
        this.emptyLabel = emptyLabel;
    }

    /**
     * Declared here so that code holding this abstract type can set the variable; the subclass
     * decides what setting it does.
     */
    public abstract void setRequisitionModel(AccountState v);

    /**
     * Has no body here. Whatever it flags or notifies is up to the subclass.
     */
    public abstract void setHrPlanModel(RecruitmentRequisitionViewModel v);
}
