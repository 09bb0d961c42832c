package app.meal.workflow

/** A history tab (previous or future requests). */
class RequestIdHolder {
    var title: String? = null
}
