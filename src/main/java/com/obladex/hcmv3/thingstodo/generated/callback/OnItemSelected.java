/*
 * Forwards an AdapterView item-selected event to one Listener, putting first the source id fixed
 * at construction, so a single listener can tell apart the views it serves.
 */
package com.obladex.hcmv3.thingstodo.generated.callback;

/** What the data-binding compiler generates: passes the event on to the binding with its source id. */
public final class OnItemSelected implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {
    final Listener mListener;
    final int mSourceId;

    public OnItemSelected(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // The view, row view, position and row id pass through unchanged after the source id.
        mListener._internalCallbackOnItemSelected(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    public interface Listener {
        void _internalCallbackOnItemSelected(int sourceId, android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3);
    }
}
