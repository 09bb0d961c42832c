/*
 * Abstract binding for a detail screen whose variables are a ViewStyleState and a
 * TimeChangeRequestDetailViewModel. It stores 34 views from its constructor and exposes 16 of them
 * a second time under other field names, so code written against either naming reaches the same
 * widgets. Concrete subclasses implement setDetail and setSummary. setViewModel and setFormFields
 * only forward to them, and getTabChange returns badgeText.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.requisition.TimeChangeRequestDetailViewModel;
import app.requisition.ViewStyleState;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBaseBinding extends ViewDataBinding {
    /**
     * Each of the 34 final view fields below is set once, from the constructor parameter of the
     * same name.
     */
    public final RelativeLayout bodyLayout;
    public final TextView valueText;
    public final ConstraintLayout footerLayout;
    public final RelativeLayout container;
    public final TextView tagText;
    public final TextView subtitleText;
    public final Button cancelButton;
    public final CircleImageView avatarImage;
    public final Button saveButton;
    public final TextView statusText;
    public final ConstraintLayout headerLayout;
    public final TextView titleText;
    public final Spinner spinner;
    public final TextView badgeText;
    public final EditText inputField;
    public final TextView timeText;
    public final TextView noteText;
    public final TextView labelText;
    public final View separatorFour;
    public final View dividerMiddle;
    public final TextView hintText;
    public final TextView extraText;
    public final View dividerTop;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final TextView captionText;
    public final View separatorOne;
    public final View dividerBottom;
    public final Toolbar toolbar;
    public final TextView infoText;
    public final View separatorThree;
    public final View separatorTwo;
    public final TextView footerText;
    public final TextView dateText;
    /** The same views under the names DetailBindingImpl uses, and its two variables. */
    public final Spinner category;
    public final Button submit;
    public final View divider5;
    public final View divider1;
    public final TextView dateLabelLayout;
    public final TextView detailText;
    public final TextView dateOfSupplyService;
    public final TextView division;
    public final TextView dateTimeText;
    public final TextView dateTimeTextLayout;
    public final TextView billToCustomerName;
    public final TextView billToCompanyName;
    public final TextView startTotalText;
    public final TextView endTotalText;
    public final TextView startTotalTView;
    public final TextView endTotalTView;
    /**
     * These four model fields are not assigned in this class and start as null.
     */
    public ViewStyleState detailModel;
    public TimeChangeRequestDetailViewModel summaryModel;
    public TimeChangeRequestDetailViewModel keaVaParcelViewModel;
    public ViewStyleState detailModelViewModel;

    public ScreenBaseBinding(Object component, View root, RelativeLayout container, Spinner spinner, Button saveButton,
                       ConstraintLayout rootLayout, EditText inputField, TextView titleText, TextView subtitleText,
                       TextView captionText, View dividerTop, TextView labelText, TextView valueText, View dividerMiddle,
                       TextView infoText, View dividerBottom, TextView hintText, View separatorOne, TextView noteText,
                       View separatorTwo, View separatorThree, ConstraintLayout footerLayout, TextView badgeText,
                       CircleImageView avatarImage, TextView nameText, Button cancelButton, TextView statusText,
                       TextView dateText, TextView timeText, TextView extraText, View separatorFour, TextView tagText,
                       Toolbar toolbar, ConstraintLayout headerLayout, RelativeLayout bodyLayout, TextView footerText) {
        // The 1 reserves a single observable field slot with ViewDataBinding, at index 0.
        super(component, root, 1);
        this.container = container;
        this.spinner = spinner;
        this.saveButton = saveButton;
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.dividerTop = dividerTop;
        this.labelText = labelText;
        this.valueText = valueText;
        this.dividerMiddle = dividerMiddle;
        this.infoText = infoText;
        this.dividerBottom = dividerBottom;
        this.hintText = hintText;
        this.separatorOne = separatorOne;
        this.noteText = noteText;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.footerLayout = footerLayout;
        this.badgeText = badgeText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.cancelButton = cancelButton;
        this.statusText = statusText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.extraText = extraText;
        this.separatorFour = separatorFour;
        this.tagText = tagText;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerText = footerText;
        // Each alias from here on is assigned a view already stored above, so both fields
        // reference one object. For example, setting a click listener through submit replaces one
        // set through saveButton, because a View holds a single OnClickListener.
        this.category = spinner;
        this.submit = saveButton;
        // divider5 is typed View but holds cancelButton, so Button methods need a cast when
        // reached through this name.
        this.divider5 = cancelButton;
        this.divider1 = dividerMiddle;
        // dateLabelLayout is the EditText inputField seen as a TextView; text written through it
        // changes the editable field.
        this.dateLabelLayout = inputField;
        this.detailText = captionText;
        this.dateOfSupplyService = footerText;
        this.division = noteText;
        this.dateTimeText = hintText;
        this.dateTimeTextLayout = timeText;
        this.billToCustomerName = valueText;
        this.billToCompanyName = extraText;
        this.startTotalText = labelText;
        this.endTotalText = tagText;
        this.startTotalTView = statusText;
        this.endTotalTView = nameText;
    }


    /**
     * Each concrete binding defines how the ViewStyleState reaches its views; setFormFields below
     * ends up here.
     */
    public abstract void setDetail(ViewStyleState state);

    public abstract void setSummary(TimeChangeRequestDetailViewModel viewModel);

    /** The variables and the tab label under the names TimeChangeRequestDetailActivity uses. */
    public void setViewModel(TimeChangeRequestDetailViewModel viewModel) { setSummary(viewModel); }

    /**
     * Forwards the ViewStyleState to setDetail in the same way.
     */
    public void setFormFields(ViewStyleState state) { setDetail(state); }

    /**
     * Returns the same TextView instance that the badgeText field holds.
     */
    public TextView getTabChange() { return badgeText; }
}
