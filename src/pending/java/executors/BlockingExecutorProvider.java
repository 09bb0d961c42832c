/*
 * Builds a cached thread pool for blocking work, which grows as needed and reuses idle threads,
 * named "Firebase Blocking" with no StrictMode policy, and wraps it with the scheduler from
 * ExecutorsRegistrar.d.
 */
package executors;

import app.callback.Response;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BlockingExecutorProvider implements Response {
  @Override
  public final Object get() {
    J4.u_2<ScheduledExecutorService> backgroundExecutor = ExecutorsRegistrar.a;
    ExecutorService service = Executors.newCachedThreadPool(new PriorityThreadFactory("Firebase Blocking", 11, null));
    return new ScheduledExecutorAdapter(service, ExecutorsRegistrar.d.get());
  }
}
