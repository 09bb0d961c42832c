/*
 * Builds a four-thread pool named "Firebase Background" whose threads run under a StrictMode
 * policy that detects network use and resource mismatches, plus whatever StrictModeApi26 adds from
 * API 26 up. The pool is wrapped with the scheduler from ExecutorsRegistrar.d.
 */
package executors;

import android.os.Build;
import android.os.StrictMode;

import app.callback.Response;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundExecutorProvider implements Response {
  @Override
  public final Object get() {
    J4.u_2<ScheduledExecutorService> backgroundExecutor = ExecutorsRegistrar.a;
    StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder().detectNetwork();
    int sdkInt = Build.VERSION.SDK_INT;
    builder.detectResourceMismatches();
    if (sdkInt >= 26) {
      StrictModeApi26.apply(builder);
    }
    // penaltyLog only logs violations; it does not stop the offending thread.
    StrictMode.ThreadPolicy policy = builder.penaltyLog().build();
    ExecutorService service = Executors.newFixedThreadPool(4, new PriorityThreadFactory("Firebase Background", 10, policy));
    return new ScheduledExecutorAdapter(service, ExecutorsRegistrar.d.get());
  }
}
