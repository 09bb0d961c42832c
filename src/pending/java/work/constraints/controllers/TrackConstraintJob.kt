package work.constraints.controllers

import F1.m_2
import K1.a_2
import K1.b_2
import M1.h_2
import P9.p_2
import P9.r_2

/**
 * Tracks a controller's constraint and sends every change as a [b_2].
 */
internal class TrackConstraintJob {

  suspend fun <T> r_2<b_2>.track(controller: ConstraintController<T>) {
    val listener = ConstraintListener(controller, this)
    val tracker = controller.tracker
    // Every listener add and remove happens under tracker.c, so starting and stopping the tracker
    // cannot interleave.
    synchronized(tracker.c) {
      // A listener that is already present is not added again and gets no fresh initial value.
      if (tracker.d.add(listener)) {
        // the first listener reads the initial state and starts tracking
        if (tracker.d.size == 1) {
          tracker.e = tracker.a()
          m_2.d().a(h_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
          tracker.c()
        }
        // Every newly added listener receives the current state at once, not only the first one.
        listener.a(tracker.e)
      }
    }

    p_2.a(this) {
      val closingTracker = controller.tracker
      synchronized(closingTracker.c) {
        // the last listener removed stops tracking
        if (closingTracker.d.remove(listener) && closingTracker.d.isEmpty()) {
          closingTracker.d()
        }
      }
    }
  }

  private class ConstraintListener<T> (
    private val controller: ConstraintController<T>,
    private val producer: r_2<b_2>
  ) : a_2<T> {

    override fun a(value: T) {
      val state = if (controller.isConstrained(value)) {
        b_2.b_3(controller.getId())
      } else {
        b_2.a_2.a
      }
      producer.i().t(state)
    }
  }

}
