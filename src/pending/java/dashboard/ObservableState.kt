package dashboard

import F0.a_2

class ObservableState  : a_2() {

    var state: Int = 0
        set(value) {
            field = value
            // This runs only after the new value is stored, and on every assignment, even when the
            // value is unchanged.
            e(312)
        }
}
