/*
 * Binds a profile layout with 29 view slots and no expressions. The constructor pulls the views
 * out through sViewsWithIds, passes 23 of them to ProfileBindingBase, and casts five more only to
 * check their types. The root RelativeLayout takes slot 0 and has its tag cleared. A single 0x1
 * flag keeps one pass pending. executeBindings() only clears the flags and setVariable rejects
 * every id, so any content must be put into the base's view fields directly.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class ProfileFullBinding extends ProfileBindingBase {
	/**
	 * Slots 1 to 28, one per view id. The root keeps slot 0.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(2131362146, 1);
		sViewsWithIds.put(2131363273, 2);
		sViewsWithIds.put(2131363276, 3);
		sViewsWithIds.put(2131362484, 4);
		sViewsWithIds.put(2131362390, 5);
		sViewsWithIds.put(2131362911, 6);
		sViewsWithIds.put(2131362912, 7);
		sViewsWithIds.put(2131362771, 8);
		sViewsWithIds.put(2131362601, 9);
		sViewsWithIds.put(2131363572, 10);
		sViewsWithIds.put(2131362777, 11);
		sViewsWithIds.put(2131362772, 12);
		sViewsWithIds.put(2131363188, 13);
		sViewsWithIds.put(2131362627, 14);
		sViewsWithIds.put(2131363573, 15);
		sViewsWithIds.put(2131363190, 16);
		sViewsWithIds.put(2131363189, 17);
		sViewsWithIds.put(2131363608, 18);
		sViewsWithIds.put(2131363600, 19);
		sViewsWithIds.put(2131363607, 20);
		sViewsWithIds.put(2131363621, 21);
		sViewsWithIds.put(2131363602, 22);
		sViewsWithIds.put(2131363601, 23);
		sViewsWithIds.put(2131363613, 24);
		sViewsWithIds.put(2131363620, 25);
		sViewsWithIds.put(2131363622, 26);
		sViewsWithIds.put(2131363615, 27);
		sViewsWithIds.put(2131363614, 28);
	}

	public long mDirtyFlags = -1L;

	public ProfileFullBinding(DataBindingComponent bindingComponent, View root) {
		// The 29 passed here is one more than the largest slot, 28.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
	}

	private ProfileFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments must follow the parameter order of ProfileBindingBase's constructor. The
		// slot indices are not in ascending order, so each index stays paired with one position.
		super(bindingComponent, root, (TextView) bindings[5],
				(TextView) bindings[4],
				(TextView) bindings[9],
				(TextView) bindings[14],
				(TextView) bindings[12],
				(TextView) bindings[11],
				(RelativeLayout) bindings[6],
				(ImageView) bindings[7],
				(TextView) bindings[17],
				(TextView) bindings[16],
				(LinearLayout) bindings[2],
				(CircleImageView) bindings[3],
				(ImageView) bindings[10],
				(ImageView) bindings[15],
				(TextView) bindings[23],
				(TextView) bindings[22],
				(TextView) bindings[20],
				(LinearLayout) bindings[18],
				(TextView) bindings[28],
				(TextView) bindings[27],
				(TextView) bindings[25],
				(ImageView) bindings[21],
				(ImageView) bindings[26]);
		// type checks on views that are not bound
		CardView cardView = (CardView) bindings[1];
		LinearLayout firstLayout = (LinearLayout) bindings[8];
		LinearLayout secondLayout = (LinearLayout) bindings[13];
		LinearLayout thirdLayout = (LinearLayout) bindings[19];
		LinearLayout fourthLayout = (LinearLayout) bindings[24];
		((RelativeLayout) bindings[0]).setTag(null);
		// Stores this binding on the root view so the library can find it from the view.
		setRootTag(root);
		synchronized (this) {
			// 0x1 keeps hasPendingBindings() true until the first executeBindings() call clears it.
			this.mDirtyFlags = 0x1;
		}
		// Schedules the single pass rather than running it now.
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		// No view depends on data, so the pass only clears the flags.
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is registered as observable, so no field change is accepted.
		return false;
	}

	@Override
	public final boolean hasPendingBindings() {
		// Any nonzero flag, which here can only be 0x1, counts as pending.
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
			// Restores the one flag so that a full pass is scheduled again.
			this.mDirtyFlags = 0x1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for every id, reporting any variable as unknown to this layout, unlike the
		// dialog bindings, which return true.
		return false;
	}
}
