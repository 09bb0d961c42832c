package app.callbacks2;

import app.databinding.ActivityTimeLogMapBinding;
import app.util.DateFormatAdapter;
import app.util.DateHelper;
import app.util.TimeConversion;

import N.F_2;

import com.obladex.hcmv3.time.ui.activity.TimeLogMapActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects both the action and the target's type: 0 needs the time-log activity, and any other
 * value needs an F_2.a_2.
 */
public final class ViewUpdateRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ViewUpdateRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // Shows the current time in the clock text.
                    TimeLogMapActivity activity = (TimeLogMapActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityTimeLogMapBinding binding = activity.binding;
                    // binding is late-initialized, so running this before it is set throws instead
                    // of updating the clock.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TimeConversion timeConversion = ((DateFormatAdapter) activity.dateFormatAdapter.a()).clockFormatter;
                    // checkNotNull throws if the adapter has no clock formatter.
                    Intrinsics.checkNotNull(timeConversion);
                    String hourMinute = timeConversion.toHourMinute(DateHelper.getNowTime());
                    binding.clockText.setText(hourMinute);
                    return;
                }
            default:
                ((F_2.a_2) target).a();
                return;
        }
    }
}
