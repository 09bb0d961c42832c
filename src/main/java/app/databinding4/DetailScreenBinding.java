/*
 * Holds typed references to the views of one detail layout, plus a TravelRequestChangeViewModel
 * and a TravelFormState for a data binding subclass to fill in. The constructor receives every
 * view already located and stores each in a public final field, so the set of views is fixed for
 * the life of the binding. This class never assigns the two state fields. setModel and
 * setDetailFormState are aliases that go through the abstract setters, while the matching getters
 * read the fields directly.
 */
package app.databinding4;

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

import claim.viewmodel.TravelFormState;
import claim.viewmodel.TravelRequestChangeViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so a concrete subclass supplies the binding logic and the two state setters; this
 * class only carries the view references and the alias accessors.
 */
public abstract class DetailScreenBinding extends ViewDataBinding {
  /**
   * Each view field below is public and final, assigned once in the constructor from the argument
   * of the same name with no null check, so a view that was not found arrives here as null.
   */
  public final Button saveButton;

  public final TextView titleText;

  public final View headerView;

  public final View footerView;

  public final ImageView avatarImage;

  public final ImageView iconImage;

  public final RecyclerView itemList;

  public final Button retryButton;

  public final EditText searchInput;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout detailLayout;

  public final ConstraintLayout summaryLayout;

  public final TextView priceText;

  public final View dividerView;

  public final EditText noteInput;

  public final View overlayView;

  public final ConstraintLayout cardLayout;

  public final TextView subtitleText;

  public final RelativeLayout progressLayout;

  public final View badgeView;

  public final Spinner sortSpinner;

  public final Spinner filterSpinner;

  public final EditText nameInput;

  public final View separatorView;

  public final ImageView thumbImage;

  public final TextView countText;

  public final ImageView arrowImage;

  public final ImageView closeImage;

  public final ImageView shareImage;

  public final RelativeLayout bottomLayout;

  public final TextView dateText;

  public final TextView timeText;

  public final RelativeLayout topLayout;

  public final TextView statusText;

  public final TextView errorText;

  public final RelativeLayout emptyLayout;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView hintText;

  public final TextView detailText;

  public final TextView captionText;

  public final EditText commentInput;

  public final View bottomDivider;

  public final Toolbar toolbar;

  public final ImageView backImage;

  public final RelativeLayout headerLayout;

  public final ImageView editImage;

  public final RelativeLayout actionLayout;

  public final ImageView deleteImage;

  public final RelativeLayout infoLayout;

  public final ImageView moreImage;

  public final RelativeLayout footerLayout;

  public final TextView footnoteText;

  /**
   * Public and not final; nothing in this class writes it, so getModel returns null until a
   * subclass setter or outside code assigns it.
   */
  public TravelRequestChangeViewModel mMainState;

  /**
   * Follows the same rule as mMainState: getDetailFormState only reads it back, and it stays null
   * until something assigns it.
   */
  public TravelFormState mDetailState;

  /**
   * Parameter order matches field order, and callers must keep to it. Many parameters share a
   * type, so swapping two TextViews would still compile and bind the wrong view.
   */
  public DetailScreenBinding(Object _bindingComponent, View _root,
      Button saveButton, TextView titleText, View headerView, View footerView,
      ImageView avatarImage, ImageView iconImage, RecyclerView itemList, Button retryButton,
      EditText searchInput, ConstraintLayout contentLayout, ConstraintLayout detailLayout,
      ConstraintLayout summaryLayout, TextView priceText, View dividerView, EditText noteInput,
      View overlayView, ConstraintLayout cardLayout, TextView subtitleText,
      RelativeLayout progressLayout, View badgeView, Spinner sortSpinner, Spinner filterSpinner,
      EditText nameInput, View separatorView, ImageView thumbImage, TextView countText,
      ImageView arrowImage, ImageView closeImage, ImageView shareImage,
      RelativeLayout bottomLayout, TextView dateText, TextView timeText, RelativeLayout topLayout,
      TextView statusText, TextView errorText, RelativeLayout emptyLayout, TextView labelText,
      TextView valueText, TextView hintText, TextView detailText, TextView captionText,
      EditText commentInput, View bottomDivider, Toolbar toolbar, ImageView backImage,
      RelativeLayout headerLayout, ImageView editImage, RelativeLayout actionLayout,
      ImageView deleteImage, RelativeLayout infoLayout, ImageView moreImage,
      RelativeLayout footerLayout, TextView footnoteText) {
    // The last argument is ViewDataBinding's local field count. One slot is reserved for observing
    // an observable object, while the footer, header, list and row bindings reserve none.
    super(_bindingComponent, _root, 1);
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.headerView = headerView;
    this.footerView = footerView;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.retryButton = retryButton;
    this.searchInput = searchInput;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.summaryLayout = summaryLayout;
    this.priceText = priceText;
    this.dividerView = dividerView;
    this.noteInput = noteInput;
    this.overlayView = overlayView;
    this.cardLayout = cardLayout;
    this.subtitleText = subtitleText;
    this.progressLayout = progressLayout;
    this.badgeView = badgeView;
    this.sortSpinner = sortSpinner;
    this.filterSpinner = filterSpinner;
    this.nameInput = nameInput;
    this.separatorView = separatorView;
    this.thumbImage = thumbImage;
    this.countText = countText;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    this.shareImage = shareImage;
    this.bottomLayout = bottomLayout;
    this.dateText = dateText;
    this.timeText = timeText;
    this.topLayout = topLayout;
    this.statusText = statusText;
    this.errorText = errorText;
    this.emptyLayout = emptyLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.detailText = detailText;
    this.captionText = captionText;
    this.commentInput = commentInput;
    this.bottomDivider = bottomDivider;
    this.toolbar = toolbar;
    this.backImage = backImage;
    this.headerLayout = headerLayout;
    this.editImage = editImage;
    this.actionLayout = actionLayout;
    this.deleteImage = deleteImage;
    this.infoLayout = infoLayout;
    this.moreImage = moreImage;
    this.footerLayout = footerLayout;
    this.footnoteText = footnoteText;
  }

  /**
   * Left to the subclass; getModel and getDetailFormState below only read the two fields back.
   */
  public abstract void setMainState(TravelRequestChangeViewModel mainState);

  /**
   * Only declared here, like setMainState. setDetailFormState forwards to it, so the subclass
   * decides whether mDetailState is stored and whether a rebind is requested.
   */
  public abstract void setDetailState(TravelFormState detailState);

  /** The destination screen sets its two states under these names. */
  public TravelRequestChangeViewModel getModel() {
    // Reads the field directly rather than through the subclass, so it returns whatever was last
    // assigned to mMainState, or null.
    return mMainState;
  }

  /**
   * Forwards unchanged to the abstract setter. For example, setModel(vm) followed by getModel()
   * returns vm only if the subclass's setMainState stores vm in mMainState.
   */
  public void setModel(TravelRequestChangeViewModel model) {
    setMainState(model);
  }

  public TravelFormState getDetailFormState() {
    return mDetailState;
  }

  /**
   * Forwards to setDetailState, so both names share one implementation and any rebinding the
   * subclass does happens the same way for either call.
   */
  public void setDetailFormState(TravelFormState detailFormState) {
    setDetailState(detailFormState);
  }
}
