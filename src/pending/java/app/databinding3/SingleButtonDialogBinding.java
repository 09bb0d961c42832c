package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SingleButtonDialogBinding extends AbstractDialogButtonBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(2131363581, 1);
		sViewsWithIds.put(2131364046, 2);
		sViewsWithIds.put(2131362080, 3);
	}

	public long mDirtyFlags = -1L;

	public SingleButtonDialogBinding(F0.d_2 bindingComponent, View root) {
		// 4 is one more than the highest index read below (3).
		this(bindingComponent, root, F0.j.j(root, 4, sViewsWithIds));
	}

	private SingleButtonDialogBinding(F0.d_2 bindingComponent, View root, Object[] bindings) {
		// Only bindings[3] is kept as a field. Indices 1 and 2 are cast only to check their types.
		super(bindingComponent, root, (Button) bindings[3]);
		// type checks on views that are not bound
		TextView separator = (TextView) bindings[1];
		TextView message = (TextView) bindings[2];
		((LinearLayout) bindings[0]).setTag(null);
		q(root);
		synchronized (this) {
			// Setting 0x1 makes g() report a pending pass until the first f() clears it. f() has
			// no views to update.
			this.mDirtyFlags = 0x1;
		}
		m();
	}

	@Override
	public final void f() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean k(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override
	public final boolean g() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
