package app.approval;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.overtime.OverTimeRequestViewModel;
import app.overtime.ShiftExchangeInfo;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the profile screen's views and two models. Subclasses supply the setters that bind
 * ShiftExchangeInfo and OverTimeRequestViewModel.
 */
public abstract class ProfileBinding extends ViewDataBinding {
  public abstract void setProfileModel(final ShiftExchangeInfo value);
  public abstract void setSummaryModel(final OverTimeRequestViewModel value);
  /**
   * Public and non-final so subclass setters can replace them. Null until a setter runs.
   */
  public ShiftExchangeInfo profileModel;

  public OverTimeRequestViewModel summaryModel;

  public final TextView nameText;

  public final Button saveButton;

  public final TextView emailText;

  public final TextView phoneText;

  public final TextView addressText;

  public final View divider;

  public final CircleImageView avatarImage;

  public final RelativeLayout headerLayout;

  public final RelativeLayout contentLayout;

  public final Toolbar toolbar;

  public final ScrollView scrollView;

  public final View footerDivider;

  public final TextView statusText;

  public final TextView infoText;

  /**
   * Each view is stored exactly as passed, with no null check, so a missing view fails only when
   * first used.
   */
  public ProfileBinding(Object _bindingComponent, View _root, TextView nameText,Button saveButton,TextView emailText,TextView phoneText,TextView addressText,View divider,CircleImageView avatarImage,RelativeLayout headerLayout,RelativeLayout contentLayout,Toolbar toolbar,ScrollView scrollView,View footerDivider,TextView statusText,TextView infoText) {
    super(_bindingComponent, _root, 1);
    this.nameText = nameText;
    this.saveButton = saveButton;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.footerDivider = footerDivider;
    this.statusText = statusText;
    this.infoText = infoText;
  }
}
