/*
 * Declares an empty ViewModel with no state or behavior of its own.
 */
package app.recruitment.requisition

import androidx.lifecycle.ViewModel

class PlaceholderViewModel : ViewModel()
