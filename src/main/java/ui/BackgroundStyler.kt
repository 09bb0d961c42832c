package ui

/** The idle row's outlined background (applyBackground(context, colorRes, color, layout)). */
typealias BackgroundStyler = app.handlers2.DashBoardHelper
