/*
 * Scrolls the secondaryList of the activity's SummaryListBinding back to position 0 when run.
 */
package app.attendance.listeners;

import app.approval.SummaryListBinding;

import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the activity so that run reads its binding when it executes rather than at construction.
 */
public final class TimeSheetScrollRunnable implements Runnable {

    public final TimeSheetActivity activity;

    public TimeSheetScrollRunnable(TimeSheetActivity timeSheetActivity) {
        this.activity = timeSheetActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TimeSheetActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SummaryListBinding summaryListBinding = activity.binding;
        // The binding must be set before this runs; a null binding throws an
        // uninitialized-property exception instead of scrolling.
        if (summaryListBinding != null) {
            summaryListBinding.secondaryList.scrollToPosition(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
