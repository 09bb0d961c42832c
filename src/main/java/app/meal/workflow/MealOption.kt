/*
 * A serializable meal choice that holds a title and an integer priority.
 */
package app.meal.workflow

import java.io.Serializable

class MealOption  : Serializable {
    var title: String? = null
    var priority: Int = 0
}
