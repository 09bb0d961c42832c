/*
 * Binds the team dashboard. The observed MobileRoleRightsState decides whether the second card is
 * shown, and both cards get click listeners that start another screen from the stored activity.
 * Setters and onFieldChange OR bits into mDirtyFlags and call requestRebind. executeBindings()
 * copies and clears the bits and recomputes the second card's visibility when the member or its
 * field 315 changed. It installs the listeners only on the first pass or after invalidateAll().
 * Clicks come back through _internalCallbackOnClick with the number each Function1 was built with.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;

import android.content.Intent;
import callbacks.Function1;
import app.team.ui.MobileRoleRightsState;
import app.team.ui.MobileRoleRightsViewModel;
import app.ui.helpers.SafeClickKt;

import com.obladex.hcmv3.team.ui.activity.TeamAttendanceActivity;
import com.obladex.hcmv3.team.ui.activity.TeamContactActivity;
import com.obladex.hcmv3.team.ui.activity.TeamDashboardActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TeamDashboardBinding extends AbstractTeamDashboardBinding implements Function1.Listener {
	/**
	 * Slots 3 to 14 are keyed by view id. Slots 0 to 2 are the root and the two cards, which have
	 * their tags cleared in the constructor.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(2131361935, 3);
		sViewsWithIds.put(2131364130, 4);
		sViewsWithIds.put(2131363982, 5);
		sViewsWithIds.put(2131364148, 6);
		sViewsWithIds.put(2131362648, 7);
		sViewsWithIds.put(2131362649, 8);
		sViewsWithIds.put(2131362760, 9);
		sViewsWithIds.put(2131363965, 10);
		sViewsWithIds.put(2131363964, 11);
		sViewsWithIds.put(2131362759, 12);
		sViewsWithIds.put(2131363966, 13);
		sViewsWithIds.put(2131363963, 14);
	}

	// 0x1 member, 0x2 activity, 0x4 summary, 0x8 viewRightGranted, 0x10 initial binding
	public long mDirtyFlags = -1L;

	public final Function1 mCallback1;

	public final Function1 mCallback2;

	public TeamDashboardBinding(DataBindingComponent bindingComponent, View root) {
		// The 15 passed here is one more than the largest slot, 14.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
	}

	private TeamDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The first card is slot 2 and the second is slot 1, so the base receives them in that
		// order.
		super(bindingComponent, root, (ImageView) bindings[9],
				(CardView) bindings[2],
				(CardView) bindings[1],
				(TextView) bindings[10],
				(TextView) bindings[13],
				(Toolbar) bindings[4],
				(RelativeLayout) bindings[6]);
		// type checks on views that are not bound
		AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
		Guideline guideline = (Guideline) bindings[7];
		Guideline secondGuideline = (Guideline) bindings[8];
		ImageView secondImage = (ImageView) bindings[12];
		TextView firstText = (TextView) bindings[14];
		TextView secondText = (TextView) bindings[11];
		TextView toolbarTitle = (TextView) bindings[5];
		((ConstraintLayout) bindings[0]).setTag(null);
		this.mFirstCard.setTag(null);
		this.mSecondCard.setTag(null);
		setRootTag(root);
		// The first card's callback is built with 2 and the second's with 1. Keep each number
		// paired with the card it is installed on in executeBindings().
		this.mCallback1 = new Function1(this, 2);
		this.mCallback2 = new Function1(this, 1);
		synchronized (this) {
			// 0x10 alone matches both masks in executeBindings(). The first pass therefore
			// installs the listeners and sets the second card's visibility.
			this.mDirtyFlags = 0x10;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copies and clears under the lock, so a change raised during the pass is kept for the
			// next one.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		int memberVisibility = 0;
		MobileRoleRightsState member = this.mMember;
		// 0x19 combines member, viewRightGranted and the initial bit. Example: a change to field
		// 315 gives 0x8, so visibility is recomputed but the listeners are not reinstalled.
		if ((dirtyFlags & 0x19) != 0) {
			boolean viewRightGranted = safeUnbox(member != null ? member.getViewRightGranted() : null);
			if ((dirtyFlags & 0x19) != 0) {
				if (viewRightGranted) {
					dirtyFlags |= 0x40;
				} else {
					dirtyFlags |= 0x20;
				}
			}
			// The second card is GONE unless safeUnbox returns true for viewRightGranted.
			int viewRightGrantedVisibility = viewRightGranted ? View.VISIBLE : View.GONE;
			memberVisibility = viewRightGrantedVisibility;
		}
		// Only the initial bit installs the listeners. The activity bit 0x2 and the summary bit
		// 0x4 lead to a pass that updates no view, because a click reads mActivity at the moment
		// it happens.
		if ((dirtyFlags & 0x10) != 0) {
			SafeClickKt.setOnSafeClickListener(this.mFirstCard, this.mCallback1);
			SafeClickKt.setOnSafeClickListener(this.mSecondCard, this.mCallback2);
		}
		if ((dirtyFlags & 0x19) != 0) {
			this.mSecondCard.setVisibility(memberVisibility);
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local id 0 is the slot that setMember registers. The activity and summary are
				// not observed.
				return onChangeMMember((MobileRoleRightsState) object, fieldId);
		}
		return false;
	}

	private boolean onChangeMMember(MobileRoleRightsState Member, int fieldId) {
		// Field 0 stands for a change to every property. It raises 0x1, which also recomputes the
		// visibility.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1;
			}
			return true;
		} else if (fieldId == 315) {
			synchronized (this) {
				this.mDirtyFlags |= 0x8;
			}
			return true;
		}
		// Other fields of the member return false and schedule nothing.
		return false;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigned rather than OR-ed, because 0x10 alone covers every mask.
			this.mDirtyFlags = 0x10;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Three ids are accepted. Any other id returns false.
		if (variableId == 561) {
			setSummary((MobileRoleRightsViewModel) variable);
		} else if (variableId == 228) {
			setMember((MobileRoleRightsState) variable);
		} else if (variableId == 1) {
			setActivity((TeamDashboardActivity) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public final void setActivity(TeamDashboardActivity Activity) {
		// Not observed. It is read only when a card is clicked.
		this.mActivity = Activity;
		synchronized (this) {
			this.mDirtyFlags |= 0x2;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}

	@Override
	public final void setMember(MobileRoleRightsState Member) {
		// Moves the observer at local id 0 to the new member so that its field changes reach
		// onFieldChange.
		updateRegistration(0, Member);
		this.mMember = Member;
		synchronized (this) {
			this.mDirtyFlags |= 0x1;
		}
		notifyPropertyChanged(228);
		requestRebind();
	}

	@Override
	public final void setSummary(MobileRoleRightsViewModel Summary) {
		this.mSummary = Summary;
		synchronized (this) {
			this.mDirtyFlags |= 0x4;
		}
		// Notifies this binding's own observers that variable 561 changed.
		notifyPropertyChanged(561);
		requestRebind();
	}

	@Override
	public final Object _internalCallbackOnClick(int sourceId) {
		// Card 1 (id 2) opens the team members, card 2 (id 1, shown by the role right) the team attendance.
		if (mActivity == null) return false;
		// Any sourceId other than 2 opens TeamAttendanceActivity. The activity itself serves as
		// the Intent's context.
		mActivity.startActivity(new Intent(mActivity, sourceId == 2 ? TeamContactActivity.class : TeamAttendanceActivity.class));
		// A boxed true reports the click as handled. The early return above gives false when no
		// activity is set.
		return true;
	}
}
