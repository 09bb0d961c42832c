package app.state

/** Passed along when the sign-in screen is started; the callers give it no members. */
interface StateListener
