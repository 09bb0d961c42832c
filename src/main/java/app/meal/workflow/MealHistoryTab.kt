package app.meal.workflow

/** A history tab (previous or future requests). */
class MealHistoryTab {
    var title: String? = null
}
