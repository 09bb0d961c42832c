/*
 * Holds the views of one team member's attendance card. These are the name and number, the first
 * punch-in and punch-out rows with their labels, locations, times and icons, a status icon in its
 * container, and a second set of punch rows behind a divider. A subclass passes each view to the
 * constructor, which stores it in a final public field. The static inflate method builds the card
 * from its layout through DataBindingUtil, so callers get a binding without naming the subclass.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obladex.hcmv3.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of ProfileFullBinding (list_item_team_attendance_list): one team member's card with the
 * first and second punch in/out rows, in the order ProfileFullBinding passes the views.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
	public final TextView employeeNameText;
	public final TextView employeeNumberText;
	public final TextView punchInLabel;
	public final TextView punchOutLabel;
	public final TextView punchInLocationText;
	public final TextView punchInTimeText;
	public final RelativeLayout statusContainer;
	public final ImageView statusIcon;
	public final TextView punchOutLocationText;
	public final TextView punchOutTimeText;
	public final LinearLayout headerLayout;
	public final CircleImageView profileImage;
	public final ImageView punchInIcon;
	public final ImageView punchOutIcon;
	public final TextView secondPunchInLocationText;
	public final TextView secondPunchInTimeText;
	public final TextView secondPunchInLabel;
	public final LinearLayout secondPunchDivider;
	public final TextView secondPunchOutLocationText;
	public final TextView secondPunchOutTimeText;
	public final TextView secondPunchOutLabel;
	public final ImageView secondPunchInIcon;
	public final ImageView secondPunchOutIcon;

	/**
	 * Views are matched by position, not by name. Fourteen parameters are TextViews, five are
	 * ImageViews and two are LinearLayouts, so a subclass that swaps two of the same type still
	 * compiles but wires the wrong view.
	 */
	protected ProfileBindingBase(Object component, View root, TextView employeeNameText, TextView employeeNumberText,
			TextView punchInLabel, TextView punchOutLabel, TextView punchInLocationText, TextView punchInTimeText,
			RelativeLayout statusContainer, ImageView statusIcon, TextView punchOutLocationText, TextView punchOutTimeText,
			LinearLayout headerLayout, CircleImageView profileImage, ImageView punchInIcon, ImageView punchOutIcon,
			TextView secondPunchInLocationText, TextView secondPunchInTimeText, TextView secondPunchInLabel,
			LinearLayout secondPunchDivider, TextView secondPunchOutLocationText, TextView secondPunchOutTimeText,
			TextView secondPunchOutLabel, ImageView secondPunchInIcon, ImageView secondPunchOutIcon) {
		// Zero local fields, so no observable is tracked and the card changes only when callers
		// set its views.
		super(component, root, 0);
		this.employeeNameText = employeeNameText;
		this.employeeNumberText = employeeNumberText;
		this.punchInLabel = punchInLabel;
		this.punchOutLabel = punchOutLabel;
		this.punchInLocationText = punchInLocationText;
		this.punchInTimeText = punchInTimeText;
		this.statusContainer = statusContainer;
		this.statusIcon = statusIcon;
		this.punchOutLocationText = punchOutLocationText;
		this.punchOutTimeText = punchOutTimeText;
		this.headerLayout = headerLayout;
		this.profileImage = profileImage;
		this.punchInIcon = punchInIcon;
		this.punchOutIcon = punchOutIcon;
		this.secondPunchInLocationText = secondPunchInLocationText;
		this.secondPunchInTimeText = secondPunchInTimeText;
		this.secondPunchInLabel = secondPunchInLabel;
		this.secondPunchDivider = secondPunchDivider;
		this.secondPunchOutLocationText = secondPunchOutLocationText;
		this.secondPunchOutTimeText = secondPunchOutTimeText;
		this.secondPunchOutLabel = secondPunchOutLabel;
		this.secondPunchInIcon = secondPunchInIcon;
		this.secondPunchOutIcon = secondPunchOutIcon;
	}

	/**
	 * DataBindingUtil chooses the binding class registered for list_item_team_attendance_list, and
	 * the return type is inferred as ProfileBindingBase, so a registered class that does not
	 * extend it throws ClassCastException here. With attachToParent true the root is added to
	 * parent at once; pass false when the container adds the root itself.
	 */
	public static ProfileBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return DataBindingUtil.inflate(inflater, R.layout.list_item_team_attendance_list, parent, attachToParent);
	}
}
