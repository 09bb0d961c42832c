package app.team.ui

class MobileRoleRightsState : F0.a_2() {
    /**
     * Stays null until MobileRoleRightsCallback assigns it.
     */
    var viewRightGranted: Boolean? = null
}
