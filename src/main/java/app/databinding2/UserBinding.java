/*
 * Abstract binding for a user row: eight text views, one relative layout, one linear layout and
 * one CircleImageView, each kept in a public final field. Its static inflate asks DataBindingUtil
 * for the leave calendar list item layout, which returns the concrete subclass typed as this
 * class. The constructor only stores the views it is handed.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class UserBinding extends ViewDataBinding {
    public static final int ROOT_ID;
    public final RelativeLayout headerLayout;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView emailText;
    public final TextView phoneText;
    public final LinearLayout detailsLayout;
    public final TextView ageText;
    public final TextView genderText;
    public final TextView cityText;
    public final CircleImageView avatarImage;
    public final TextView badgeText;

    static {
        ROOT_ID = 0;
    }

    /**
     * Eight parameters share the TextView type, so a swapped pair compiles and only shows up as
     * the wrong text in a field.
     */
    public UserBinding(Object bindingComponent, View root, RelativeLayout headerLayout, TextView nameText,
            TextView titleText, TextView emailText, TextView phoneText, LinearLayout detailsLayout, TextView ageText,
            TextView genderText, TextView cityText, CircleImageView avatarImage, TextView badgeText
    ) {
        // 0 reserves no observable field slots, so no bound object is watched.
        super(bindingComponent, root, 0);
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.titleText = titleText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.detailsLayout = detailsLayout;
        this.ageText = ageText;
        this.genderText = genderText;
        this.cityText = cityText;
        this.avatarImage = avatarImage;
        this.badgeText = badgeText;
    }

    public static UserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_leave_calendar, parent, attachToParent);
    }
}
