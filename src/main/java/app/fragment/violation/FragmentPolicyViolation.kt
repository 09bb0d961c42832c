/*
 * FragmentViolation subclass passing the fragment and optional message straight through.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class FragmentPolicyViolation(fragment: Fragment, message: String?) :
    FragmentViolation(fragment, message)
