/*
 * Holds the typed view references and the two model variables for the detail layout, and leaves
 * binding logic to a subclass. The constructor only stores each view it receives; the subclass
 * resolves the views from the layout and must supply them in this exact parameter order. viewModel
 * and dataModel start as null, and the subclass's setter implementations assign them and schedule
 * the rebind.
 */
package app.ui.binding4;

import app.requisition.DetailData;
import app.requisition.TransferRequestDetailViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Extends ViewDataBinding, so the lock, rebind scheduling and change registration used by
 * DetailBinding come from that library class.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    public final TextView addressText;
    public final EditText titleInput;
    public final TextView bioText;
    public final Button actionButton;
    public final TextView dateText;
    public final ImageView iconImage;
    public final TextView detailText;
    public final TextView captionText;
    public final TextView emailText;
    public final View overlayView;
    public final TextView footerText;
    public final TextView nicknameText;
    public final RecyclerView listView;
    public final CircleImageView avatarImage;
    public final ConstraintLayout contentContainer;
    public final TextView priceText;
    public final TextView infoText;
    public final Spinner spinner;
    public final TextView nameText;
    public final TextView summaryText;
    public final TextView valueText;
    public final View dividerView;
    public final TextView headerText;
    public final RecyclerView secondListView;
    public final Toolbar toolbar;
    public final TextView timeText;
    public final TextView linkText;
    public final TextView hintText;
    public final TabLayout tabs;
    public final TextView typeText;
    public final Button saveButton;
    public final TextView phoneText;
    public final RecyclerView gridView;
    public final TextView labelText;
    public final ImageView secondaryImage;
    public final ImageView badgeImage;
    public final TextView statusText;
    public final TextView websiteText;
    public final RelativeLayout relativeLayout;
    public final LinearLayout buttonBar;
    /**
     * Not final, because the setters replace it after construction; DetailBinding reads it on each
     * binding pass and in its click and selection paths.
     */
    public TransferRequestDetailViewModel viewModel;
    /**
     * Observed through local field slot 0 once a subclass passes it to updateRegistration; a null
     * value leaves texts empty and the footer and status hidden.
     */
    public DetailData dataModel;

    /**
     * A long positional list in which many parameters share the type TextView, so a caller that
     * reorders two of them compiles without error and then binds views under the wrong names.
     */
    public DetailBindingBase(Object obj, View root, RelativeLayout relativeLayout,
                             Spinner spinner, Button actionButton, View overlayView,
                             ImageView iconImage, ImageView secondaryImage,
                             RecyclerView listView, RecyclerView secondListView,
                             EditText titleInput, TextView nameText, TextView labelText,
                             TextView summaryText, TextView valueText, TextView footerText,
                             RecyclerView gridView, TextView captionText, CircleImageView avatarImage,
                             ImageView badgeImage, TextView dateText, TextView timeText,
                             Button saveButton, TextView linkText, TabLayout tabs,
                             TextView headerText, TextView infoText, TextView detailText,
                             TextView statusText, TextView hintText, TextView priceText,
                             TextView typeText, Toolbar toolbar, ConstraintLayout contentContainer,
                             TextView emailText, TextView phoneText, TextView addressText,
                             TextView websiteText, TextView nicknameText, TextView bioText,
                             View dividerView, LinearLayout buttonBar) {
        // 1 is the number of observed local fields; it covers the single slot 0 that DetailBinding
        // registers for the data model.
        super(obj, root, 1);
        this.relativeLayout = relativeLayout;
        this.spinner = spinner;
        this.actionButton = actionButton;
        this.overlayView = overlayView;
        this.iconImage = iconImage;
        this.secondaryImage = secondaryImage;
        this.listView = listView;
        this.secondListView = secondListView;
        this.titleInput = titleInput;
        this.nameText = nameText;
        this.labelText = labelText;
        this.summaryText = summaryText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.gridView = gridView;
        this.captionText = captionText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.dateText = dateText;
        this.timeText = timeText;
        this.saveButton = saveButton;
        this.linkText = linkText;
        this.tabs = tabs;
        this.headerText = headerText;
        this.infoText = infoText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.priceText = priceText;
        this.typeText = typeText;
        this.toolbar = toolbar;
        this.contentContainer = contentContainer;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.websiteText = websiteText;
        this.nicknameText = nicknameText;
        this.bioText = bioText;
        this.dividerView = dividerView;
        this.buttonBar = buttonBar;
    }

    /**
     * Implementations are expected to store the model, mark it dirty and request a rebind, as
     * DetailBinding does with bit 0.
     */
    public abstract void setDataModel(DetailData dataModel);

    /**
     * In DetailBinding this stores the model and sets bit 1 without registering it for change
     * notices.
     */
    public abstract void setViewModel(TransferRequestDetailViewModel viewModel);

    /** The sixth field label the screen colours. */
    public TextView getTitleText() { return hintText; }
}
