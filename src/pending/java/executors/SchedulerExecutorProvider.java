/*
 * Creates a single-thread scheduled executor whose thread comes from a PriorityThreadFactory named
 * "Firebase Scheduler", with priority argument 0 and no StrictMode policy, so delayed tasks run
 * one at a time.
 */
package executors;

import app.callback.Response;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerExecutorProvider implements Response {
  @Override
  public final Object get() {
    J4.u_2<ScheduledExecutorService> backgroundExecutor = ExecutorsRegistrar.a;
    return Executors.newSingleThreadScheduledExecutor(new PriorityThreadFactory("Firebase Scheduler", 0, null));
  }
}
