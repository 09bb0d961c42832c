/*
 * Declares the views of a profile detail layout as public final fields, plus two bindable inputs,
 * a RatingViewModel and a RequestFormState. The constructor only stores view references; how the
 * inputs reach the views is left to subclasses through the abstract setters, and the one
 * observable local field declared to ViewDataBinding is there for such a subclass to register.
 */
package app.binding2;

import app.rating.RatingViewModel;
import app.rating.RequestFormState;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileDetailBinding extends ViewDataBinding {

    /**
     * This field holds the view argument, not the root argument; root goes to ViewDataBinding as
     * the binding's root view.
     */
    public final View root;
    public final CircleImageView avatar;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView addressText;
    public final TextView websiteText;
    public final RatingBar ratingBar;
    public final View ratingDivider;
    public final TextView ratingLabel;
    public final TextView reviewCountText;
    public final RecyclerView reviewList;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView priceText;
    public final Toolbar detailToolbar;
    public final View footerDivider;

    public final RelativeLayout actionFrame;
    public final View actionDivider;
    public final TextView actionText;
    public final RelativeLayout avatarFrame;
    public final RelativeLayout ratingFrame;
    public final RelativeLayout footerFrame;
    /**
     * Read back through getRating(); nothing in this class assigns it, so it stays null until a
     * subclass's setRating stores a value or other code writes the public field.
     */
    public RatingViewModel ratingInfo;

    public RequestFormState profile;

    public ProfileDetailBinding(Object dataBindingComponent, View root, View view, RelativeLayout avatarFrame, CircleImageView avatar, TextView nameText,
            TextView emailText, TextView phoneText, TextView addressText, TextView websiteText, RelativeLayout ratingFrame, RatingBar ratingBar, View ratingDivider,
            TextView ratingLabel, TextView reviewCountText, RecyclerView reviewList, TextView dateText, TextView statusText, TextView priceText, Toolbar detailToolbar,
            View footerDivider, RelativeLayout footerFrame, RelativeLayout actionFrame, View actionDivider, TextView actionText) {
        // 1 tells ViewDataBinding to reserve one observable local field slot.
        super(dataBindingComponent, root, 1);
        this.root = view;
        this.avatarFrame = avatarFrame;
        this.avatar = avatar;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.websiteText = websiteText;
        this.ratingFrame = ratingFrame;
        this.ratingBar = ratingBar;
        this.ratingDivider = ratingDivider;
        this.ratingLabel = ratingLabel;
        this.reviewCountText = reviewCountText;
        this.reviewList = reviewList;
        this.dateText = dateText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.detailToolbar = detailToolbar;
        this.footerDivider = footerDivider;
        this.footerFrame = footerFrame;
        this.actionFrame = actionFrame;
        this.actionDivider = actionDivider;
        this.actionText = actionText;
    }

    /**
     * Implementations decide how the rating reaches the views; getRating only returns the stored
     * field.
     */
    public abstract void setRating(RatingViewModel ratingInfo);

    public RatingViewModel getRating() {
        return ratingInfo;
    }

    public abstract void setProfile(RequestFormState detail);
}
