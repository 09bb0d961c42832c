/*
 * Runnable that dispatches on taskId and casts target to the type each id expects. Id 0 brings up
 * a j4_2 service on the thread it runs on. It builds and stores the service's components, sets B,
 * prunes stale trigger_uris rows, seeds a first-run timestamp and then calls E(). Ids 1 and 2 each
 * call one method on the target, and every other id calls a() on a QB.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.Dm;
import com.google.android.gms.internal.ads.QB;

import K3.B1_2;
import K3.C4_2;
import K3.D_2;
import K3.G0_2;
import K3.J3_2;
import K3.Q0_2;
import K3.a1_2;
import K3.a3_2;
import K3.c4_2;
import K3.g1_2;
import K3.g_2;
import K3.j4_2;
import K3.l_2;
import K3.m1_2;

public final class TaskRunnable implements Runnable {

    public final int taskId;

    public final Object target;

    public TaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                j4_2 service = (j4_2) this.target;
                service.n().i();
                // Each component is constructed with the service and has p() called on it. Only
                // then is it stored on the service, in the order shown.
                service.z = new ThingsToDoItem(service);
                l_2 storage = new l_2(service);
                storage.p();
                service.r = storage;
                g_2 config = service.P();
                m1_2 worker = service.p;
                h3.o_2.j(worker);
                config.t = worker;
                J3_2 sessionComponent = new J3_2(service);
                sessionComponent.p();
                service.x = sessionComponent;
                C4_2 uploadComponent = new C4_2(service);
                uploadComponent.p();
                service.u = uploadComponent;
                a3_2 schedulerComponent = new a3_2(service);
                schedulerComponent.p();
                service.w = schedulerComponent;
                c4_2 utilsComponent = new c4_2(service);
                utilsComponent.p();
                service.t = utilsComponent;
                service.s = new a1_2(service);
                // A mismatch between G and H is only logged. Startup continues and B is still set.
                if (service.G != service.H) {
                    Q0_2 logger = service.j();
                    logger.v.a(service.G, service.H, "Not all upload components initialized");
                }
                service.B = true;
                service.n().i();
                l_2 initializedStorage = service.r;
                j4_2.p(initializedStorage);
                initializedStorage.n0();
                l_2 cleanupStorage = service.r;
                j4_2.p(cleanupStorage);
                cleanupStorage.i();
                cleanupStorage.o();
                if (cleanupStorage.S()) {
                    // Removes trigger URIs whose timestamp lies outside the configured window.
                    G0_2<Long> maxTriggerUriAge = D_2.f0;
                    // A configured age of 0 turns the cleanup off. Because the difference is
                    // wrapped in abs, rows stamped too far in the future are removed too. With an
                    // age of 86400000, a row 2 days old or 2 days ahead gives a difference of
                    // 172800000, which exceeds the age, so the row is deleted.
                    if (maxTriggerUriAge.a(null).longValue() != 0L) {
                        SQLiteDatabase database = cleanupStorage.r();
                        ((B1_2) cleanupStorage.q).C.getClass();
                        // Bound arguments are passed as text. The cast turns the right side into
                        // an integer so SQLite compares numbers, since an integer never compares
                        // greater than text.
                        int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxTriggerUriAge.a(null))});
                        if (deleted > 0) {
                            Q0_2 logger = cleanupStorage.j();
                            logger.D.b(Integer.valueOf(deleted), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // Only a stored 0 is replaced with the current time, so the first run seeds the
                // value and later runs keep it.
                if (service.x.w.a() == 0L) {
                    g1_2 timestampPref = service.x.w;
                    ((n3.c_2) service.b()).getClass();
                    timestampPref.b(System.currentTimeMillis());
                }
                service.E();
                return;
            }
            case 1: {
                Thread.currentThread();
                J5.e_2 task = (J5.e_2) this.target;
                task.getClass();
                task.c();
                return;
            }
            case 2:
                ((Dm) this.target).x();
                return;
            default:
                ((QB) this.target).a();
                return;
        }
    }

    /**
     * The second argument is ignored, so this constructor always builds the id-0 startup task for
     * service.
     */
    public TaskRunnable(j4_2 service, J2.i_2 unused) {
        this.taskId = 0;
        this.target = service;
    }
}
