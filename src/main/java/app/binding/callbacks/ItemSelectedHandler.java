package app.binding.callbacks;

import android.view.View;
import android.widget.AdapterView;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

/** Forwards an item selection to the sink together with this handler's id. */
public final class ItemSelectedHandler implements AdapterViewBindingAdapter.OnItemSelected {
    public final ItemSelectionSink listener;
    public final int position;

    public ItemSelectedHandler(ItemSelectionSink sink, int pos) {
        listener = sink;
        position = pos;
    }

    @Override
    public final void onItemSelected(AdapterView a, View v, int selected, long id) {
        // Passes the position fixed at construction with the selected index, so one sink can tell
        // several handlers apart.
        listener.selectItem(position, selected);
    }

    /** Receives the handler's id and the selected index. */
    public interface ItemSelectionSink {
        void selectItem(int position, int selected);
    }
}
