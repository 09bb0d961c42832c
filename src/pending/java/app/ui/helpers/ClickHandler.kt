package app.ui.helpers

/** The bindings' numbered click callback, under the name the requisition binding gives it. */
typealias ClickHandler = listeners.IndexedLoaderAdapter
