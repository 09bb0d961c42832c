package app.approval.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ContainerLabelItemBinding extends ContainerLabelBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The values 1 and 2 are slots in the array passed below, and slot 0 is the root. The
        // count 3 is one more than the highest slot read, 2.
        ContainerLabelItemBinding.viewIdMap.put(2131362963, 1);
        ContainerLabelItemBinding.viewIdMap.put(2131363924, 2);
    }

    public ContainerLabelItemBinding(F0.d_2 bindingComponent, View _root) {
        this(bindingComponent, _root, F0.j.j(_root, 3, ContainerLabelItemBinding.viewIdMap));
    }

    // The views are looked up once and handed on to the base binding.
    private ContainerLabelItemBinding(F0.d_2 bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, ((RelativeLayout)bindings[1]), ((TextView)bindings[2]));
        this.mDirtyFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag(null);
        this.q(_root);
        synchronized (this) {
            // Flag 1 makes g() report pending work until f() runs. f() only clears it, since
            // nothing here is bound from data.
            this.mDirtyFlags = 1L;
        }
        this.m();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
