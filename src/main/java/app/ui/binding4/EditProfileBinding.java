/*
 * Declares typed handles for a form layout's views, plus two bindable variables: a model and a
 * presenter. The constructor only stores the views that a concrete subclass has already looked up.
 * The subclass implements setModel and setPresenter, which write the two variable fields, mark the
 * binding dirty and schedule a rebind. Assigning the public variable fields directly skips that
 * dirty marking, so callers go through the setters.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.requisition.CancelLeaveRequestViewModel;
import app.requisition.LeaveRequestFields;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class EditProfileBinding extends ViewDataBinding {
    public final Button backButton;
    public final LinearLayout contentLayout;
    public final Spinner dropdown;
    public final EditText editText;
    public final LinearLayout fieldsLayout;
    public final CircleImageView imageView;
    public final LinearLayout innerFrame;
    public final LinearLayout itemView;
    public final ConstraintLayout mainContainer;
    /**
     * Non-final so that setModel can replace it; it is null until setModel runs, and the subclass
     * treats null as an empty model.
     */
    public LeaveRequestFields model;
    public final Button nextButton;
    public final LinearLayout nextFrame;
    public final TextView pendingItemAddress;
    public final TextView pendingItemCity;
    public final TextView pendingItemCode;
    public final TextView pendingItemCount;
    public final TextView pendingItemCountValue;
    public final TextView pendingItemEmail;
    public final TextView pendingItemMobile;
    public final TextView pendingItemNote;
    public final TextView pendingItemState;
    public final TextView pendingItemStatus;
    public final TextView pendingItemTitle;
    /**
     * Written by setPresenter. In ProfileDetailsBinding a null presenter leaves the back and next
     * buttons without click listeners.
     */
    public CancelLeaveRequestViewModel presenter;
    public final LinearLayout progressLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeView;
    public final RelativeLayout scrollcontainer;
    public final Toolbar toolbar;
    /**
     * Holds the constructor's last argument, lineView, not the root view that is passed to super.
     */
    public final View view;

    /**
     * Parameter order follows the subclass's super call rather than the field order, so swapping
     * two arguments of the same type would bind the wrong view without any error.
     */
    public EditProfileBinding(Object bindingComponent, View view, RelativeLayout scrollcontainer, Spinner dropdown, Button backButton, EditText editText, LinearLayout itemView, TextView pendingItemCount, LinearLayout contentLayout, TextView pendingItemEmail, TextView pendingItemMobile, TextView pendingItemAddress, LinearLayout fieldsLayout, TextView pendingItemCode, TextView pendingItemCity, RelativeLayout relativeView, TextView pendingItemState, LinearLayout innerFrame, CircleImageView imageView, TextView pendingItemTitle, TextView pendingItemNote, RecyclerView recyclerView, Button nextButton, TextView pendingItemCountValue, TextView pendingItemStatus, LinearLayout nextFrame, Toolbar toolbar, ConstraintLayout mainContainer, LinearLayout progressLayout, View lineView) {
        // The 1 is the number of observable slots; the subclass registers the model in slot 0 from
        // setModel.
        super(bindingComponent, view, 1);
        this.scrollcontainer = scrollcontainer;
        this.dropdown = dropdown;
        this.backButton = backButton;
        this.editText = editText;
        this.itemView = itemView;
        this.pendingItemCount = pendingItemCount;
        this.contentLayout = contentLayout;
        this.pendingItemEmail = pendingItemEmail;
        this.pendingItemMobile = pendingItemMobile;
        this.pendingItemAddress = pendingItemAddress;
        this.fieldsLayout = fieldsLayout;
        this.pendingItemCode = pendingItemCode;
        this.pendingItemCity = pendingItemCity;
        this.relativeView = relativeView;
        this.pendingItemState = pendingItemState;
        this.innerFrame = innerFrame;
        this.imageView = imageView;
        this.pendingItemTitle = pendingItemTitle;
        this.pendingItemNote = pendingItemNote;
        this.recyclerView = recyclerView;
        this.nextButton = nextButton;
        this.pendingItemCountValue = pendingItemCountValue;
        this.pendingItemStatus = pendingItemStatus;
        this.nextFrame = nextFrame;
        this.toolbar = toolbar;
        this.mainContainer = mainContainer;
        this.progressLayout = progressLayout;
        this.view = lineView;
    }

    public abstract void setModel(LeaveRequestFields model);

    public abstract void setPresenter(CancelLeaveRequestViewModel presenter);
}
