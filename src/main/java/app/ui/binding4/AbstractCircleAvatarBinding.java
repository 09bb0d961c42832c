/*
 * Binding base for list_item_shift_change_request. ItemAvatarRowBinding collects the row's views
 * and passes them here, and callers bind data by writing straight into the seven public view
 * fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCircleAvatarBinding extends ViewDataBinding {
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
	 * The five TextView parameters share one type, so only argument position decides which field
	 * each view lands in. The 0 tells ViewDataBinding that there are no observed fields.
	 */
	public AbstractCircleAvatarBinding(View _root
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


    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the row
     * itself.
     */
    public static AbstractCircleAvatarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_shift_change_request, root, attachToRoot);
    }
}
