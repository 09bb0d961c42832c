package callbacks;

import android.view.View;

import kotlin.Unit;

/** What the data-binding compiler generates for a click lambda: passes its source id on to the binding. */
public final class Function1 implements kotlin.jvm.functions.Function1<View, Unit> {
    final Listener mListener;
    final int mSourceId;

    public Function1(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public Unit invoke(View view) {
        mListener._internalCallbackOnClick(mSourceId);
        return Unit.INSTANCE;
    }

    public interface Listener {
        Object _internalCallbackOnClick(int sourceId);
    }
}
