package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.requisition.FormState;
import app.requisition.LeaveRequestDetailViewModel;
import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * Not final and not set in the constructor, so it is null until assigned.
     */
    public LeaveRequestDetailViewModel detailModel;

    /**
     * Same null start as detailModel.
     */
    public FormState settingsModel;

    public final RelativeLayout spinnerLayout;

    public final Spinner sortSpinner;

    public final Button saveButton;

    public final TextView titleText;

    /**
     * itemsList and secondaryList are both RecyclerViews. Only their argument position tells them
     * apart.
     */
    public final RecyclerView itemsList;

    public final LinearLayout contentLayout;

    public final TextView labelText;

    public final TextView infoText;

    public final TextView rowOneText;

    public final EditText searchInput;

    public final TextView rowTwoText;

    public final TextView rowThreeText;

    public final LinearLayout bottomLayout;

    public final TextView footerTitle;

    public final TextView rowFourText;

    public final TextView footerNote;

    public final TextView helperText;

    public final TextView cardTitle;

    public final TextView rowFiveText;

    public final TextView statusText;

    public final RelativeLayout footerLayout;

    public final TextView switchLabel;

    public final TextView rowSixText;

    public final TextView cardSubtitle;

    public final LinearLayout statusLayout;

    public final TextView detailText;

    public final CircleImageView avatarImage;

    public final Button confirmButton;
    /** The reject button and the approver section under the names FormBinding3 uses. */
    public final Button backButton;
    public final RelativeLayout toolbarLayout;

    public final TextView valueText;

    public final TextView secondaryTitle;

    public final TextView switchNote;

    public final Switch enableSwitch;

    public final TextView secondarySubtitle;

    public final TextView rowSevenText;

    public final TextView footerSubtitle;

    public final TextView cardNote;

    public final Toolbar toolbar;

    /**
     * rootLayout and contentRoot are both ConstraintLayouts, so the same positional rule applies
     * to them.
     */
    public final ConstraintLayout rootLayout;

    public final RelativeLayout overlayLayout;

    public final ConstraintLayout contentRoot;

    public final LinearLayout listContainer;

    public final TextView listTitle;

    public final TextView listSubtitle;

    public final LinearLayout secondaryContainer;

    public final TextView hintText;

    public final TextView errorText;

    public final View divider;

    public final RecyclerView secondaryList;

    /**
     * Each argument goes by position into the field of the same name. The list holds many
     * TextViews, LinearLayouts and RelativeLayouts, so two same-typed views passed in the wrong
     * order still compile and bind the wrong view. bindingComponent is the first parameter but the
     * third argument to super.
     */
    public SettingsBinding(Object bindingComponent, View root, RelativeLayout spinnerLayout, Spinner sortSpinner,
                           Button saveButton, TextView titleText, RecyclerView itemsList,
                           LinearLayout contentLayout, TextView labelText, TextView infoText, TextView rowOneText,
                           EditText searchInput, TextView rowTwoText, TextView rowThreeText,
                           LinearLayout bottomLayout, TextView footerTitle, TextView rowFourText,
                           TextView footerNote, TextView helperText, TextView cardTitle, TextView rowFiveText,
                           TextView statusText, RelativeLayout footerLayout, TextView switchLabel,
                           TextView rowSixText, TextView cardSubtitle, LinearLayout statusLayout,
                           TextView detailText, CircleImageView avatarImage, Button confirmButton,
                           TextView valueText, TextView secondaryTitle, TextView switchNote,
                           Switch enableSwitch, TextView secondarySubtitle, TextView rowSevenText,
                           TextView footerSubtitle, TextView cardNote, Toolbar toolbar,
                           ConstraintLayout rootLayout, RelativeLayout overlayLayout,
                           ConstraintLayout contentRoot, LinearLayout listContainer, TextView listTitle,
                           TextView listSubtitle, LinearLayout secondaryContainer, TextView hintText,
                           TextView errorText, View divider, RecyclerView secondaryList) {
        // Passes 1, like the other bindings here that carry model fields. The view-only bindings
        // pass 0.
        super(bindingComponent, root, 1);
        this.spinnerLayout = spinnerLayout;
        this.sortSpinner = sortSpinner;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.infoText = infoText;
        this.rowOneText = rowOneText;
        this.searchInput = searchInput;
        this.rowTwoText = rowTwoText;
        this.rowThreeText = rowThreeText;
        this.bottomLayout = bottomLayout;
        this.footerTitle = footerTitle;
        this.rowFourText = rowFourText;
        this.footerNote = footerNote;
        this.helperText = helperText;
        this.cardTitle = cardTitle;
        this.rowFiveText = rowFiveText;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.switchLabel = switchLabel;
        this.rowSixText = rowSixText;
        this.cardSubtitle = cardSubtitle;
        this.statusLayout = statusLayout;
        this.detailText = detailText;
        this.avatarImage = avatarImage;
        this.confirmButton = confirmButton;
        this.backButton = confirmButton;
        this.valueText = valueText;
        this.secondaryTitle = secondaryTitle;
        this.switchNote = switchNote;
        this.enableSwitch = enableSwitch;
        this.secondarySubtitle = secondarySubtitle;
        this.rowSevenText = rowSevenText;
        this.footerSubtitle = footerSubtitle;
        this.cardNote = cardNote;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.overlayLayout = overlayLayout;
        this.toolbarLayout = overlayLayout;
        this.contentRoot = contentRoot;
        this.listContainer = listContainer;
        this.listTitle = listTitle;
        this.listSubtitle = listSubtitle;
        this.secondaryContainer = secondaryContainer;
        this.hintText = hintText;
        this.errorText = errorText;
        this.divider = divider;
        this.secondaryList = secondaryList;
    }

    /**
     * Nothing in this class assigns settingsModel. Whether the setter stores it is up to the
     * implementation.
     */
    public abstract void setSettingsModel(FormState settingsModel);

    /**
     * Likewise for detailModel.
     */
    public abstract void setDetailModel(LeaveRequestDetailViewModel detailModel);

}
