package app.fragment.violation

import app.fragment.FragmentRef

/**
 * Unchecked, so callers need not declare it; the message may be null.
 */
class FragmentPolicyViolation(fragment: FragmentRef, message: String?) :
    FragmentViolation(fragment, message)
