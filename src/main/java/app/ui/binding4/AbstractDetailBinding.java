/*
 * Abstract data-binding base for a shift exchange detail screen that holds the screen's inflated
 * views and two model slots. A subclass constructor hands in twenty-six views, and this
 * constructor keeps each under its own final field. It then assigns fifteen alias fields that
 * point at the same objects, so approverSpinner, sortSpinner and itemSource, for example, are one
 * Spinner. Model values go in through the abstract setItem and setState, and getState and getItem
 * read the detailItem and item fields back as they stand.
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

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.requisition.ShiftExchangeApprovalForm;
import app.requisition.ShiftExchangeDetailViewModel;

public abstract class AbstractDetailBinding extends ViewDataBinding {
    /**
     * Returned unchanged by getState; no code in this class assigns it, so it stays null until
     * something outside the constructor does.
     */
    public ShiftExchangeDetailViewModel detailItem;
    /**
     * Neither assigned nor read by this class's own methods.
     */
    public ShiftExchangeApprovalForm profileViewModel;
    /** The form as ProfileDetailBinding keeps it. */
    public ShiftExchangeApprovalForm item;
    /**
     * Each view field below is final and is set once from the constructor argument of the same
     * name; none is checked for null.
     */
    public final RelativeLayout approverLayout;
    public final Spinner approverSpinner;
    public final Button approveButton;
    public final EditText commentEdit;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView headerText;
    public final LinearLayout detailsLayout;
    public final TextView dateText;
    public final TextView countText;
    public final LinearLayout infoLayout;
    public final TextView statusText;
    public final CircleImageView avatarImage;
    public final TextView authorText;
    public final TextView tagsText;
    public final LinearLayout footerLayout;
    public final TextView approverLabel;
    public final TextView footerText;
    public final CircleImageView iconImage;
    public final TextView userName;
    public final TextView vendorText;
    public final Button submitButton;
    public final TextView toolbarTitle;
    public final Toolbar toolbar;
    public final ConstraintLayout toolbarLayout;
    /**
     * Typed as plain View, so any kind of view can fill this slot.
     */
    public final View layoutAnimating;
    /** The same views under the names ShiftExchangeRequestDetailActivity and ProfileDetailBinding use. */
    public final ConstraintLayout rootLayout;
    public final TextView ratingText;
    public final LinearLayout reviewLayout;
    public final TextView emptyText;
    public final TextView reviewText;
    public final TextView thumbnailText;
    public final TextView sizeText;
    public final Button actionButton;
    public final EditText searchField;
    public final RelativeLayout progressLayout;
    public final CircleImageView thumbnailImage;
    public final Spinner sortSpinner;
    public final Spinner itemSource;
    public final Button cancelButton;
    public final Button doneButton;
    public AbstractDetailBinding(Object bindingComponent,
                                    View root,
                                    RelativeLayout approverLayout,
                                    Spinner approverSpinner,
                                    Button approveButton,
                                    EditText commentEdit,
                                    TextView titleText,
                                    TextView subtitleText,
                                    TextView headerText,
                                    LinearLayout detailsLayout,
                                    TextView dateText,
                                    TextView countText,
                                    LinearLayout infoLayout,
                                    TextView statusText,
                                    CircleImageView avatarImage,
                                    TextView authorText,
                                    TextView tagsText,
                                    LinearLayout footerLayout,
                                    TextView approverLabel,
                                    TextView footerText,
                                    CircleImageView iconImage,
                                    TextView userName,
                                    TextView vendorText,
                                    Button submitButton,
                                    TextView toolbarTitle,
                                    Toolbar toolbar,
                                    ConstraintLayout toolbarLayout,
                                    View layoutAnimating) {
        // The 1 is the number of observable model slots the data-binding base tracks for this
        // binding, which gives subclasses slot 0 to register a model in.
        super(bindingComponent, root, 1);
        this.approverLayout = approverLayout;
        this.approverSpinner = approverSpinner;
        this.approveButton = approveButton;
        this.commentEdit = commentEdit;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        this.detailsLayout = detailsLayout;
        this.dateText = dateText;
        this.countText = countText;
        this.infoLayout = infoLayout;
        this.statusText = statusText;
        this.avatarImage = avatarImage;
        this.authorText = authorText;
        this.tagsText = tagsText;
        this.footerLayout = footerLayout;
        this.approverLabel = approverLabel;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.userName = userName;
        this.vendorText = vendorText;
        this.submitButton = submitButton;
        this.toolbarTitle = toolbarTitle;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.layoutAnimating = layoutAnimating;
        // From here each alias receives an object already stored above, so no extra views exist: a
        // visibility or text change made through rootLayout is the same change as one made through
        // toolbarLayout.
        this.rootLayout = toolbarLayout;
        this.ratingText = headerText;
        this.reviewLayout = footerLayout;
        this.emptyText = approverLabel;
        this.reviewText = footerText;
        this.thumbnailText = userName;
        this.sizeText = vendorText;
        // approveButton ends up under three names (approveButton, actionButton, doneButton), while
        // cancelButton is the submitButton object.
        this.actionButton = approveButton;
        this.searchField = commentEdit;
        this.progressLayout = approverLayout;
        this.thumbnailImage = iconImage;
        // sortSpinner and itemSource are both the approverSpinner object, so an item-selected
        // listener set through either replaces one set through the other.
        this.sortSpinner = approverSpinner;
        this.itemSource = approverSpinner;
        this.cancelButton = submitButton;
        this.doneButton = approveButton;
    }
    /**
     * Takes the ShiftExchangeApprovalForm; the matching field is profileViewModel.
     */
    public abstract void setItem(ShiftExchangeApprovalForm profileViewModel);

    /**
     * Abstract counterpart to getState; nothing here ties the two together, so getState returns
     * whatever detailItem holds, and a subclass must assign that field for it to be non-null.
     */
    public abstract void setState(ShiftExchangeDetailViewModel detailItem);

    public ShiftExchangeDetailViewModel getState() { return detailItem; }

    /**
     * Returns the item field as stored, null until it is assigned.
     */
    public ShiftExchangeApprovalForm getItem() { return item; }
}
