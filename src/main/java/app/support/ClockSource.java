/*
 * Abstract source of a start time, end time and duration, each as a long.
 */
package app.support;

public abstract class ClockSource {

  public abstract long getStartTime();

  public abstract long getEndTime();

  public abstract long getDuration();
}
