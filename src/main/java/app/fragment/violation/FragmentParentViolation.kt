package app.fragment.violation

import androidx.fragment.app.Fragment as FragmentRef

/**
 * Same shape as the other violations: the fragment plus an optional message.
 */
class FragmentParentViolation(fragment: FragmentRef, message: String?) :
    FragmentViolation(fragment, message)
