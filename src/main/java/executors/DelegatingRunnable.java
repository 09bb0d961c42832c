package executors;

/**
 * A {@link Runnable} that forwards all of its work to the {@code delegate} field.
 */
public final class DelegatingRunnable implements Runnable {
  public final Runnable delegate;

  /**
   * The runnable is not checked, so a null one fails only when run or toString is called.
   */
  public DelegatingRunnable(Runnable runnable) {
    this.delegate = runnable;
  }

  @Override
  public final void run() {
    this.delegate.run();
  }

  @Override
  public final String toString() {
    // toString forwards too, so logs show the wrapped task.
    return this.delegate.toString();
  }
}
