package app.fragment.violation

import androidx.fragment.app.Fragment as FragmentRef

/**
 * Carries a caller-supplied message, which may be null, with the fragment.
 */
class FragmentUsageViolation(fragment: FragmentRef, message: String?) :
    FragmentViolation(fragment, message)
