/*
 * Base for the team dashboard binding. It keeps seven views, passed once to the constructor, as
 * final fields. It also keeps three mutable variables (activity, member, summary) that only the
 * subclass's setters write. TeamDashboardBinding reads mMember to show or hide mSecondCard, and
 * reads mActivity when a card is clicked to start another screen.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.obladex.hcmv3.team.ui.activity.TeamDashboardActivity;

import app.team.ui.MobileRoleRightsState;
import app.team.ui.MobileRoleRightsViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTeamDashboardBinding extends ViewDataBinding {
	public AbstractTeamDashboardBinding(Object bindingComponent, View root, ImageView avatarImage, CardView firstCard, CardView secondCard, TextView titleText, TextView subtitleText, Toolbar toolbar, RelativeLayout rootLayout) {
		// Passes 1 to ViewDataBinding where the dialog, text and item bases pass 0. TeamDashboardBinding's onFieldChange
		// handles local field id 0.
		super(bindingComponent, root, 1);
		this.mAvatarImage = avatarImage;
		this.mFirstCard = firstCard;
		this.mSecondCard = secondCard;
		this.mTitleText = titleText;
		this.mSubtitleText = subtitleText;
		this.mToolbar = toolbar;
		this.mRootLayout = rootLayout;
	}

	public final ImageView mAvatarImage;

	public final CardView mFirstCard;

	public final CardView mSecondCard;

	/**
	 * These three fields are not final. Change them only through the abstract setters so that the
	 * dirty flags and the observer registration stay in step.
	 */
	public TeamDashboardActivity mActivity;
	public MobileRoleRightsState mMember;
	public MobileRoleRightsViewModel mSummary;

	public final TextView mTitleText;

	public final TextView mSubtitleText;

	public final Toolbar mToolbar;

	public final RelativeLayout mRootLayout;

	public abstract void setActivity(TeamDashboardActivity activity);

	public abstract void setMember(MobileRoleRightsState member);

	public abstract void setSummary(MobileRoleRightsViewModel summary);
}
