package app.attendance.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.callbacks.ValueCallback;
import app.common.LeaveTypeScreen;
import app.overtime.TimeChangeViewModel;
import app.widget.ReportingPerson2;
import app.widget.TimeRangeEditor;

import com.google.common.util.concurrent.ListenableFuture;
import com.obladex.hcmv3.attendance.ui.activity.TimeChangeRequestActivity;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback wrapper for activity result
 * Finishes on result "100" and raises the view model's result flag on "333".
 */
public final class TimeChangeResultHandler implements ActivityResultCallback, I.a_2 {

    public final Object owner;

    /**
     * owner must be a TimeRangeEditor.TimerOwner for apply and a TimeChangeRequestActivity for
     * onActivityResult. The wrong pairing throws ClassCastException.
     */
    public TimeChangeResultHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        Void ignored = (Void) obj;
        // A fresh completer per call, so each returned future has its own timer callback.
        final ReportingPerson2 completer = new ReportingPerson2();
        final TimeRangeEditor.TimerOwner timerOwner = (TimeRangeEditor.TimerOwner) this.owner;
        ScheduledExecutorService scheduledExecutorService = timerOwner.executor;
        long nanos = TimeRangeEditor.TimerOwner.timeoutNanos;
        // Converts the shared timeout to milliseconds, truncating. For example, 2,500,000,000 ns
        // gives 2500 ms, and anything under 1,000,000 ns gives 0.
        final long convert = TimeUnit.MILLISECONDS.convert(nanos, TimeUnit.NANOSECONDS);
        final TimeRangeEditor.TimerCallback timerCallback = new TimeRangeEditor.TimerCallback(completer);
        // The callback is attached to the source before the listener is added to its node.
        timerOwner.source.attach(timerCallback);
        LeaveTypeScreen leaveTypeScreen = new LeaveTypeScreen(timerOwner.source, 2, timerCallback);
        timerCallback.node.q.addListener(leaveTypeScreen, timerOwner.source.executor);
        // The future is built from the same node, with the owner's scheduler and the millisecond
        // timeout.
        return CallbackToFutureAdapter.getFuture(new I.h_2(timerCallback.node, scheduledExecutorService, convert));
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        ActivityResult it = (ActivityResult) result;
        TimeChangeRequestActivity this$0 = (TimeChangeRequestActivity) this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "result");
        // -1 is Activity.RESULT_OK. Other codes are ignored.
        if (it.getResultCode() != -1)
            return;
        TimeChangeViewModel viewModel = this$0.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intent data = it.getData();
        // An OK result must include an Intent, or this throws.
        Intrinsics.checkNotNull(data);
        String stringExtra = data.getStringExtra("result");
        // This screen finishes on "100", not "1002" as the sibling handlers do. A null extra
        // matches neither branch.
        if (Intrinsics.areEqual(stringExtra, "100")) {
            // resultListener must be set before this result arrives.
            ValueCallback swipeState = viewModel.resultListener;
            Intrinsics.checkNotNull(swipeState);
            swipeState.onResult("finish");
        } else if (Intrinsics.areEqual(stringExtra, "333")) {
            Boolean flag = Boolean.TRUE;
            viewModel.resultFlag.setValue(flag);
        }
    }
}
