package generated;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/** What the data-binding compiler generates for an item-selected listener: passes its source id and the position on to the binding. */
public final class OnItemSelected implements AdapterViewBindingAdapter.OnItemSelected {
    final Listener mListener;
    final int mSourceId;

    public OnItemSelected(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        mListener.onSelectionChanged(mSourceId, position);
    }

    public interface Listener {
        void onSelectionChanged(int sourceId, int position);
    }
}
