package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/** What the data-binding compiler generates for an item-selected listener: passes the position on to the binding. */
public final class ViewCallback implements AdapterViewBindingAdapter.OnItemSelected {
    final Listener mListener;

    public ViewCallback(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        mListener.onItemSelected(position);
    }

    public interface Listener {
        void onItemSelected(int position);
    }
}
