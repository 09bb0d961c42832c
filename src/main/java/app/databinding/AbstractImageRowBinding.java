/*
 * Holds two ImageViews, two TextViews and a RelativeLayout for a data-binding class, each stored
 * as given in a final field. The 0 passed to the superclass means no observable fields are
 * tracked, so nothing here reacts to data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageRowBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block and, being final, never changed.
     */
    public static final int sDirtyDefault;
    public final TextView mSubtitleView;
    public final TextView mTitleView;
    public final ImageView mAvatarView;
    public final ImageView mIconView;
    public final RelativeLayout mContainer;

    static {
        sDirtyDefault = 0;
    }

    public AbstractImageRowBinding(Object bindingComponent, View root, ImageView iconView, ImageView avatarView, RelativeLayout container, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, 0);
        this.mIconView = iconView;
        this.mAvatarView = avatarView;
        this.mContainer = container;
        mTitleView = titleView;
        mSubtitleView = subtitleView;
    }
}
