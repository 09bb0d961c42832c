package app.generated.callback;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What the data-binding compiler generates for a click lambda: passes its source id on to the binding. */
public final class ChangeCallback implements Function1<View, Unit> {
    final Callback mListener;
    final int mSourceId;

    public ChangeCallback(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public Unit invoke(View view) {
        mListener.onActionRequested(mSourceId);
        return Unit.INSTANCE;
    }

    public interface Callback {
        Object onActionRequested(int sourceId);
    }
}
