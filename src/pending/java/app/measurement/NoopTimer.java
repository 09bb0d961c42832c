/*
 * Timer subclass whose init, close, begin and end do nothing; one shared instance carries the tag
 * set "unusedTag".
 */
package app.measurement;

public final class NoopTimer extends TimerBase {
  
  public NoopTimer(String tagSet) {
    super(tagSet);
  }
  
  public static final NoopTimer UNUSED_TAG = new NoopTimer("unusedTag");
  
  @Override
  public final void init() {
  }
  
  @Override
  public final void close() {
  }
  
  @Override
  public final void begin(long time) {
  }
  
  @Override
  public final void end(long time) {
  }
}
