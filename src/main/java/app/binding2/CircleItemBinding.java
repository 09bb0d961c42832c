/*
 * Holds the views of one list item layout as public final fields and inflates that layout through
 * DataBindingUtil. The constructor only stores the views it is handed; CircleItemBindingImpl
 * passes them through unchanged and binds no data, so callers fill the views directly.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CircleItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final RecyclerView recycler;
    public final TextView emptyText;
    public final View divider;
    public final CircleImageView avatar;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final View badgeView;

    public CircleItemBinding(Object dataBindingComponent, View root, RecyclerView recycler, TextView emptyText, View divider,
            CircleImageView avatar, TextView nameText, TextView subtitleText, TextView timeText, View badgeView) {
        // The final 0 tells ViewDataBinding there are no observable local fields, so the
        // implementation's onFieldChange has nothing to react to.
        super(dataBindingComponent, root, 0);
        this.recycler = recycler;
        this.emptyText = emptyText;
        this.divider = divider;
        this.avatar = avatar;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.badgeView = badgeView;
    }

    public static CircleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_reach_hr_response, parent, attachToParent);
    }
}
