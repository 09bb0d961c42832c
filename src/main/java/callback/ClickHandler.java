package callback;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What the data-binding compiler generates for a click listener: passes its source id on to the binding. */
public final class ClickHandler implements Function1<View, Unit> {
    final ClickListener mListener;

    public ClickHandler(ClickListener listener) {
        mListener = listener;
    }

    @Override
    public Unit invoke(View view) {
        mListener.onClick(1);
        return Unit.INSTANCE;
    }

    public interface ClickListener {
        Object onClick(int sourceId);
    }
}
