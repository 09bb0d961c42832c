package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the item views: icon, badge, container and two labels. All are final and set once
 * in the constructor. DEFAULT_VALUE is the first ViewDataBinding argument.
 */
public abstract class AbstractItemBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;

	public AbstractItemBinding(Object bindingComponent, View root, ImageView icon, ImageView badge, RelativeLayout container, TextView label, TextView subLabel) {
		super(bindingComponent, root, DEFAULT_VALUE);
		this.mIcon = icon;
		this.mBadge = badge;
		this.mContainer = container;
		this.mLabel = label;
		this.mSubLabel = subLabel;
	}

	public final ImageView mIcon;

	public final ImageView mBadge;

	public final RelativeLayout mContainer;

	public final TextView mLabel;

	public final TextView mSubLabel;
}
