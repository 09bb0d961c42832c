/*
 * Holds five TextViews and two plain Views of list_item_accommodation. ItemCardProfileBinding
 * resolves them from the inflated tree, and this class only stores them and offers inflate.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractProfileDetailBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT;
	public final TextView nameText;
	public final TextView typeText;
	public final TextView phoneText;
	public final View divider;
	public final TextView emailText;
	public final TextView addressText;
	public final View separator;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	/**
	 * Unlike the avatar bases, this constructor takes the binding component first. divider and
	 * separator are typed View, so any view class is accepted for them.
	 */
	public AbstractProfileDetailBinding(Object _bindingComponent, View _root
			, TextView nameText
			, TextView typeText
			, TextView phoneText
			, View divider
			, TextView emailText
			, TextView addressText
			, View separator
	) {
		super(_bindingComponent, _root, 0);
		this.nameText = nameText;
		this.typeText = typeText;
		this.phoneText = phoneText;
		this.divider = divider;
		this.emailText = emailText;
		this.addressText = addressText;
		this.separator = separator;
	}


    /**
     * Returns the mapper's binding for list_item_accommodation, cast to this type. attachToParent
     * chooses whether the row is added to parent.
     */
    public static AbstractProfileDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_accommodation, parent, attachToParent);
    }
}
