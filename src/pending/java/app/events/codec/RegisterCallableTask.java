/*
 * Callable whose call result depends on kind, which the chosen constructor fixes. The DeferredTask
 * constructor sets kind 0, and call then returns that task's compute result. The no-arg
 * constructor sets kind 1, and call then returns a new registration object named
 * "internal.registerCallback" built from target.
 */
package app.events.codec;

import java.util.concurrent.Callable;

import mlcommon.DeferredTask;

public final class RegisterCallableTask implements Callable {
    public final int kind;
    public Object target;

    /**
     * In kind 1, call reads target, so target must be assigned after this constructor, which
     * leaves it null.
     */
    public RegisterCallableTask() {
        kind = 1;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return ((DeferredTask) this.target).compute();
            default:
                com.google.android.gms.internal.measurement.z_2 source = (com.google.android.gms.internal.measurement.z_2) this.target;
                source.getClass();
                com.google.android.gms.internal.measurement.X5_2 registration = new com.google.android.gms.internal.measurement.X5_2("internal.registerCallback");
                registration.r = source.d;
                return registration;
        }
    }

    public RegisterCallableTask(DeferredTask task) {
        this.kind = 0;
        this.target = task;
    }
}
