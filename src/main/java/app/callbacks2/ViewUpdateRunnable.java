/*
 * When run, reads the time-log map activity's view binding and clock formatter and writes the
 * current time, as hour and minute, into the clock text. Both the binding and the formatter must
 * exist by then, or the run throws.
 */
package app.callbacks2;

import databinding.ActivityTimelogMapBinding;
import app.util.FormatSelector;
import app.util.DateHelper;
import app.util.TimeConversion;

import com.obladex.hcmv3.time.ui.activity.TimeLogMapActivity;

import kotlin.jvm.internal.Intrinsics;

/** Updates the time-log activity's clock text (kind 0). */
public final class ViewUpdateRunnable implements Runnable {

    public final int kind;
    /**
     * Cast to TimeLogMapActivity on each run; any other object throws ClassCastException.
     */
    public final Object target;

    public ViewUpdateRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
                {
                    // Shows the current time in the clock text.
                    TimeLogMapActivity activity = (TimeLogMapActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityTimelogMapBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // setText changes a view, so this runnable has to be run on the main thread.
                    TimeConversion timeConversion = activity.getDateFormatAdapter().getClockFormatter();
                    Intrinsics.checkNotNull(timeConversion);
                    String hourMinute = timeConversion.toHourMinute(DateHelper.getNowTime());
                    binding.clockText.setText(hourMinute);
                    return;
                }
    }
}
