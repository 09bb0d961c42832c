/*
 * Scheduled thread pool with a shared single-core-thread instance that silently drops rejected
 * tasks.
 */
package gif.support;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardingExecutor extends ScheduledThreadPoolExecutor {
    public static final int priority = 0;

    public static final class SingletonHolder {
        /**
         * The holder class is initialized on first access, so the shared executor is created
         * lazily and only once by the JVM's class-initialization rules.
         */
        public static final DiscardingExecutor executor = new DiscardingExecutor(1, new ThreadPoolExecutor.DiscardPolicy());
    }

    public DiscardingExecutor(int corePoolSize, RejectedExecutionHandler rejectedExecutionHandler) {
        super(corePoolSize, rejectedExecutionHandler);
    }
}
