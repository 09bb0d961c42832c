package app.threading

import N9.M_2
import N9.r0_2

/**
 * ActivityFeedViewModel is the concrete subclass that MainDispatcherHolder builds.
 */
internal abstract class AndroidMainDispatcher : r0_2(), M_2
