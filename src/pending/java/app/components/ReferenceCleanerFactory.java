/*
 * Each d call builds an a_2 and seeds its set with a p_2 tied to its reference queue. It then
 * starts a new daemon thread that runs n_2 over that same queue and set.
 */
package app.components;

import J4.C_2;
import J4.f_2;

import J5.a_2;
import J5.n_2;
import J5.p_2;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleanerFactory implements f_2 {

    public static final ReferenceCleanerFactory INSTANCE = new ReferenceCleanerFactory();

    @Override
    public final Object d(C_2 p1) {
        a_2 approverItem = new a_2();
        ReferenceQueue referenceQueue = approverItem.a;
        Set set = approverItem.b;
        set.add(new p_2(approverItem, referenceQueue, set));
        n_2 activityFeedItem = new n_2(referenceQueue, set);
        Thread thread = new Thread(activityFeedItem, "MlKitCleaner");
        // Marking the thread as a daemon means it does not keep the process from exiting.
        thread.setDaemon(true);
        thread.start();
        return approverItem;
    }
}
