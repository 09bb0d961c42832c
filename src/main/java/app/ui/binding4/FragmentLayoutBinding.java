/*
 * Holds direct references to the views of a fragment layout, plus a form listener and a detail
 * view model, on top of the data binding base class. The constructor receives every view already
 * resolved and stores each one in a final public field. The two abstract setters leave it to a
 * subclass to store and apply the listener and view model after construction. The getters at the
 * end expose the same fields under the names the promotion request screen uses, so one view can be
 * reached through either name.
 */
package app.ui.binding4;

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

import app.requisition.PromotionRequestForm;
import app.requisition.PromotionRequestDetailViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLayoutBinding extends ViewDataBinding {
   public final Button actionButton;
   public final TextView addressText;
   public final CircleImageView avatarImage;
   public final LinearLayout bottomBar;
   public final TextView bottomText;
   public final ImageView badgeImage;
   public final TextView cancelText;
   public final TextView centerText;
   public final TabLayout tabLayout;
   public final TextView codeText;
   public final ConstraintLayout contentLayout;
   public final Button confirmButton;
   public final TextView countText;
   public final TextView dateText;
   public final TextView emailText;
   public final TextView endText;
   public final View divider;
   public final TextView footerText;
   public final TextView headerText;
   public final RecyclerView historyList;
   public final ImageView leftIcon;
   public final TextView leftText;
   public final TextView labelText;
   public final TextView nameText;
   public final TextView noteText;
   public final TextView phoneText;
   public final RecyclerView primaryList;
   public final TextView priceText;
   public final TextView unitText;
   public final ImageView rightIcon;
   public final TextView rightText;
   public final RecyclerView secondaryList;
   public final View separator;
   public final EditText searchInput;
   public final Spinner spinner;
   public final TextView startText;
   public final TextView statusText;
   public final TextView titleText;
   public final TextView topText;
   public final TextView totalText;
   public final TextView discountText;
   public final Toolbar toolbar;
   /**
    * This RelativeLayout arrives as its own argument, separate from the rootView handed to the
    * base class, so the two can be different views.
    */
   public final RelativeLayout root;
   public final TextView timeText;
   public final TextView typeText;
   /**
    * Unlike the view fields, this is not final: the constructor leaves it null, and only a
    * subclass's setListener can fill it later.
    */
   public PromotionRequestForm listener;
   /**
    * Also left null by the constructor; it stays null until setViewModel is called on a concrete
    * subclass.
    */
   public PromotionRequestDetailViewModel viewModel;

   /**
    * The parameters come in a different order from the field declarations, so callers must pass
    * views by position in this list. Swapping two views of the same type, such as two TextViews,
    * still compiles but wires the wrong widget to a field.
    */
   public FragmentLayoutBinding(Object bindingComponent, View rootView, RelativeLayout root, Spinner spinner, Button actionButton, View divider, ImageView leftIcon, ImageView rightIcon, RecyclerView primaryList, RecyclerView secondaryList, EditText searchInput, TextView titleText, TextView nameText, TextView emailText, TextView phoneText, TextView addressText, RecyclerView historyList, TextView countText, CircleImageView avatarImage, ImageView badgeImage, TextView dateText, TextView timeText, Button confirmButton, TextView cancelText, TabLayout tabLayout, TextView statusText, TextView priceText, TextView totalText, TextView discountText, TextView labelText, TextView unitText, TextView noteText, TextView typeText, TextView codeText, Toolbar toolbar, ConstraintLayout contentLayout, TextView headerText, TextView footerText, TextView startText, TextView endText, TextView leftText, TextView rightText, TextView topText, TextView bottomText, TextView centerText, View separator, LinearLayout bottomBar) {
      // The third argument is the number of observable local fields the base class tracks; this
      // binding reserves one.
      super(bindingComponent, rootView, 1);
      this.root = root;
      this.spinner = spinner;
      this.actionButton = actionButton;
      this.divider = divider;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.primaryList = primaryList;
      this.secondaryList = secondaryList;
      this.searchInput = searchInput;
      this.titleText = titleText;
      this.nameText = nameText;
      this.emailText = emailText;
      this.phoneText = phoneText;
      this.addressText = addressText;
      this.historyList = historyList;
      this.countText = countText;
      this.avatarImage = avatarImage;
      this.badgeImage = badgeImage;
      this.dateText = dateText;
      this.timeText = timeText;
      this.confirmButton = confirmButton;
      this.cancelText = cancelText;
      this.tabLayout = tabLayout;
      this.statusText = statusText;
      this.priceText = priceText;
      this.totalText = totalText;
      this.discountText = discountText;
      this.labelText = labelText;
      this.unitText = unitText;
      this.noteText = noteText;
      this.typeText = typeText;
      this.codeText = codeText;
      this.toolbar = toolbar;
      this.contentLayout = contentLayout;
      this.headerText = headerText;
      this.footerText = footerText;
      this.startText = startText;
      this.endText = endText;
      this.leftText = leftText;
      this.rightText = rightText;
      this.topText = topText;
      this.bottomText = bottomText;
      this.centerText = centerText;
      this.separator = separator;
      this.bottomBar = bottomBar;
   }

   /**
    * The constructor never calls this, so listener is null until a caller does; a subclass decides
    * how the form is stored and bound.
    */
   public abstract void setListener(PromotionRequestForm listener);

   /**
    * Like setListener, this is abstract and is not called during construction; code that reads
    * viewModel before a caller sets it sees null.
    */
   public abstract void setViewModel(PromotionRequestDetailViewModel viewModel);

   // The names the promotion request screen gives these views.
   public CircleImageView getProfileImage() { return avatarImage; }
   /**
    * Each getter returns one of the final fields above, so changing a view through a screen name
    * such as getHeaderLayout() affects the same widget as going through its field, here
    * contentLayout.
    */
   public ConstraintLayout getHeaderLayout() { return contentLayout; }
   public TextView getEmployeeName() { return emailText; }
   public TextView getEmployeeDesignation() { return countText; }
   public TextView getEmployeeDepartment() { return nameText; }
   public TextView getLabelPromotionType() { return priceText; }
   public TextView getLabelEffectDate() { return totalText; }
   public TextView getLabelReason() { return discountText; }
   public TextView getLabelAttachments() { return labelText; }
   public TextView getLabelRemarks() { return unitText; }
   public TextView getLabelJustification() { return noteText; }
   public TextView getLabelGrade() { return typeText; }
   public TextView getLabelLocation() { return codeText; }
   public ImageView getAttachDocument() { return rightIcon; }
   public ImageView getAttachPhoto() { return leftIcon; }
   public ImageView getViewProfile() { return badgeImage; }
   /**
    * Click handlers set through getApproveButton or getRejectButton land on actionButton and
    * confirmButton, the two Button fields.
    */
   public Button getApproveButton() { return actionButton; }
   public Button getRejectButton() { return confirmButton; }
   /**
    * The result is the searchInput EditText, so callers can set and read text on it.
    */
   public EditText getDocumentLayout() { return searchInput; }
   public RelativeLayout getActionLayout() { return root; }
   public Spinner getApproverList() { return spinner; }
   /**
    * These three getters return the three RecyclerView fields (historyList, primaryList,
    * secondaryList), one each; an adapter set through either name is seen through the other.
    */
   public RecyclerView getImageList() { return historyList; }
   public RecyclerView getAttachmentList() { return primaryList; }
   public RecyclerView getDocumentList() { return secondaryList; }
   public TextView getOrgLevelText() { return statusText; }
}
