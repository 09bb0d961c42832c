/*
 * Typed holder for the seven views of list_item_shift_exchange_request. ItemAvatarCompactBinding's
 * constructor fills it, and callers read the views through the public final fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAvatarInfoBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT;
	public final TextView nameText;
	public final TextView typeText;
	public final TextView subtitleText;
	public final TextView dateText;
	public final TextView countText;
	public final CircleImageView avatarImage;
	public final ImageView badgeImage;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	/**
	 * Subclasses supply views by position, badge image first and binding component last. Two
	 * swapped TextViews would still compile but would land in the wrong fields. Super receives 0
	 * observed local fields.
	 */
	public AbstractAvatarInfoBinding(View _root
			, ImageView badgeImage
			, TextView nameText
			, TextView typeText
			, TextView subtitleText
			, TextView dateText
			, TextView countText
			, CircleImageView avatarImage
			, Object _bindingComponent
	) {
		super(_bindingComponent, _root, 0);
		this.nameText = nameText;
		this.typeText = typeText;
		this.subtitleText = subtitleText;
		this.dateText = dateText;
		this.countText = countText;
		this.avatarImage = avatarImage;
		this.badgeImage = badgeImage;
	}


    public static AbstractAvatarInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_shift_exchange_request, root, attachToRoot);
    }
}
