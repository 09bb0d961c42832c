/*
 * Produces one of two components by type: 0 returns the single RequestHandler instance, and any
 * other type returns what TransportRegistrar.c builds from the container. concat4 joins four
 * strings in order.
 */
package executors;

import J4.C_2;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorComponentFactory implements J4.f_2 {
    public final int type;

    public ExecutorComponentFactory(int type) {
        this.type = type;
    }

    /**
     * Null parts become "null" through string concatenation, so "a", null, "b", "c" gives
     * "anullbc".
     */
    public static String concat4(String id, String id2, String id3, String id4) {
        return id + id2 + id3 + id4;
    }

    @Override
    public Object d(C_2 componentContainer) {
        switch (this.type) {
            case 0:
                {
                    J4.u_2<ScheduledExecutorService> backgroundExecutor = ExecutorsRegistrar.a;
                    return RequestHandler.INSTANCE;
                }
            default:
                return TransportRegistrar.c(componentContainer);
        }
    }
}
