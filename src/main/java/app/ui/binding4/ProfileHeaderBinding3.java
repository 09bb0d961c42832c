package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public final TextView addressText;

    public final CircleImageView avatarView;

    public final TextView bioText;

    public final ImageView iconView;

    public final TextView jobText;

    public final TextView locationText;

    public final TextView nameText;

    /**
     * Not final and not set by the constructor, so it stays null until assigned from outside.
     */
    public TextView phoneText;

    public final TextView subtitleText;

    /**
     * Unlike the sibling bindings, the root view comes first and the binding component last. The
     * heading argument fills bioText.
     */
    public ProfileHeaderBinding3(View _root, ImageView iconView, TextView nameText, TextView job, TextView subtitle,
                                    TextView heading, TextView address, TextView location, CircleImageView avatar,
                                    Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.nameText = nameText;
        this.jobText = job;
        this.subtitleText = subtitle;
        this.bioText = heading;
        this.addressText = address;
        this.locationText = location;
        this.avatarView = avatar;
    }
}
