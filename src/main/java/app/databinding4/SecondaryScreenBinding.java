/*
 * Holds typed references to one layout's views, plus a TravelRequestWorkFlowViewModel and an
 * ApprovalRequestModel for a subclass to bind. The views are fixed at construction in public final
 * fields. The two state fields are public and are assigned only by the subclass's implementation
 * of the abstract setters or by outside code, since this class never writes them.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import claim.viewmodel.ApprovalRequestModel;
import claim.viewmodel.TravelRequestWorkFlowViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class SecondaryScreenBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView emailText;

  public final TextView phoneText;

  public final Button editButton;

  public final TextView bioText;

  public final View statusView;

  public final TextView followersText;

  public final TextView followingText;

  public final CircleImageView profileImage;

  public final RelativeLayout statsLayout;

  public final RelativeLayout menuLayout;

  public final TextView locationText;

  public final Toolbar toolbar;

  public final ScrollView scrollView;

  public final TextView websiteText;

  public final View coverView;

  public final TextView joinedText;

  /**
   * Unlike DetailScreenBinding, this class has no getter or alias setter, so callers read the
   * field directly and see null until it is assigned.
   */
  public TravelRequestWorkFlowViewModel mSecondaryViewModel;

  public ApprovalRequestModel mSecondaryState;

  /**
   * Arguments are stored in the order given, with no null checks. Several share the TextView type,
   * so a misordered call still compiles.
   */
  public SecondaryScreenBinding(Object _bindingComponent, View _root,
      TextView nameText, TextView emailText, TextView phoneText, Button editButton,
      TextView bioText, View statusView, TextView followersText, TextView followingText,
      CircleImageView profileImage, RelativeLayout statsLayout, RelativeLayout menuLayout,
      TextView locationText, Toolbar toolbar, ScrollView scrollView, TextView websiteText,
      View coverView, TextView joinedText) {
    // Reserves one local observable field slot in ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.editButton = editButton;
    this.bioText = bioText;
    this.statusView = statusView;
    this.followersText = followersText;
    this.followingText = followingText;
    this.profileImage = profileImage;
    this.statsLayout = statsLayout;
    this.menuLayout = menuLayout;
    this.locationText = locationText;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.websiteText = websiteText;
    this.coverView = coverView;
    this.joinedText = joinedText;
  }

  public abstract void setSecondaryViewModel(
      TravelRequestWorkFlowViewModel secondaryViewModel);

  public abstract void setSecondaryState(ApprovalRequestModel secondaryState);
}
