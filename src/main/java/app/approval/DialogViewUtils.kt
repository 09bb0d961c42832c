package app.approval

/** The dialog helpers under the name the claim workflow bindings give them. */
typealias DialogViewUtils = ViewUtils
