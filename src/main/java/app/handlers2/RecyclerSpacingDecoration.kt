package app.handlers2

import androidx.recyclerview.widget.RecyclerView

/** InfoActivity registers it on the timeline's adapter (a data observer, despite its name); it reacts to no change. */
class RecyclerSpacingDecoration : RecyclerView.AdapterDataObserver()
