/*
 * Declares an empty ViewModel with no state or behavior of its own.
 */
package app.requisition

import androidx.lifecycle.ViewModel

class DefaultViewModel : ViewModel()
