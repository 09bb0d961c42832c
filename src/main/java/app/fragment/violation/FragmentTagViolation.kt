package app.fragment.violation

import androidx.fragment.app.Fragment

import android.view.ViewGroup

/**
 * Violation raised when a Fragment is added using a <fragment/> tag.
 */
class FragmentTagViolation(fragment: Fragment, val container: ViewGroup) :
    FragmentViolation(
        fragment, "Attempting to use <fragment> tag to add fragment " +
                "$fragment to container $container"
    )
