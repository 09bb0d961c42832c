package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/** Base of ProfileTabsBinding (activity_team_profile): the views TeamProfileActivity and TabSetupObserver use. */
public abstract class PayslipActivityBinding extends ViewDataBinding {
	public final TextView employeeNumberText;
	public final ConstraintLayout rootLayout;
	public final TextView employeeNameText;
	public final CircleImageView profileImage;
	public final TabLayout tabLayout;
	public final NonSwipeableViewPager viewPager;
	public final LinearLayout headerLayout;
	public final Toolbar toolbar;

	protected PayslipActivityBinding(Object bindingComponent, View root, TextView employeeNumberText, ConstraintLayout rootLayout, TextView employeeNameText, CircleImageView profileImage, TabLayout tabLayout, NonSwipeableViewPager viewPager, LinearLayout headerLayout, Toolbar toolbar) {
		super(bindingComponent, root, 0);
		this.employeeNumberText = employeeNumberText;
		this.rootLayout = rootLayout;
		this.employeeNameText = employeeNameText;
		this.profileImage = profileImage;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
		this.headerLayout = headerLayout;
		this.toolbar = toolbar;
	}
}
