/*
 * Gives a form screen typed access to its views, among them a spinner, an email input, save,
 * cancel and more buttons, a circular avatar and a list, plus two model slots of types
 * ApprovalFormData and ReimbursementRequestDetailViewModel. The constructor stores each passed
 * view into a final field by position. Filling the two model fields is left to whichever subclass
 * implements the abstract setters.
 */
package app.ui.binding4;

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

import de.hdodenhof.circleimageview.CircleImageView;

import app.requisition.ApprovalFormData;
import app.requisition.ReimbursementRequestDetailViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class FormScreenBinding extends ViewDataBinding {

    /**
     * This class never writes it, so it stays null until a subclass or caller assigns it; the same
     * holds for profileModel.
     */
    public ApprovalFormData settingsModel;

    public final EditText emailInput;

    public final TextView addressText;

    public final TextView bioText;

    public final Button cancelButton;

    public final ConstraintLayout contentLayout;

    public final Spinner countrySpinner;

    public final View dividerView;

    public final RelativeLayout spinnerPanel;

    public ReimbursementRequestDetailViewModel profileModel;

    public final RelativeLayout bottomPanel;

    public final TextView cityText;

    public final TextView titleText;

    public final TextView phoneText;

    public final View separatorView;

    public final TextView emailLabel;

    public final TextView nameText;

    public final TextView zipText;

    public final CircleImageView avatarView;

    public final TextView statusText;

    public final Button moreButton;

    public final Button saveButton;

    public final Toolbar toolbarView;

    public final ImageView iconView;

    public final RecyclerView itemList;


    public final View footerDivider;

    /**
     * Parameter names do not match the fields they fill: addressText2 goes to bioText, bioText2 to
     * statusText, cityText2 to addressText and isActive to cityText, so call by position and not
     * by name.
     */
    public FormScreenBinding(Object obj, View view, TextView textView, TextView nameText2, RelativeLayout relativeLayout, Spinner spinner,
                                Button button1, Button button2, TextView editText, EditText textInputEditText, ImageView imageView, TextView bioText2,
                                View view2, TextView addressText2, CircleImageView circleImageView, TextView phoneText2, View view3, RecyclerView recyclerView,
                                Button button3, View view4, TextView cityText2, TextView isActive, TextView zipText2, Toolbar toolbar,
                                ConstraintLayout constraintLayout, RelativeLayout relativeLayout2) {

        // The 1 tells ViewDataBinding to keep one slot for an observed local field.
        super(obj, view, 1);

        this.titleText = textView;
        this.nameText = nameText2;
        this.spinnerPanel = relativeLayout;
        this.countrySpinner = spinner;
        this.saveButton = button1;
        this.cancelButton = button2;
        // emailLabel receives a plain TextView, while emailInput below receives the editable
        // EditText.
        this.emailLabel = editText;
        this.emailInput = textInputEditText;
        this.iconView = imageView;
        this.statusText = bioText2;
        this.dividerView = view2;
        this.bioText = addressText2;
        this.avatarView = circleImageView;
        this.phoneText = phoneText2;
        this.separatorView = view3;
        this.itemList = recyclerView;
        this.moreButton = button3;
        this.footerDivider = view4;
        this.addressText = cityText2;
        this.cityText = isActive;
        this.zipText = zipText2;
        this.toolbarView = toolbar;
        this.contentLayout = constraintLayout;
        this.bottomPanel = relativeLayout2;
    }

    /**
     * Both model setters are abstract, so any concrete subclass must supply them; nothing in this
     * class updates views when they are called.
     */
    public abstract void setSettings(ApprovalFormData settings);

    public abstract void setProfile(ReimbursementRequestDetailViewModel profile);
}
