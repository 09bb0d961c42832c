/*
 * Abstract base for the dashboard binding. It holds ten view references that the subclass fills by
 * position, plus the three variables its setters store, while the subclass supplies the dirty-flag
 * logic.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.obladex.hcmv3.claim.ui.activity.ClaimDashboardActivity;

import claim.viewmodel.ClaimDashboardViewModel;
import claim.viewmodel.RoleRightsState;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardBindingBase extends ViewDataBinding {
  public final ImageView backButton;

  public final ImageView homeIcon;

  public final ImageView menuIcon;

  public final CardView summaryCard;

  public final CardView detailCard;

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final TextView statusLabel;

  public final Toolbar toolbar;

  public final RelativeLayout contentLayout;

  /**
   * Used as the Context from which the click handlers start activities.
   */
  public ClaimDashboardActivity mActivity;

  /**
   * The click handlers start nothing while this is null.
   */
  public ClaimDashboardViewModel mReimbursementRequest;

  /**
   * Its viewRight value decides whether detailCard is shown.
   */
  public RoleRightsState mTravelRequest;

  /**
   * Parameters are taken by position, so the subclass's casts of the mapped array must follow this
   * exact order.
   */
  public DashboardBindingBase(Object _bindingComponent, View _root,
      ImageView backButton, ImageView homeIcon, ImageView menuIcon, CardView summaryCard,
      CardView detailCard, TextView titleLabel, TextView subtitleLabel, TextView statusLabel,
      Toolbar toolbar, RelativeLayout contentLayout) {
    // The 1 is the number of observer slots, matching the single slot 0 that the subclass uses for
    // the travel request.
    super(_bindingComponent, _root, 1);
    this.backButton = backButton;
    this.homeIcon = homeIcon;
    this.menuIcon = menuIcon;
    this.summaryCard = summaryCard;
    this.detailCard = detailCard;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.statusLabel = statusLabel;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  public abstract void setActivity(ClaimDashboardActivity activity);

  public abstract void setReimbursementRequest(ClaimDashboardViewModel reimbursementRequest);

  public abstract void setTravelRequest(RoleRightsState travelRequest);
}
