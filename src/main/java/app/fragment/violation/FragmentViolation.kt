package app.fragment.violation

import androidx.fragment.app.Fragment

/**
 * Base class for Fragment violations.
 */
abstract class FragmentViolation(
    /** Returns the violating Fragment. */
    val fragment: Fragment,
    message: String?
) :
    RuntimeException(message)
