/*
 * Two-way binding between a RemarksObservable's remarks and the titleText view. setListModel
 * registers the model at slot 0 and marks bit 1, model change events mark bit 1 or bit 4, and the
 * constructor and invalidateAll mark bit 8. executeBindings copies and clears these bits and
 * rewrites the text when bit 1, 4 or 8 is set. On a bit-8 pass it also attaches clickHandler,
 * which sends edited text back through setRemarks.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.requisition.RemarksObservable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ToolbarScreenBinding extends ListBindingBase {
    public long dirtyFlags;
    // Pushes text edited in the title view back into the model
    public final InverseBindingListener clickHandler = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(titleText);
            // Copying the model to a local makes the null check and the setRemarks call use the
            // same reference even if setListModel replaces the model meanwhile. When there is no
            // model, the edit is dropped.
            RemarksObservable remarksObservable = listModel;
            if (remarksObservable != null) {
                remarksObservable.setRemarks(text);
            }
        }
    };
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Maps layout view ids to their index in the bindings array
    static {
        // Slot 1 has no entry in this map, yet titleText is still read from bindings[1] and its
        // tag is cleared in the constructor.
        VIEW_IDS.put(2131361935, 2);
        VIEW_IDS.put(2131364130, 3);
        VIEW_IDS.put(2131363982, 4);
        VIEW_IDS.put(2131362260, 5);
        VIEW_IDS.put(2131362262, 6);
        VIEW_IDS.put(2131364148, 7);
        VIEW_IDS.put(2131363732, 8);
        VIEW_IDS.put(2131363344, 9);
    }

    public ToolbarScreenBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 10, null, VIEW_IDS));
    }

    private ToolbarScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 2 and 4 are located but not passed to ListBindingBase, and the casts must match
        // its constructor's parameter order.
        super(component, root, (TextView) bindings[1], (RelativeLayout) bindings[5], (TextView) bindings[6],
                (RecyclerView) bindings[9], (TextView) bindings[8], (Toolbar) bindings[3],
                (RelativeLayout) bindings[7]);
        this.dirtyFlags = -1L;

        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            // Bit 8 marks the first pass: with it set, executeBindings() both writes the remarks text and
            // attaches clickHandler.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text;
        // 13 covers bits 1, 4 and 8. For example, a change reported with id 528 sets bit 4: 4 & 13
        // is 4, so the text is refreshed, while 4 & 8 is 0, so no watcher is attached.
        if ((flags & 13L) != 0L) {
            RemarksObservable listModel = this.listModel;
            text = listModel != null ? listModel.getRemarks() : null;
        } else {
            text = null;
        }
        if ((flags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
        if ((flags & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, and mask 13 includes it, so this pass rewrites the text and also
            // reattaches the watcher.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 228) {
            setListModel((RemarksObservable) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object value, int fieldId) {
        // Index 0 is the slot setListModel registers the model under; other indexes are not
        // observed here.
        if (index != 0) return false;
        RemarksObservable observable = (RemarksObservable) value;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 528) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListModel(RemarksObservable model) {
        // Moves the change listener from the previous model to this one; passing null only removes
        // it.
        updateRegistration(0, model);
        this.listModel = model;
        synchronized (this) {
            // Bit 1 makes the next executeBindings() re-read remarks from the new model.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }
}
