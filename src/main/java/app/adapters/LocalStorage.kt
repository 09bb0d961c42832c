package app.adapters

/** The team goal summary view model's list of the member's goals (its rows' adapter). */
typealias LocalStorage = TeamGoalAdapter
