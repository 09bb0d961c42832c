package app.analytics;

import O3.k_2;

import P4.D_2;
import P4.c0_2;
import P4.g0_2;
import P4.z_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * {@link Callable} that, when enabled, runs a task built from the held core and settings on the
 * core's executor. Always returns {@code null}.
 */
public final class DeferredReportSendCallable implements Callable {
    public final boolean enabled;
    public final D_2 reportManager;
    public final W4.f_2 taskSource;

    public DeferredReportSendCallable(
            boolean enabled, D_2 reportManager, W4.f_2 taskSource) {
        this.enabled = enabled;
        this.reportManager = reportManager;
        this.taskSource = taskSource;
    }

    @Override
    public final Object call() {
        // When disabled, nothing is scheduled. The method returns null either way.
        if (this.enabled) {
            D_2 reportManager = this.reportManager;
            W4.f_2 taskSource = this.taskSource;
            z_2 task = new z_2(reportManager, taskSource);
            ExecutorService sharedExecutor = g0_2.a;
            // A new completion object is created for every call and handed over with the task.
            k_2 completion = new k_2<>();
            ExecutorService executor = reportManager.l;
            // The task is queued on the report manager's own executor, so call() returns before
            // the task runs.
            executor.execute(new c0_2(task, executor, completion));
        }
        return null;
    }
}
