/*
 * Abstract holder for a profile layout's views: seven text views, four relative layouts, one image
 * view and one plain view, each in a public final field. FullProfileBinding looks them up and
 * passes them in, and this class stores them and does nothing else.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {
    public final TextView nameText;
    public final RelativeLayout headerLayout;
    public final TextView bioText;
    public final TextView followersText;
    public final TextView followingText;
    public final RelativeLayout bannerLayout;
    public final View statusView;
    public final TextView joinedText;
    public final TextView locationText;
    public final TextView websiteText;
    public final ImageView avatarImage;
    public final RelativeLayout actionsLayout;
    public final RelativeLayout bottomLayout;

    /**
     * Seven parameters share the TextView type, so a swapped pair compiles and only surfaces as
     * the wrong text in a field.
     */
    public ProfileBinding(Object bindingComponent, View root, TextView nameText,
            RelativeLayout headerLayout, TextView bioText, TextView followersText,
            TextView followingText, RelativeLayout bannerLayout, View statusView,
            TextView joinedText, TextView locationText, TextView websiteText,
            ImageView avatarImage, RelativeLayout actionsLayout, RelativeLayout bottomLayout) {
        // 0 reserves no observable field slots.
        super(bindingComponent, root, 0);
        this.nameText = nameText;
        this.headerLayout = headerLayout;
        this.bioText = bioText;
        this.followersText = followersText;
        this.followingText = followingText;
        this.bannerLayout = bannerLayout;
        this.statusView = statusView;
        this.joinedText = joinedText;
        this.locationText = locationText;
        this.websiteText = websiteText;
        this.avatarImage = avatarImage;
        this.actionsLayout = actionsLayout;
        this.bottomLayout = bottomLayout;
    }
}
