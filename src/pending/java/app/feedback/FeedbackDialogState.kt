package app.feedback

class FeedbackDialogState: F0.a_2() {

    /**
     * Both fields start null, so "unset" stays distinct from an empty message or false.
     */
    var message: String? = null
    var visible: Boolean? = null

}
