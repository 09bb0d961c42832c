package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a layout with no expressions. onFieldChange accepts no change and executeBindings() only clears the dirty flags.
 */
public final class ProfileTabsBinding extends PayslipActivityBinding {

	// The module's mapper builds this binding from the views found here.
	public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
		return mapBindings(null, root, count, null, ids);
	}

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(2131361935, 1);
		sViewsWithIds.put(2131364130, 2);
		sViewsWithIds.put(2131363982, 3);
		sViewsWithIds.put(2131363782, 4);
		sViewsWithIds.put(2131363776, 5);
		sViewsWithIds.put(2131363772, 6);
		sViewsWithIds.put(2131363754, 7);
		sViewsWithIds.put(2131363778, 8);
		sViewsWithIds.put(2131363777, 9);
	}

	/**
	 * Left at the default 0, and nothing in this class sets a bit. hasPendingBindings() therefore reports nothing
	 * pending unless the field is written elsewhere.
	 */
	public long mDirtyFlags;

	/**
	 * The views arrive already built, and this constructor does not read sViewsWithIds.
	 */
	public ProfileTabsBinding(Object bindingComponent, View root, TextView emptyScreen, ConstraintLayout toolbarLayout, TextView toolbarFirstNameText, CircleImageView imageView, TabLayout calendarTabs, NonSwipeableViewPager tabsViewPager, LinearLayout headerViewIcons, Toolbar toolbar) {
		super(bindingComponent, root, emptyScreen, toolbarLayout, toolbarFirstNameText, imageView, calendarTabs, tabsViewPager, headerViewIcons, toolbar);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}
