package app.fragment.violation

import androidx.fragment.app.Fragment

import android.view.ViewGroup

/**
 * Violation raised when a Fragment is added to a container that is not a FragmentContainerView.
 */
class FragmentContainerViolation(fragment: Fragment, val container: ViewGroup) :
    FragmentViolation(
        fragment, "Attempting to add fragment $fragment to container " +
                "$container which is not a FragmentContainerView"
    )
