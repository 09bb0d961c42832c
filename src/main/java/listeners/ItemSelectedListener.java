/*
 * AdapterView selection callback for data binding that forwards to an ItemSelectionHandler. Each
 * selection calls select with the position fixed at construction and the newly selected index. The
 * parent, view and row id are dropped.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

public final class ItemSelectedListener implements AdapterViewBindingAdapter.OnItemSelected {
    public final ItemSelectedListener.ItemSelectionHandler owner;
    public final int position;

    public ItemSelectedListener(ItemSelectedListener.ItemSelectionHandler owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onItemSelected(AdapterView _parent, View _view, int index, long _row_index_) {
        owner.select(this.position, index);
    }

    public interface ItemSelectionHandler {

        void select(int position, int index);
    }
}
