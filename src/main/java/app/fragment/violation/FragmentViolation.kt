package app.fragment.violation

import androidx.fragment.app.Fragment as FragmentRef

/**
 * Base class for Fragment violations.
 */
abstract class FragmentViolation(
    /** Returns the violating Fragment. */
    val fragment: FragmentRef,
    message: String?
) :
    RuntimeException(message)
