package app.fragment.violation

import androidx.fragment.app.Fragment as FragmentRef

/**
 * Unchecked, so callers need not declare it; the message may be null.
 */
class FragmentPolicyViolation(fragment: FragmentRef, message: String?) :
    FragmentViolation(fragment, message)
