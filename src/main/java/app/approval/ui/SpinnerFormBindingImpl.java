/*
 * Wires a two-spinner form. The constructor maps sixteen views, builds two item-selected callbacks
 * and one click callback, and requests a rebind. The first executeBindings() attaches the
 * callbacks to the spinners and the submit button. A submit tap reports whether formModel has been
 * set. setFormModel stores the model, flags it and notifies observers, yet no view changes follow,
 * because executeBindings() acts only on bit 4.
 */
package app.approval.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import callbacks.Function1;
import app.generated.callback.OnItemSelected;
import app.recruitment.requisition.PlaceholderViewModel;
import app.ui.helpers.SafeClickKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

public final class SpinnerFormBindingImpl extends SpinnerFormBinding implements OnItemSelected.Listener, Function1.Listener {
    /**
     * View ids map to slots 4 to 15. Slots 0 to 3 are the form layout, the two spinners and the
     * submit button, and their tags are cleared below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * The selection callbacks carry ids 1 and 2, and the click callback carries id 3.
     */
    public final OnItemSelected firstCallback;
    public final Function1 thirdCallback;

    public final OnItemSelected secondCallback;

    public long mDirtyFlags;

    static {
        SpinnerFormBindingImpl.viewIdMap.put(2131361935, 4);
        SpinnerFormBindingImpl.viewIdMap.put(2131364130, 5);
        SpinnerFormBindingImpl.viewIdMap.put(2131363982, 6);
        SpinnerFormBindingImpl.viewIdMap.put(2131364148, 7);
        SpinnerFormBindingImpl.viewIdMap.put(2131363931, 8);
        SpinnerFormBindingImpl.viewIdMap.put(2131363933, 9);
        SpinnerFormBindingImpl.viewIdMap.put(2131364395, 10);
        SpinnerFormBindingImpl.viewIdMap.put(2131364390, 11);
        SpinnerFormBindingImpl.viewIdMap.put(2131364397, 12);
        SpinnerFormBindingImpl.viewIdMap.put(2131362221, 13);
        SpinnerFormBindingImpl.viewIdMap.put(2131362220, 14);
        SpinnerFormBindingImpl.viewIdMap.put(2131362222, 15);
    }

    public SpinnerFormBindingImpl(DataBindingComponent bindingComponent, View _root) {
        // The count 16 is one more than the highest mapped slot, which is 15.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 16, null, SpinnerFormBindingImpl.viewIdMap));
    }

    // The views are looked up once and handed on to the base binding.
    private SpinnerFormBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // firstSpinner is slot 2, secondSpinner is slot 1 and rootView comes from slot 15; slot
        // order follows the map, not the field order.
        super(bindingComponent, _root, ((View)bindings[15]), ((ConstraintLayout)bindings[0]), ((Spinner)bindings[2]), ((Spinner)bindings[1]), ((Toolbar)bindings[5]), ((RelativeLayout)bindings[7]), ((Button)bindings[3]), ((View)bindings[12]));
        // Every bit stays set until the lock below replaces it with 4, so hasPendingBindings() reports pending work
        // during setup.
        this.mDirtyFlags = -1L;
        AppBarLayout appBarLayout = (AppBarLayout)bindings[4];
        ImageView headerIcon = (ImageView)bindings[14];
        TextView headerLabel = (TextView)bindings[13];
        TextView firstSpinnerLabel = (TextView)bindings[8];
        TextView secondSpinnerLabel = (TextView)bindings[9];
        TextView toolbarTitle = (TextView)bindings[6];
        ImageView footerIcon = (ImageView)bindings[11];
        TextView footerLabel = (TextView)bindings[10];
        this.formLayout.setTag(null);
        this.firstSpinner.setTag(null);
        this.secondSpinner.setTag(null);
        this.submitButton.setTag(null);
        this.setRootTag(_root);
        this.firstCallback = new OnItemSelected(this, 1);
        this.thirdCallback = new Function1(this, 3);
        this.secondCallback = new OnItemSelected(this, 2);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final Object _internalCallbackOnClick(int index) {
        // The index is not read. The result autoboxes to a Boolean that is true once a form model
        // is set and false before that.
        return this.formModel != null;
    }

    // Spinner selections are not handled here.
    @Override
    public final void onItemSelected(int sourceId, int position) {}

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a setFormModel call made during this pass
            // leaves its bit set for the next pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if((flags & 4L) != 0L) {
            // firstSpinner gets secondCallback (id 2) and secondSpinner gets firstCallback (id 1).
            // The two nulls mean there is no nothing-selected listener and no inverse-binding
            // listener.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.firstSpinner, this.secondCallback, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.secondSpinner, this.firstCallback, null, null);
            // This is the only click listener the binding attaches.
            SafeClickKt.setOnSafeClickListener(this.submitButton, this.thirdCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 561 is the only id accepted. Any other id returns false, telling the caller that the
        // variable is not part of this binding.
        if (variableId == 561) {
            setFormModel((PlaceholderViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setFormModel(PlaceholderViewModel formModel) {
        this.formModel = formModel;
        synchronized (this) {
            // executeBindings() never tests bit 2, so a new model only triggers a pass that clears
            // the flags. The submit tap reads formModel directly when it fires.
            this.mDirtyFlags |= 2L;
        }

        // This is the same 561 that setVariable routes here, so property observers see the change
        // under that id.
        this.notifyPropertyChanged(561);
        this.requestRebind();
    }
}
