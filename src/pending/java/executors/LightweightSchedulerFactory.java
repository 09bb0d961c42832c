/*
 * Supplies the scheduled executor held by ExecutorsRegistrar.a, cast to ScheduledExecutorService,
 * whenever the component container asks.
 */
package executors;

import J4.C_2;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class LightweightSchedulerFactory implements J4.f_2 {
  @Override
  public final Object d(C_2 componentContainer) {
    return ((ScheduledExecutorService) ExecutorsRegistrar.a.get());
  }
}
