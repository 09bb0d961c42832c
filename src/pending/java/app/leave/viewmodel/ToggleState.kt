package app.leave.viewmodel

import F0.a_2

class ToggleState : a_2() {

    /**
     * Null until set, so it holds three states: unset, true or false.
     */
    var flag: Boolean? = null

}
