/*
 * Holds the views of a profile header, a circular profile image, a details image and seven text
 * views, for code that fills them directly; there is no model and no bind logic. The constructor
 * assigns eight final fields by position, and phoneText, not being final, is not set by it and
 * stays null until assigned.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {
    /**
     * Set in a static block rather than inline, so under Java's rules it is not a compile-time
     * constant and reads of it are not folded into callers.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public final TextView attachmentCountText;

    public final CircleImageView profileImage;

    public final TextView startDateText;

    public final ImageView detailsButton;

    public final TextView titleText;

    public final TextView requestDateText;

    public final TextView leaveTypeText;

    public TextView phoneText;

    public final TextView endDateText;

    /**
     * Unlike the sibling bindings, the root view comes first and the binding component last. The
     * heading argument fills startDateText.
     */
    public ProfileHeaderBinding3(View _root, ImageView iconView, TextView nameText, TextView job, TextView subtitle,
                                    TextView heading, TextView address, TextView location, CircleImageView avatar,
                                    Object _bindingComponent) {
        // Zero local observed fields are reserved, since this binding watches no model.
        super(_bindingComponent, _root, 0);
        // Parameter names differ from the fields: nameText fills leaveTypeText, job fills
        // titleText, subtitle fills endDateText, address fills attachmentCountText and location
        // fills requestDateText.
        this.detailsButton = iconView;
        this.leaveTypeText = nameText;
        this.titleText = job;
        this.endDateText = subtitle;
        this.startDateText = heading;
        this.attachmentCountText = address;
        this.requestDateText = location;
        this.profileImage = avatar;
    }
}
